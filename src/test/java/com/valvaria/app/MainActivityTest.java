/*
 * Robolectric tests of MainActivity through the stub bridge. The first checks that the window is
 * secure and that a view intent's route is injected into the page again after each load until the
 * page answers ok. The second checks that CallLog rejects and asks for READ_CALL_LOG until it is
 * granted, then returns the faked row.
 */
package com.valvaria.app;

import static android.Manifest.permission.READ_CALL_LOG;
import static android.os.Looper.getMainLooper;
import static android.view.WindowManager.LayoutParams.FLAG_SECURE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.webkit.WebView;
import com.getcapacitor.Bridge;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void routeIsSetOnEachLoadUntilOk() {
    var controller = Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue((controller.get().getWindow().getAttributes().flags & FLAG_SECURE) != 0);
    WebView webView = (WebView) shadowOf(controller.get()).getContentView();
    var page = shadowOf(webView);

    // The view intent goes to the running activity and carries the route that must reach the page.
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("dsamitra://lead/42")));
    for (String answer : new String[] {"\"skip\"", "\"ok\""}) {
      // Runs the work posted to the main looper, so the route script has been evaluated before it
      // is checked.
      shadowOf(getMainLooper()).idle();
      assertTrue(page.getLastEvaluatedJavascript().contains("location.hash=\"#\\/lead\\/42\""));
      page.getLastEvaluatedJavascriptCallback().onReceiveValue(answer);
      // An empty script replaces the last one recorded, so the next check passes only if a new
      // route script runs after the reload.
      webView.evaluateJavascript("", null);
      page.getWebViewClient().onPageFinished(webView, null);
    }
    shadowOf(getMainLooper()).idle();
    // After the ok answer and one more load, the last script is still the empty one, so the route
    // was not injected again.
    assertEquals("", page.getLastEvaluatedJavascript());
  }

  @Test
  public void callLogNeedsPermission() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    RoboCursor cursor = new RoboCursor();
    cursor.setColumnNames(Arrays.asList(Calls.NUMBER, Calls.TYPE, Calls.DATE, Calls.DURATION));
    cursor.setResults(new Object[][] {{"5550142", 1L, 1700000000000L, 65L}});
    // Any query on the call log URI now gets this one-row cursor.
    shadowOf(activity.getContentResolver()).setCursor(Calls.CONTENT_URI, cursor);
    var bridge = (Bridge) shadowOf((WebView) shadowOf(activity).getContentView())
        .getJavascriptInterface("androidBridge");

    assertEquals("{\"error\":\"READ_CALL_LOG not granted\"}",
        bridge.postMessage("CallLog", "getCalls"));
    assertEquals(READ_CALL_LOG,
        shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

    // Granting the permission is enough for the second call; the plugin itself needs no other
    // change.
    shadowOf(activity.getApplication()).grantPermissions(READ_CALL_LOG);
    assertEquals("{\"data\":{\"calls\":[{\"number\":\"5550142\",\"type\":1,"
        + "\"date\":1700000000000,\"duration\":65}]}}", bridge.postMessage("CallLog", "getCalls"));
  }
}
