/*
 * Adds a WebView-aware process overload; the string-only process always returns true, so
 * subclasses act only through it.
 */
package app.webview.interceptors;

import android.webkit.WebView;

import app.webview2.UrlPluginWebViewClient;

public abstract class WebViewUrlInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        return true;
    }

    public abstract boolean process(WebView webView, String url);
}
