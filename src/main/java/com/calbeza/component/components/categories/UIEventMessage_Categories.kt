/*
 * Categories UI event whose payload is a Bundle. The public constructor creates an empty Bundle,
 * may store a selected position in it, and dispatches the event straight away.
 */
package com.calbeza.component.components.categories

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_Categories : UIEventMessage<Any> {

    /**
     * Builds an empty instance that the parcel wrapper fills field by field.
     */
    internal constructor() : super() {}

    @JvmOverloads
    constructor(messageType: UIEventMessageType, position: Int? = null) : super(messageType, Bundle(), true, false) {
        position?.let { bundle.putInt(SELECTED_POSITION_KEY, it) }
        dispatch()
    }

    private val bundle: Bundle
        get() = dataObject as Bundle

    /**
     * Returns 0 when no position was given, because Bundle.getInt defaults to 0.
     */
    val selectedPosition: Int
        get() = bundle.getInt(SELECTED_POSITION_KEY)

    companion object {
        const val SELECTED_POSITION_KEY = "SELECTED_POSITION_KEY"
    }
}
