/*
 * Receives JSON post messages from a web page through @JavascriptInterface methods and passes each
 * one down an ordered list of handlers, stopping at the first that returns false. The constructor
 * adds three handlers, plus two OAuth handlers when an OAuth provider exists and reports support;
 * subclass constructors then append more, so order of insertion is order of processing.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.Log;
import com.calbeza.component.enums.LogLevel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import webview.postmessage.ApiMessageHandler;
import webview.postmessage.CustomSchemesSupportedHandler;
import webview.postmessage.IframeCompleteHandler;
import webview.postmessage.NavOauthHandler;
import webview.postmessage.NavOauthSupportedHandler;
import webview.postmessage.SessionExpiredHandler;

public class NotificationsBridge {

    public static final String ANDROID_NOTIFICATIONS_INTERFACE = "AndroidNotificationsInterface";
    public static final String MEMBERS_NOTIFICATIONS_INTERFACE = "members";
    public static final String DEFAULT_HANDLER = ANDROID_NOTIFICATIONS_INTERFACE;

    /**
     * Public and mutable, so subclasses can extend the chain in their constructors.
     */
    public List<ApiMessageHandler> postMessagePluginList;

    public NotificationsBridge() {
        postMessagePluginList = new ArrayList<>();
        postMessagePluginList.add(new IframeCompleteHandler());
        postMessagePluginList.add(new SessionExpiredHandler());
        postMessagePluginList.add(new CustomSchemesSupportedHandler());

        // The null check comes before isSupported, so a missing provider just leaves the OAuth
        // handlers out.
        if ((AppDepComponent.getComponentDep().getOauthProvider() != null) && AppDepComponent.getComponentDep().getOauthProvider().isSupported()) {
            postMessagePluginList.add(new NavOauthSupportedHandler());
            postMessagePluginList.add(new NavOauthHandler());
        }
    }

    private void handleNotification(JSONObject message)
    {
        // The one-argument form always reports ANDROID_NOTIFICATIONS_INTERFACE as the bridge name.
        handleNotification(message, ANDROID_NOTIFICATIONS_INTERFACE);
    }

    private void handleNotification(JSONObject message, String bridgeName)
    {
        // Handlers are asked in order until one returns false
        for (ApiMessageHandler handler : postMessagePluginList) {
            // A handler returning true lets the message continue to the next handler.
            if(!handler.process(message, bridgeName)){
                break;
            }
        }
    }

    @JavascriptInterface
    public void postMessage(String message) {
        try {
            JSONObject messageObject = new JSONObject(message);
            handleNotification(messageObject);
        } catch (JSONException e) {
            // Malformed JSON is logged at WARN with the raw text and reaches no handler.
            Log.log(LogLevel.WARN, "postMessage invalid message JSON", e, Log.createExtraParam(Log.ExtraParam.jsonMessage, message));
        }
    }

    @JavascriptInterface
    public void postMessage(String bridgeName, String message) {
        try {
            JSONObject messageObject = new JSONObject(message);
            // Here the page chooses the bridge name passed on to each handler.
            handleNotification(messageObject, bridgeName);
        } catch (JSONException e) {
            Log.log(LogLevel.WARN, "postMessage invalid message JSON", e, Log.createExtraParam(Log.ExtraParam.jsonMessage, message));
        }
    }
}
