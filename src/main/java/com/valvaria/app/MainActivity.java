package com.valvaria.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.WebViewListener;

import org.json.JSONObject;

public class MainActivity extends BridgeActivity {

  // Intent extra carrying an optional hash route to open. Read defensively
  // (getStringExtra can throw on a malformed intent); a missing/invalid value is
  // simply treated as "no route".
  static final String EXTRA_ROUTE = "dsa_route";

  private String pendingRoute;
  private boolean routeListenerAttached;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Register the native call-log plugin before the bridge loads.
    this.registerPlugin(CallLogPlugin.class);
    super.onCreate(savedInstanceState);
    // Block screenshots / screen recordings & the recents-screen preview of the
    // whole app window.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                         WindowManager.LayoutParams.FLAG_SECURE);
    // The launch intent may carry a route too; it takes the same path.
    if (savedInstanceState == null) onNewIntent(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // An intent arriving at the existing instance may carry a route (extra or
    // deep link); it is applied now and again on page (re)load until it sticks.
    super.onNewIntent(intent);
    if (intent == null) return;
    String route = null;
    try {
      route = intent.getStringExtra(EXTRA_ROUTE);
    } catch (RuntimeException ignored) {
      route = null;
    }
    // A non-empty extra wins over the deep link.
    if (route == null || route.isEmpty()) route = routeFromDeepLink(intent);
    if (route != null && !route.isEmpty()) {
      pendingRoute = route;
      attachRouteListenerOnce();
      deliverPendingRoute(); // usual case: page already loaded -> apply now
    }
  }

  // Maps a deep link (dsamitra://lead/<id>) to the hash route "#/lead/<id>".
  private String routeFromDeepLink(Intent intent) {
    Uri data;
    try { data = intent.getData(); } catch (RuntimeException e) { return null; }
    if (data == null) return null;
    String scheme = data.getScheme();
    if ("dsamitra".equals(scheme) && "lead".equals(data.getHost())) {
      String id = data.getLastPathSegment();
      if (id != null && !id.isEmpty()) return "#/lead/" + id;
    }
    return null;
  }

  private void attachRouteListenerOnce() {
    // The flag keeps repeated intents from stacking listeners. It stays false while bridge is
    // null, so a later intent can still attach one.
    if (routeListenerAttached || bridge == null) return;
    routeListenerAttached = true;
    bridge.addWebViewListener(new WebViewListener() {
      @Override
      public void onPageLoaded(WebView webView) {
        deliverPendingRoute();
      }
    });
  }

  private void deliverPendingRoute() {
    // Capture the route locally; only clear pendingRoute AFTER the in-webview
    // assignment reports success, so the next onPageLoaded retries otherwise.
    final String route = pendingRoute;
    if (route == null || bridge == null) return;
    final WebView webView = bridge.getWebView();
    if (webView == null) return;
    // WebView calls must run on its UI thread; post also defers the call until after the current
    // intent handling.
    webView.post(() -> {
      try {
        // Only sets the hash on http(s) origins; returns 'ok' once it is set.
        String js = "(function(){try{"
            + "if(location.protocol.lastIndexOf('http',0)!==0){return 'skip';}"
            + "location.hash=" + JSONObject.quote(route)
            + ";return 'ok';"
            + "}catch(e){return 'err';}})()";
        webView.evaluateJavascript(js, res -> {
          // evaluateJavascript hands back the result JSON-encoded, so a returned 'ok' arrives as
          // "\"ok\"" with the quotes. 'skip', 'err' and null leave pendingRoute set for the next
          // onPageLoaded.
          if ("\"ok\"".equals(res)) pendingRoute = null;
        });
      } catch (RuntimeException ignored) {
        // pendingRoute stays; next page load retries
      }
    });
  }
}
