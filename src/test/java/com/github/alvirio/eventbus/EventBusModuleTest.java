/*
 * Tests EventBusModule through EventBusModuleProvider, setting system properties before post()
 * builds the injector. post() then removes every zheng. property, so one test's settings do not
 * leak into the next. Each test checks whether an Example listener received the posted string.
 */
package com.github.alvirio.eventbus;

import static org.junit.Assert.*;

import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.google.inject.Guice;
import com.google.inject.Injector;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class EventBusModuleTest {

  Injector injector;

  Example post() {
    injector = Guice.createInjector(new EventBusModuleProvider().getModule());
    System.getProperties().keySet().removeIf(key -> key.toString().startsWith("zheng."));
    // Requesting Example from the injector is what puts it on the bus, so this must come before
    // posting.
    Example listener = injector.getInstance(Example.class);
    injector.getInstance(EventBus.class).post("hi");
    return listener;
  }

  @Test
  public void asyncBusDelivers() throws Exception {
    System.setProperty("zheng.eventbus.type", "ASYNC");
    // Asynchronous delivery runs on another thread, so the test waits up to one second for the
    // latch.
    assertTrue(post().greeted.await(1, TimeUnit.SECONDS));
    assertTrue(injector.getInstance(EventBus.class) instanceof AsyncEventBus);
  }

  @Test
  public void otherPackageIsNotRegistered() {
    System.setProperty("zheng.eventbus.targetPackageName", "org.other");
    // A count still at 1 shows Example, which lies outside org.other, never received the event.
    assertEquals(1, post().greeted.getCount());
  }

  @Test
  public void listenerReceivesAndInfoReportsIt() {
    Example listener = post();
    // The count is checked with no wait, so the default setup relies on delivery finishing inside
    // post.
    assertEquals(0, listener.greeted.getCount());
    EventSubscribersInfo info = injector.getInstance(EventSubscribersInfo.class);
    assertEquals(Set.of(String.class), info.getListenedEvents());
    assertEquals(Set.of(Example.class), info.getListenerTypes(String.class));
    assertEquals(Set.of(listener), info.getListeners(String.class));
    injector.getInstance(EventBus.class).unregister(listener);
    // After unregistering, String's subscriber set is empty and getListenedEvents filters it out.
    assertEquals(Set.of(), info.getListenedEvents());
  }
}
