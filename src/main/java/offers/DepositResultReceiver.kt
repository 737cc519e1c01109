/*
 * Receives the result of a members-dropdown removal request without a Handler, stores the returned
 * bundle in the shared reference, and raises a deposit-click message.
 */
package offers

import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.component.components.members_menu.UIEventMessage_MembersMenuLinkClicked
import com.calbeza.component.uiEvents.UIEventMessageType
import kotlin.jvm.internal.Ref

class DepositResultReceiver(
    private val eventResultData: Ref.ObjectRef<Bundle>
) : ResultReceiver(null) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        eventResultData.element = resultData
        // Only result code 1 creates the deposit message; any other code just stores the bundle.
        if (resultCode == 1) {
            UIEventMessage_MembersMenuLinkClicked(UIEventMessageType.MEMBERS_MENU_SHOW_DEPOSIT_CLICKED)
        }
    }
}
