/*
 * Carries a web-view postMessage script as a UI event. The constructor that takes a
 * PostMessageScript stores the script's evaluate-JavaScript string in a Bundle under RESPONSE_KEY
 * and dispatches the event at once, and getResponse reads that string back.
 */
package com.calbeza.component.components.webviews.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.webbridge.PostMessageScript;

@Parcel
public final class UIEventMessage_SendPostMessage<T> extends UIEventMessage<Bundle> {

    public static final String RESPONSE_KEY = "RESPONSE_KEY";
    public static final Companion Companion = new Companion();

    public UIEventMessage_SendPostMessage() {}

    public UIEventMessage_SendPostMessage(PostMessageScript response) {
        super(UIEventMessageType.WEBVIEW_SEND_POST_MESSAGE, new Bundle(), false, false);
        Bundle dataObject = getDataObject();
        if (dataObject != null) {
            dataObject.putString(RESPONSE_KEY, response.getAsEvaluateJavaScriptString());
        }
        // Dispatch runs only after the string is stored, so receivers get a bundle that already
        // holds the response.
        dispatch();
    }

    public final String getResponse() {
        Bundle dataObject = getDataObject();
        return dataObject == null ? null : dataObject.getString(RESPONSE_KEY);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
