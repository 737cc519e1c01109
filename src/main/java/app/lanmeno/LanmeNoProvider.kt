/*
 * Drives a promotional slot-machine banner: it keeps the banner's content, the user's eligibility
 * state, the total count and the last claim result, and derives every text, image path and
 * validity check the banner view asks for from them. Messages from the event bus are only queued
 * by the @Subscribe methods; handleIncomingEvents later drains that queue, updates the fields and
 * calls back every attached LanmeNoViewHost. Loaded content triggers image preloading and an
 * eligibility request, and the eligibility reply sets the state that decides whether the banner
 * shows and whether it can be claimed. Reel lists are shuffled and padded before they reach the
 * reel view, and a VideoController plays the background video, paused or resumed by attach, detach
 * and lifecycle calls.
 */
package app.lanmeno

import android.text.SpannableString
import android.widget.ImageView
import android.widget.VideoView
import app.adapter.DisplayableItem
import app.device2.bet365PatternReplace
import app.error2.ErrorUiEvent
import app.events.EventHandler
import app.navigation.CasinoHomeCallback
import app.navigation.ImageLoader
import app.ui.event.ParcelableUiEventMessage
import app.video.VideoController
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.featured_page.UIEventMessage_GamesHomePageContentUpdate
import com.calbeza.component.components.free_spins.BannerType
import com.calbeza.component.components.free_spins.LanmeNoClaim
import com.calbeza.component.components.free_spins.LanmeNoContent
import com.calbeza.component.components.free_spins.LanmeNoCount
import com.calbeza.component.components.free_spins.LanmeNoEligibility
import com.calbeza.component.components.free_spins.LanmeNoState
import com.calbeza.component.components.free_spins.SlotMachineFruitReel
import com.calbeza.component.components.free_spins.SlotMachineNumberReel
import com.calbeza.component.components.free_spins.UIEventMessage_LanmeNoData
import com.calbeza.component.components.free_spins.reel.LanmeNoReelView
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage
import com.calbeza.component.components.video.UIEventMessage_VideoUpdate
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_LanmeNoUpdated
import com.calbeza.component.uiEvents.UIEventMessage_ShowPage

/**
 * register() runs in init, so the provider is hooked into EventHandler as soon as it is
 * constructed.
 */
class LanmeNoProvider : EventHandler(), LanmeNoView {
    companion object {
        val TAG: String = LanmeNoProvider::class.java.canonicalName
        private const val ZERO = 0
        private const val ONE = 1
        private const val ORDER_POSITION = 0
        const val SLOT_MACHINE = "Slot Machine"
        const val CLAIM_BUTTON = "Claim Button"

        /**
         * Read from the dependency component on every access; each image and video path is this
         * prefix joined to a relative path from the banner content.
         */
        val cdnUrl: String
            get() = AppDepComponent.componentDep.clientConstantsInterface.cdnUrl
    }

    /**
     * Starts Hidden, so isValid is false until content and an eligibility reply or logout move it
     * on.
     */
    private var state: LanmeNoState = LanmeNoState.Hidden
    override fun getState(): LanmeNoState = state
    override fun setState(state: LanmeNoState) { this.state = state }

    private val contentProvider: CasinoHomeCallback
        get() = AppDepComponent.componentDep.contentProviderInterface

    override fun getLanmeNoDisplayableItem(): DisplayableItem = LanmeNoItem(ORDER_POSITION)

    /**
     * The short next-attempt template is filled with the stored nextClaimDate, which stays empty
     * until an eligibility reply sets it.
     */
    override fun getShortNextAttemptText(): SpannableString = SpannableString(content?.banner?.shortNextAttemptText?.bet365PatternReplace(nextClaimDate))
    
    override fun getTitleText(): String? = content?.banner?.title1Text

    override fun getTitle2Text(): String? = content?.banner?.title2Text

    override fun getTermsAndConditionsText(): String? = content?.banner?.termsAndConditionsText

    override fun getDepositText(): String? = content?.banner?.depositText

    override fun getTermsAndConditionsLinkText(): String? = content?.banner?.termsAndConditionsLinkText

    override fun getLoginText(): String? = content?.banner?.loginButtonText

    override fun getTermsAndConditionsLinkUrl(): String? = content?.banner?.termsAndConditionsLinkUrl

    /**
     * A missing content, banner or banner type falls back to the standard type before being
     * mapped, so this never depends on content being loaded.
     */
    override fun getBannerType(): BannerType {
            val bannerType = content?.banner?.bannerType ?: BannerType.BannerStandard.type
            return BannerType.Companion.getByType(bannerType)
        }

    override fun getVideoPauseImageAltText(): String = content?.banner?.videoPauseImageAltText.toString()

    override fun getVideoPauseImage(): String = cdnUrl + content?.banner?.videoPauseImage

    override fun getVideoPlayImageAltText(): String = content?.banner?.videoPlayImageAltText.toString()

    override fun getVideoPlayImage(): String = cdnUrl + content?.banner?.videoPlayImage

    override fun getBackgroundVideoPath(): String? = content?.banner?.backgroundVideo

    override fun getHeaderText(): String? = content?.banner?.lanmeNoText

    override fun getFallbackImagePath(): String = cdnUrl + content?.banner?.backgroundImageUrl

    override fun getShowSpinsText(): Boolean = content?.banner?.showSpinsText ?: false

    private var nextClaimDate: String = ""
    override fun getNextClaimDate(): String = nextClaimDate
    override fun setNextClaimDate(nextClaimDate: String) { this.nextClaimDate = nextClaimDate }

    private var timeZone: String = ""
    override fun getTimeZone(): String = timeZone
    override fun setTimeZone(timeZone: String) { this.timeZone = timeZone }

    private var totalLanmeNo: String = ""
    override fun getTotalLanmeNo(): String = totalLanmeNo
    override fun setTotalLanmeNo(totalLanmeNo: String) { this.totalLanmeNo = totalLanmeNo }

    /**
     * Stays null until a LANMENO_COUNT_API event stores a non-empty total.
     */
    override fun getSpinsText(): SpannableString? = if(this.totalLanmeNo.isNotEmpty()) makeColouredText() else null

    override fun getAdvisoryText(): String? = content?.banner?.playNowText

    override fun getGetSpinsText(): String? = content?.banner?.claimButtonText

    /**
     * Null before any claim reply; empty once no spins remain; otherwise the next-attempt template
     * is filled with the claim's next claim date and end date.
     */
    override fun getGameTermsText(): String? {
        val localClaimResult = claimResult ?: return null
        return if(localClaimResult.spinsRemaining == ZERO) {
            ""
        } else {
            content?.banner?.nextAttemptText?.bet365PatternReplace(localClaimResult.nextClaimDate, localClaimResult.endDate)
        }
    }

    override fun getWonText(): String? = content?.banner?.wonText

    override fun getWonValue(): String? = claimResult?.spinsWon

    /**
     * Chooses the template by count: 0 gives an empty string, 1 uses the singular
     * attemptRemainingText, and any other value, such as 2 or a negative number, uses the plural
     * template with that number filled in.
     */
    override fun getAttemptsText(): String? {
        val localClaimResult = claimResult ?: return null
        val spinsRemaining = localClaimResult.spinsRemaining
        return when {
            spinsRemaining == ZERO -> ""
            spinsRemaining != ONE -> content?.banner?.attemptsRemainingText?.bet365PatternReplace(spinsRemaining.toString())
            else -> content?.banner?.attemptRemainingText?.bet365PatternReplace(spinsRemaining.toString())
        }
    }

    override fun getSlotMachineFruitReelItems(): List<SlotMachineFruitReel>? = content?.banner?.slotMachineFruitReelItems

    override fun getSlotMachineNumberReelItems(): List<SlotMachineNumberReel>? = content?.banner?.slotMachineNumberReelItems

    /**
     * Every condition must hold, checked in this order with short-circuiting: state not Hidden, a
     * banner present, banner type equal to the standard type, both reels usable, and the user
     * check.
     */
    override fun isValid(): Boolean = state != LanmeNoState.Hidden && (content?.banner != null) && validateBannerType() && validateReelsData() && validateUser()


    override fun isShutdownRequired(): Boolean {
            return true
        }

    private var content: LanmeNoContent? = null

    private var claimResult: LanmeNoClaim? = null

    /**
     * Created once per provider and shared by the video, attach, detach and lifecycle methods.
     */
    private var videoController: VideoController = VideoController()
    /**
     * Set by onLifecycleOnPause and cleared by onLifecycleOnResume, so onDetached skips a second
     * pause while the host is already paused.
     */
    private var isLifecycleOnPauseCalled: Boolean = false
    /**
     * Set when a claim request is sent and cleared only when a LANMENO_CLAIM_API reply arrives, so
     * it blocks further claims in between.
     */
    private var isRequestingLanmeNo: Boolean = false
    /**
     * A set, so attaching the same host twice keeps one entry; every listener callback in this
     * class iterates it.
     */
    private val lanmeNoUpdateListeners: HashSet<LanmeNoView.LanmeNoViewHost> = HashSet()

    init {
        register()
    }

    override fun onAttached(listener: LanmeNoView.LanmeNoViewHost) {
        lanmeNoUpdateListeners.add(listener)
        videoController.onResume(true)
    }

    /**
     * The video is paused on detach only when the lifecycle has not already paused it.
     */
    override fun onDetached(listener: LanmeNoView.LanmeNoViewHost) {
        lanmeNoUpdateListeners.remove(listener)
        if (!isLifecycleOnPauseCalled) {
            videoController.onPause()
        }
    }

    override fun onLifecycleOnResume() {
        isLifecycleOnPauseCalled = false
    }

    override fun onLifecycleOnPause() {
        videoController.onPause()
        isLifecycleOnPauseCalled = true
    }

    override fun onLifecycleOnDestroy() {
        videoController.onDestroy()
    }


    override fun setFallbackImage(view : ImageView){
        imageProvider.loadImage(fallbackImagePath, view)
    }

    override fun setPauseButton(videoPauseButtonView : ImageView){
        imageProvider.loadImage(videoPauseImage, videoPauseButtonView)
        videoPauseButtonView.contentDescription = videoPauseImageAltText
    }

    override fun setPlayButton(videoPlayButtonView : ImageView){
        imageProvider.loadImage(videoPlayImage, videoPlayButtonView)
        videoPlayButtonView.contentDescription = videoPlayImageAltText
    }

    /**
     * Icon path is the CDN prefix, then the banner's reel icons path, then the item's file name.
     */
    private fun getImagePathForReelIcon(slotMachineReelItem: SlotMachineFruitReel): String? {
        return cdnUrl + content?.banner?.reelIconsPath + slotMachineReelItem.imageFileName
    }

    /**
     * A null list does nothing, and fewer than three items are logged and dropped without touching
     * the view. Otherwise a shuffled copy has its start item moved to second-last, clones of its
     * last three items are put in front, and number reels then get their edge items checked.
     * Example: shuffle gives D,A,C,B with C as start; reordering keeps D,A,C,B; mirroring gives
     * A',C',B',D,A,C,B.
     */
    override fun setupReel(reelItems: List<LanmeNoReelItem>?, lanmeNoReelView: LanmeNoReelView) {
        reelItems?.let {
            if (it.size < 3) {
                AppDepComponent.componentDep.orchestratorInterface.logger.log(LogLevel.ERROR, "SlotMachineReel requires minimum of 3 items", null, null)
                return@let
            }

            // Shuffling a copy leaves the caller's list in its original order.
            val shuffledList = it.toMutableList()
            shuffledList.shuffle()

            var listCopy = reorderStartItem(shuffledList)
            // Must run after reorderStartItem, so the clones in front are taken from the already
            // reordered tail.
            listCopy = mirrorLastThreeItems(listCopy)

            // The last item's type decides whether the cast to a number reel list applies; fruit
            // reels skip this step.
            if (listCopy.lastOrNull() is SlotMachineNumberReel) {
                listCopy = validateNumberItems(listCopy as List<SlotMachineNumberReel>)
            }

            lanmeNoReelView.addReelItems(listCopy)
        }
    }

    /**
     * Add last 3 elements from list at begining
     */
    private fun mirrorLastThreeItems(list: List<LanmeNoReelItem>): MutableList<LanmeNoReelItem> {
        // The three tail items are cloned, not reused, so no instance appears twice in the list.
        // Example: 1,2,3,4,5 becomes 3',4',5',1,2,3,4,5.
        val listCopy = list.toMutableList()

        // get last 3 elements
        val lastThreeItems = listCopy.takeLast(3)
        val lastThreeItemsCopy : MutableList<LanmeNoReelItem> = ArrayList()

        // create copy of last items
        lastThreeItems.forEach {
            lastThreeItemsCopy.add(it.clone())
        }

        // add copies at top of list
        listCopy.addAll(ZERO, lastThreeItemsCopy)

        return listCopy
    }


    /**
     * When no item is marked as the start item, the error is logged and the list is returned
     * unchanged. Otherwise only the first start item is removed and reinserted at the second-last
     * index. Example: A,S,B,C becomes A,B,S,C.
     */
    private fun reorderStartItem(list: List<LanmeNoReelItem>): List<LanmeNoReelItem> {
        val startItem = list.firstOrNull { it.isStartItem } ?: return list.also {
            AppDepComponent.componentDep.orchestratorInterface.logger.log(LogLevel.ERROR, "SlotMachineReel must contain at least one start item", null, null)
        }

        val listCopy = list.toMutableList()
        listCopy.remove(startItem)

        listCopy.add(listCopy.size - 1, startItem)
        return listCopy
    }

     /**
     * Ensures the first and last items also appear among the inner items,
     * adding a copy at the middle position where one is missing.
     */
    private fun validateNumberItems(list: List<SlotMachineNumberReel>): List<SlotMachineNumberReel> {
        // visibleItems is taken from the input list, not from listCopy, so the insertions below
        // never change which items count as inner. For a list of n items it covers indices 1 to
        // n-2, so the list needs at least two items.
        var listCopy = list.toMutableList()
        val visibleItems = list.subList(1, listCopy.size - 1)

        // items at 1st and last positions
        val itemAtOne = listCopy.first()
        val itemAtEnd = listCopy.last()

        // Matching is by id, so a clone of the first item already counts as present.
        val matchingVisibleItem = visibleItems.firstOrNull { it.id == itemAtOne.id }

        if (matchingVisibleItem == null) {
            // add copy of 1st item at middle position
            listCopy.add(((listCopy.size - 1) / 2), itemAtOne.clone())
        }

        // When the first and last items share an id, the first check already covered both, so no
        // second copy is added.
        if (itemAtOne.id != itemAtEnd.id) {
            val matchingEndVisibleItem = visibleItems.firstOrNull { it.id == itemAtEnd.id }

            if (matchingEndVisibleItem == null) {
                // add copy of last item at middle position
                listCopy.add(((listCopy.size - 1) / 2), itemAtEnd.clone())
            }
        }

        return listCopy
    }


    /**
     * Drains every queued message in arrival order, and each message, whatever its type, is also
     * passed to the base handler after the cases below.
     */
    override fun handleIncomingEvents() {
        while(hasUIEvents()) {
            val uiEventMessage = getUiEvent()

            when(uiEventMessage.uiEventType) {
                UIEventMessageType.CONNECTIVITY_FAIL_RETRY -> {
                    videoController.restartVideoPlayback()
                }
                UIEventMessageType.VIDEO_VIEW_SHOW_VIDEO -> {
                    showVideo()
                }
                UIEventMessageType.VIDEO_VIEW_VIDEO_DID_COMPLETE -> {
                    videoDidComplete()
                }
                UIEventMessageType.VIDEO_VIEW_VIDEO_INTERRUPTED -> {
                    videoInterrupted()
                }
                UIEventMessageType.VIDEO_VIEW_CONNECTIVITY_ISSUES -> {
                    handleConnectivityIssues()
                }
                UIEventMessageType.GAMES_HOME_PAGE_UPDATED_REQUEST_LANMENO -> {
                    contentProvider.requestLanmeNoContent()
                }
                UIEventMessageType.LANMENO_CONTENT_API -> {
                    // The cast relies on this message type always carrying a LanmeNoContent
                    // payload.
                    uiEventMessage as UIEventMessage_LanmeNoData<LanmeNoContent>
                    // A null payload clears the content, and processContentUpdate then hides the
                    // banner.
                    content = uiEventMessage.lanmeNoContent
                    processContentUpdate()
                }
                UIEventMessageType.LANMENO_ELIGIBILITY_API -> {
                    uiEventMessage as UIEventMessage_LanmeNoData<LanmeNoEligibility>
                    // A reply without eligibility data leaves the state and the dates unchanged.
                    uiEventMessage.lanmeNoEligibility?.let { updateLanmeNoEligibility(it) }
                    UIEventMessage_LanmeNoUpdated(UIEventMessageType.LANMENO_STATUS_UPDATED)
                }
                // Re-checks eligibility once authentication finishes; sendRequestCheckEligibility
                // skips the request while logged out or before content has loaded.
                UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED -> sendRequestCheckEligibility()
                UIEventMessageType.AUTH_LOGGED_OUT -> {
                    state = LanmeNoState.LoggedOut
                    UIEventMessage_LanmeNoUpdated(UIEventMessageType.LANMENO_STATUS_UPDATED)
                }
                UIEventMessageType.LANMENO_COUNT_API -> {
                    uiEventMessage as UIEventMessage_LanmeNoData<LanmeNoCount>
                    // A missing count changes nothing and no listener is told.
                    val count = uiEventMessage.lanmeNoCount?.totalLanmeNo
                    count?.let {
                        totalLanmeNo = it
                        lanmeNoUpdateListeners.forEach { listener -> listener.onTotalCountUpdated() }
                    }

                }
                UIEventMessageType.LANMENO_CLAIM_API -> {
                    uiEventMessage as UIEventMessage_LanmeNoData<LanmeNoClaim>
                    // The stored result is replaced even by null, and only a successful claim
                    // moves the state to Result; otherwise the previous state stays.
                    claimResult = uiEventMessage.lanmeNoClaim
                    claimResult?.let {
                        if (it.success) {//Successful claims have state Result
                            state = LanmeNoState.Result
                        }
                    }
                    // Cleared whatever the outcome, so a failed claim can be tried again.
                    isRequestingLanmeNo = false
                    lanmeNoUpdateListeners.forEach {
                        it.onClaimResult(state == LanmeNoState.Result)
                    }
                }
                else -> {}
            }

            super.handleIncomingEvents(uiEventMessage)
        }

    }

    private fun showVideo() {
        videoController.mediaPlayer?.let {
            // Width and height are raised to at least 1, so the ratio never divides by zero:
            // 1920x1080 gives about 1.78, and 0x0 gives 1.0.
            val mediaPlayerVideoWidth = if (it.videoWidth < ONE) ONE.toFloat() else it.videoWidth.toFloat()
            val mediaPlayerVideoHeight = if (it.videoHeight < ONE) ONE else it.videoHeight
            val aspectRatio = mediaPlayerVideoWidth / mediaPlayerVideoHeight
            lanmeNoUpdateListeners.forEach { it.onShowVideo(aspectRatio, videoController.isPaused) }
        }
    }

    private fun handleConnectivityIssues() {
        lanmeNoUpdateListeners.forEach { it.onHandleConnectivityIssues() }
    }

    private fun videoDidComplete() {
        lanmeNoUpdateListeners.forEach { it.onVideoDidComplete() }
    }

    private fun videoInterrupted() {
        lanmeNoUpdateListeners.forEach { it.onVideoInterrupted() }
    }

    override fun onLoginClicked() {
        AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited.authenticate()
    }

    override fun onDepositClicked() {
        UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_DEPOSIT)
    }

    override fun onTnCsClicked() {
        UIEventMessage_ShowPage(UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE, termsAndConditionsLinkUrl)
    }

    override fun initVideo(videoView: VideoView) {
        // Without a background video path the controller and view are left as they are.
        if (backgroundVideoPath.isNullOrEmpty()) return
        videoController.setFullVideoUrl("${cdnUrl}${backgroundVideoPath}")
        videoController.setupVideoView(videoView, null)
    }

    /**
     * The claim source is sent as an analytics attribute, and the request uses getBannerType,
     * which falls back to the standard type.
     */
    override fun onClaimClicked(claimSource: String) {
        // Only an Unclaimed banner can be claimed. The flag blocks repeat taps until the
        // LANMENO_CLAIM_API reply clears it.
        if(state == LanmeNoState.Unclaimed && !isRequestingLanmeNo) {
            isRequestingLanmeNo = true
            val attributes: MutableMap<String, String> = HashMap()
            attributes[AnalyticsTags.AttributeKeys.CLAIM_SOURCE.key] = claimSource
            AppDepComponent.componentDep.analyticsHandler.tagEvent(AnalyticsTags.Events.LANMENO_CLAIM_BANNER_TAPPED.tag, attributes)
            contentProvider.requestClaimLanmeNo(bannerType)
        }
    }

    /**
     * Each reel type picks its own overload through the smart cast; any other item type gets an
     * empty path.
     */
    override fun loadReelImageIntoView(reelItem: LanmeNoReelItem, view: ImageView, width: Int, height: Int) {
        val requestPath = when(reelItem) {
            is SlotMachineFruitReel -> getImagePathForReelIcon(reelItem)
            is SlotMachineNumberReel -> getImagePathForReelIcon(reelItem)
            else -> null
        }
        imageProvider.loadImageNoAnimation(requestPath.orEmpty(), view, width, height)
    }

    /**
     * Each reel needs at least three items and at least one start item, the same minimum setupReel
     * enforces and the start item that reorderStartItem looks for.
     */
    private fun validateReelsData(): Boolean {
        if ((content?.banner?.slotMachineFruitReelItems?.size ?: 0) < 3) return false
        if (content?.banner?.slotMachineFruitReelItems?.firstOrNull { it.isStartItem } == null) return false

        if ((content?.banner?.slotMachineNumberReelItems?.size ?: 0) < 3) return false
        if (content?.banner?.slotMachineNumberReelItems?.firstOrNull { it.isStartItem } == null) return false

        return true
    }

    /**
     * Logged-out users always pass; logged-in users pass only when their profile allows offers
     * content.
     */
    private fun validateUser(): Boolean {
        return if (isAuthenticated) {
            (AppDepComponent.componentDep.orchestratorInterface.userProfileProviderInterface.isShowOffersContent)
        } else {
            true
        }
    }

    /**
     * Returns the state before the toggle: true means the video was playing and has now been
     * paused.
     */
    override fun playOrPauseVideo() : Boolean{
        val isPlaying = videoController.isPlaying

        if(isPlaying){
            videoController.pause()
        }else{
            videoController.start()
        }
        return isPlaying
    }

    /**
     * The order of cases sets priority: notMetDeposit wins even for an ineligible or expired
     * offer, ineligible or expired hides the banner, and claimed comes before unclaimed. Example:
     * notMetDeposit true with isEligible false gives NotDeposited. The dates are stored whatever
     * state is chosen.
     */
    private fun updateLanmeNoEligibility(lanmeNoEligibility: LanmeNoEligibility) {
        state = when {
            lanmeNoEligibility.notMetDeposit -> LanmeNoState.NotDeposited
            !lanmeNoEligibility.isEligible || lanmeNoEligibility.offerExpired -> LanmeNoState.Hidden
            lanmeNoEligibility.claimed -> LanmeNoState.Claimed
            else -> LanmeNoState.Unclaimed
        }
        nextClaimDate = lanmeNoEligibility.nextClaimDate
        timeZone = lanmeNoEligibility.timeZone
    }

    /**
     * Unlike getBannerType, a missing banner type counts as invalid here rather than defaulting to
     * the standard one.
     */
    private fun validateBannerType(): Boolean {
        val contentBannerType = content?.banner?.bannerType
        val slotMachineType = BannerType.BannerStandard.type
        return (contentBannerType != null && contentBannerType == slotMachineType)
    }

    /**
     * The spins template is filled with the stored total count.
     */
    private fun makeColouredText() : SpannableString {
        val spinsCount = totalLanmeNo
        val string = content?.banner?.spinsText?.bet365PatternReplace(spinsCount)
        return SpannableString(string)
    }

    /**
     * Null content hides the banner. Loaded content marks a logged-out user as LoggedOut, while
     * for a logged-in user the state waits for the eligibility reply that this update requests.
     */
    private fun processContentUpdate() {
        if (content == null) {
            state = LanmeNoState.Hidden
        } else {
            if (!isAuthenticated) {
                state = LanmeNoState.LoggedOut
            }
            preloadImages()
            sendRequestCheckEligibility()
        }
        UIEventMessage_LanmeNoUpdated(UIEventMessageType.LANMENO_STATUS_UPDATED)
    }

    /**
     * Fetches the same paths that setFallbackImage, the play and pause button setters and
     * loadReelImageIntoView load later.
     */
    private fun preloadImages() {
        imageProvider.fetchImage(fallbackImagePath)
        imageProvider.fetchImage(videoPauseImage)
        imageProvider.fetchImage(videoPlayImage)
        content?.banner?.slotMachineFruitReelItems.orEmpty().forEach {
            imageProvider.fetchImage(getImagePathForReelIcon(it).orEmpty())
        }
        content?.banner?.slotMachineNumberReelItems.orEmpty().forEach {
            imageProvider.fetchImage(getImagePathForReelIcon(it).orEmpty())
        }
    }

    private fun sendRequestCheckEligibility() {
        if(isAuthenticated && content != null) {
            contentProvider.requestCheckEligibility(bannerType)
        }
    }

    private fun getImagePathForReelIcon(slotMachineReelItem: SlotMachineNumberReel): String? {
        return cdnUrl + content?.banner?.reelIconsPath + slotMachineReelItem.imageFileName
    }

    /**
     * Read live on every access, so logins and logouts are picked up without any cached flag.
     */
    private val isAuthenticated: Boolean
        get() = AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited.isAuthenticated

    private val imageProvider: ImageLoader
        get() = AppDepComponent.componentDep.imageProviderInterface

    /**
     * Clears content and the claim result but keeps the state, count and dates; isValid is false
     * afterwards because no banner is left.
     */
    override fun shutdownProcess() {
        content = null
        claimResult = null
        UIEventMessage_LanmeNoUpdated(UIEventMessageType.LANMENO_STATUS_UPDATED)
    }

    /**
     * Each subscriber only queues the message; all state changes happen later in
     * handleIncomingEvents.
     */
    @Subscribe
    internal fun onEventMessage(eventMessage: UIEventMessage_GamesHomePageContentUpdate) {
        addToUIEventQueue(eventMessage)
    }

    /**
     * The payload type is erased at runtime, so any payload arrives here, and handleIncomingEvents
     * casts it according to the message type.
     */
    @Subscribe
    internal fun onEventMessage(eventMessage: UIEventMessage_LanmeNoData<Any>) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    internal fun onEventMessage(eventMessage: UIEventMessage_VideoUpdate){
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    internal fun onEventMessage(eventMessage: ParcelableUiEventMessage) {
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    internal fun onEventMessage(message: ErrorUiEvent) {
        addToUIEventQueue(message)
    }

}
