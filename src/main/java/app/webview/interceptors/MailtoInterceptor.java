/*
 * Sends mailto: links to an email UI event instead of loading them: the full URL goes into a
 * Bundle under "URL_KEY" and process returns false; other URLs return true.
 */
package app.webview.interceptors;

import android.os.Bundle;

import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent;

import app.webview2.UrlPluginWebViewClient;

public class MailtoInterceptor extends UrlInterceptor {


    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        // The prefix check is case-sensitive, so "MAILTO:" returns true.
        if (url.startsWith("mailto:")){
            generateFinishedWebViewEvent(url);
            return false;
        }

        return true;
    }

    public void generateFinishedWebViewEvent(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL_KEY", url);
        new UIEventMessage_SendEmailIntent<>(bundle);
    }
}
