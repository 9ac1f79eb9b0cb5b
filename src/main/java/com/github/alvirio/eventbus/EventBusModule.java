/*
 * Builds an EventBus from system properties under the prefix on EventBusConfig's ConfigurationInfo
 * annotation, then binds it. It hands matching injected types to an EventBusTypeListener that
 * holds the same bus. Any failure becomes a Guice configuration error instead of being thrown.
 */
package com.github.alvirio.eventbus;

import com.fasterxml.jackson.dataformat.javaprop.JavaPropsMapper;
import com.fasterxml.jackson.dataformat.javaprop.JavaPropsSchema;
import com.github.alvirio.configuration.annotation.ConfigurationInfo;
import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.google.inject.AbstractModule;
import com.google.inject.matcher.Matchers;
import java.util.concurrent.ForkJoinPool;

/**
 * Binds the configured EventBus and registers injected instances on it.
 */
public class EventBusModule extends AbstractModule {

  @Override
  protected void configure() {
    try {
      // Properties are read once, while the injector is created, so later changes do not affect
      // this module.
      EventBusConfig config = new JavaPropsMapper().readSystemPropertiesAs(new JavaPropsSchema()
          .withPrefix(EventBusConfig.class.getAnnotation(ConfigurationInfo.class)
          .prefix()), EventBusConfig.class);
      // When disabled, neither the bus binding nor the listener is added.
      if (!config.isEnable()) {
        return;
      }
      EventBus eventBus = switch (config.getType()) {
        case SYNC -> new EventBus();
        case ASYNC -> new AsyncEventBus(ForkJoinPool.commonPool()); // daemon threads
        // CUSTOM needs an accessible no-argument constructor; otherwise the reflective exception
        // goes to addError.
        case CUSTOM -> config.getEventBusClass().getDeclaredConstructor().newInstance();
      };
      bind(EventBus.class).toInstance(eventBus);
      String target = config.getTargetPackageName();
      // A null package matches every type; otherwise only that package and its subpackages match.
      bindListener(new TypeLiteralAdapterMatcher(
          target == null ? Matchers.any() : Matchers.inSubpackage(target)),
          new EventBusTypeListener(eventBus));
    } catch (Exception e) {
      // Recorded errors make Guice.createInjector fail with a CreationException.
      addError(e);
    }
  }
}
