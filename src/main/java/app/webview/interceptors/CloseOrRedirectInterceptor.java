package app.webview.interceptors;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class CloseOrRedirectInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.startsWithIgnoreCase("gaming://") &&
                (urlString.containsIgnoreCase("close") ||
                urlString.containsIgnoreCase("redirect"))) {
            generateFinishedWebViewEvent();
            return false;
        }

        return true;
    }

    /**
     * Both words report MEMBERSCLOSE, and no redirect target is read.
     */
    public void generateFinishedWebViewEvent() {
        WebViewResult result = WebViewResult.MEMBERSCLOSE;

        new UIEventMessage_FinishWebView<>(result);
    }
}
