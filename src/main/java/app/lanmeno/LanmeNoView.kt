package app.lanmeno

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.VideoView

import app.adapter.DisplayableItem

import com.calbeza.component.components.free_spins.BannerType
import com.calbeza.component.components.free_spins.LanmeNoState
import com.calbeza.component.components.free_spins.SlotMachineFruitReel
import com.calbeza.component.components.free_spins.SlotMachineNumberReel
import com.calbeza.component.components.free_spins.reel.LanmeNoReelView

/**
 * Model of one free spins card: texts, reel data, video controls, state and click handlers. A host
 * receives its callbacks.
 */
interface LanmeNoView {

    /**
     * Handed to onAttached and onDetached. It supplies the views grouped for each state and
     * receives the claim, video, reel and connectivity callbacks.
     */
    interface LanmeNoViewHost {

        fun onHandleConnectivityIssues()

        fun setupReels()

        fun onClaimResult(result: Boolean)

        fun onVideoDidComplete()

        fun onVideoInterrupted()

        /**
         * alpha and backgroundImageVisible are passed through to the host as given.
         */
        fun onShowVideo(alpha: Float, backgroundImageVisible: Boolean)

        fun onTotalCountUpdated()

        fun getTitleTextView(): View?

        fun getClaimedTitleTextView(): View?

        fun getHeaderTextView(): View?

        fun getClaimedHeaderTextView(): View?

        /**
         * These lists name which views to show and which to hide for each card state.
         */
        fun getUnclaimedVisibleViews(): List<View>

        fun getClaimedVisibleViews(): List<View>

        fun getUResultVisibleViews(): List<View>

        fun getHiddenHiddenViews(): List<View>

        fun getUnclaimedHiddenViews(): List<View>

        fun getClaimedHiddenViews(): List<View>

        fun getResultHiddenViews(): List<View>
    }

    val backgroundVideoPath: String?

    val videoPauseImage: String

    val videoPlayImage: String

    val videoPauseImageAltText: String

    val videoPlayImageAltText: String

    val fallbackImagePath: String

    val titleText: String?

    val title2Text: String?

    val headerText: String?

    val spinsText: SpannableString?

    val getSpinsText: String?

    val shortNextAttemptText: SpannableString

    val attemptsText: String?

    var totalLanmeNo: String

    val showSpinsText: Boolean

    val termsAndConditionsText: String?

    val termsAndConditionsLinkText: String?

    val termsAndConditionsLinkUrl: String?

    val advisoryText: String?

    val loginText: String?

    val depositText: String?

    val gameTermsText: String?

    val slotMachineNumberReelItems: List<SlotMachineNumberReel>?

    val slotMachineFruitReelItems: List<SlotMachineFruitReel>?

    val wonText: String?

    val wonValue: String?

    val bannerType: BannerType

    /**
     * The video view, the play and pause buttons and the fallback image are handed over by the
     * view side for the model to drive.
     */
    fun initVideo(videoView: VideoView)

    fun setPlayButton(playButton: ImageView)

    fun setPauseButton(pauseButton: ImageView)

    fun setFallbackImage(fallbackImage: ImageView)

    fun playOrPauseVideo(): Boolean

    var state: LanmeNoState

    fun onAttached(viewHost: LanmeNoViewHost)

    fun onDetached(viewHost: LanmeNoViewHost)

    var nextClaimDate: String

    var timeZone: String

    val lanmeNoDisplayableItem: DisplayableItem

    fun onLifecycleOnResume()

    fun onLifecycleOnDestroy()

    fun onClaimClicked(title: String)

    val isValid: Boolean

    /**
     * Fills reelView from items; the LanmeNoReelItem type lets an entry be cloned and be marked
     * as the start item.
     */
    fun setupReel(items: List<LanmeNoReelItem>?, reelView: LanmeNoReelView)

    fun onLifecycleOnPause()

    fun onTnCsClicked()

    fun onLoginClicked()

    fun onDepositClicked()

    /**
     * reelWidth and reelHeight are passed as ints together with the target image view.
     */
    fun loadReelImageIntoView(displayData: LanmeNoReelItem, imageView: ImageView, reelWidth: Int, reelHeight: Int)
}
