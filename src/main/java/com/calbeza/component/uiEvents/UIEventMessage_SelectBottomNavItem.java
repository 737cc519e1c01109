/*
 * A message with an Object payload whose constructor passes only the event type to the base class.
 */
package com.calbeza.component.uiEvents;

import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_SelectBottomNavItem extends UIEventMessage<Object> {
    public UIEventMessage_SelectBottomNavItem() {}

    public UIEventMessage_SelectBottomNavItem(UIEventMessageType messageType) {
        super(messageType);
    }
}
