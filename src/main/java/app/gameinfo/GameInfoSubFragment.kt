package app.gameinfo

import android.content.res.Configuration
import android.graphics.LightingColorFilter
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import app.base.BaseFragment
import app.navigation.ImageLoader
import app.navigation.UiEvent
import app.error2.ErrorUiEvent
import app.error2.FailToLoadFragment
import app.resources2.ColorResources
import app.resources2.DimenRes
import app.resources2.IntegerRes
import app.resources2.StringResources
import app.resources2.StyleIds as StyleRes
import app.rooms.PragmaticBingoHelper
import app.ui.binding.GameInfoSubFragmentBinding
import app.ui.event.ParcelableUiEventMessage
import uievent.UIEventMessage2

import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.gameinfo.GameInfoItem
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_GeoLocation
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired
import com.calbeza.component.uiEvents.UIEventMessage_PipelineStatusUpdate
import com.calbeza.notabene.Parcels

import org.greenrobot.eventbus.Subscribe

class GameInfoSubFragment : BaseFragment<GameInfoSubFragmentBinding>() {

    /**
     * Set only in onCreate, and only when arguments exist, so the fragment must be built with
     * getInstance before onViewCreated reads this lateinit property.
     */
    lateinit var gameModel: GameInfoPodModel

    /**
     * Written by initJackpot. While it is false, updateJackpot returns without touching the
     * jackpot text.
     */
    private var isJackpotEnabled: Boolean = false
    /**
     * Built in onViewCreated from two integer resources and applied to the preview while it is
     * pressed. It stays null until then.
     */
    private var lightingColorFilter: LightingColorFilter? = null
    /**
     * The getter has no backing field, so it fetches the provider from the dependency component on
     * every access.
     */
    private val jackpotProvider
        get() = AppDepComponent.getComponentDep().jackpotProvider.prisatiaOfMelneVelProvider

    /**
     * Returns early when there is no view, because the binding cannot be used then. While in
     * progress, the play text turns transparent so only the spinner shows, and both the button and
     * the preview stop taking clicks.
     */
    fun setInProgressVisibility(inProgress: Boolean) {
        if (view == null) return
        val buttonPlay = binding.buttonPlay
        buttonPlay.setTextColor(ContextCompat.getColor(requireContext(), if (inProgress) android.R.color.transparent else ColorResources.awesome_button_text_color))
        buttonPlay.isEnabled = !inProgress
        binding.imageViewGamePreview.isEnabled = !inProgress

        val progressBarButtonPlay = binding.progressBarButtonPlay
        val isProgressVisible = progressBarButtonPlay.visibility == View.VISIBLE
        // Visibility is written only when it actually changes, so repeated calls with the same
        // state do nothing here.
        if (isProgressVisible != inProgress) {
            progressBarButtonPlay.visibility = if (inProgress) View.VISIBLE else View.GONE
        }
    }

    /**
     * Generic UI events are not queued directly. They reach the queue only if the game-play status
     * check in onPreloadingChecked passes.
     */
    @Subscribe
    fun onEventMessage(event: UIEventMessage2) {
        addEventIfPreloadingError(event)
    }

    /**
     * The status arrives through a callback. onPreloadingChecked adds the event to the queue only
     * when value equals expected and enabled is true.
     */
    private fun addEventIfPreloadingError(event: UiEvent) {
        AppDepComponent.getComponentDep().orchestratorInterface.gamePlayManagerInterface.checkGamePlayStatus { value, expected, enabled, extra ->
            onPreloadingChecked(this, event, value, expected, enabled, extra)
        }
    }

    /**
     * Queued without any check. The drain loop handles it as ONE_SECOND_TIMER_FIRED and refreshes
     * the jackpot text.
     */
    @Subscribe
    fun onEventMessage(event: UIEventMessage_OneSecTimerFired) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_FinishWebView<*>) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(geoLocationEvent: UIEventMessage_GeoLocation) {
        addToUIEventQueue(geoLocationEvent)
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_PipelineStatusUpdate) {
        addToUIEventQueue(event)
    }

    @Subscribe
    override fun onEventMessage(event: ParcelableUiEventMessage?) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: ErrorUiEvent) {
        addEventIfPreloadingError(event)
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): GameInfoSubFragmentBinding {
        return GameInfoSubFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Launches the real game (demo flag false), then tags the tap for analytics. The play button,
     * the preview click and the companion wrappers all route here.
     */
    fun onClickPlay() {
        presentationLayer?.presentGame(gameModel.gameDictionary, false)
        AppDepComponent.getComponentDep().analyticsHandler.tagGame(AnalyticsTags.Events.PLAY_BUTTON_TAPPED.tag, gameModel.gameDictionary)
    }

    /**
     * Same as onClickPlay, but the game is presented in demo mode and a different analytics tag is
     * sent.
     */
    fun onClickPlayDemo() {
        presentationLayer?.presentGame(gameModel.gameDictionary, true)
        AppDepComponent.getComponentDep().analyticsHandler.tagGame(AnalyticsTags.Events.DEMO_BUTTON_TAPPED.tag, gameModel.gameDictionary)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments nothing is unwrapped, and gameModel stays uninitialized.
        arguments?.let { bundle ->
            val gameDictionary: GameDictionary = Parcels.unwrap(bundle.getParcelable(BUNDLE_KEY_GAME_INFO_DICTIONARY))
            gameModel = GameInfoPodModel(gameDictionary)
        }
    }

    /**
     * When leaving as a child of another fragment, returns a shared alpha animation that goes from
     * 1 to 1. This keeps the view fully opaque for the medium animation time instead of using the
     * default exit. Its duration is re-set on every call because the animation object is shared.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (!enter && parentFragment != null) {
            dummyAnimation.apply {
                duration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the spinner with the launch pipeline's current state, since pipeline updates
        // may have arrived while the fragment was paused.
        updateProgress()
    }

    fun onTouchGamePreviewImage(imageView: View, event: MotionEvent): Boolean {
        highlightGamePreviewImage(imageView as ImageView, event)
        // Returning false leaves the touch unconsumed, so the click listener on the preview still
        // fires after the highlight is updated.
        return false
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        updatePragmaticColors()

        binding.textViewGameName.text = gameModel.gameName
        binding.textViewCopyright.text = gameModel.copyright

        initImage()
        initGameInfoItems()

        // Created after the touch listener is attached; it only needs to exist by the time a touch
        // arrives.
        lightingColorFilter = LightingColorFilter(
                resources.getInteger(IntegerRes.game_pod_lighting_color_multiply),
                resources.getInteger(IntegerRes.game_pod_lighting_color_add)
        )

        initPlayButton()
        initPlayDemoVisibility()
        initJackpot()
    }

    /**
     * Loops while the base class reports queued events. Each event is handled by its type and then
     * passed to the base overload. Auth, geolocation, web-view result and pipeline events all
     * re-check the demo button and the spinner.
     */
    override fun uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            val uiEvent = this.uiEvent
            when (uiEvent.uiEventType) {
                UIEventMessageType.WEBVIEW_CLOSE_WITH_RESULT,
                UIEventMessageType.AUTHENTICATION_STATUS_UPDATED,
                UIEventMessageType.GEOLOCATION_STATUS_UPDATED,
                UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_UPDATE -> {
                    initPlayDemoVisibility()
                    updateProgress()
                }
                UIEventMessageType.CONNECTIVITY_FAIL_RETRY -> clearErrorScreen()
                UIEventMessageType.WEBVIEW_CONNECTIVITY_ERROR -> {
                    // The fail-to-load child is shown only when no game-play screen is visible, so
                    // the error does not appear behind a running game.
                    if (!isShowingGamePlayWebViewFragment()) {
                        presentationLayer?.showChildFailToLoad(FailToLoadFragment::class.java, childFragmentManager)
                    }
                }
                UIEventMessageType.ONE_SECOND_TIMER_FIRED -> updateJackpot()
                else -> {}
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }

    /**
     * Removes the error fragment with a child-manager transaction. The commit is asynchronous, so
     * the fragment is still attached immediately after this returns.
     */
    private fun clearErrorScreen() {
        if (hasErrorScreen()) {
            presentationLayer?.getErrorScreenFragment(childFragmentManager)?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    private fun hasErrorScreen(): Boolean {
        return presentationLayer?.hasErrorScreen(childFragmentManager) ?: false
    }

    private fun highlightGamePreviewImage(view: ImageView, event: MotionEvent) {
        val rect = Rect()
        // The rectangle is in the view's own coordinates. For example, in a 300x200 view, a DOWN
        // at (310, 50) falls outside, so the highlight is cleared.
        rect.set(0, 0, view.width, view.height)

        // Only DOWN and MOVE inside the view's bounds count as touched, so UP, CANCEL or dragging
        // outside clears the highlight. The filter is set or cleared only on a change of state.
        val touched = rect.contains(event.x.toInt(), event.y.toInt()) && (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE)
        if (touched && view.colorFilter == null) {
            view.colorFilter = lightingColorFilter
        } else if (!touched && view.colorFilter != null) {
            view.colorFilter = null
        }
    }

    private fun initGameInfoItem(value: String?, @StringRes labelRes: Int) {
        // Null or empty values add no row. No row is added either when the fragment has no
        // context.
        if (value == null || value.length == 0) return

        context?.let { context ->
            with(GameInfoItem(context, null, StyleRes.GameInfoItemStyle)) {
                // The label is resolved through the fragment's resources, and the value is shown
                // as the item's points text.
                setText(this@GameInfoSubFragment.resources.getString(labelRes))
                setPoints(value)

                binding.includeGameInfoItemsContainer.lnLayoutGamesInfoItemsContainer.addView(this)
            }

        }
    }

    /**
     * The call order sets the row order: lines, then volatility (only when that feature is on),
     * then reels.
     */
    private fun initGameInfoItems() {
        initGameInfoItem(gameModel.lines, StringResources.lines)
        if (AppDepComponent.getComponentDep().hardcodedFeaturesProvider.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.GamesVolatility)) {
            initGameInfoItem(gameModel.volatilityValue, StringResources.volatility)
        }
        initGameInfoItem(gameModel.reels, StringResources.reels)
    }

    private fun initImage() {
        // The size is fixed before the image loads, so the loader fills the final bounds.
        resizeGameImage()
        gameModel.loadPodImage(binding.imageViewGamePreview, ImageLoader.sourceAndTypeCallback(TAG, gameModel.debugName ?: ""))
        clipCorners()
        binding.imageViewGamePreview.setOnClickListener { onClickPlay() }
        binding.imageViewGamePreview.setOnTouchListener { v, event -> onTouchGamePreviewImage(v, event) }
    }

    private fun initJackpot() {
        // Evaluated once per view creation for this game's id. The group's visibility follows that
        // result.
        isJackpotEnabled = jackpotProvider.isJackpotEnabled(gameModel.gameId)
        binding.prisatiaGroup.visibility = if (isJackpotEnabled) View.VISIBLE else View.GONE
        updateJackpot()
    }

    private fun initPlayButton() {
        binding.buttonPlay.setOnClickListener { onClickPlay() }
    }

    private fun initPlayDemoVisibility() {
        binding.buttonPlayDemo.apply {
            // The demo button shows only when DemoMode is enabled and the user is not
            // authenticated. The click listener is re-attached on every call.
            visibility = if (AppDepComponent.getComponentDep().hardcodedFeaturesProvider.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.DemoMode) &&
                    !AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.isAuthenticated()) View.VISIBLE else View.GONE
            setOnClickListener { onClickPlayDemo() }
        }
    }

    private fun isShowingGamePlayWebViewFragment(): Boolean {
        return presentationLayer?.let {
            // False when there is no presentation layer or no current game-play screen.
            it.currentGamePlayScreen?.isVisible ?: false
        } ?: false
    }

    private fun resizeGameImage() {
        val layoutParams = binding.imageGroup.layoutParams as RelativeLayout.LayoutParams
        val paddingSides = 2 * resources.getDimensionPixelSize(DimenRes.game_info_container_horizontal_padding)
        // Example: a 1080 px screen with 32 px padding per side gives 1080 - 64 = 1016. In
        // portrait, the height becomes 1016 / 1.67 ≈ 608, truncated by toInt.
        val screenWidth = resources.displayMetrics.widthPixels - paddingSides
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.width = screenWidth
            // In portrait, both width and height are set. In landscape only the height is changed,
            // and the width keeps its layout value.
            layoutParams.height = (screenWidth / ASPECT_RATIO).toInt()
        } else {
            // in landscape only the height follows half of the available width
            layoutParams.height = (screenWidth / 2 / ASPECT_RATIO).toInt()
        }
        binding.imageGroup.layoutParams = layoutParams
    }

    private fun updateJackpot() {
        // When the provider returns no value for this game, only the value text is hidden, not the
        // whole jackpot group.
        if (!isJackpotEnabled || binding.includeJackpotContainer == null) return
        binding.includeJackpotContainer.textViewJackpotValue.apply {
            jackpotProvider.getJackpot(gameModel.gameId)?.let {
                text = it
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun updatePragmaticColors() {
        with(binding) {
            // The background and two text colours come from the bingo helper and are applied
            // before any content is bound.
            PragmaticBingoHelper.setBingoPragmaticTransparentBackground(root)
            PragmaticBingoHelper.setBingoPragmaticTextColour(root.context, textViewGameName, ColorResources.gameInfoGameNameTextColor)
            PragmaticBingoHelper.setBingoPragmaticTextColour(root.context, includeJackpotContainer.textViewJackpotValue, ColorResources.gameInfoJackpotValueTextColor)
        }
    }

    private fun updateProgress() {
        // Goes through the handler rather than setting views directly, so this is safe to call
        // from event handling.
        updateInProgressVisibility(AppDepComponent.getComponentDep().orchestratorInterface.isGameLaunchPipelineInProgress)
    }

    /**
     * Runs on the main looper, so setInProgressVisibility always touches views on the UI thread.
     * Returning false also lets the Handler's own handleMessage run, which does nothing by
     * default.
     */
    private val inProgressHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        when (it.what) {
            SHOW_PROGRESS -> setInProgressVisibility(true)
            HIDE_PROGRESS -> setInProgressVisibility(false)
        }
        return@Callback false
    })

    fun updateInProgressVisibility(inProgress: Boolean) {
        with(inProgressHandler) {
            if (inProgress) {
                // A pending hide is dropped before a show is queued, so an older hide cannot
                // override a newer show. A hide, however, does not cancel a queued show.
                // Show-then-hide ends hidden because messages run in order.
                removeMessages(HIDE_PROGRESS)
                sendEmptyMessage(SHOW_PROGRESS)
            } else {
                sendEmptyMessage(HIDE_PROGRESS)
            }
        }
    }

    private fun clipCorners() {
        binding.imageViewGamePreview.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is read from resources each time the outline is computed. The outline
                // always matches the view's current size.
                val radius = resources.getDimensionPixelSize(DimenRes.game_info_image_border_radius)
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    radius.toFloat()
                )
            }
        }
        // Without clipToOutline the rounded outline would only shape shadows, and the image would
        // still draw square corners.
        binding.imageViewGamePreview.clipToOutline = true
    }

    companion object {
        const val BUNDLE_KEY_GAME_INFO_DICTIONARY = "BUNDLE_KEY_GAME_INFO_DICTIONARY"
        /**
         * Message codes for inProgressHandler.
         */
        private const val SHOW_PROGRESS = 1
        private const val HIDE_PROGRESS = 2
        val TAG: String = GameInfoSubFragment::class.java.canonicalName
        /**
         * Width divided by height of the preview image group, used by resizeGameImage.
         */
        private const val ASPECT_RATIO = 1.67f
        /**
         * A single instance shared by every fragment. Its duration is overwritten in
         * onCreateAnimation.
         */
        private val dummyAnimation = AlphaAnimation(1f, 1f)

        @JvmStatic
        fun onPreloadingChecked(fragment: GameInfoSubFragment, event: UiEvent, value: String?, expected: String?, enabled: Boolean, extra: String?) {
            // The comparison uses ==, so two nulls also count as a match. The extra argument is
            // not read.
            if (value == expected && enabled) {
                fragment.addToUIEventQueue(event)
            }
        }

        @JvmStatic
        fun onPlayClick(fragment: GameInfoSubFragment, view: View) = fragment.onClickPlay()

        @JvmStatic
        fun onPlayDemoClick(fragment: GameInfoSubFragment, view: View) = fragment.onClickPlayDemo()

        @JvmStatic
        fun onPreviewClick(fragment: GameInfoSubFragment, view: View) = fragment.onClickPlay()

        @JvmStatic
        fun onPreviewTouch(fragment: GameInfoSubFragment, view: View, event: MotionEvent) = fragment.onTouchGamePreviewImage(view, event)

        @JvmStatic
        fun getInstance(gameDictionary: GameDictionary): GameInfoSubFragment {
            return GameInfoSubFragment().also {
                it.arguments = getBundleArgs(gameDictionary)
            }
        }

        private fun getBundleArgs(dictionary: GameDictionary): Bundle {
            return Bundle().apply {
                putParcelable(BUNDLE_KEY_GAME_INFO_DICTIONARY, Parcels.wrap(dictionary))
            }
        }
    }
}
