/*
 * Event message whose payload is a category name String, with an event type chosen by the caller.
 * The no-argument constructor serves the parcel wrapper.
 */
package com.calbeza.component.components.categories;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_CategoryGamesUpdated extends UIEventMessage<Object> {
    public UIEventMessage_CategoryGamesUpdated() {
    }

    public UIEventMessage_CategoryGamesUpdated(UIEventMessageType messageType, String category) {
        super(messageType, category);
    }
}
