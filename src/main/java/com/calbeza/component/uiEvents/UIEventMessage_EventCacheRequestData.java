/*
 * Request for event-cache data that can be narrowed to one event type by storing that type's name
 * as a String.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

import org.jetbrains.annotations.NotNull;

@Parcel
public final class UIEventMessage_EventCacheRequestData extends UIEventMessage<Object> {

    public UIEventMessage_EventCacheRequestData() {
    }

    public UIEventMessage_EventCacheRequestData(@NotNull UIEventMessageType messageType) {
        super(messageType);
    }

    public UIEventMessage_EventCacheRequestData(@NotNull UIEventMessageType messageType, @NotNull String dataObject) {
        super(messageType, dataObject);
    }

    public final boolean isForEventType(@NotNull UIEventMessageType uiEventMessageType) {
        // A null data object matches every type. Otherwise the type's toString must equal the
        // stored string, so data "X" matches only a type whose toString gives "X".
        return getDataObject() == null || uiEventMessageType.toString().equals(getDataObject());
    }
}
