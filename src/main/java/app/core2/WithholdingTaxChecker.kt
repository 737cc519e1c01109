/*
 * Checks, when logout is requested, whether withholding tax applies by sending a feed request. If
 * a successful response says tax is applied, it requests a two-button dialog whose answers drive
 * the logout callback. The callback is also called once for every feed response with a flag
 * telling whether the dialog was skipped.
 */
package app.core2

import android.os.Bundle
import app.galteria.WithholdingTaxFeed
import app.dialog.TwoButtonDialog
import app.dialog.WithholdingTaxListener
import app.events.EventHandler
import app.membersmenu.MembersMenuController
import app.navigation.ConfirmationListener2
import app.navigation.SuccessResultReceiver
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.feeds.WithholdingTaxFeedData

class WithholdingTaxChecker : EventHandler(), WithholdingTaxListener {

    override fun isShutdownRequired(): Boolean {
        return true
    }

    override fun handleIncomingEvents() { }

    override fun checkForWithholdingTax(allowLogout: MembersMenuController.LogoutCallback) {
        WithholdingTaxFeed.INSTANCE.sendRequestMessage(object : SuccessResultReceiver() {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // Starts as true, so a failed result or a null bundle counts as skipped.
                var taxDialogSkipped = true
                if (ResultReceiverWithSuccess.SuccessResult.getByValue(resultCode) == ResultReceiverWithSuccess.SuccessResult.TRUE && (resultData != null)) {
                    // The payload is read from the "DataObject" key and unwrapped with Parcels;
                    // the cast assumes it holds WithholdingTaxFeedData.
                    val withholdingTaxFeedData = Parcels.unwrap(resultData.getParcelable("DataObject")) as WithholdingTaxFeedData
                    if(withholdingTaxFeedData.isTaxApplied) {
                        showWithholdingTaxDialog(allowLogout)
                        taxDialogSkipped = false
                    }
                }
                allowLogout.logout(taxDialogSkipped)
            }
        })
    }

    private fun showWithholdingTaxDialog(allowLogout: MembersMenuController.LogoutCallback) {
        // The positive button calls logout with false and the negative button calls it with true.
        UIEventMessage_DisplayDialog(
            UIEventMessageType.SHOW_WITHHOLDING_TAX_DIALOG,
            TwoButtonDialog.Companion.createModel(object : ConfirmationListener2 {
                override fun onConfirmedPositive(data: Bundle?) {
                    allowLogout.logout(false)
                }

                override fun onConfirmedNegative(data: Bundle?) {
                    allowLogout.logout(true)
                }
            })
        )
    }

}
