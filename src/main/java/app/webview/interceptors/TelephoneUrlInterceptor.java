/*
 * Routes tel: links to a telephone-intent UI event carrying the whole URL and returns false; null
 * or other URLs return true. The prefix test is case-sensitive.
 */
package app.webview.interceptors;

import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendTelephoneIntent;

import app.webview2.UrlPluginWebViewClient;

public final class TelephoneUrlInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        if (url != null && url.startsWith("tel:")) {
            new UIEventMessage_SendTelephoneIntent(url);
            return false;
        }

        return true;
    }
}
