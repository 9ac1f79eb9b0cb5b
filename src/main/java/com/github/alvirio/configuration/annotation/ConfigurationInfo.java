/*
 * Defines a runtime-retained annotation whose prefix names a configuration property group.
 */
package com.github.alvirio.configuration.annotation;

import java.lang.annotation.*;

/**
 * RUNTIME retention is what lets EventBusModule read the prefix with getAnnotation.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigurationInfo {

  String prefix();
}
