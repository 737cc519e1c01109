/*
 * Forwards OAuth login navigations to page script: URLs containing "step/oauth/login" in any case
 * are packed into a NAV_OAUTH_EVENT post-message script raised as a JavaScript-evaluation UI
 * event, and process returns false; other URLs return true.
 */
package app.webview.interceptors;

import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript;

import app.device2.UrlString;
import app.webbridge.PostMessageScript;
import app.webview2.UrlPluginWebViewClient;

public final class OauthLoginInterceptor extends UrlInterceptor {

    @Override
    public boolean process(String url, UrlPluginWebViewClient baseWebViewClient) {
        UrlString urlString = init(url);
        if (urlString.containsIgnoreCase("step/oauth/login")) {
            PostMessageScript postMessage = new PostMessageScript(
                    "NAV_OAUTH_EVENT",
                    "ns_hostprotocollib_protocol.WebkitProtocol.Callback",
                    false,
                    false
            );
            // Uses the raw url argument, so the script receives the URL exactly as navigated.
            postMessage.addParameter("url", url);

            String asEvaluateJavaScriptString = postMessage.getAsEvaluateJavaScriptString();
            new UIEventMessage_NavOauthEvaluateJavascript<>(asEvaluateJavaScriptString);
            return false;
        }

        return true;
    }

}
