/*
 * A message with an Object payload; its constructor only forwards the event type to the base
 * class.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_OfferUpdate extends UIEventMessage<Object> {
    public UIEventMessage_OfferUpdate() {}

    public UIEventMessage_OfferUpdate(UIEventMessageType messageType) {
        super(messageType);
    }
}
