/*
 * Carries a gameplay event. Its payload is either a Bundle from the caller or a Bundle wrapping a
 * ResultReceiver, through which gameplay status can be reported back to the sender.
 */
package com.calbeza.component.uiEvents

import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_GamePlay : UIEventMessage<Any> {

    constructor() : super()

    constructor(uiEventMessageType: UIEventMessageType) : super(uiEventMessageType)

    constructor(uiEventMessageType: UIEventMessageType, gamePlayBundle: Bundle) : super(
        uiEventMessageType,
        gamePlayBundle
    )

    constructor(uiEventMessageType: UIEventMessageType, resultReceiver: ResultReceiver) : super(
        uiEventMessageType,
        getParcelledResultReceiver(resultReceiver)
    )

    companion object {

        const val GAMEPLAY_STATUS_RESULT_RECEIVER_KEY = "resultReceiver"

        // Storing the receiver in a Bundle under a fixed key lets gameplayStatusResultReceiver
        // find it later. A plain gamePlayBundle without that key gives null there.
        fun getParcelledResultReceiver(resultReceiver: ResultReceiver): Bundle {
            val bundle = Bundle()

            bundle.putParcelable(GAMEPLAY_STATUS_RESULT_RECEIVER_KEY, resultReceiver)

            return bundle
        }
    }

    /**
     * The ResultReceiver instance to be called with the corresponding gameplay status
     */
    val gameplayStatusResultReceiver: ResultReceiver?
        get() = (dataObject as? Bundle)?.getParcelable(GAMEPLAY_STATUS_RESULT_RECEIVER_KEY)
}
