/*
 * Finishes the web view with MEMBERSCLOSE when the URL contains "/nativelogin", returning false;
 * other URLs return true.
 */
package app.webview.interceptors;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class NativeLoginInterceptor extends UrlInterceptor {
    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        // No scheme check: any URL holding this fragment, in any case and any position, matches,
        // e.g. an https page at .../NativeLogin?x=1.
        if (urlString.containsIgnoreCase("/nativelogin")) {
            generateFinishedWebViewEvent();
            return false;
        }

        return true;
    }

    public void generateFinishedWebViewEvent() {
        WebViewResult result = WebViewResult.MEMBERSCLOSE;

        new UIEventMessage_FinishWebView<>(result);
    }
}
