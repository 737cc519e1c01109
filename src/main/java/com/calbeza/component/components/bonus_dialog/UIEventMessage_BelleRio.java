/*
 * Bonus-dialog UI event message with an untyped payload; the Parcel wrapper fills in an instance
 * made by the no-argument constructor.
 */
package com.calbeza.component.components.bonus_dialog;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_BelleRio extends UIEventMessage<Object> {
    public UIEventMessage_BelleRio() {
    }

    public UIEventMessage_BelleRio(UIEventMessageType messageType) {
        super(messageType);
    }
}
