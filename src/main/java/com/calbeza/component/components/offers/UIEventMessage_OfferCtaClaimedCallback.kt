/*
 * Message that reports whether an offer CTA claim succeeded, with that result carried as its
 * Boolean data object.
 */
package com.calbeza.component.components.offers

import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_OfferCtaClaimedCallback : UIEventMessage<Any> {

    constructor()

    constructor(messageType: UIEventMessageType, isCtaClaimSuccessful: Boolean): super(messageType, isCtaClaimSuccessful)

    /**
     * Throws if the data object is null or is not a Boolean.
     */
    val isCtaClaimSuccessful get() = dataObject as Boolean
}
