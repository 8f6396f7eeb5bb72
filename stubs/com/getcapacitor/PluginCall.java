// Stand-in for Capacitor's PluginCall: holds the answer to one call from the page.
package com.getcapacitor;

public class PluginCall {

  JSObject answer;

  public void resolve(JSObject data) {
    answer = new JSObject().put("data", data);
  }

  public void reject(String message) {
    answer = new JSObject().put("error", message);
  }
}
