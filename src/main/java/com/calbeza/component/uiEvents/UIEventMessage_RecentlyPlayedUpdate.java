/*
 * A message with an Object payload; its constructor only hands the event type to the base class.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_RecentlyPlayedUpdate extends UIEventMessage<Object> {
    public UIEventMessage_RecentlyPlayedUpdate() {}

    public UIEventMessage_RecentlyPlayedUpdate(UIEventMessageType messageType) {
        super(messageType);
    }
}
