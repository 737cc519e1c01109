/*
 * A message that forwards its event type to the base class and opts out of saved instance state.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_OneSecTimerFired extends UIEventMessage<Object> {
    public UIEventMessage_OneSecTimerFired() {}

    public UIEventMessage_OneSecTimerFired(UIEventMessageType messageType) {
        super(messageType);
    }

    @Override
    public boolean isAllowedToBeStoredInOnSavedInstanceState() {
        return false;
    }
}
