/*
 * Intercepts web-view navigation to the help site. When a URL starts with the configured base help
 * URL, loading is stopped and a finish-web-view message is created, carrying REDIRECTING_TO_HELP
 * and that URL. Any other URL is left to load.
 */
package app.webview.interceptors;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class HelpRedirectHandler extends UrlInterceptor {

    /**
     * Case-sensitive prefix test against the base help URL, which is read from the client
     * constants on every call.
     */
    public static boolean isNavToHelp(UrlString urlStr) {
        String baseHelpUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseHelpURL();
        return urlStr.startsWith(baseHelpUrl);
    }

    public void generateFinishedWebViewEvent(String webViewConfig) {
        UIEventMessage_FinishWebView finishWebViewEvent = new UIEventMessage_FinishWebView<>(WebViewResult.REDIRECTING_TO_HELP, webViewConfig);
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient membersWebViewClient) {
        boolean loadUrl;

        UrlString urlStr = init(url);

        if (isNavToHelp(urlStr)) {
            loadUrl = false;
            generateFinishedWebViewEvent(url);
        } else {
            loadUrl = true;
        }

        return loadUrl;
    }
}
