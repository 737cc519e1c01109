/*
 * WebView client setup that supplies three URL-override interceptors, offers, help redirect and
 * external links, in that list order, and no request interceptors. Each call builds a new list.
 */
package app.offers;

import java.util.ArrayList;
import java.util.List;

import app.webview.interceptors.ExternalLinkInterceptor;
import app.webview.interceptors.HelpRedirectHandler;
import app.webview.interceptors.OffersUrlHandler;
import app.webview.interceptors.UrlInterceptor;
import app.webview2.UrlPluginWebViewClient;

public final class OverrideUrlPluginConfig extends UrlPluginWebViewClient {
    @Override
    public List<UrlInterceptor> getOverrideUrlPluginList() {
        List<UrlInterceptor> destList = new ArrayList<>();
        destList.add(new OffersUrlHandler());
        destList.add(new HelpRedirectHandler());
        destList.add(new ExternalLinkInterceptor());
        return destList;
    }

    @Override
    public List<UrlInterceptor> getWebInterceptUrlRequestPluginList() {
        return new ArrayList<>();
    }
}
