/*
 * Message class for web socket UI events, marked for Parcel wrapping, with an optional Bundle as
 * its data object.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_WebSocket extends com.calbeza.component.uiEvents.UIEventMessage<Object> {
    /**
     * Used by the Parcel wrapper, which creates the object this way and then sets its fields.
     */
    public UIEventMessage_WebSocket() {
    }

    public UIEventMessage_WebSocket(UIEventMessageType messageType) {
        super(messageType);
    }

    public UIEventMessage_WebSocket(UIEventMessageType messageType, Bundle dataObject) {
        super(messageType, dataObject);
    }
}
