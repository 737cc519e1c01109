/*
 * A UIEventMessage with an untyped Object payload; its no-argument constructor is what the
 * $$Parcelable wrapper calls when reading the message back from a Parcel.
 */
package com.calbeza.component.components.reality_check_dialog;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_AlraDorDialogUpdate extends UIEventMessage<Object> {

    public UIEventMessage_AlraDorDialogUpdate() {
    }

    public UIEventMessage_AlraDorDialogUpdate(UIEventMessageType messageType) {
        super(messageType);
    }

}
