/*
 * Carries a GamesViewType as a UI event message by storing it in a Bundle under TYPE_KEY. The
 * two-argument constructor builds that Bundle through makeBundle, and getType reads the value
 * back.
 */
package com.calbeza.component.components.casino.prefs

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_ToggleGamesViewType : UIEventMessage<Any> {

    constructor() : super()

    constructor(messageType: UIEventMessageType, type: GamesViewType) : super(messageType, makeBundle(type))

    companion object {
        const val TYPE_KEY: String = "GAMES_VIEW_TYPE"

        fun makeBundle(type: GamesViewType): Bundle {
            return Bundle().apply{
                putSerializable(TYPE_KEY, type)
            }
        }
    }

    fun getType(): GamesViewType {
        // If the data is not a Bundle or has no entry under TYPE_KEY, casting null to
        // GamesViewType throws.
        return (_dataObject as? Bundle)?.get(TYPE_KEY) as GamesViewType
    }
}
