/*
 * Hands URLs that the client constants class as external links to the utility interface's
 * openExternalUrl and returns false; other URLs return true. The classification is asked afresh on
 * each call.
 */
package app.webview.interceptors;

import com.calbeza.component.AppDepComponent;

import app.webview2.UrlPluginWebViewClient;

public final class ExternalLinkInterceptor extends UrlInterceptor {

    private final boolean isExternalLink(String url) {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().isExternalLink(url);
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        if (isExternalLink(url)) {
            AppDepComponent.getComponentDep().getUtilityInterface().openExternalUrl(url);
            return false;
        }

        return true;
    }
}
