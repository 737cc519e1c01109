/*
 * Untyped-payload message; its no-argument constructor lets the parcel adapter create an instance
 * before assigning fields directly.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_ForceReloadGame extends UIEventMessage<Object> {
    public UIEventMessage_ForceReloadGame() {
    }

    public UIEventMessage_ForceReloadGame(UIEventMessageType messageType) {
        super(messageType);
    }
}
