/*
 * Carries inactivity updates whose payload is a Bundle built by the companion factory methods. The
 * instance getters and the companion getters read the same keys, with the same defaults for
 * missing values. A sender builds a Bundle with createInactivityBundle or createSuppressBundle and
 * passes it to the Bundle constructor. A receiver then reads the fields through the getters.
 */
package com.calbeza.component.components.inactivity_dialog

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_InactivityUpdate : UIEventMessage<Any> {

    constructor() : super()
    constructor(messageType: UIEventMessageType) : super(messageType)
    constructor(messageType: UIEventMessageType, inactivityBundle: Bundle) : super(messageType, inactivityBundle)

    /** HELPERS **/
    val inactivityData: Bundle get() = dataObject as Bundle
    /**
     * Every instance getter casts the payload to Bundle, so they work only on messages that carry
     * one.
     */
    val expiryTime: String get() = (dataObject as Bundle).getString(EXPIRY_TIME, "")
    /**
     * When the key is absent this returns -1. For example, a Bundle from
     * createInactivityBundle("10:30") alone reads as -1 here.
     */
    val secondsUntilExpiry: Int get() = (dataObject as Bundle).getInt(SECONDS_UNTIL_EXPIRY, -1)
    val isSuppressed: Boolean get() = (dataObject as Bundle).getBoolean(SUPPRESS, false)

    companion object {

        private const val EXPIRY_TIME = "expiryTime"
        private const val SECONDS_UNTIL_EXPIRY = "secondsUntilExpiry"
        private const val SUPPRESS = "suppress"

        /** FACTORY CALLS **/

        fun createInactivityBundle(expiryTime: String): Bundle {
            return Bundle().apply {
                putString(EXPIRY_TIME, expiryTime)
            }
        }

        // This builds on the single-argument form, so the result holds both keys. For example,
        // createInactivityBundle(30, t) reads back secondsUntilExpiry 30 and expiryTime t.
        fun createInactivityBundle(secondsUntilExpiry: Int, expiryTime: String): Bundle = createInactivityBundle(expiryTime).apply {
            putInt(SECONDS_UNTIL_EXPIRY, secondsUntilExpiry)
        }

        // A suppress Bundle holds only the suppress key, so its expiryTime reads "" and its
        // secondsUntilExpiry reads -1.
        @JvmStatic
        fun createSuppressBundle(suppress: Boolean) = Bundle().apply {
            putBoolean(SUPPRESS, suppress)
        }

        // These companion getters read a Bundle directly, without wrapping it in a message first.
        fun getExpiryTime(inactivityDataBundle: Bundle): String {
            return inactivityDataBundle.getString(EXPIRY_TIME, "")
        }

        fun getSecondsUntilExpiry(inactivityDataBundle: Bundle): Int {
            return inactivityDataBundle.getInt(SECONDS_UNTIL_EXPIRY, -1)
        }
    }
}
