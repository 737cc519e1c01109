/*
 * Returns false for exactly the two scan-card URLs, true otherwise.
 */
package app.webview.interceptors;

import java.util.Objects;

import app.webview2.UrlPluginWebViewClient;

public final class ScanCardUrlInterceptor extends UrlInterceptor {

    private final String URL_QUERY_SCAN_CARD = "exampleapp://scanCard";
    private final String URL_QUERY_SCAN_CARD_SUPPORTED = "exampleapp://queryScanCardSupported";

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        // Objects.equals makes this an exact, case-sensitive match that tolerates a null url; a
        // trailing query or slash gives true.
        return !Objects.equals(url, URL_QUERY_SCAN_CARD) && !Objects.equals(
                url,
                URL_QUERY_SCAN_CARD_SUPPORTED
        );
    }
}
