/*
 * A UIEventMessage with an Object payload and a caller-chosen message type; the no-argument
 * constructor serves the Parcel wrapper.
 */
package com.calbeza.component.components.search;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_PartialGamesContentUpdated extends UIEventMessage<Object> {

    public UIEventMessage_PartialGamesContentUpdated() {
    }

    public UIEventMessage_PartialGamesContentUpdated(UIEventMessageType messageType) {
        super(messageType);
        // Runs after super, since Java requires the super call first.
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }
}
