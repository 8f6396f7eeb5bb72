// Stand-in for Capacitor's Bridge.
package com.getcapacitor;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Page calls run synchronously and return their answer, unlike Capacitor's asynchronous callbacks.
 */
public class Bridge {

  private final Activity activity;
  private final List<Class<? extends Plugin>> plugins;
  private final List<WebViewListener> listeners = new ArrayList<>();
  private final WebView webView;

  Bridge(Activity activity, List<Class<? extends Plugin>> plugins) {
    this.activity = activity;
    this.plugins = plugins;
    webView = new WebView(activity);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(this, "androidBridge");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        for (WebViewListener listener : listeners) listener.onPageLoaded(view);
      }
    });
    activity.setContentView(webView);
    webView.loadUrl("https://localhost/");
  }

  public WebView getWebView() {
    return webView;
  }

  public void addWebViewListener(WebViewListener listener) {
    listeners.add(listener);
  }

  @JavascriptInterface
  public String postMessage(String pluginId, String methodName) throws Exception {
    for (Class<? extends Plugin> type : plugins) {
      CapacitorPlugin info = type.getAnnotation(CapacitorPlugin.class);
      if (info == null || !info.name().equals(pluginId)) continue;
      Plugin plugin = type.getDeclaredConstructor().newInstance();
      plugin.activity = activity;
      PluginCall call = new PluginCall();
      // Runs any public PluginCall method without checking @PluginMethod, on a fresh instance per
      // call, unlike Capacitor.
      type.getMethod(methodName, PluginCall.class).invoke(plugin, call);
      return String.valueOf(call.answer);
    }
    throw new IllegalArgumentException("No plugin " + pluginId);
  }
}
