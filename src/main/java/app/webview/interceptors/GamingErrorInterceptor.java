package app.webview.interceptors;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public final class GamingErrorInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.startsWithIgnoreCase("gaming://") && urlString.containsIgnoreCase("error")) {
            generateFinishedWebViewEvent();
            return false;
        }

        return true;
    }

    /**
     * Ends the web view with GAMELAUNCH_ERROR.
     */
    public final void generateFinishedWebViewEvent() {
        new UIEventMessage_FinishWebView<>(WebViewResult.GAMELAUNCH_ERROR);
    }
}
