/*
 * Singleton, read-only view of which event classes the injected EventBus has subscribers for and
 * which subscriber types and instances handle each one, with every query delegated to a
 * SubscriptionIntrospector built once around that bus.
 */
package com.github.alvirio.eventbus;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.SubscriptionIntrospector;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventSubscribersInfo {

  private final SubscriptionIntrospector introspect;

  @Inject
  public EventSubscribersInfo(EventBus eventbus) {
    introspect = new SubscriptionIntrospector(eventbus);
  }

  public Set<Class> getListenedEvents() {
    return introspect.getListenedEvents();
  }

  public Set<Class> getListenerTypes(Class<?> event) {
    return introspect.getSubscriberTypes(event);
  }

  public Set<Object> getListeners(Class<?> event) {
    return introspect.getSubscribers(event);
  }
}
