package app.webview.interceptors;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class InsufficientFundsInterceptor extends UrlInterceptor {
    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.startsWithIgnoreCase("gaming://") && urlString.containsIgnoreCase("insufficient")) {
            generateFinishedWebViewEvent();
            return false;
        }

        return true;
    }

    /**
     * Ends the web view with INSUFFICIENT.
     */
    public void generateFinishedWebViewEvent() {
        WebViewResult result = WebViewResult.INSUFFICIENT;

        new UIEventMessage_FinishWebView<>(result);
    }
}
