/*
 * Holds the latest jackpot club poll and ticket data for the dual drop UI and serves it through
 * the JackpotDataSource getters. When the object is built it registers itself and asks the event
 * cache to post events to it. The @Subscribe methods only queue incoming messages.
 * handleIncomingEvents drains that queue: a finished auth session triggers a ticket request, poll
 * and ticket feed events replace the stored data, and each one-second timer tick notifies the
 * listeners. Downloads are started by requestDataIfAllowed on a separate thread, and only when the
 * content provider allows dual drop polling.
 */
package com.calbeza.orchestrator.providers

import android.os.Bundle
import android.widget.ImageView
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase
import com.calbeza.component.components.dualdrop_slider.JackpotClubPollData
import com.calbeza.component.components.dualdrop_slider.JackpotClubTicketsData
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired
import com.calbeza.orchestrator.AppDep
import app.comms.ServiceCallback
import app.core2.BaseUIEventHandler
import app.ui.event.ParcelableUiEventMessage
import app.jackpot2.JackpotDataSource
import app.galteria.JackpotClubPollFeed
import app.galteria.JackpotClubTicketsFeed
import java.util.HashSet
import app.thread.ActionThread
import app.navigation.ImageLoader
import app.uievents.wrappers.JackpotUIEventMessage

class DualDropProvider : BaseUIEventHandler(), JackpotDataSource {

    /**
     * Stays null until the first poll feed event, so until then the getters return null or the
     * Undefined phase.
     */
    private var jackpotClubPollData: JackpotClubPollData? = null
    private var jackpotClubTicketsData: JackpotClubTicketsData? = null
    /**
     * Because this is a set, a listener that is added twice is held once and notified once per
     * tick.
     */
    private val prisatiaChangedListeners = HashSet<JackpotDataSource.PrisatiaListener>()
    /**
     * Read from the component dependency on each access rather than stored.
     */
    private val cdnUrl: String
        get() = AppDepComponent.getComponentDep().orchestratorInterface.clientConstantsProviderInterface.cdnUrl

    init {
        // Registration comes before the cache posts its events, so this handler is set up when the
        // replayed events arrive.
        register()
        AppDep.getDep().eventCache.postEvents(this)
    }

    fun requestDataIfAllowed(dataBundle: Bundle, downloadStatus: ServiceCallback) {
        ActionThread {
            // If polling is not allowed, nothing is downloaded and downloadStatus is never called
            // back.
            if (AppDep.getDep().contentProvider.isOKToPollDualDrop) {
                JackpotClubPollFeed.performDownload(dataBundle, downloadStatus)
            }
        }.start()
    }

    /**
     * The path is added to the base web product URL, and that result is passed to
     * getCompleteWebProductURL to get the final address.
     */
    private fun getMoreDetailsLinkUrl(path: String): String =
        AppDepComponent.getComponentDep().clientConstantsInterface.baseWebProductURL.plus(path).let { relativeURL ->
            AppDepComponent.getComponentDep().clientConstantsInterface.getCompleteWebProductURL(relativeURL)
        }

    private fun updateUI() {
        prisatiaChangedListeners.forEach { listener -> listener.onPrisatiaUpdated() }
    }

    override fun addOnPrisatiaChangedListener(listener: JackpotDataSource.PrisatiaListener) {
        prisatiaChangedListeners.add(listener)
    }

    override fun formatAmount(amount: Float?): String? {
        return AppDepComponent.getComponentDep().currencyFormatterProvider.getFormattedAmount(amount)
    }

    override fun getCommunityDrawDate(): String? {
        return jackpotClubPollData?.cdd
    }

    override fun getCommunityJackpotAmount(): Float? {
        return jackpotClubPollData?.cja
    }

    override fun getCommunityLastUpdated(): String? {
        return jackpotClubPollData?.cjlu
    }

    override fun getCommunityPhase(): JackpotClubPhase? {
        // A missing poll object or a null phase both give Undefined, which makes isValid return
        // false.
        return jackpotClubPollData?.cjcp ?: JackpotClubPhase.Undefined
    }

    override fun getCommunityTickets(): Int {
        // With no ticket data yet, the count is 0, not null.
        return jackpotClubTicketsData?.cta ?: 0
    }

    override fun getWeeklyDrawDate(): String? {
        return jackpotClubPollData?.wdd
    }

    override fun getWeeklyJackpotAmount(): Float? {
        return jackpotClubPollData?.wja
    }

    override fun getWeeklyLastUpdated(): String? {
        return jackpotClubPollData?.wjlu
    }

    override fun getWeeklyPhase(): JackpotClubPhase? {
        return jackpotClubPollData?.wjcp ?: JackpotClubPhase.Undefined
    }

    override fun getWeeklyTickets(): Int {
        return jackpotClubTicketsData?.wta ?: 0
    }

    override fun handleIncomingEvents() {
        // Each pass takes the current uiEvent and acts on its type. The event is then passed to
        // handleIncomingEvents(event) as well, including types not matched here.
        while (hasUIEvents()) {
            uiEvent.let { event ->
                when (event.uiEventType) {

                    UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED -> JackpotClubTicketsFeed.sendRequestMessage()

                    // The cast assumes poll feed events arrive as JackpotUIEventMessage. The
                    // stored data is replaced but listeners are not told here; they see the new
                    // values on the next one-second tick.
                    UIEventMessageType.JACKPOT_CLUB_POLL_FEED_API -> (event as JackpotUIEventMessage<*>)
                        .jackpotData.let { data -> jackpotClubPollData = data }

                    UIEventMessageType.JACKPOT_CLUB_TICKETS_FEED_API -> (event as JackpotUIEventMessage<*>)
                        .prisatiaTicketsData.let { data -> jackpotClubTicketsData = data }

                    // The timer is the only trigger for listener updates, so the UI refreshes at
                    // most once per second.
                    UIEventMessageType.ONE_SECOND_TIMER_FIRED -> updateUI()

                    else -> Unit
                }
                handleIncomingEvents(event)
            }
        }
    }

    override fun isAbove1MillionPaidOut(): Boolean? {
        return jackpotClubPollData?.a1mpo
    }

    override fun isShutdownRequired(): Boolean {
        // Always true, whatever data has arrived.
        return true
    }

    override fun isValid(): Boolean {
        // Example: if the community phase is set but the weekly poll data has no phase, the weekly
        // getter returns Undefined and this returns false.
        return getCommunityPhase() != JackpotClubPhase.Undefined
                && getWeeklyPhase() != JackpotClubPhase.Undefined
    }

    override fun launchMoreDetailsLink(path: String) {
        UIEventMessage_InAppBrowserUrl(getMoreDetailsLinkUrl(path))
    }

    override fun loadImage(image: String, intoView: ImageView, imageCallback: ImageLoader.ImageLoadCallback) {
        // The image name is joined directly to the CDN URL with no separator added, so a name
        // "a.png" after a CDN URL ending in "/" gives ".../a.png".
        cdnUrl.plus(image).let { url ->
            AppDepComponent.getComponentDep().imageProviderInterface.loadImage(url, intoView, imageCallback)
        }
    }

    @Subscribe
    internal fun onEventMessage(eventMessage: UIEventMessage_OneSecTimerFired) {
        // Subscribers only queue; all processing happens later in handleIncomingEvents.
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    internal fun onEventMessage(eventMessage: ParcelableUiEventMessage) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    internal fun onEventMessage(eventMessage: JackpotUIEventMessage<Any>) {
        addToUIEventQueue(eventMessage)
    }

    override fun removePrisatiaChangedListener(listener: JackpotDataSource.PrisatiaListener) {
        prisatiaChangedListeners.remove(listener)
    }

    override fun setupWeeklyCountdown(day: Int, hour: Int) {
        // Passes this provider to the shared default so the countdown runs on this source's data.
        JackpotDataSource.JackpotDataDefaults.setupWeeklyCountdown(this, day, hour)
    }

    override fun tagMoreDetailsLinkTapped() {
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.DUALDROP_JACKPOT_DETAILS_TAPPED.tag)
    }

    override fun tickWeeklyCountdown(): String {
        return JackpotDataSource.JackpotDataDefaults.tickWeeklyCountdown(this)
    }

    override fun totalAmountPaidOut(): Float? {
        return jackpotClubPollData?.tapo
    }
}
