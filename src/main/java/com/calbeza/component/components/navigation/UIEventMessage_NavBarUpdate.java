/*
 * Message type that NavBarProvider uses to send NavBarUpdate objects. The data constructor always
 * tags it NAVBAR_UPDATE, and the empty constructor is what the Parcelable wrapper uses when
 * reading.
 */
package com.calbeza.component.components.navigation;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_NavBarUpdate<T> extends UIEventMessage<T> {
    public UIEventMessage_NavBarUpdate() {
    }

    public UIEventMessage_NavBarUpdate(T dataObject) {
        super(UIEventMessageType.NAVBAR_UPDATE, dataObject);
    }
}
