/*
 * Carries a list of selected category ids as a UI event, stored in a Bundle that serves as the
 * message's data object. The two-argument constructor builds that Bundle with makeBundle, and
 * categoryIdList reads it back under the same key.
 */
package com.calbeza.component.components.casino.categories

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_CategoriesDrawer : UIEventMessage<Any> {
    val categoryIdList: ArrayList<Int>
        get() = (_dataObject as Bundle).getIntegerArrayList(CATEGORY_ID_LIST_KEY) as ArrayList<Int>

    /**
     * Used by the parcel wrapper, which fills in the fields after construction.
     */
    @Suppress("unused") constructor() : super()
    constructor(messageType: UIEventMessageType, selectedIndexes: ArrayList<Int>) : super(messageType, makeBundle(selectedIndexes))

    companion object {
        const val CATEGORY_ID_LIST_KEY = "CATEGORY_LIST"
        fun makeBundle(selectedIndexes: ArrayList<Int>) : Bundle {
            return Bundle().apply {
                putIntegerArrayList(CATEGORY_ID_LIST_KEY, selectedIndexes)
            }
        }
    }
}
