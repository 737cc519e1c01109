/*
 * Finishes the web view with URL_GAMECLOSE when the page navigates to the games home page on the
 * configured domain, returning false; other URLs return true.
 */
package app.webview.interceptors;

import android.net.Uri;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.webview2.UrlPluginWebViewClient;

public class HomeUrlInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost(); //This is case sensitive, but so are domains
        String path = uri.getPath(); //This is also case sensitive
        // Host must begin with "games" and end with the client-constants domain; the path must
        // equal "/home" or "/home/it" exactly, so "/home/" fails. Uri parsing keeps the query out
        // of the path.
        if (host != null && host.startsWith("games") && host.endsWith(getPerformantDomain()) &&
                path != null && (path.equals("/home") || path.equals("/home/it"))) {
            generateFinishedWebViewEvent();
            return false;
        }

        return true;
    }


    private String getPerformantDomain() {
        return AppDepComponent.getComponentDep().getClientConstantsInterface().getPerformantDomain();
    }

    public void generateFinishedWebViewEvent() {
        WebViewResult result = WebViewResult.URL_GAMECLOSE;

        new UIEventMessage_FinishWebView<>(result);
    }
}
