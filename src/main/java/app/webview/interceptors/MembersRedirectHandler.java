/*
 * Turns app-scheme deep links that ask for the members site into a finish-web-view message
 * carrying REDIRECT_TO_MEMBERS and a members URL, and blocks their loading. Other URLs load as
 * usual.
 */
package app.webview.interceptors;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;

import app.device2.UrlString;
import app.webview2.UrlPluginWebViewClient;

/**
 * class responsible to intercept the urls that have to be redirected natively to the Members site
 */
public class MembersRedirectHandler extends UrlInterceptor {

    public static boolean isNavToMembers(UrlString urlStr) {
        return (urlStr.startsWith("brandapp://") || urlStr.startsWith("gaming://"))
                && urlStr.containsIgnoreCase("navmembers");
    }

    public void generateFinishedWebViewEvent(String url) {
        UIEventMessage_FinishWebView finishWebViewEvent = new UIEventMessage_FinishWebView<>(WebViewResult.REDIRECT_TO_MEMBERS, url);
    }

    @Override
    public boolean process(String url, UrlPluginWebViewClient membersWebViewClient) {
        boolean loadUrl = true;

        UrlString urlStr = init(url);

        if (isNavToMembers(urlStr)) {
            loadUrl = false;
            String paramVal = urlStr.getParamVal("url");
            // One leading slash is dropped before the path is joined to the members base, so a url
            // parameter of "/account" is passed as "account". An absent parameter is passed on as
            // null.
            if (paramVal != null && paramVal.startsWith("/")) {
                paramVal = paramVal.substring(1);
            }
            generateFinishedWebViewEvent(AppDepComponent.getComponentDep().getClientConstantsInterface().getBaseMembersURL(paramVal));
        }

        return loadUrl;
    }
}
