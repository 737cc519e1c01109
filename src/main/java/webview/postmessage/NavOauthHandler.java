/*
 * Handles NAV_OAUTH only when process is given a service equal to "members", ignoring case. It
 * reads "callback" and "url" from the message, and logs an error for a url that java.net.URL
 * cannot parse. Otherwise it hands both values to the app's OAuth provider.
 */
package webview.postmessage;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.oath.NavOauthProvider;
import com.calbeza.component.enums.LogLevel;

import java.net.MalformedURLException;
import java.net.URL;

public final class NavOauthHandler extends ApiMessageHandler {

    private static final String API = "NAV_OAUTH";

    public NavOauthHandler() {
        super(API, "members");
    }

    public static final NavOauthCompanion Companion = new NavOauthCompanion();

    @Override
    public boolean onApiMatching() {
        String callbackValue = jsonMessage.optString("callback");
        String url = jsonMessage.optString("url");

        // optString returns an empty string for a missing key, and new URL throws
        // MalformedURLException for that, so a missing url takes the logged-error path and ends
        // processing.
        try {
            new URL(url);
        } catch (MalformedURLException e) {
            AppDepComponent.getComponentDep().getOrchestratorInterface().getLogger().log(LogLevel.ERROR, "For the NAV_OAUTH post message, members are sending an invalid url: " + url, null, null);
            return false;
        }

        if (!(url == null || url.length() == 0)) {
            NavOauthProvider navOauthProvider = AppDepComponent.getComponentDep().getOauthProvider();
            // With no provider the message is still treated as consumed and processing ends.
            if (navOauthProvider != null) {
                navOauthProvider.handleOauth(callbackValue, url);
            }
            return false;
        }

        return true;
    }

    public static final class NavOauthCompanion {
        private NavOauthCompanion() {
        }
    }
}
