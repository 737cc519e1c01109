/*
 * Event message whose data object is a screen name String.
 */
package com.calbeza.orchestrator.uiEvents;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_Firebase extends UIEventMessage<Object> {
    public UIEventMessage_Firebase() {
		super();
	}
    public UIEventMessage_Firebase(UIEventMessageType messageType, String screenName) {
        super(messageType, screenName);
    }

    /**
     * A missing data object gives null, because casting null to String is allowed. A non-String
     * payload makes the cast throw.
     */
    public final String getScreenName() {
        return (String)super.getDataObject();
    }
}
