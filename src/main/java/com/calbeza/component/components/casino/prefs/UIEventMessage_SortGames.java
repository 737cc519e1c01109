/*
 * Event message whose payload is meant to be a SortOption. Unlike the home-page message, the
 * caller supplies the message type.
 */
package com.calbeza.component.components.casino.prefs;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import app.casino2.SortOption;

@Parcel
public final class UIEventMessage_SortGames extends UIEventMessage<Object> {
    public UIEventMessage_SortGames() {
    }

    public UIEventMessage_SortGames(UIEventMessageType messageType, SortOption sortListItem) {
        super(messageType, sortListItem);
    }

    /**
     * Returns null rather than throwing when the payload is missing or is not a SortOption, so
     * callers must check for null.
     */
    public final SortOption getSortListItem() {
        Object obj = this._dataObject;
        if (obj instanceof SortOption) {
            return (SortOption) obj;
        }
        return null;
    }
}
