package com.calbeza.component.components.members_menu;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

/**
 * A link of the members menu was tapped; the data object is the link's URL (none for the deposit
 * button).
 */
@Parcel
public final class UIEventMessage_MembersMenuLinkClicked extends UIEventMessage<Object> {

    public UIEventMessage_MembersMenuLinkClicked() {
    }

    public UIEventMessage_MembersMenuLinkClicked(UIEventMessageType uIEventMessageType) {
        super(uIEventMessageType);
    }

    public UIEventMessage_MembersMenuLinkClicked(UIEventMessageType uIEventMessageType, String url) {
        super(uIEventMessageType, url);
    }

    /**
     * Returns null when the data object is not a String.
     */
    public final String getUrl() {
        Object dataObject = getDataObject();
        return dataObject instanceof String ? (String) dataObject : null;
    }
}
