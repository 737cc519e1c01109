/*
 * Event message with an untyped data object; the no-argument constructor lets its Parcelable
 * wrapper build an empty instance before filling its fields.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_Bratadex extends com.calbeza.component.uiEvents.UIEventMessage<Object> {

    public UIEventMessage_Bratadex() {
    }

    public UIEventMessage_Bratadex(UIEventMessageType messageType) {
        super(messageType);
    }
}
