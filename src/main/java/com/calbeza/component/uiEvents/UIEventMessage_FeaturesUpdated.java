/*
 * Message with an untyped data payload; the empty constructor lets the parcel adapter build it
 * before filling its fields.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_FeaturesUpdated extends UIEventMessage<Object> {
    public UIEventMessage_FeaturesUpdated() {
    }

    public UIEventMessage_FeaturesUpdated(UIEventMessageType messageType) {
        super(messageType);
    }
}
