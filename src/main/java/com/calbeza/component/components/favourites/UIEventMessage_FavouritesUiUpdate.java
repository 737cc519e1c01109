/*
 * Favourites UI update message that always carries the FAVOURITES_UI_UPDATE type, with any command
 * object as its data. The empty constructor serves parcel rebuilding.
 */
package com.calbeza.component.components.favourites;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_FavouritesUiUpdate extends UIEventMessage<Object> {
    public UIEventMessage_FavouritesUiUpdate(Object command) {
        super(UIEventMessageType.FAVOURITES_UI_UPDATE, command);
    }

    public UIEventMessage_FavouritesUiUpdate() {
    }
}
