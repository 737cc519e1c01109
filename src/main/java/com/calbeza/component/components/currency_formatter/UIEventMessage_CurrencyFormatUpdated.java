/*
 * Declares the currency-format-updated UI event as a parcelable UIEventMessage with an Object
 * payload, built from a message type alone.
 */
package com.calbeza.component.components.currency_formatter;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_CurrencyFormatUpdated extends UIEventMessage<Object> {
    /**
     * The Parcel wrapper calls this empty constructor before filling the fields.
     */
    public UIEventMessage_CurrencyFormatUpdated() {
    }

    public UIEventMessage_CurrencyFormatUpdated(UIEventMessageType messageType) {
        super(messageType);
    }
}
