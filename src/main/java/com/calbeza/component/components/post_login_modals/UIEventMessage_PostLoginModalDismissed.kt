/*
 * Message sent when the post-login modal is dismissed, always typed POSTLOGIN_MODAL_DISMISSED,
 * with an optional Bundle whose default of null allows the no-argument construction the wrapper
 * uses.
 */
package com.calbeza.component.components.post_login_modals

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcel

@Parcel
class UIEventMessage_PostLoginModalDismissed(
    dataObject: Bundle? = null
) : UIEventMessage<Any>(
    UIEventMessageType.POSTLOGIN_MODAL_DISMISSED,
    dataObject
) {

    /**
     * A null Bundle makes the cast throw, and a Bundle without the key yields false.
     */
    val isRedirectingToMembers get() = (dataObject as Bundle).getBoolean("IS_REDIRECTING_TO_MEMBERS")

    companion object {
        // instantiate(true) stores true under the key that isRedirectingToMembers reads.
        fun instantiate(isRedirectingToMembers: Boolean) =
                UIEventMessage_PostLoginModalDismissed(Bundle()
                        .also { it.putBoolean("IS_REDIRECTING_TO_MEMBERS", isRedirectingToMembers) })
    }
}
