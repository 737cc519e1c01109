/*
 * Event message that carries an arbitrary data object and is marked @Parcel so it can be parceled;
 * it adds only constructors to UIEventMessage.
 */
package com.calbeza.component.components.games_all;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_GamesAllDataUpdated extends UIEventMessage<Object> {

    public UIEventMessage_GamesAllDataUpdated() {
        // No-arg form, which the parcel wrapper uses before it sets the fields directly.
        super();
    }

    public UIEventMessage_GamesAllDataUpdated(UIEventMessageType messageType) {
        super(messageType);
        // Rejects a null messageType with an exception.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }
}
