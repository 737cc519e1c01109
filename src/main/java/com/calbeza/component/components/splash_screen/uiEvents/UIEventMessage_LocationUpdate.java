/*
 * A location-update UI event message with an untyped payload, marked for parceling. Both
 * constructors hand straight to `UIEventMessage`.
 */
package com.calbeza.component.components.splash_screen.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_LocationUpdate extends UIEventMessage<Object> {
    public UIEventMessage_LocationUpdate() { super(); }

    public UIEventMessage_LocationUpdate(UIEventMessageType messageType) {
        super(messageType);
    }
}
