/*
 * Has two constructors: an empty one, and one that hands the message type to UIEventMessage with
 * no data object.
 */
package com.calbeza.component.components.members_menu;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

/**
 * A tab of the members menu was selected.
 */
@Parcel
public final class UIEventMessage_MembersMenuTabs extends UIEventMessage<Object> {

    public UIEventMessage_MembersMenuTabs() {
    }

    public UIEventMessage_MembersMenuTabs(UIEventMessageType uIEventMessageType) {
        super(uIEventMessageType);
    }
}
