/*
 * Event message with no typed payload. The caller picks the message type, and the empty
 * constructor exists for parcel restoration.
 */
package com.calbeza.component.components.offers;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_OfferFeedUpdated extends UIEventMessage<Object> {

    public UIEventMessage_OfferFeedUpdated(UIEventMessageType messageType) {
        super(messageType);
    }

    public UIEventMessage_OfferFeedUpdated() {

    }
}
