/*
 * Alert UI event message that passes an optional seconds-to-expiry value to the parent constructor
 * and reads the data object back as an int.
 */
package com.calbeza.orchestrator.auth.alerts;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_Alerts extends UIEventMessage {

    public UIEventMessage_Alerts() {
    }

    public UIEventMessage_Alerts(UIEventMessageType uiEventMessageType) {
        super(uiEventMessageType, null);
    }

    public UIEventMessage_Alerts(UIEventMessageType uiEventMessageType, Integer secondsToExpiry) {
        super(uiEventMessageType, secondsToExpiry);
    }

    public int getSecondsUntilExpiry() {
        // Unboxes the data object: null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        return (int)getDataObject();
    }

}
