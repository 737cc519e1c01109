/*
 * Event message that carries an OfferDialogUiUpdate under the fixed type
 * OFFER_DIALOG_PROVIDER_UPDATED. The no-argument constructor lets the parcel wrapper rebuild an
 * empty instance and then fill its fields.
 */
package com.calbeza.component.components.offers;

import com.calbeza.component.uiEvents.UIEventMessage;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

@Parcel
public class UIEventMessage_OfferDialogProviderUpdated<T> extends UIEventMessage<OfferDialogUiUpdate>
{
    public UIEventMessage_OfferDialogProviderUpdated()
    {
        super();
    }

    public UIEventMessage_OfferDialogProviderUpdated(OfferDialogUiUpdate dataObject)
    {
        super(UIEventMessageType.OFFER_DIALOG_PROVIDER_UPDATED, dataObject);
    }
}
