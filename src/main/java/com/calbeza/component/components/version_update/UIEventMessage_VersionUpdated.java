/*
 * An event message with no state of its own beyond UIEventMessage, annotated @Parcel so its
 * $$Parcelable wrapper can carry it. The no-argument constructor lets that wrapper instantiate it
 * before setting fields.
 */
package com.calbeza.component.components.version_update;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class UIEventMessage_VersionUpdated extends UIEventMessage<Object> {
    public UIEventMessage_VersionUpdated() {
    }

    public UIEventMessage_VersionUpdated(UIEventMessageType messageType) {
        super(messageType);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
    }
}
