// Stand-in for Capacitor's JSObject: puts chain and throw nothing.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

  @Override
  public JSObject put(String key, Object value) {
    try {
      super.put(key, value);
    } catch (JSONException ignored) {
    }
    return this;
  }

  @Override
  public JSObject put(String key, long value) {
    return put(key, (Object) value);
  }
}
