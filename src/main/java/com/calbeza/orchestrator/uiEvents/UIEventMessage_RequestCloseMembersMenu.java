/*
 * Event message using the raw UIEventMessage type, so its constructor accepts any object as data
 * alongside the event type.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel()
public class UIEventMessage_RequestCloseMembersMenu extends UIEventMessage {

    public UIEventMessage_RequestCloseMembersMenu() {}

    public UIEventMessage_RequestCloseMembersMenu(UIEventMessageType messageType, Object object){
        super(messageType, object);
    }

}
