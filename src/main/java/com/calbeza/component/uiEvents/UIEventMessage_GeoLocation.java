/*
 * Untyped-payload message; the empty constructor exists so the parcel adapter can create it and
 * then set its fields.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_GeoLocation extends UIEventMessage<Object> {
    public UIEventMessage_GeoLocation() {
    }

    public UIEventMessage_GeoLocation(UIEventMessageType messageType) {
        super(messageType);
    }
}
