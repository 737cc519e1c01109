/*
 * A UIEventMessage with an Object payload. Besides the type-only constructor it can take a Bundle
 * as data, and the empty constructor serves the $$Parcelable wrapper when it rebuilds the message.
 */
package com.calbeza.component.components.regulatory_toasts;

import android.os.Bundle;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_RegulatoryToast extends UIEventMessage<Object> {

    public UIEventMessage_RegulatoryToast() {
    }

    public UIEventMessage_RegulatoryToast(UIEventMessageType messageType) {
        super(messageType);
    }

    public UIEventMessage_RegulatoryToast(UIEventMessageType messageType, Bundle data) {
        super(messageType, data);
    }

}
