package com.calbeza.component.components.members_menu;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

/**
 * Asks the members menu to show the game info of a game; the data object is the game token.
 */
@Parcel
public final class UIEventMessage_MembersMenuShowGameInfo extends UIEventMessage<Object> {

    public UIEventMessage_MembersMenuShowGameInfo() {
    }

    public UIEventMessage_MembersMenuShowGameInfo(UIEventMessageType uIEventMessageType, String gameToken) {
        super(uIEventMessageType, gameToken);
    }

    /**
     * Returns null when the data object is not a String.
     */
    public final String getGameToken() {
        Object dataObject = getDataObject();
        return dataObject instanceof String ? (String) dataObject : null;
    }
}
