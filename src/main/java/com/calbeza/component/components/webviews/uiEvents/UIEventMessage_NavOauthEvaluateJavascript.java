/*
 * Wraps a string response in a NAV_OAUTH_EVALUATE_JAVASCRIPT event, keeping it in a Bundle under
 * RESPONSE_KEY so getResponse can pull it out again.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_NavOauthEvaluateJavascript<T> extends UIEventMessage<Bundle> {
    public static final String RESPONSE_KEY = "RESPONSE_KEY";

    public static final Companion Companion = new Companion();

    /**
     * Gives the Parcelable wrapper an empty message whose fields it sets one by one.
     */
    public UIEventMessage_NavOauthEvaluateJavascript() {

    }

    public UIEventMessage_NavOauthEvaluateJavascript(String response) {
        super(UIEventMessageType.NAV_OAUTH_EVALUATE_JAVASCRIPT, Companion.asBundle(response));
    }

    public final String getResponse() {
        Bundle dataObject = (Bundle) getDataObject();
        // Null when no Bundle is set or when it holds no RESPONSE_KEY entry.
        return dataObject == null ? null : dataObject.getString(RESPONSE_KEY);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bundle asBundle(String response) {
            Bundle bundle = new Bundle();
            bundle.putString(RESPONSE_KEY, response);
            return bundle;
        }
    }
}
