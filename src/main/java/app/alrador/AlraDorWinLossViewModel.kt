/*
 * Subscribes to win/loss update messages, queues them, and turns their data into the display
 * strings exposed through WinLossView. setUpWinLoss sends a win/loss request only when the client
 * supports it. Any resulting message reaches onEventMessage, which only enqueues it.
 * handleIncomingEvents later drains the queue: REALITY_CHECK_WIN_LOSS_API messages rewrite the
 * header and the two amounts, and every message is then handed to the base handler.
 */
package app.alrador

import app.alrador.AuthenticationMethodsFeed.INSTANCE as AuthenticationMethodsFeed
import app.events.EventHandler
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.reality_check_dialog.AlraDorWinLossData
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorDialogUpdate
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate
import com.calbeza.component.uiEvents.UIEventMessageType

class AlraDorWinLossViewModel : EventHandler(), WinLossView {

    /**
     * Calls the base register() at construction, before any request can be sent through
     * setUpWinLoss.
     */
    init {
        register()
    }

    /**
     * All three properties start empty and change only in setWinLossData, so readers see "" until
     * a REALITY_CHECK_WIN_LOSS_API message has been handled.
     */
    override var winLossHeader: String = ""
    override var sportsAmount: String = ""
    override var gamingAmount: String = ""

    private fun setWinLossData(data: AlraDorWinLossData) {
        // The header is formatted only when start time, start date and time zone are all
        // non-empty; if any one is empty, a previously set header is reset to "" instead of being
        // kept.
        winLossHeader = if (data.getSessionStartTime().isNotEmpty() && data.getSessionStartDate().isNotEmpty() && data.getUserTimeZone().isNotEmpty()) {
            AuthenticationMethodsFeed.formatWinLossHeader(data.getSessionStartTime(), data.getSessionStartDate(), data.getUserTimeZone())
        } else ""

        // Both amounts are formatted on every call, whatever the header check gave.
        sportsAmount = AuthenticationMethodsFeed.formatAmount(data.getSportsWinLoss())
        gamingAmount = AuthenticationMethodsFeed.formatAmount(data.getGamingWinLoss())
    }

    override fun handleIncomingEvents() {
        // Loops until the queue is empty, so several messages queued between calls are all handled
        // in one pass, in queue order.
        while(hasUIEvents()) {

            // Every queued event is cast to UIEventMessage_AlraDorUpdate, so any other type
            // here throws ClassCastException.
            var uiEventMessage : UIEventMessage_AlraDorUpdate<*> = getUiEvent() as UIEventMessage_AlraDorUpdate<*>
            val uiEventType = uiEventMessage.uiEventType
            when (uiEventType) {
                UIEventMessageType.REALITY_CHECK_WIN_LOSS_API -> {
                    setWinLossData(uiEventMessage.alraDorWinLossData)
                    UIEventMessage_AlraDorDialogUpdate(UIEventMessageType.REALITY_CHECK_WIN_LOSS_UPDATED)
                }
                else -> {
                }
            }

            // Every message, including win/loss ones, goes to the base handler after any local
            // handling.
            super.handleIncomingEvents(uiEventMessage)
        }
    }

    override fun isShutdownRequired(): Boolean {
        return true
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_AlraDorUpdate<Any>) {
        addToUIEventQueue(eventMessage)
    }

    override fun setUpWinLoss() {
        // When support is not reported, nothing is requested and the properties keep their current
        // values.
        if (AppDepComponent.getComponentDep().orchestratorInterface.clientConstantsProviderInterface.supportsWinLossRealityChecks()) {
            AppDepComponent.getComponentDep().contentProviderInterface.requestAlraDorWinLoss()
        }
    }
}
