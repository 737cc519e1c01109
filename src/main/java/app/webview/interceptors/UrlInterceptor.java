/*
 * Base for URL interceptors: process returns false for URLs matching a subclass rule; init wraps
 * the URL in a UrlString and passes it to interceptUrl.
 */
package app.webview.interceptors;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public abstract class UrlInterceptor {

    public abstract boolean process(String url, UrlPluginWebViewClient baseWebViewClient);

    private void interceptUrl(UrlString url) {
        // Currently a no-op.
    }

    public UrlString init(String url) {
        UrlString urlString = new UrlString(url);
        interceptUrl(urlString);
        return urlString;
    }
}
