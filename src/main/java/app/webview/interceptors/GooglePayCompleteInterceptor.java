/*
 * Returns false for URLs starting with the completion URL, ignoring case, and true for the rest; a
 * match triggers no event or other action here.
 */
package app.webview.interceptors;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class GooglePayCompleteInterceptor extends UrlInterceptor {

    private static final String URL_GOOGLEPAY_COMPLETE = "exampleapp://completeGooglePayPayment";

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.startsWithIgnoreCase(URL_GOOGLEPAY_COMPLETE)) {
            return false;
        }

        return true;
    }
}
