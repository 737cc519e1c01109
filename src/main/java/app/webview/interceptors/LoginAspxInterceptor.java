/*
 * Returns false for any URL containing "login.aspx" in any case and true otherwise, raising no
 * event.
 */
package app.webview.interceptors;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class LoginAspxInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        return !urlString.containsIgnoreCase("login.aspx");
    }
}
