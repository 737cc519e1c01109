/*
 * Carries a Bundle for the My Offers cancel dialog; myOffersDictionary decodes it into a
 * PromotionItem on every read, and throws if the data object is not a Bundle.
 */
package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel
import offers.PromotionItem

@Parcel
class UIEventMessage_MyOffersTabCancelDialog : UIEventMessage<Any> {
    constructor()
    constructor(messageType: UIEventMessageType, offerDictionaryBundle: Bundle) : super(messageType, offerDictionaryBundle)

    val myOffersDictionary: PromotionItem get() = OfferDialogModel.Companion.getMyOffersTabDictionaryFromBundle(dataObject as Bundle)
}
