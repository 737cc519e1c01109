/*
 * UI event message for a clock update whose payload has no fixed type.
 */
package com.calbeza.component.components.slots.session_poll;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_SessionClockUpdated extends UIEventMessage<Object> {
    /**
     * Lets the parcel wrapper build an empty message and fill the base fields itself.
     */
    public UIEventMessage_SessionClockUpdated() {
    }

    public UIEventMessage_SessionClockUpdated(UIEventMessageType messageType) {
        super(messageType);
        // A null messageType throws here.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }
}
