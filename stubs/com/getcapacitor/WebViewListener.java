// Stand-in for Capacitor's WebViewListener.
package com.getcapacitor;

import android.webkit.WebView;

public abstract class WebViewListener {

  public void onPageLoaded(WebView webView) {}
}
