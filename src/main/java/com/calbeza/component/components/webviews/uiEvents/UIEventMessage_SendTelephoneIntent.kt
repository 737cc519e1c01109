/*
 * A UI event holding a telephone URL in a Bundle under URL_KEY; the String constructor tags it
 * WEBVIEW_SEND_TELEPHONE_INTENT and telephoneNumber reads it back.
 */
package com.calbeza.component.components.webviews.uiEvents

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_SendTelephoneIntent: UIEventMessage<Any> {

    /**
     * Used by the Parcelable wrapper, which then fills every field from the Parcel.
     */
    constructor()

    constructor(telephoneNumberURL: String) : super(UIEventMessageType.WEBVIEW_SEND_TELEPHONE_INTENT, encodeURL(telephoneNumberURL))

    val telephoneNumber: String?
        get() = (dataObject as Bundle).getString(URL_KEY)

    companion object {
        const val URL_KEY = "URL_KEY"
        fun encodeURL(telephoneURL: String): Bundle {
            return Bundle().apply { putString(URL_KEY, telephoneURL) }
        }
    }
}
