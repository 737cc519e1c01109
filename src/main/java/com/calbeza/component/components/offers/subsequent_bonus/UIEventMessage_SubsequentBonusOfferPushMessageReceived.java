/*
 * Declares the UI event message for a subsequent-bonus offer push, serialized through its
 * $$Parcelable wrapper.
 */
package com.calbeza.component.components.offers.subsequent_bonus;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_SubsequentBonusOfferPushMessageReceived extends UIEventMessage<Object> {
    /**
     * Used by the $$Parcelable wrapper, which creates an empty message and then sets each field.
     */
    public UIEventMessage_SubsequentBonusOfferPushMessageReceived() {
    }

    public UIEventMessage_SubsequentBonusOfferPushMessageReceived(UIEventMessageType messageType) {
        super(messageType, (Object) null, true);
    }
}
