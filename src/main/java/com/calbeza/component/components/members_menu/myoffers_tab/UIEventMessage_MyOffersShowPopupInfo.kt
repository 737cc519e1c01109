/*
 * Carries the data for an info popup on the My Offers tab: an anchor view, a horizontal position
 * and the text, which getPopupInfo returns through a cast.
 */
package com.calbeza.component.components.members_menu.myoffers_tab

import android.view.View
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_MyOffersShowPopupInfo : UIEventMessage<Any> {
    constructor()
    constructor(popupInfo: PopupInfo) : super(UIEventMessageType.MEMBERS_MENU_SHOW_INFO_POPUP, popupInfo)

    fun getPopupInfo(): PopupInfo = dataObject as PopupInfo

    data class PopupInfo(val anchorView: View, val anchorPosX: Float, val popupInfoText: String)
}
