/*
 * Favourites update message whose type is supplied by the caller. The empty constructor lets the
 * parcel wrapper create it before filling its fields.
 */
package com.calbeza.component.components.favourites;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_FavouritesUpdate extends UIEventMessage<Object> {
    public UIEventMessage_FavouritesUpdate() {
    }

    public UIEventMessage_FavouritesUpdate(UIEventMessageType messageType) {
        super(messageType);
    }
}
