/*
 * Event message whose one-argument constructor fixes the type to PREGAME_OFFERS_FEED_UPDATED and
 * stores a Bundle as the data object.
 */
package com.calbeza.orchestrator.uiEvents;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;

import offers2.OfferListResponse;

@Parcel
public class UIEventMessage_PregameOffersReceived extends UIEventMessage {
    public UIEventMessage_PregameOffersReceived() {
        super();
    }
    public UIEventMessage_PregameOffersReceived(Bundle bundleData) {
        super(UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED, bundleData);
    }
    public OfferListResponse getOfferData() {
        // Returns null when there is no data. Otherwise the Bundle goes through
        // DataObject.Companion.fromBundle and the result is cast to OfferListResponse.
        return getDataObject() == null ? null : (OfferListResponse) DataObject.Companion.fromBundle((Bundle) getDataObject());
    }
}
