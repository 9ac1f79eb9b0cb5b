/*
 * Reads an EventBus's subscriber map through Guava's private fields. The class sits in Guava's
 * package so it can read Subscriber.target. The map is held by reference, so every query reflects
 * later register and unregister calls.
 */
package com.google.common.eventbus;

import static java.util.stream.Collectors.toSet;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/**
 * Reads subscribers, which Guava keeps package-private.
 */
public class SubscriptionIntrospector {

  private final Map<Class<?>, Set<Subscriber>> byEvent;

  public SubscriptionIntrospector(EventBus eventBus) {
    try {
      Field registry = EventBus.class.getDeclaredField("subscribers");
      Field map = SubscriberRegistry.class.getDeclaredField("subscribers");
      registry.setAccessible(true);
      map.setAccessible(true);
      byEvent = (Map) map.get(registry.get(eventBus));
    } catch (ReflectiveOperationException e) {
      // Missing fields surface as an unchecked AssertionError, so callers need no throws clause.
      throw new AssertionError(e);
    }
  }

  public Set<Class> getListenedEvents() {
    // Types whose subscriber set has emptied are skipped, so unregistering the last listener drops
    // the type.
    return byEvent.keySet().stream().filter(e -> !byEvent.get(e).isEmpty()).collect(toSet());
  }

  public Set<Class> getSubscriberTypes(Class<?> event) {
    return getSubscribers(event).stream().map(Object::getClass).collect(toSet());
  }

  public Set<Object> getSubscribers(Class<?> event) {
    // Lookup is by exact event class; an unknown type gives an empty set.
    return byEvent.getOrDefault(event, Set.of()).stream().map(s -> s.target).collect(toSet());
  }
}
