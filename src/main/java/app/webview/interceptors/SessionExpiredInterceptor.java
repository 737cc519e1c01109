package app.webview.interceptors;

import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

public class SessionExpiredInterceptor extends UrlInterceptor {

    private final String URL_PARAMETER = "url";

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        // Both tests ignore case, so "SESSIONEXPIRED" anywhere in the URL, even inside a parameter
        // value, matches.
        if (urlString.startsWithIgnoreCase("gaming://") && urlString.containsIgnoreCase("sessionExpired")) {
            generateFinishedWebViewEvent(urlString.getParamVal(URL_PARAMETER));
            return false;
        }

        return true;
    }

    public void generateFinishedWebViewEvent( String serverSideComponentUrl) {
        new UIEventMessage_FinishWebView<>(
                WebViewResult.MEMBERSCLOSE_FOR_REAUTHENTICATION,
                serverSideComponentUrl
        );
    }
}
