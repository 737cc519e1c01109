/*
 * Message carrying an offer dialog result under the fixed PREGAME_OFFER_DIALOG_ACTION_RESULT type,
 * stored as a Bundle.
 */
package com.calbeza.component.components.offers

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_OfferDialogActionResult : UIEventMessage<Any> {

    constructor()

    constructor(dataObject: OfferActionResult) : super(
        UIEventMessageType.PREGAME_OFFER_DIALOG_ACTION_RESULT,
        dataObject.asBundle()
    )

    /**
     * Casts the data object to Bundle and passes it to OfferActionResult.fromBundle, mirroring the
     * asBundle call above.
     */
    val offerDialogActionResult get() =
        OfferActionResult.fromBundle(dataObject as Bundle)
}
