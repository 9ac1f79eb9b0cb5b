/*
 * Declares a source of a single Guice Module.
 */
package com.github.alvirio.core;

import com.google.inject.Module;

public interface ModuleProvider {

  Module getModule();
}
