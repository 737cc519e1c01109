/*
 * A UI event message with no typed payload, built from just a message type; the empty constructor
 * is what the parcel wrapper uses.
 */
package com.calbeza.component.components.featured_page;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_GamesHomePageContentUpdate extends UIEventMessage<Object> {

    public UIEventMessage_GamesHomePageContentUpdate(){}

    public UIEventMessage_GamesHomePageContentUpdate(UIEventMessageType messageType) {
        super(messageType);
    }
}
