/*
 * An event message of type SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED that carries a Bundle.
 * subsequentBonusOfferData rebuilds an OfferListResponse from that Bundle through
 * DataObject.fromBundle on every read, and yields null when no data is stored.
 */
package com.calbeza.orchestrator.uiEvents

import android.os.Bundle
import com.calbeza.component.feeds.DataObject
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import offers2.OfferListResponse

@Parcel
class UIEventMessage_SubsequentBonusOffersReceived : UIEventMessage<Any?> {

    constructor() : super()

    constructor(bundle: Bundle) : super(UIEventMessageType.SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED, bundle)

    val subsequentBonusOfferData: OfferListResponse?
        get() = if(dataObject == null) null else DataObject.fromBundle(dataObject as Bundle) as OfferListResponse
}
