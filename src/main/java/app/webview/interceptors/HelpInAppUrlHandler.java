package app.webview.interceptors;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

/**
 * This class is responsible to process the help urls.
 */
public final class HelpInAppUrlHandler extends UrlInterceptor {
    /**
     * This method generates the help web view event,
     * which is managed by the {@link UIEventMessage_InAppBrowserUrl}
     */
    private final void generateHelpWebViewEvent(String url) {
        new UIEventMessage_InAppBrowserUrl(url);
    }

    /**
     * Case-insensitive prefix match, unlike HelpRedirectHandler.isNavToHelp, which is
     * case-sensitive.
     */
    private final boolean isNavToHelp(UrlString urlString) {
        String baseHelpUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseHelpURL();
        return urlString.startsWithIgnoreCase(baseHelpUrl);
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlStr = init(url);

        boolean loadUrl = true;

        // Help URLs are not loaded here. The original url string is passed to the in-app browser
        // event instead.
        if (isNavToHelp(urlStr)) {
            loadUrl = false;
            generateHelpWebViewEvent(url);
        }

        return loadUrl;
    }
}
