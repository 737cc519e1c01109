/*
 * Signals that room data changed, carrying a Bundle payload that its getters read by the three
 * companion keys. Each getter falls back to a default when its key is missing.
 */
package com.calbeza.component.components.rooms

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_RoomsDataUpdated : UIEventMessage<Any> {

    constructor()
    /**
     * The only constructor that takes data requires a Bundle, which is what the getters' casts
     * rely on. The no-argument constructor is left for the parcel wrapper.
     */
    constructor(messageType: UIEventMessageType, data: Bundle) : super(messageType, data)

    /**
     * Throws if the payload is not a Bundle. If the key is missing, the result is false.
     */
    fun isFeedUpdated(): Boolean {
        return (dataObject as Bundle).getBoolean(FEEDUPDATE_KEY, false)
    }

    /**
     * If the REMOVED key is missing, the count comes back as 0.
     */
    fun removedCount(): Int {
        return (dataObject as Bundle).getInt(REMOVED_KEY, 0)
    }

    fun getIsUnsupportedCurrencyError(): Boolean {
        return (dataObject as Bundle).getBoolean(IS_UNSUPPORTED_CURRENCY_ERROR, false)
    }

    companion object {
        const val FEEDUPDATE_KEY = "FEEDUPDATE"
        const val REMOVED_KEY = "REMOVED"
        const val IS_UNSUPPORTED_CURRENCY_ERROR = "IS_UNSUPPORTED_CURRENCY_ERROR"
    }
}
