/*
 * Event message with an Object payload whose constructors take only a type, never data.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

import org.jetbrains.annotations.NotNull;

@Parcel
public final class UIEventMessage_CommsStatusUpdated extends UIEventMessage<Object> {

    /**
     * The parcel wrapper creates an empty instance through this constructor before filling its
     * fields.
     */
    public UIEventMessage_CommsStatusUpdated() {
    }

    public UIEventMessage_CommsStatusUpdated(@NotNull UIEventMessageType messageType) {
        super(messageType);
    }
}
