/*
 * Message with a payload type T chosen by the caller; it adds only constructors to UIEventMessage.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

import org.jetbrains.annotations.NotNull;

@Parcel
public final class UIEventMessage_ChildSupport<T> extends UIEventMessage<T> {

    /**
     * The parcel wrapper needs this constructor to rebuild an instance.
     */
    public UIEventMessage_ChildSupport() {
    }

    public UIEventMessage_ChildSupport(@NotNull UIEventMessageType messageType) {
        super(messageType);
    }

    public UIEventMessage_ChildSupport(@NotNull UIEventMessageType messageType, T dataObject) {
        super(messageType, dataObject);
    }
}
