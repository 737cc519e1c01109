/*
 * Answers a customSchemes_schemesSupported post message. For each scheme in the message's
 * "schemes" array, it asks CustomSchemesManager whether an external app handles that scheme. It
 * then wraps the answers in a script for the page's callback. The base class process stores the
 * matched message in jsonMessage before calling onApiMatching, so that field always holds the
 * current message here.
 */
package webview.postmessage;

import com.calbeza.component.Log;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_CustomSchemesSupported;
import com.calbeza.component.enums.LogLevel;

import app.webbridge.PostMessageScript;
import app.webview.interceptors.CustomSchemesManager;

import org.json.JSONArray;
import org.json.JSONException;

public class CustomSchemesSupportedHandler extends ApiMessageHandler {

    public final static String API = "customSchemes_schemesSupported";

    private CustomSchemesManager customSchemesManager;

    public CustomSchemesSupportedHandler() {
        super(API);
        customSchemesManager = new CustomSchemesManager();
    }

    @Override
    public boolean onApiMatching() {
        String callback = jsonMessage.optString("callback");

        // Without a callback there is nowhere to send an answer, so processing continues to later
        // handlers.
        if(callback.isEmpty()) {
            return true;
        }

        JSONArray schemeArray = null;

        try {
            schemeArray = jsonMessage.getJSONArray("schemes");
        } catch (JSONException e) {
            Log.log(LogLevel.WARN, "Unexpected json provided", e, Log.createExtraParam(Log.ExtraParam.jsonMessage, jsonMessage.toString()));
        }

        if(schemeArray != null) {
            // Holds one Boolean per requested scheme in the same order, so ["a","b"] gives two
            // entries with index 0 for "a".
            Boolean[] handlers = new Boolean[schemeArray.length()];
            for(int i =0; i<schemeArray.length(); i++) {
                String scheme =  schemeArray.optString(i);
                handlers[i] = customSchemesManager.externalAppHandlesScheme(scheme);
            }

            new UIEventMessage_CustomSchemesSupported<>(getJavaScriptResponse(callback, handlers));
        }

        return false;
    }

    private String getJavaScriptResponse(String callback, Boolean[] schemes) {
        PostMessageScript postMessageScript = new PostMessageScript(callback);
        postMessageScript.addParameter("schemes", schemes);
        return postMessageScript.getAsEvaluateJavaScriptString();
    }
}
