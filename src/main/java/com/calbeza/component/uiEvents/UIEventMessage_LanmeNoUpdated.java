/*
 * Untyped-payload message with an empty constructor so the parcel adapter can create and fill it.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_LanmeNoUpdated extends UIEventMessage<Object> {
    public UIEventMessage_LanmeNoUpdated() {
    }

    public UIEventMessage_LanmeNoUpdated(UIEventMessageType messageType) {
        super(messageType);
    }
}
