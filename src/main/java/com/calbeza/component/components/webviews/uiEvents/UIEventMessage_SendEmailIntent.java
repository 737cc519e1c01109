/*
 * Sends a caller-built Bundle as a WEBVIEW_SEND_EMAIL_INTENT event, and getUrl reads the URL_KEY
 * entry from it.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_SendEmailIntent<T> extends UIEventMessage<Bundle> {
    public static final String URL_KEY = "URL_KEY";

    public static final Companion Companion = new Companion();

    public UIEventMessage_SendEmailIntent() {

    }

    /**
     * The Bundle is stored as given; for getUrl to find a URL, the caller must put it under
     * URL_KEY.
     */
    public UIEventMessage_SendEmailIntent(Bundle parameters) {
        super(UIEventMessageType.WEBVIEW_SEND_EMAIL_INTENT, parameters);
    }

    public final String getUrl() {
        Bundle dataObject = (Bundle) getDataObject();
        // Null if no Bundle is set or URL_KEY is absent.
        return dataObject == null ? null : dataObject.getString(URL_KEY);
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
