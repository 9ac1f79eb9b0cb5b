/*
 * Guice type listener that hooks every type it hears so that each injected instance is registered
 * with one shared EventBus.
 */
package com.github.alvirio.eventbus;

import com.google.common.eventbus.EventBus;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.InjectionListener;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;

public class EventBusTypeListener implements TypeListener {

  private EventBus eventBus;

  public EventBusTypeListener(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public <I> void hear(TypeLiteral<I> typeLiteral, TypeEncounter<I> typeEncounter) {
    // Registration runs after injection, so subscribers already have their fields set.
    typeEncounter.register((InjectionListener<I>) eventBus::register);
  }

}
