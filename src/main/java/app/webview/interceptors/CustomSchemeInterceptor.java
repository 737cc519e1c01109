package app.webview.interceptors;

import android.webkit.WebView;

import app.device2.UrlString;

public class CustomSchemeInterceptor extends WebViewUrlInterceptor {

    private CustomSchemesManager customSchemesManager;

    public CustomSchemeInterceptor(CustomSchemesManager customSchemesManager) {
        this.customSchemesManager = customSchemesManager;
    }

    @Override
    public boolean process(WebView webView, String url) {
        UrlString urlString = init(url);
        if (urlString.startsWithIgnoreCase("exampleapp://")) {
            return !customSchemesManager.handleQueryIsSchemeSupported(urlString, webView);
        }
        return true;
    }
}
