/*
 * Supplies a Guice module, creating a fresh EventBusModule on every getModule call.
 */
package com.github.alvirio.eventbus;

import com.github.alvirio.core.ModuleProvider;
import com.google.inject.Module;

public class EventBusModuleProvider implements ModuleProvider {

  @Override
  public Module getModule() {
    return new EventBusModule();
  }
}
