/*
 * Turns a URL string into a NAV_OAUTH_OPEN_URL event by storing it in a Bundle under URL_KEY, and
 * reads it back through getUrl.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_NavOauthOpenUrl<T> extends UIEventMessage<Bundle> {
    public static final String URL_KEY = "URL_KEY";

    public static final Companion Companion = new Companion();

    public UIEventMessage_NavOauthOpenUrl() {

    }

    /**
     * The parameter is the URL; asBundle files it under URL_KEY, not a response key.
     */
    public UIEventMessage_NavOauthOpenUrl(String response) {
        super(UIEventMessageType.NAV_OAUTH_OPEN_URL, Companion.asBundle(response));
    }

    public final String getUrl() {
        Bundle dataObject = (Bundle) getDataObject();
        // Yields null when the message has no Bundle or the Bundle lacks URL_KEY.
        return dataObject == null ? null : dataObject.getString(URL_KEY);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Bundle asBundle(String response) {
            Bundle bundle = new Bundle();
            bundle.putString(URL_KEY, response);
            return bundle;
        }
    }
}
