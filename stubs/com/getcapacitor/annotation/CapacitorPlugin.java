// Stand-in for Capacitor's CapacitorPlugin.
package com.getcapacitor.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CapacitorPlugin {
  /**
   * Only a name here, while Capacitor's annotation also declares permissions.
   */
  String name();
}
