/*
 * Answers NAV_OAUTH_SUPPORTED from the "members" service. It records the requested provider type
 * on the OAuth provider, then, if a callback is present, reports whether OAuth is supported.
 * Support requires both a provider whose isSupported is true and exactly one activity resolving
 * the app's own scheme. The reply script's shape depends on the provider type and is passed to an
 * evaluate-javascript UI event.
 */
package webview.postmessage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.webviews.oath.NavOauthProvider;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript;

import app.webbridge.PostMessageScript;
import app.resources2.StringResources;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class NavOauthSupportedHandler extends ApiMessageHandler {

    private static final String API = "NAV_OAUTH_SUPPORTED";
    private static final String NAV_OAUTH_SUPPORTED_CALLBACK = "NAV_OAUTH_SUPPORTED_CALLBACK";

    public NavOauthSupportedHandler() {
        super(API, "members");
    }

    public static final NavOauthSupportedCompanion Companion = new NavOauthSupportedCompanion();

    @Override
    public boolean onApiMatching() {
        String callbackValue = jsonMessage.optString("callback");
        // optInt gives 0 when "type" is absent, and fromInt turns that number into a provider
        // type.
        NavOauthProvider.OauthProviderType type = NavOauthProvider.OauthProviderType.Companion.fromInt(jsonMessage.optInt("type"));

        NavOauthProvider navOauthProvider = AppDepComponent.getComponentDep().getOauthProvider();
        // The type is stored before the callback check, so a message without a callback still
        // updates the provider.
        if (navOauthProvider != null) navOauthProvider.setOauthProviderType(type);

        // With an empty callback, processing continues after the type update.
        if (!(callbackValue.length() > 0)) {
            return true;
        }

        navOauthProvider = AppDepComponent.getComponentDep().getOauthProvider();
        boolean result = navOauthProvider != null && navOauthProvider.isSupported();

        String scheme = AppDepComponent.getComponentDep().getResources().getString(StringResources.app_scheme);

        // The scheme lookup runs only when the provider is supported; otherwise false is passed
        // straight through.
        String javaScript = createJavaScriptResponse(callbackValue, result ? validateOnlyOneAppHandlesScheme(scheme) : result, type, scheme);
        new UIEventMessage_NavOauthEvaluateJavascript<>(javaScript);
        return false;
    }

    private String createJavaScriptResponse(String callback, boolean result, NavOauthProvider.OauthProviderType type, String scheme) {
        PostMessageScript postMessageScript;
        switch (type) {
            case DEFAULT:
            case MIT_ID:
                postMessageScript = new PostMessageScript(callback, "window", true);
                postMessageScript.addParameter("result", result);
                break;
            case TRUSTLY:
                postMessageScript = new PostMessageScript(NAV_OAUTH_SUPPORTED_CALLBACK, callback, false, false);
                postMessageScript.addParameter("result", result);
                postMessageScript.addParameter("callbackurl", scheme + "://oauth//external/callback");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String javaScriptString = postMessageScript.getAsEvaluateJavaScriptString();
        return javaScriptString;
    }

    private boolean validateOnlyOneAppHandlesScheme(String scheme) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(scheme + "://"));

        List<ResolveInfo> resolveInfoList = AppDepComponent.getComponentDep().getAppContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
        return resolveInfoList.size() == 1;
    }

    public static final class NavOauthSupportedCompanion {
        private NavOauthSupportedCompanion() {
        }
    }
}
