/*
 * Names the event bus kinds selectable through the configuration's type field.
 */
package com.github.alvirio.eventbus;

public enum EventBusType {
  SYNC, ASYNC, CUSTOM
}
