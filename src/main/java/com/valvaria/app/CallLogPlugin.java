/*
 * A Capacitor plugin named CallLog whose one method reads the device call log through the content
 * resolver. It returns each row's number, type, date and duration to the page as a JSON array
 * under calls.
 */
package com.valvaria.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.CallLog.Calls;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import org.json.JSONArray;

@CapacitorPlugin(name = "CallLog")
public class CallLogPlugin extends Plugin {

  // The calls, newest first; without READ_CALL_LOG asks for it and refuses.
  @PluginMethod
  public void getCalls(PluginCall call) {
    Activity activity = getActivity();
    if (activity.checkSelfPermission(Manifest.permission.READ_CALL_LOG)
        != PackageManager.PERMISSION_GRANTED) {
      // The request only opens the system prompt, and the call is still rejected, so the page has
      // to call again after the user grants.
      activity.requestPermissions(new String[] {Manifest.permission.READ_CALL_LOG}, 0);
      call.reject("READ_CALL_LOG not granted");
      return;
    }
    String[] columns = {Calls.NUMBER, Calls.TYPE, Calls.DATE, Calls.DURATION};
    JSONArray calls = new JSONArray();
    try (Cursor cursor = activity.getContentResolver()
        .query(Calls.CONTENT_URI, columns, null, null, Calls.DEFAULT_SORT_ORDER)) {
      // A null cursor ends the loop at once and resolves with an empty array; the indexes 0 to 3
      // follow the order of columns.
      while (cursor != null && cursor.moveToNext()) {
        calls.put(new JSObject()
            .put("number", cursor.getString(0))
            .put("type", cursor.getLong(1))
            .put("date", cursor.getLong(2))
            .put("duration", cursor.getLong(3)));
      }
    }
    call.resolve(new JSObject().put("calls", calls));
  }
}
