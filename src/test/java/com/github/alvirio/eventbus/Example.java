/*
 * Provides a String subscriber whose latch lets tests detect delivery. main builds the injector,
 * posts each argument, then prints each listened event type with its listener types and instances.
 */
package com.github.alvirio.eventbus;

import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.util.concurrent.CountDownLatch;

/**
 * Stands in for the host framework that loads ModuleProviders.
 */
public class Example {

  /**
   * Starts at 1 and drops to 0 on the first delivery; further events leave it at zero.
   */
  final CountDownLatch greeted = new CountDownLatch(1);

  @Subscribe
  public void greet(String name) {
    System.out.println("Hello, " + name + " on " + Thread.currentThread().getName());
    greeted.countDown();
  }

  public static void main(String[] args) {
    Injector injector = Guice.createInjector(new EventBusModuleProvider().getModule());
    // The instance is discarded; the request only serves to register it on the bus.
    injector.getInstance(Example.class);
    for (String arg : args) {
      injector.getInstance(EventBus.class).post(arg);
    }
    EventSubscribersInfo info = injector.getInstance(EventSubscribersInfo.class);
    for (Class event : info.getListenedEvents()) {
      System.out.println(event + " <- " + info.getListenerTypes(event) + info.getListeners(event));
    }
  }
}
