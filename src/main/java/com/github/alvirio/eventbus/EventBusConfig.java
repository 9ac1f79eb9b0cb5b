/*
 * Holds the event bus settings bound under the zheng.eventbus prefix, with Lombok @Data generating
 * accessors.
 */
package com.github.alvirio.eventbus;

import com.github.alvirio.configuration.ConfigurationDefine;
import com.github.alvirio.configuration.annotation.ConfigurationInfo;
import com.google.common.eventbus.EventBus;
import lombok.Data;

@ConfigurationInfo(prefix = "zheng.eventbus")
@Data
public class EventBusConfig implements ConfigurationDefine {

  private boolean enable = true;
  private EventBusType type = EventBusType.SYNC;
  private String targetPackageName = null;
  /**
   * Has no default, so it stays null unless configured.
   */
  private Class<? extends EventBus> eventBusClass;
}
