/*
 * Coordinates an offers popup: bus subscribers queue incoming messages, and handleIncomingEvents
 * drains that queue to evaluate offers, process claim results and open game details. UI changes
 * are never made directly; each one is built as an OfferDialogUiUpdate message carrying an event
 * and an optional payload. Offer data is read fresh from the feed provider on every access, and
 * the head of offerDictionaryList is always the current offer. Closing is two-phase:
 * close(callback) stores one pending callback that onCloseDialogComplete later runs, so navigation
 * waits until the dialog has closed. A countdown bounds loading states and keeps its remaining
 * time across pause and resume.
 */
package offers2

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import app.debug.DebugLog
import app.events.EventHandler
import app.gameinfo.UiEventMessageWrapper
import app.navigation.CompletionCallback
import app.navigation.GamePlayController
import app.navigation.ImageLoader
import app.navigation.RedirectionCheckCallback
import app.navigation.UserSession
import app.error2.ErrorUiEvent
import app.ui.event.PresentationEventMessage
import casino.splash.CasinoBackgroundHelper.Companion as CasinoBackgroundHelper
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.offers.OfferActionResult
import com.calbeza.component.components.offers.OfferDialogCtaButtonType
import com.calbeza.component.components.offers.OfferDialogFragment
import com.calbeza.component.components.offers.OfferDialogUiUpdate
import com.calbeza.component.components.offers.PromotionType
import com.calbeza.component.components.offers.UIEventMessage_OfferCtaClaimedCallback
import com.calbeza.component.components.offers.UIEventMessage_OfferDialogActionResult
import com.calbeza.component.components.offers.UIEventMessage_OfferDialogProviderUpdated
import com.calbeza.component.components.offers.UIEventMessage_OfferFeedUpdated
import com.calbeza.component.components.offers.subsequent_bonus.UIEventMessage_SubsequentBonusOfferPushMessageReceived
import com.calbeza.component.enums.GameInfoRequestSource
import com.calbeza.component.enums.OfferDataSource
import com.calbeza.component.enums.OfferType
import com.calbeza.component.feeds.GameDetailData
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_ForceReloadGame
import com.calbeza.component.uiEvents.UIEventMessage_GameDetailDataObtained
import com.calbeza.component.uiEvents.UIEventMessage_ShowPage
import com.calbeza.notabene.Parcels
import org.greenrobot.eventbus.Subscribe

open class OffersDialog : EventHandler() {

    /**
     * Holds the running countdown so cancelCountDownTimer can stop it; each startCountDownTimer
     * call replaces this reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds only one callback, so a second close(callback) before completion overwrites the first.
     */
    private var onCloseDialogCompleteListener: CompletionCallback? = null

    /**
     * Remaining milliseconds of the countdown. ELAPSED_TIME (0) means no countdown is in progress,
     * which refreshCountDownTimer checks before starting a new one.
     */
    internal var timeUntilFinished: Long = ELAPSED_TIME

    var hasSuccessfullyClaimedOffer = false
    var isGlobalLoading = false
    var isOfferClaimed = false
    var isTermsConditionsVisible = true
    /**
     * Gates onCloseTapped. It is cleared while a claim is loading or the global progress bar is
     * shown, and restored by timer finish, showNextOffer or hiding the progress.
     */
    var isCancelActionEnabled = true
    var isFromOffer = false
    /**
     * Set by onPostLoginModalsDismissed; while true, onLoginFromNavBarFinished skips the
     * post-login unclaimed offers request.
     */
    var isRedirectingToMembers = false

    /**
     * Passed to refreshSession after each claim callback; the refresh result is ignored.
     */
    class AuthRefreshCallback : RedirectionCheckCallback {
        override fun onComplete(result: Boolean) {
            // Auth refresh callback - no action required
        }
    }

    /**
     * Bounds a loading state. onTick records the remaining time so onResume can restart from it,
     * and onFinish resets that time to 0, re-enables cancel, clears the claim loading state and
     * hides the progress bar.
     */
    class ClaimCountDownTimer(
        durationInMillis: Long,
        intervalInMillis: Long,
        private val offersDialog: OffersDialog
    ) : CountDownTimer(durationInMillis, intervalInMillis) {
        override fun onFinish() {
            offersDialog.timeUntilFinished = ELAPSED_TIME
            offersDialog.isCancelActionEnabled = true
            offersDialog.setClaimLoadingState(false)
            // Sent directly rather than through sendProgressBarVisible, so refreshCountDownTimer
            // is not re-entered from inside the finishing timer.
            offersDialog.sendUiEvent(OfferDialogUiUpdate.Event.SET_PROGRESS_BAR_VISIBLE, false)
        }

        override fun onTick(millisUntilFinished: Long) {
            offersDialog.timeUntilFinished = millisUntilFinished
        }
    }

    init {
        register()
    }

    private fun cancelCountDownTimer() = with(countDownTimer) {
        this?.cancel()
    }

    private fun close() {
        sendUiEvent(OfferDialogUiUpdate.Event.CLOSE, null)
    }

    /**
     * Tags the click, then queries play status. handleGameLaunchClose reloads the game if this
     * token is already current; otherwise it requests the game's details.
     */
    private fun doLaunchGame(gameToken: String) {
        tagEligibleGameClicked(gameToken)
        gamePlayManager.checkGamePlayStatus { visibleGame, currentGameToken, isPreloaded, webViewUrl ->
            handleGameLaunchClose(this, gameToken, visibleGame, currentGameToken, isPreloaded, webViewUrl)
        }
    }

    /**
     * Runs after the close completes and does nothing without dialog data. The dismissed offer is
     * removed so the next one becomes the head. Example: [A, B] minus A leaves [B], and B is
     * shown; [A] minus A leaves an empty list, so launchCurrentGame runs unless the source is
     * SUBSEQUENT_BONUS.
     */
    private fun evaluateOffersOnClose(promotionOffer: PromotionOffer?) {
        offersDialogData?.let { dialogData ->
            promotionOffer?.let { offer ->
                dialogData.offerDictionaryList?.remove(offer)
            }
            evaluateOffers()
        }
    }

    /**
     * A null offer or token still yields the key, with an empty-string value.
     */
    private fun getTagPromotionAttribute(promotionOffer: PromotionOffer?): HashMap<String, String> {
        return hashMapOf<String, String>(
            AnalyticsTags.AttributeKeys.PROMOTION_TOKEN.toString() to (promotionOffer?.promotionToken ?: "")
        )
    }

    /**
     * Handles the claim outcome. On failure, loading is cleared. With no eligible games, the claim
     * is recorded and Continue closes then launches, so launchCurrentGame picks RELOAD_GAME. With
     * exactly one game, that game launches while loading stays set. With several games, loading is
     * cleared and the multiple-games UI event is sent.
     */
    private fun onClaimedResponseCallback(isClaimed: Boolean) {
        val offerDict = currentOfferDictionary
        val eligibleGames = offerDict?.eligibleGames
        if (!isClaimed) {
            setClaimLoadingState(false)
        } else {
            if (eligibleGames.isNullOrEmpty()) {
                setSuccessfullyClaimedOffer()
                onCtaPerformed(OfferDialogCtaButtonType.Continue, offerDict)
            } else if (eligibleGames.size == 1) {
                eligibleGames.getOrNull(0)?.gameToken?.let { doLaunchGame(it) }
            } else {
                setClaimLoadingState(false)
                sendUiEvent(OfferDialogUiUpdate.Event.ON_OFFER_WITH_MULTIPLE_GAMES_CLAIMED, null)
            }
        }
    }

    /**
     * Null data, or data not flagged isFromOffer, is ignored. OFFER_IN_MENU closes without waiting
     * and navigates at once; other sources check play status first and defer navigation into the
     * close callback.
     */
    private fun onGameDetailObtained(gameDetailData: GameDetailData?) {
        val gameData = gameDetailData.takeIf { it?.isFromOffer == true } ?: return
        isFromOffer = gameData.isFromOffer
        // Also resets and cancels the countdown, because sendProgressBarVisible(false) runs
        // refreshCountDownTimer.
        setGlobalProgressBarVisible(false)

        if (gameData.gameInfoRequestSource == GameInfoRequestSource.OFFER_IN_MENU) {
            close()
            if (CasinoBackgroundHelper.isCasinoApp())
                openCasinoGame(gameData.gameDictionary)
            else
                showGameDetailPage(gameData)
        } else {
            gamePlayManager.checkGamePlayStatus { visibleGame, currentGameToken, isPreloaded, webViewUrl ->
                onGameDetailGamePlayStatus(this, gameData, visibleGame, currentGameToken, isPreloaded, webViewUrl)
            }
        }
    }

    /**
     * The dictionary is wrapped with Parcels under GAME_DICTIONARY_KEY, and a CASINO_PLAY_GAME
     * presentation message is built from it.
     */
    private fun openCasinoGame(gameDictionary: GameDictionary) {
        val bundle = Bundle().apply {
            putParcelable("GAME_DICTIONARY_KEY", Parcels.wrap(gameDictionary))
        }
        PresentationEventMessage(UIEventMessageType.CASINO_PLAY_GAME, bundle)
    }

    /**
     * Starts a countdown only when loading begins and none is running. Example: showing progress
     * with 0 remaining starts a 10000 ms timer ticking every 1000 ms. Every other case resets
     * remaining time to 0 and cancels, including loading=true while 7000 ms remain.
     */
    private fun refreshCountDownTimer(isLoading: Boolean) {
        if (isLoading && timeUntilFinished == ELAPSED_TIME)
            startCountDownTimer(COUNT_DOWN_TIME, COUNT_DOWN_STEP)
        else {
            timeUntilFinished = ELAPSED_TIME
            cancelCountDownTimer()
        }
    }

    private fun sendGameDetailRequest(gameToken: String, source: GameInfoRequestSource) =
        AppDepComponent.getComponentDep().contentProviderInterface.requestGameDetail(gameToken, source)

    private fun sendPregameDialogOffersDataRequest(offerId: Int, gameToken: String) {
        offersFeedProvider.sendOffersDataRequest(offerId, gameToken)
    }

    /**
     * Progress visibility also drives the countdown, through refreshCountDownTimer.
     */
    private fun sendProgressBarVisible(isVisible: Boolean) {
        sendUiEvent(OfferDialogUiUpdate.Event.SET_PROGRESS_BAR_VISIBLE, isVisible)
        refreshCountDownTimer(isVisible)
    }

    private fun sendSetClaimLoadingState(isLoading: Boolean) {
        sendUiEvent(OfferDialogUiUpdate.Event.SET_CLAIMED_LOADING_STATE, isLoading)
    }

    /**
     * The single channel for all dialog UI changes. The payload is a Boolean for flag events and
     * null for CLOSE and the multiple-games event.
     */
    private fun sendUiEvent(event: OfferDialogUiUpdate.Event, obj: Any?) {
        UIEventMessage_OfferDialogProviderUpdated<Any>(OfferDialogUiUpdate(event, obj))
    }

    private fun sendUnclaimedOffersRequest(offerActionSource: OfferType) {
        offersFeedProvider.sendUnclaimedOffersRequest(offerActionSource)
    }

    /**
     * Cancel is disabled exactly while the claim is loading; unlike setGlobalProgressBarVisible,
     * this leaves the countdown untouched.
     */
    private fun setClaimLoadingState(isLoading: Boolean) {
        isCancelActionEnabled = !isLoading
        sendSetClaimLoadingState(isLoading)
    }

    /**
     * Cancel is disabled exactly while the progress bar shows; the countdown starts or stops with
     * it.
     */
    private fun setGlobalProgressBarVisible(isVisible: Boolean) {
        isCancelActionEnabled = !isVisible
        sendProgressBarVisible(isVisible)
    }

    private fun setSuccessfullyClaimedOffer() {
        hasSuccessfullyClaimedOffer = true
    }

    private fun startCountDownTimer(durationInMillis: Long, intervalInMillis: Long) {
        countDownTimer = ClaimCountDownTimer(durationInMillis, intervalInMillis, this).apply {
            start()
        }
    }

    private fun tagAction(ctaButtonType: OfferDialogCtaButtonType, promotionOffer: PromotionOffer?) {
        when (ctaButtonType) {
            OfferDialogCtaButtonType.NotInterested ->
                AppDepComponent.getComponentDep().analyticsHandler.tagEvent(
                    AnalyticsTags.Events.PROMOTION_POPUP_NOT_INTERESTED.toString(),
                    getTagPromotionAttribute(promotionOffer)
                )
            OfferDialogCtaButtonType.Undetermined ->
                AppDepComponent.getComponentDep().analyticsHandler.tagEvent(AnalyticsTags.Events.PROMOTION_POPUP_CLOSE_TAPPED.toString())
            OfferDialogCtaButtonType.Claim ->
                AppDepComponent.getComponentDep().analyticsHandler.tagEvent(
                    AnalyticsTags.Events.PROMOTION_POPUP_CLAIMED.toString(),
                    getTagPromotionAttribute(promotionOffer)
                )
            else -> { /* Not handled */ }
        }
    }

    private fun tagEligibleGameClicked(gameToken: String) {
        val attributes: MutableMap<String, String> = mutableMapOf()
        attributes[AnalyticsTags.AttributeKeys.GAME_TOKEN.toString()] = gameToken
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(
            AnalyticsTags.Events.PROMOTION_POPUP_GAME_LAUNCHED.toString(),
            attributes
        )
    }

    fun close(onCloseCompleteListener: CompletionCallback) {
        onCloseDialogCompleteListener = onCloseCompleteListener
        close()
    }

    /**
     * A non-empty list shows its head. An empty list launches the current game, except for
     * SUBSEQUENT_BONUS, which ends with no launch. A null source reaches launchCurrentGame, which
     * then does nothing.
     */
    fun evaluateOffers() {
        if (hasMoreOffers()) {
            showNextOffer()
        } else if (offerDataSource != OfferDataSource.SUBSEQUENT_BONUS) {
            launchCurrentGame()
        }
    }

    fun getAnalyticsAttributes(): MutableMap<String, String> {
        return mutableMapOf()
    }

    /**
     * The list head is the current offer; evaluateOffersOnClose advances it by removing the head.
     */
    open val currentOfferDictionary: PromotionOffer?
        get() = offersDialogData?.offerDictionaryList?.getOrNull(0)

    /**
     * These getters resolve through AppDepComponent on every access and cache nothing.
     */
    val gamePlayManager: GamePlayController get() = AppDepComponent.getComponentDep().orchestratorInterface.gamePlayManagerInterface

    val offerDataSource get() = offersDialogData?.dataSource

    val offersDialogData get() = offersFeedProvider.offerData

    val offersFeedProvider get() = AppDepComponent.getComponentDep().orchestratorInterface.offerFeedProviderInterface

    val userProfile: UserSession get() = AppDepComponent.getComponentDep().orchestratorInterface.userProfileProviderInterface

    private fun getAuthenticationInterface() = AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited

    /**
     * Drains the queue filled by the onEventMessage subscribers. Every event, handled or not, is
     * then passed to the inherited handleIncomingEvents(uiEvent).
     */
    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.SUBSEQUENT_BONUS_PUSH_MESSAGE_RECEIVED -> {
                    sendUnclaimedOffersRequest(OfferType.SUBSEQUENT_BONUS)
                }
                UIEventMessageType.SUBSEQUENT_BONUS_OFFERS_FEED_UPDATED,
                UIEventMessageType.PREGAME_OFFERS_FEED_UPDATED -> {
                    evaluateOffers()
                }
                UIEventMessageType.OFFER_CLAIMED_CALLBACK -> {
                    // The cast assumes every OFFER_CLAIMED_CALLBACK event has this class. The
                    // session refresh is started before the claim result is processed and is not
                    // awaited.
                    val isCtaClaimSuccessful = (uiEvent as UIEventMessage_OfferCtaClaimedCallback).isCtaClaimSuccessful
                    getAuthenticationInterface().refreshSession(AuthRefreshCallback())
                    onClaimedResponseCallback(isCtaClaimSuccessful)
                }
                UIEventMessageType.GAME_DETAIL_DATA_OBTAINED -> {
                    val gameDetail = uiEvent.dataObject
                    // A payload of another type becomes null, which onGameDetailObtained ignores.
                    onGameDetailObtained(gameDetail as? GameDetailData)
                }
                UIEventMessageType.NETWORK_REQUEST_FAILURE_GAME_DETAIL -> {
                    // A failed detail request hides progress and re-enables cancel, so the dialog
                    // is not left locked.
                    setGlobalProgressBarVisible(false)
                }
                else -> {
                    /* Not handled */
                }
            }
            handleIncomingEvents(uiEvent)
        }
    }

    /**
     * Returns whether a pregame offers request was sent; it needs active offers and isFromOffer
     * false. When skipped, isFromOffer is reset, so the flag suppresses only one check. Example:
     * with the flag true it returns false, and the next call may send a request.
     */
    fun handlePreGameOffers(gameDictionary: GameDictionary): Boolean {
        DebugLog.logcatEnter()
        val hasOffers = userProfile.hasActiveOffers() && !isFromOffer
        if (hasOffers) {
            sendPregameDialogOffersDataRequest(gameDictionary.gameId, gameDictionary.gameToken)
        } else {
            isFromOffer = false
        }
        return hasOffers
    }

    fun hasMoreOffers(): Boolean {
        return offersDialogData?.offerDictionaryList?.isNotEmpty() ?: false
    }

    override fun isShutdownRequired() = true

    /**
     * Does nothing without a data source. It picks RELOAD_GAME after a successful claim and
     * CONTINUE_GAME_LAUNCH otherwise, builds the result only for UNCLAIMED or MY_OFFERS, but
     * resets the claimed flag for every source.
     */
    fun launchCurrentGame() {
        offerDataSource?.let { dataSource ->
            val actionRequest = if (hasSuccessfullyClaimedOffer) OfferActionResult.RELOAD_GAME else OfferActionResult.CONTINUE_GAME_LAUNCH
            if (dataSource == OfferDataSource.UNCLAIMED || dataSource == OfferDataSource.MY_OFFERS) {
                UIEventMessage_OfferDialogActionResult(actionRequest)
            }
            hasSuccessfullyClaimedOffer = false
        }
    }

    /**
     * The URL is the CDN base and path concatenated as-is; imageView must be non-null or !!
     * throws.
     */
    fun loadImage(imagePath: String, placeholder: Int, imageView: ImageView?) {
        val componentDep = AppDepComponent.getComponentDep()
        val url = componentDep.clientConstantsInterface.cdnUrl + imagePath
        val imageProviderInterface = componentDep.imageProviderInterface
        imageProviderInterface.loadImage(
            url,
            placeholder,
            imageView!!,
            ImageLoader.sourceCallback(moduleTag)
        )
    }

    /**
     * Called once the UI finishes closing. The pending callback runs once and is cleared, so a
     * later plain close() cannot rerun it.
     */
    fun onCloseDialogComplete() {
        onCloseDialogCompleteListener?.onComplete()
        onCloseDialogCompleteListener = null
    }

    /**
     * Ignored while a claim or detail load holds cancel disabled.
     */
    fun onCloseTapped() {
        if (isCancelActionEnabled) {
            onCtaPerformed(OfferDialogCtaButtonType.Undetermined, currentOfferDictionary)
        }
    }

    /**
     * Continue, NotInterested and Undetermined close first and act in the close callback. Claim
     * keeps the dialog open in loading state and sends the request; the outcome returns later as
     * OFFER_CLAIMED_CALLBACK. A null offer on Claim still sets loading but sends nothing.
     */
    fun onCtaPerformed(action: OfferDialogCtaButtonType, promotionOffer: PromotionOffer?) {
        when (action) {
            OfferDialogCtaButtonType.Continue -> close { launchCurrentGame() }
            OfferDialogCtaButtonType.NotInterested -> {
                promotionOffer?.let { sendNotInterestedInOfferActionRequest(it.promotionToken ?: "") }
                close { evaluateOffersOnClose(promotionOffer) }
            }
            OfferDialogCtaButtonType.Undetermined -> close { evaluateOffersOnClose(promotionOffer) }
            OfferDialogCtaButtonType.Claim -> {
                setClaimLoadingState(true)
                promotionOffer?.let {
                    sendClaimOfferActionRequest(
                        it.promotionToken ?: "",
                        it.promotionType ?: PromotionType.Unknown
                    )
                }
            }
            else -> { /* Not handled */ }
        }
        // Every action is tagged, including ones with no behaviour here; tagAction ignores types
        // it does not list.
        tagAction(action, promotionOffer)
    }

    /**
     * Subscribers only enqueue messages; all processing happens later in handleIncomingEvents.
     */
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_OfferCtaClaimedCallback?) = addToUIEventQueue(eventMessage)
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_OfferFeedUpdated) = addToUIEventQueue(eventMessage)
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_SubsequentBonusOfferPushMessageReceived?) = addToUIEventQueue(eventMessage)
    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_GameDetailDataObtained?) = addToUIEventQueue(eventMessage)
    @Subscribe
    fun onEventMessage(eventMessage: ErrorUiEvent?) = addToUIEventQueue(eventMessage)

    fun onMelneVelClicked(gameToken: String) {
        doLaunchGame(gameToken)
    }

    fun onLoginFromNavBarFinished() {
        val userSession = AppDepComponent.getComponentDep().userConstantsInterface
        // Requires an authenticated user with active offers, and no pending redirect to members.
        if (userSession.isUserAuthenticated && userSession.hasActiveOffers())
            if (!isRedirectingToMembers)
                sendUnclaimedOffersRequest(OfferType.POST_LOGIN)
    }

    /**
     * Cancels the timer but keeps timeUntilFinished at its last tick, so onResume can continue
     * from it.
     */
    fun onPause() {
        cancelCountDownTimer()
    }

    fun onPostLoginModalsDismissed(isRedirectingToMembers: Boolean) {
        this.isRedirectingToMembers = isRedirectingToMembers
    }

    /**
     * Example: paused with 6000 ms remaining, a resume with shouldStateChange starts a 6000 ms
     * timer. Without it, the countdown is forgotten.
     */
    fun onResume(shouldStateChange: Boolean) {
        if (shouldStateChange)
            startCountDownTimer(timeUntilFinished, COUNT_DOWN_STEP)
        else
            timeUntilFinished = ELAPSED_TIME
    }

    fun onTextViewAllClicked() {
        close()
        // Requires a current offer; !! throws if the list is empty. The dialog close is requested
        // before this read.
        val dialogData = currentOfferDictionary!!
        val viewAllLink = dialogData.viewAllLink
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(
            AnalyticsTags.Events.PROMOTION_POPUP_TC_TAPPED.toString()
        )
        showOffersPage(viewAllLink)
    }

    /**
     * Numbers the terms from 1 and separates them with newlines, with no trailing newline.
     * Example: ["A", "B"] gives "1. A\n2. B"; an empty list gives "".
     */
    fun processTermsConditionsList(termsConditionsList: List<String>): String {
        val len = termsConditionsList.size
        return buildString {
            termsConditionsList.forEachIndexed { index, term ->
                append("${index + 1}. $term")
                if (index < len - 1) {
                    append("\n")
                }
            }
        }
    }

    fun sendClaimOfferActionRequest(promotionToken: String, promotionType: PromotionType) {
        offersFeedProvider.sendClaimOfferActionRequest(promotionToken, promotionType)
    }

    fun sendNotInterestedInOfferActionRequest(promotionToken: String) {
        offersFeedProvider.sendNotInterestedInOfferActionRequest(promotionToken)
    }

    fun setIsFromOffer(isFromOffer: Boolean) {
        this.isFromOffer = isFromOffer
    }

    open fun showGameInfo(gameToken: String, gameInfoRequestSource: GameInfoRequestSource) {
        setGlobalProgressBarVisible(true)
        sendGameDetailRequest(gameToken, gameInfoRequestSource)
    }

    /**
     * Resets the per-offer flags before showing; a null head shows nothing and leaves the flags
     * unchanged.
     */
    fun showNextOffer() {
        if (currentOfferDictionary != null) {
            isTermsConditionsVisible = true
            isOfferClaimed = false
            isGlobalLoading = false
            isCancelActionEnabled = true
            OfferDialogFragment.showDialog(currentOfferDictionary)
        }
    }

    open fun showOffersPage(viewAllLink: String?) {
        UIEventMessage_ShowPage(UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE, viewAllLink)
    }

    fun tagTermsConditionsTapped(isTermsConditionsVisible: Boolean) {
        // The passed visibility chooses a SHOW or HIDE value, recorded under USER_ACTION.
        val termsKeyValue = if (isTermsConditionsVisible) {
            AnalyticsTags.AttributeKeys.SHOW.key
        } else {
            AnalyticsTags.AttributeKeys.HIDE.key
        }
        val attribute = mutableMapOf<String, String>()
        attribute[AnalyticsTags.AttributeKeys.USER_ACTION.key] = termsKeyValue
        AppDepComponent.getComponentDep().analyticsHandler.tagEvent(
            AnalyticsTags.Events.PROMOTION_POPUP_TC_TAPPED.tag,
            attribute
        )
    }

    companion object {
        /**
         * The countdown ticks each second; the timeout is ten seconds; 0 marks no countdown.
         */
        private const val COUNT_DOWN_STEP = 1000L
        private const val COUNT_DOWN_TIME = 10000L
        private const val ELAPSED_TIME = 0L

        @JvmStatic
        fun forceReloadGamePlay() {
            UIEventMessage_ForceReloadGame(UIEventMessageType.FORCE_RELOAD_GAME_PLAY_WEBVIEW_FRAGMENT)
        }

        @JvmStatic
        fun showGameDetailPage(data: GameDetailData) {
            PresentationEventMessage(UIEventMessageType.SHOW_GAME_DETAIL, data.asBundle())
        }

        @JvmStatic
        fun replaceGameDetailPage(data: GameDetailData) {
            UiEventMessageWrapper(UIEventMessageType.REPLACE_GAME_DETAIL, data.asBundle())
        }

        /**
         * Launching the game that is already running reloads it instead of showing its details.
         */
        @JvmStatic
        fun handleGameLaunchClose(dialog: OffersDialog, gameToken: String, visibleGame: String?, currentGameToken: String?, isPreloaded: Boolean, webViewUrl: String?) {
            // A null current token always requests game info, even if gameToken is non-null.
            if (currentGameToken != null && currentGameToken == gameToken) {
                dialog.close { forceReloadGamePlay() }
            } else {
                dialog.showGameInfo(gameToken, GameInfoRequestSource.OFFER_DIALOG)
            }
        }

        /**
         * With no game running the game is opened, otherwise the current game detail is replaced.
         */
        @JvmStatic
        fun onGameDetailGamePlayStatus(dialog: OffersDialog, gameData: GameDetailData, visibleGame: String?, currentGameToken: String?, isPreloaded: Boolean, webViewUrl: String?) {
            // The close callback is chosen now but runs only after the close completes. With no
            // current game, it opens the game (casino app) or shows details; otherwise it replaces
            // the detail page.
            dialog.close(
                if (currentGameToken == null) {
                    if (CasinoBackgroundHelper.isCasinoApp())
                        CompletionCallback { openCasinoGameFromDetail(dialog, gameData) }
                    else
                        CompletionCallback { showGameDetailPage(gameData) }
                } else {
                    CompletionCallback { replaceGameDetailPage(gameData) }
                }
            )
        }

        @JvmStatic
        fun openCasinoGameFromDetail(dialog: OffersDialog, gameData: GameDetailData) {
            dialog.openCasinoGame(gameData.gameDictionary)
        }

        @JvmStatic
        fun evaluateOffersOnClose(dialog: OffersDialog, promotionOffer: PromotionOffer?) {
            dialog.evaluateOffersOnClose(promotionOffer)
        }
    }

}
