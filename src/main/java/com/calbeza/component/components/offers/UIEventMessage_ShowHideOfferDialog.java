/*
 * Show-or-hide dialog event whose type the caller supplies. The typed constructor passes no data
 * and true as the third base-class argument, and the empty constructor serves parcel restoration.
 */
package com.calbeza.component.components.offers;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public final class UIEventMessage_ShowHideOfferDialog extends UIEventMessage<Object> {

    public UIEventMessage_ShowHideOfferDialog(UIEventMessageType messageType) {
        super(messageType, null, true);
    }

    public UIEventMessage_ShowHideOfferDialog() {

    }
}
