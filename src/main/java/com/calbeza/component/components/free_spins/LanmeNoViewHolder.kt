/*
 * Runs a RecyclerView row showing a three-reel free-spins card whose layout follows the provider's
 * state: LoggedOut, NotDeposited, Unclaimed, Result, Claimed or Hidden. Subclasses supply every
 * view through abstract getters. A provider fetched from AppDepComponent supplies texts, reel
 * items, video handling and the claim call, and talks back through the host callbacks. bind and
 * onTotalCountUpdated both run updateLayout, which sets alphas, texts, listeners and reel images
 * for the current state. A claim spins all reels with no target, then onClaimResult either steers
 * them to the won value and plays the result animations, or restarts the pre-spin.
 */
package com.calbeza.component.components.free_spins

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.free_spins.reel.LanmeNoReelView
import com.calbeza.component.widgets.DualDropTextView

import app.lanmeno.LanmeNoView
import app.lanmeno.OrderedItem
import app.reels.ReelSettledListener
import app.resources2.ColorResources
import app.resources2.DimenRes

/**
 * Subclasses own the layout and hand out its views. This class only sets alphas, texts, listeners
 * and animations on them, so each getter must return the same view from the binding every time it
 * is called.
 */
abstract class LanmeNoViewHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root),
        LanmeNoView.LanmeNoViewHost, LifecycleObserver {

    companion object {
        /**
         * Every animation duration and delay below is divided by this integer before use. At 1 the
         * timings run as written; at 2 they would take half as long.
         */
        const val ANIMATION_SPEED_FACTOR = 1

        private const val ALPHA_ON = 1f
        private const val ALPHA_OFF = 0f

        private const val SCALE_HALF = 0.5f
        private const val SCALE_FULL = 1.0f

        private const val NUMBER_FONT_ADJUSTMENT_FACTOR = 0.85f

        private const val ACTION_BUTTON_STATE = "ACTION_BUTTON_STATE"

        private const val ACTION_BUTTON_FADE_IN_DURATION_MS: Long = 500
        private const val ARM_ANIMATION_DURATION_MS: Long = 500
        private const val NUMBER_ANIMATION_DURATION_MS: Long = 1500
        private const val NUMBER_ANIMATION_FADE_IN_DURATION_MS: Long = 500
        private const val NUMBER_ANIMATION_START_DELAY_MS: Long = 150
        private const val OVERSHOOT_TENSION = 8f
        private const val PRESPIN_REEL1_DELAY_MS: Long = 1000
        private const val PRESPIN_REEL2_DELAY_MS: Long = 1500
        private const val PRESPIN_REEL3_DELAY_MS: Long = 2000
        private const val REEL_1_SPIN_TO_RESULT_DELAY_MS: Long = 100
        private const val REEL_2_SPIN_TO_RESULT_DELAY_MS: Long = 1500
        private const val REEL_3_SPIN_TO_RESULT_DELAY_MS: Long = 600
        private const val REEL_MINIMUM_SPIN_TIME_MS: Long = 2000
        /**
         * Evaluates to 2000 * 5 / 2 = 5000 ms. It delays the result animations until the reels
         * have had time to come to rest after their targets are set.
         */
        private const val REEL_SPIN_SETTLE_DELAY_MS: Long = REEL_MINIMUM_SPIN_TIME_MS * 5 / 2
        private const val RESULTS_FADE_IN_ANIMATION_DURATION_MS: Long = 1000
        private const val RESULTS_FADE_IN_ANIMATION_START_DELAY_MS: Long = 1500
        private const val RESULTS_PULSE_ANIMATION_DURATION_MS: Long = 400
        private const val RESULTS_PULSE_ANIMATION_START_DELAY_MS: Long = 1900
        private const val RESULTS_PULSE_SCALE = 1.075f
        private const val UNCLAIMED_FADE_OUT_ANIMATION_DURATION_MS: Long = 1000
    }

    /**
     * The getter runs on every access, so each use goes through AppDepComponent.getComponentDep()
     * rather than a value cached in this holder.
     */
    internal val lanmeNoProvider: LanmeNoView
        get() = AppDepComponent.getComponentDep().lanmeNoProvider

    /**
     * Hook called from onClaimClicked after the settle listeners are cleared. The base version
     * does nothing; subclasses can override it to halt their own pre-spin motion.
     */
    open fun stopPreSpin() {

    }

    abstract fun getBackgroundVideoFrame(): ViewGroup
    abstract fun getFallbackBackgroundShade(): View
    abstract fun getFallbackBackgroundImage(): ImageView

    abstract fun getVideoLayout(): ViewGroup
    abstract fun getVideoView(): VideoView
    abstract fun getPlayPauseButton(): ImageButton

    /**
     * The header and title are typed as View because each may be a DualDropTextView or a plain
     * TextView. The text setters check the type before casting.
     */
    abstract override fun getHeaderTextView(): View
    abstract override fun getTitleTextView(): View
    abstract fun getReelsView(): ViewGroup
    abstract fun getReel1(): LanmeNoReelView
    abstract fun getReel2(): LanmeNoReelView
    abstract fun getReel3(): LanmeNoReelView
    /**
     * The nullable getters mark optional views. Every use of them goes through a safe call, except
     * the fade-out list, which casts them to View.
     */
    abstract fun getGivenAwayTextView(): TextView?
    abstract fun getLanmenoArmFlipper(): ViewFlipper
    abstract fun getLanmeNoActionButton(): TextView?
    abstract fun getTermsAndConditionsTextView(): TextView

    /**
     * These lists feed updateVisibility. The state picks one pair, and each view is shown or
     * hidden through its alpha alone.
     */
    abstract override fun getUnclaimedVisibleViews(): List<View>
    abstract override fun getUnclaimedHiddenViews(): List<View>
    abstract override fun getUResultVisibleViews(): List<View>
    abstract override fun getResultHiddenViews(): List<View>
    abstract override fun getHiddenHiddenViews(): List<View>
    abstract override fun getClaimedVisibleViews(): List<View>
    abstract override fun getClaimedHiddenViews(): List<View>

    abstract fun getResultHeaderTextView(): TextView
    abstract fun getResultNumberTextView(): TextView
    abstract fun getResultLanmeNoTextView(): TextView
    abstract fun getResultAttemptsTextView(): TextView
    abstract fun getResultsNextTryTextView(): TextView
    abstract fun getResultsUseOnTextView(): TextView

    abstract override fun getClaimedHeaderTextView(): View
    abstract override fun getClaimedTitleTextView(): View?
    abstract fun getClaimedSpinsTextView(): TextView?
    abstract fun getClaimedReel1(): LanmeNoReelView?
    abstract fun getClaimedReel2(): LanmeNoReelView?
    abstract fun getClaimedReel3(): LanmeNoReelView?

    abstract fun onAllPreSpinReelsSettled(reelsList: List<LanmeNoReelView>)
    /**
     * Called from setupReelsImages after the provider has loaded all three reels, and before the
     * pre-spin starts.
     */
    abstract override fun setupReels()

    /**
     * Observation only happens when the row's context is a LifecycleOwner. With any other context
     * the lifecycle handlers below never fire.
     */
    private fun registerLifecycle() {
        (binding.root.context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycle() {
        (binding.root.context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Forwards resume to the provider. Reel listeners are not restored here; they come back only
     * when updateLayout resets the reels or a pre-spin starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun lifecycleOnResume() {
        lanmeNoProvider.onLifecycleOnResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun lifecycleOnPause() {
        // Listeners are dropped before the provider pauses, so no reel that settles while paused
        // can trigger onAllPreSpinReelsSettled.
        cleanUpReelListeners()
        lanmeNoProvider.onLifecycleOnPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifecycleOnDestroy() {
        lanmeNoProvider.onLifecycleOnDestroy()
        // Removing the observer here means a destroyed owner does not keep a reference to this
        // holder. onDetached removes it as well.
        unregisterLifecycle()
    }

    /**
     * Runs the full refresh for the current state. resetReels is true only from bind. That value
     * starts the button at alpha 0, clears reel listeners and reloads the reel images, which also
     * restarts the pre-spin. A false value refreshes texts and listeners only.
     */
    private fun updateLayout(resetReels: Boolean = false) {
        updateBackgroundVideo()
        updateVisibility(resetReels)

        if (resetReels) {
            // Old settle listeners are dropped before setupReelsImages attaches a fresh counter,
            // so a stale counter cannot fire for the new pre-spin.
            cleanUpReelListeners()
        }
        // Only the Unclaimed branch puts a click listener back, so in every other state tapping
        // the reels does nothing.
        getReelsView().setOnClickListener(null)

        when (lanmeNoProvider.state) {

            LanmeNoState.LoggedOut -> {
                setupActionButtonState(lanmeNoProvider.loginText, View.OnClickListener {
                    // Taps are ignored while the button is fully transparent. This covers the
                    // window after a reset sets alpha to 0 and before fadeInActionButton brings it
                    // back.
                    getLanmeNoActionButton()?.let { if (it.alpha > ALPHA_OFF) lanmeNoProvider.onLoginClicked() }
                })
                if (resetReels) {
                    setupReelsImages()
                }
            }

            LanmeNoState.NotDeposited -> {
                setupActionButtonState(lanmeNoProvider.depositText, View.OnClickListener {
                    getLanmeNoActionButton()?.let { if (it.alpha > ALPHA_OFF) lanmeNoProvider.onDepositClicked() }
                })
                if (resetReels) {
                    setupReelsImages()
                }
            }

            LanmeNoState.Unclaimed -> {
                setupActionButtonState(lanmeNoProvider.getSpinsText, View.OnClickListener {
                    getLanmeNoActionButton()?.let { if (it.alpha > ALPHA_OFF) onClaimClicked("Claim Button") }
                })
                // In this state a tap on the reels claims the spins, just as the button does. The
                // two sources are reported with different labels.
                getReelsView().setOnClickListener { onClaimClicked("Slot Machine") }
                if (resetReels) {
                    setupReelsImages()
                }
            }

            LanmeNoState.Result -> {
                // Result only fills in the result texts. The reels keep whatever images they
                // already hold, even when resetReels is true.
                updateResultView()
            }

            LanmeNoState.Claimed -> {

                // Picks the setter by the view's runtime type. Any view that is not a
                // DualDropTextView is cast to TextView.
                when (getClaimedHeaderTextView()) {
                    is DualDropTextView -> (getClaimedHeaderTextView() as DualDropTextView).text = lanmeNoProvider.headerText
                    else -> (getClaimedHeaderTextView() as TextView).text = lanmeNoProvider.headerText
                }

                when {
                    // Only a DualDropTextView title is written here. A title of any other type
                    // keeps its existing text.
                    getClaimedTitleTextView() is DualDropTextView -> (getClaimedTitleTextView() as DualDropTextView).text = lanmeNoProvider.titleText
                }

                getClaimedSpinsTextView()?.text = lanmeNoProvider.shortNextAttemptText

                if (resetReels) {
                    setupReelsImages()
                }
            }

            LanmeNoState.Hidden -> {
            }
        }

        // The terms text is rebuilt on every layout except Hidden. LinkMovementMethod is what
        // makes the ClickableSpan react to taps, and the ViewCompat call exposes the span to
        // accessibility services.
        if (lanmeNoProvider.state != LanmeNoState.Hidden) {
            val tncView = getTermsAndConditionsTextView()
            tncView.text = makeTermsAndConditionsSpan()
            tncView.movementMethod = LinkMovementMethod.getInstance()
            ViewCompat.enableAccessibleClickableSpanSupport(tncView)
        }
    }

    /**
     * Views are hidden through alpha rather than visibility, so they keep their layout space and
     * the fade animations can bring them back. Hidden has no visible list, so it only zeroes its
     * own views.
     */
    private fun updateVisibility(resetReels: Boolean = false) {

        var visibleViews: Iterable<View> = listOf()
        var hiddenViews: Iterable<View> = listOf()

        when (lanmeNoProvider.state) {

            LanmeNoState.LoggedOut,
            LanmeNoState.NotDeposited,
            LanmeNoState.Unclaimed -> {
                visibleViews = getUnclaimedVisibleViews()
                hiddenViews = getUnclaimedHiddenViews()
                // While a fade-in is running its animator owns the button's alpha, so it is left
                // alone. Otherwise a reset starts the button at 0, which is the exact value
                // fadeInActionButton requires, and a plain refresh shows it at 1.
                if (fadeInButtonAnim == null) {
                    getLanmeNoActionButton()?.alpha = if(resetReels) 0f else 1f
                }
            }

            LanmeNoState.Result -> {
                visibleViews = getUResultVisibleViews()
                hiddenViews = getResultHiddenViews()
            }

            LanmeNoState.Hidden -> {
                hiddenViews = getHiddenHiddenViews()
            }

            LanmeNoState.Claimed -> {
                visibleViews = getClaimedVisibleViews()
                hiddenViews = getClaimedHiddenViews()
            }
        }

        for (view in visibleViews) {
            view.alpha = ALPHA_ON
        }
        for (view in hiddenViews) {
            view.alpha = ALPHA_OFF
        }
        
    }

    /**
     * Hands the video view to the provider and wires the play/pause button. The provider's
     * playOrPauseVideo result decides which icon is shown next.
     */
    private fun updateBackgroundVideo() {
        getVideoView()
        lanmeNoProvider.initVideo(getVideoView())
        getPlayPauseButton().setOnClickListener {
            setupPlayOrPauseButtonState(lanmeNoProvider.playOrPauseVideo())
        }
    }

    /**
     * Fills the header, title and given-away text for the three pre-claim states. It then
     * re-enables the action button and gives it the caller's label and listener. Enabling here
     * also undoes the disabling done by onClaimClicked.
     */
    private fun setupActionButtonState(string: String, listener: View.OnClickListener?) {

        when (getHeaderTextView()) {
            is DualDropTextView -> (getHeaderTextView() as DualDropTextView).text = lanmeNoProvider.headerText
            else -> (getHeaderTextView() as TextView).text = lanmeNoProvider.headerText
        }

        when {
            getTitleTextView() is DualDropTextView -> (getTitleTextView() as DualDropTextView).text = lanmeNoProvider.titleText
            getTitleTextView() is TextView -> (getTitleTextView() as TextView).text = lanmeNoProvider.titleText
        }

        // The given-away line is shown only when showSpinsText is true and the text is non-empty.
        // In every other case it is set to GONE.
        getGivenAwayTextView()?.let { updateTextView(it, lanmeNoProvider.spinsText, lanmeNoProvider.showSpinsText) }

        getLanmeNoActionButton()?.let {
            it.isEnabled = true
            it.text = string
            it.setOnClickListener(listener)
        }
    }


    /**
     * Reels 1 and 3 get the fruit items and reel 2 gets the number items. This is why
     * spinReelsToResult looks up the won value on reel 2 only.
     */
    private fun setupReelsImages() {
        lanmeNoProvider.setupReel(lanmeNoProvider.slotMachineFruitReelItems, getReel1())
        lanmeNoProvider.setupReel(lanmeNoProvider.slotMachineNumberReelItems, getReel2())
        lanmeNoProvider.setupReel(lanmeNoProvider.slotMachineFruitReelItems, getReel3())
        setupReels()
        preSpinReels()
    }

    /**
     * Scales the video to cover the frame and centres it, cropping whichever side overflows. For a
     * 1000x1000 frame and a 1.777 video, the frame ratio 1.0 ≤ 1.777, so width = 1777 and each
     * side margin = -(777 / 2) = -388. For a 1080x600 frame the ratio is 1.8, so height = 1080 /
     * 1.777 = 607 and each vertical margin = -3.
     */
    private fun adjustVideo(aspectRatio: Float, showPlay: Boolean) {

        val containerAspectRatio = getBackgroundVideoFrame().width.toFloat() / getBackgroundVideoFrame().height
        val videoViewLayoutParams = getVideoView().layoutParams as RelativeLayout.LayoutParams
        // When the frame is narrower than or equal to the video ratio, the video fills the full
        // height and spills sideways. Otherwise it fills the full width and spills vertically.
        if (containerAspectRatio <= aspectRatio) {
            videoViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            videoViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            videoViewLayoutParams.width = (getBackgroundVideoFrame().height * aspectRatio).toInt()
            videoViewLayoutParams.leftMargin = -((videoViewLayoutParams.width - getBackgroundVideoFrame().width) / 2)
            videoViewLayoutParams.rightMargin = videoViewLayoutParams.leftMargin
        } else {
            videoViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            videoViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            videoViewLayoutParams.height = (getBackgroundVideoFrame().width / aspectRatio).toInt()
            videoViewLayoutParams.topMargin = -((videoViewLayoutParams.height - getBackgroundVideoFrame().height) / 2)
            videoViewLayoutParams.bottomMargin = videoViewLayoutParams.topMargin
        }
        // Setting the layoutParams back onto the view is what makes the new rules and margins take
        // effect.
        videoViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        getVideoView().layoutParams = videoViewLayoutParams
        setupPlayOrPauseButtonState(showPlay)
    }

    private fun setupPlayOrPauseButtonState(showPlay: Boolean) {
        if (showPlay) {
            lanmeNoProvider.setPlayButton(getPlayPauseButton())
        } else {
            lanmeNoProvider.setPauseButton(getPlayPauseButton())
        }
    }

    /**
     * Fills the result texts. It runs for the Result state and again at the start of
     * onClaimResult, so the texts are in place before the fade-in makes them visible.
     */
    private fun updateResultView() {
        getResultHeaderTextView().text = lanmeNoProvider.wonText
        getResultNumberTextView().text = lanmeNoProvider.wonValue
        getResultLanmeNoTextView().text = lanmeNoProvider.title2Text
        updateTextView(getResultAttemptsTextView(), lanmeNoProvider.attemptsText)

        updateTextView(getResultsNextTryTextView(), lanmeNoProvider.gameTermsText)

        // When neither the attempts line nor the next-try line is shown, the bottom margin of the
        // view above them is zeroed, so no gap is left under it.
        if (getResultAttemptsTextView().visibility == View.GONE &&
                getResultsNextTryTextView().visibility == View.GONE) {

            val layoutParams = getResultLanmeNoTextView().layoutParams as ConstraintLayout.LayoutParams
            val marginLayoutParams = layoutParams
            marginLayoutParams.setMargins(
                    layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    0
            )
        }

        getResultsUseOnTextView().text = lanmeNoProvider.advisoryText
    }

    /**
     * Returns the reel width, the target number size and the starting scale for the number
     * animation. For a 200 px reel: 200 * 0.85 * 0.85 = 144.5, truncated to 144; a 400 px wide
     * number view then gives a scale of 0.36.
     */
    private fun calculateNumberScale(): Triple<Int, Int, Float> {

        val reelWidth = binding.root.resources.getDimensionPixelSize(DimenRes.lanmenoSpinsReelWidth)
        val newNumberSize = (reelWidth * 0.85 * NUMBER_FONT_ADJUSTMENT_FACTOR).toInt()
        val newNumberScale = newNumberSize.toFloat() / getResultNumberTextView().width

        return Triple(reelWidth, newNumberSize, newNumberScale)
    }

    /**
     * Returns the window offset from the result number's pivot to reel 2's pivot. Starting the
     * number at this translation makes it appear to rise out of the middle reel.
     */
    private fun calculateNumberMovementDiff(reelWidth: Int, newNumberSize: Int): Pair<Int, Int> {
        val fromLocation = IntArray(2)
        getReel2().getLocationInWindow(fromLocation)
        fromLocation[0] = fromLocation[0] + getReel2().pivotX.toInt()
        fromLocation[1] = fromLocation[1] + getReel2().pivotY.toInt()

        val toLocation = IntArray(2)
        getResultNumberTextView().getLocationInWindow(toLocation)
        toLocation[0] = toLocation[0] + getResultNumberTextView().pivotX.toInt()
        toLocation[1] = toLocation[1] + getResultNumberTextView().pivotY.toInt()

        val xDiff = fromLocation[0] - toLocation[0]
        val yDiff = fromLocation[1] - toLocation[1]
        return Pair(xDiff, yDiff)
    }

    /**
     * Runs only when the button's alpha is exactly 0, so it does nothing after a non-reset
     * refresh. The stored animator blocks updateVisibility from touching the alpha until the fade
     * ends.
     */
    internal fun fadeInActionButton() {
        val actionButton = getLanmeNoActionButton()

        if (actionButton != null && actionButton.alpha == 0f) {

            fadeInButtonAnim = ValueAnimator.ofFloat(0f, 1f)
            fadeInButtonAnim?.also {
                        it.addUpdateListener { valueAnimator -> actionButton.alpha = valueAnimator.animatedValue as Float }
                        it.duration = ACTION_BUTTON_FADE_IN_DURATION_MS
                        it.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // Clearing the field on end hands control of the alpha back to
                                // updateVisibility. A cancelled fade does not clear it.
                                fadeInButtonAnim = null
                            }

                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        }
                        )
                        it.start()
                    }
        }
    }

    private var fadeInButtonAnim: ValueAnimator? = null

    // Steps the arm flipper through all of its frames, spreading the arm animation time evenly.
    private fun performArmAnimation() {
        val frames = getLanmenoArmFlipper().childCount
        var currentFrame = 0
        // The flipper needs at least one child because the frame count divides the duration. With
        // 5 frames each step waits 500 / 1 / 5 = 100 ms, and the flipper lands back on its
        // starting frame after a full cycle.
        val frameTime = ARM_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR / frames
        getLanmenoArmFlipper().postDelayed(object : Runnable {
            override fun run() {
                val armFlipper = getLanmenoArmFlipper()
                currentFrame++
                armFlipper.showNext()
                if (currentFrame < frames) {
                    armFlipper.postDelayed(this, frameTime)
                }
            }
        }, frameTime)
    }

    /**
     * Clears the main reels and the optional claimed reels. Dropping the listeners and the
     * pre-spin settle flag stops pending settle callbacks from reaching onAllPreSpinReelsSettled.
     */
    private fun cleanUpReelListeners() {
        listOf(getReel1(), getReel2(), getReel3(),
                getClaimedReel1(), getClaimedReel2(), getClaimedReel3()).forEach {
            it?.reelSettledListener = null
            it?.allowPreSpinToSettle = false
        }
    }

    /**
     * Each reel's listener is replaced by one shared counter, so any listener a reel already had
     * is lost.
     */
    private fun doWhenAllReelsSettled(reelsList: List<LanmeNoReelView>,
                                      allReelSettledListener: ReelSettledListener) {

        val reelSettledCounter = ReelSettleCounter(reelsList, allReelSettledListener)
        reelsList.forEach {
            it.reelSettledListener = reelSettledCounter
        }
    }


    // Notifies the listener once every reel in the list has settled, then detaches itself.
    private class ReelSettleCounter(
            private val reelsList: List<LanmeNoReelView>,
            private val allReelSettledListener: ReelSettledListener) : ReelSettledListener {

        /**
         * Counts down once per onReelSettled call. An empty list starts at 0 and never fires. A
         * reel that reports twice counts twice.
         */
        private var count: Int = reelsList.size

        override fun onReelSettled() {
            if (--count == 0) {
                allReelSettledListener.onReelSettled()
                reelsList.forEach {
                    it.reelSettledListener = null
                }
            }
        }
    }


    /**
     * The pre-spin is posted so it starts after the current layout and binding work. The counter
     * is attached right away, before the posted block runs, so no settle event is missed. The
     * reels start at 1000, 1500 and 2000 ms.
     */
    internal fun preSpinReels() {
        binding.root.post {
            getReel1().preSpinToStartPos(PRESPIN_REEL1_DELAY_MS)
            getReel2().preSpinToStartPos(PRESPIN_REEL2_DELAY_MS)
            getReel3().preSpinToStartPos(PRESPIN_REEL3_DELAY_MS)
        }

        val reelsList = listOf(getReel1(), getReel2(), getReel3())

        doWhenAllReelsSettled(reelsList, object : ReelSettledListener {
            override fun onReelSettled() {
                onAllPreSpinReelsSettled(reelsList)
            }
        })
    }

    /**
     * Disables both claim inputs so a second tap cannot claim again. It clears the pre-spin
     * listeners before starting the free spin, so pre-spin settle handling cannot run mid-claim.
     * onClaimResult turns the inputs back on.
     */
    internal open fun onClaimClicked(claimSource: String) {
        getLanmeNoActionButton()?.isEnabled = false
        getReelsView().isEnabled = false
        cleanUpReelListeners()
        stopPreSpin()
        startOnClaimClickedAnimation()
        lanmeNoProvider.onClaimClicked(claimSource)
    }

    private fun startOnClaimClickedAnimation() {
        performArmAnimation()

        // A null stop target lets each reel spin on with no end. spinReelsToResult later assigns
        // the target each reel should stop on.
        getReel1().stopOnIcon = null
        getReel2().stopOnIcon = null
        getReel3().stopOnIcon = null

        getReel1().startSpin()
        getReel2().startSpin()
        getReel3().startSpin()
    }

    /**
     * Targets are set in the order reel 1 at 100 ms, reel 3 at 600 ms, then reel 2 at 1500 ms. The
     * number reel is therefore the last to be told where to stop. With no won value, reel 2 falls
     * back to its start position.
     */
    private fun spinReelsToResult() {
        getReel1().postDelayed({
            getReel1().stopOnIcon = getReel1().findStartPos()
        }, REEL_1_SPIN_TO_RESULT_DELAY_MS / ANIMATION_SPEED_FACTOR)
        getReel2().postDelayed({
            getReel2().stopOnIcon = lanmeNoProvider.wonValue?.let { getReel2().findPosMatchingValue(it) }
                    ?: getReel2().findStartPos()
        }, REEL_2_SPIN_TO_RESULT_DELAY_MS / ANIMATION_SPEED_FACTOR)
        getReel3().postDelayed({
            getReel3().stopOnIcon = getReel3().findStartPos()
        }, REEL_3_SPIN_TO_RESULT_DELAY_MS / ANIMATION_SPEED_FACTOR)
    }

    /**
     * Fades the whole unclaimed layout to 0 over 1000 ms. The two nullable views are cast to View
     * here, so both must exist when this runs.
     */
    private fun makeFadeOutAnimation(): ValueAnimator {
        return ValueAnimator.ofFloat(1f, 0f)
                .also {
                    it.addUpdateListener { valueAnimator ->
                        listOf(getHeaderTextView(), getTitleTextView(), getReelsView(),
                                getGivenAwayTextView() as View, getLanmeNoActionButton() as View,
                                getTermsAndConditionsTextView()).forEach { view ->
                            view.alpha = valueAnimator.animatedValue as Float
                        }
                    }
                    it.duration = UNCLAIMED_FADE_OUT_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR
                }
    }

    /**
     * Combines five animators that start together after 150 ms. The number fades in over 500 ms,
     * grows from the reel-sized scale to 1 with an overshoot, slides from reel 2's centre to its
     * own place, and turns from white to green over 1500 ms.
     */
    private fun makeNumberAnimation(): AnimatorSet {
        val fadeIn = ValueAnimator.ofFloat(0f, 1f)
        fadeIn.addUpdateListener { valueAnimator ->
            getResultNumberTextView().alpha = valueAnimator.animatedValue as Float
        }
        fadeIn.duration = NUMBER_ANIMATION_FADE_IN_DURATION_MS / ANIMATION_SPEED_FACTOR

        val (reelWidth, newNumberSize, newNumberScale) = calculateNumberScale()
        val scaleHeightAnimation = ValueAnimator.ofFloat(newNumberScale, SCALE_FULL)
        scaleHeightAnimation.addUpdateListener { valueAnimator ->
            getResultNumberTextView().scaleX = valueAnimator.animatedValue as Float
            getResultNumberTextView().scaleY = valueAnimator.animatedValue as Float
        }
        scaleHeightAnimation.interpolator = OvershootInterpolator(OVERSHOOT_TENSION)
        scaleHeightAnimation.duration = NUMBER_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR

        val (xDiff, yDiff) = calculateNumberMovementDiff(reelWidth, newNumberSize)

        // SCALE_HALF - SCALE_HALF is 0, so the translation ends at the view's laid-out position.
        // The same holds for the X animation below.
        val moveYAnimation = ValueAnimator.ofFloat(yDiff.toFloat(), SCALE_HALF - SCALE_HALF)
        moveYAnimation.addUpdateListener { valueAnimator ->
            getResultNumberTextView().translationY = valueAnimator.animatedValue as Float
        }
        moveYAnimation.duration = NUMBER_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR

        val moveXAnimation = ValueAnimator.ofFloat(xDiff.toFloat(), SCALE_HALF - SCALE_HALF)
        moveXAnimation.addUpdateListener { valueAnimator ->
            getResultNumberTextView().translationX = valueAnimator.animatedValue as Float
        }
        moveXAnimation.duration = NUMBER_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR

        val whiteColor = ContextCompat.getColor(binding.root.context, ColorResources.WhiteFF)
        val textColor = ContextCompat.getColor(binding.root.context, ColorResources.Green28FFBB)
        val whiteToGreenAnimation = ValueAnimator.ofObject(ArgbEvaluator(), whiteColor, textColor)
        whiteToGreenAnimation.addUpdateListener { valueAnimator ->
            getResultNumberTextView().setTextColor(valueAnimator.animatedValue as Int)
        }
        whiteToGreenAnimation.duration = NUMBER_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR

        val animationSet = AnimatorSet()
        animationSet.playTogether(fadeIn, scaleHeightAnimation, moveXAnimation, moveYAnimation, whiteToGreenAnimation)
        animationSet.startDelay = NUMBER_ANIMATION_START_DELAY_MS / ANIMATION_SPEED_FACTOR
        return animationSet
    }

    /**
     * Fades the remaining result texts and the terms line from 0 to 1 over 1000 ms, after a 1500
     * ms delay. The number view is left out because the number animation fades it in separately.
     */
    private fun makeFadeInResultsAnimation(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f)
                .also {
                    it.addUpdateListener { valueAnimator ->
                        listOf(getResultHeaderTextView(), getResultLanmeNoTextView(),
                                getResultAttemptsTextView(), getResultsNextTryTextView(),
                                getResultsUseOnTextView(), getTermsAndConditionsTextView()).forEach { view ->
                            view.alpha = valueAnimator.animatedValue as Float
                        }
                    }
                    it.startDelay = RESULTS_FADE_IN_ANIMATION_START_DELAY_MS / ANIMATION_SPEED_FACTOR
                    it.duration = RESULTS_FADE_IN_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR
                }
    }

    /**
     * After 1900 ms, pulses the number and its label together for 400 ms. The colour goes green,
     * then white, then green, and the scale goes 1, then 1.075, then 1, so both views end where
     * they started.
     */
    private fun makeResultsPulseAnimation(): AnimatorSet {
        val numberLanmeNo = listOf(getResultNumberTextView(), getResultLanmeNoTextView())

        val whiteColor = ContextCompat.getColor(binding.root.context, ColorResources.WhiteFF)
        val textColor = ContextCompat.getColor(binding.root.context, ColorResources.Green28FFBB)

        val textColourAnimation = ValueAnimator.ofObject(
                ArgbEvaluator(),
                textColor,
                whiteColor,
                textColor)

        textColourAnimation.addUpdateListener { valueAnimator ->
            numberLanmeNo.forEach { it.setTextColor(valueAnimator.animatedValue as Int) }
        }
        textColourAnimation.duration = RESULTS_PULSE_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR

        val scaleAnimation = ValueAnimator.ofFloat(SCALE_FULL, RESULTS_PULSE_SCALE, SCALE_FULL)

        scaleAnimation.addUpdateListener { valueAnimator ->
            numberLanmeNo.forEach {
                it.scaleX = valueAnimator.animatedValue as Float
                it.scaleY = valueAnimator.animatedValue as Float
            }
        }
        scaleAnimation.duration = RESULTS_PULSE_ANIMATION_DURATION_MS / ANIMATION_SPEED_FACTOR

        val animationSet = AnimatorSet()
        animationSet.playTogether(textColourAnimation, scaleAnimation)
        animationSet.startDelay = RESULTS_PULSE_ANIMATION_START_DELAY_MS / ANIMATION_SPEED_FACTOR

        return animationSet
    }

    /**
     * Shows the text only when displayA is true and the text is non-null and non-empty. Otherwise
     * the view is set to GONE and its old text is kept.
     */
    private fun updateTextView(tv: TextView, str : SpannableString?, displayA: Boolean = true) {
        if (displayA && str != null && str.isNotEmpty()) {
            tv.text = str
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
    }

    private fun updateTextView(tv: TextView, str : String?, displayA: Boolean = true) {
        if (displayA && str != null && str.isNotEmpty()) {
            tv.text = str
            tv.visibility = View.VISIBLE
        } else {
            tv.visibility = View.GONE
        }
    }

    /**
     * A bundle without the key reads as false, which leaves the button disabled.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        val actionButtonEnabled = savedInstanceState.getBoolean(ACTION_BUTTON_STATE)
        getLanmeNoActionButton()?.isEnabled = actionButtonEnabled
    }

    fun onSaveInstanceState(outState: Bundle) {
        // A layout with no action button saves false.
        val isEnabled = getLanmeNoActionButton()?.isEnabled ?: false
        outState.putBoolean(ACTION_BUTTON_STATE, isEnabled)
    }

    /**
     * Observation starts before the provider learns of this host, so lifecycle events from then on
     * reach the holder.
     */
    open fun onAttached() {
        registerLifecycle()
        lanmeNoProvider.onAttached(this)
    }

    /**
     * The provider is told first, then observation and reel listeners are dropped, so a detached
     * row gets no further lifecycle or settle callbacks.
     */
    open fun onDetached() {
        lanmeNoProvider.onDetached(this)
        unregisterLifecycle()
        cleanUpReelListeners()
    }

    /**
     * The fallback image goes to the provider first. A full layout with reel reset follows, which
     * starts a fresh pre-spin and hides the action button until fadeInActionButton runs.
     */
    fun bind(lanmeNoDisplayableItem: OrderedItem) {
        lanmeNoProvider.setFallbackImage(getFallbackBackgroundImage())
        updateLayout(true)
    }

    fun onShowFallbackBackground() {
        getFallbackBackgroundImage().visibility = View.VISIBLE
        getFallbackBackgroundShade().visibility = View.VISIBLE
    }

    override fun onVideoDidComplete() {
        // Restarting the video on completion plays the background in a loop.
        getVideoView().start()
    }

    override fun onHandleConnectivityIssues() {
        onShowFallbackBackground()
    }

    override fun onTotalCountUpdated() {
        // A refresh without reset updates texts, listeners and alphas but leaves the reels
        // spinning where they are.
        updateLayout(false)
    }

    /**
     * The fallback is hidden before the video is sized, and adjustVideo reads the frame's current
     * size for that. The play/pause icon follows showPlay.
     */
    override fun onShowVideo(aspectRatio: Float, showPlay: Boolean) {
        getVideoLayout().requestLayout()
        getVideoLayout().visibility = View.VISIBLE
        getPlayPauseButton().visibility = View.VISIBLE

        onHideFallbackBackground()

        adjustVideo(aspectRatio, showPlay)
    }

    /**
     * The result texts are filled at once. After 2000 ms, a success sets the reel targets and,
     * 5000 ms later, starts all result animations together. The fade-out runs 7000–8000 ms, the
     * number 7150–8650 ms, the results fade-in 8500–9500 ms and the pulse 8900–9300 ms. A failure
     * restarts the pre-spin instead.
     */
    override fun onClaimResult(success: Boolean) {

        updateResultView()

        binding.root.postDelayed({
            if (success) {
                spinReelsToResult()

                val fadeOut = makeFadeOutAnimation()
                val numberAnimationSet = makeNumberAnimation()
                val fadeInResultsAnimation = makeFadeInResultsAnimation()
                val pulseResultsAnimation = makeResultsPulseAnimation()

                val allAnimations = AnimatorSet()
                allAnimations.playTogether(
                        fadeOut,
                        numberAnimationSet,
                        fadeInResultsAnimation,
                        pulseResultsAnimation)
                allAnimations.startDelay = LanmeNoViewHolder.REEL_SPIN_SETTLE_DELAY_MS
                allAnimations.start()
            } else {
                preSpinReels()
            }
            // Both outcomes re-enable the claim inputs once the minimum spin time has passed. On
            // success this happens before the result animations begin.
            getLanmeNoActionButton()?.isEnabled = true
            getReelsView().isEnabled = true
        }, REEL_MINIMUM_SPIN_TIME_MS / ANIMATION_SPEED_FACTOR)
    }

    fun onHideFallbackBackground() {
        getFallbackBackgroundImage().visibility = View.INVISIBLE
        getFallbackBackgroundShade().visibility = View.INVISIBLE
    }

    /**
     * The video area is hidden rather than removed, so onShowVideo can bring it back without a new
     * layout.
     */
    override fun onVideoInterrupted() {
        getVideoLayout().visibility = View.INVISIBLE
        onShowFallbackBackground()
    }

    /**
     * Builds the body text, a space and the link text. Only the link part is styled and clickable.
     * indexOf takes the first match, so if the body already contains the link text, the span
     * covers that earlier copy.
     */
    private fun makeTermsAndConditionsSpan(): SpannableString {
        val tandCLink = lanmeNoProvider.termsAndConditionsLinkText
        val tandCText = lanmeNoProvider.termsAndConditionsText

        val text = "$tandCText ${lanmeNoProvider.termsAndConditionsLinkText}"
        val spannable = SpannableString(text)
        if (tandCLink != null) {
            val start = text.indexOf(tandCLink)
            val end = start + tandCLink.length
            val color = itemView.context?.let { context ->
                ContextCompat.getColor(context, ColorResources.Green28FFBB)
            }
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    lanmeNoProvider.onTnCsClicked()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link is shown without an underline. When a context is available its
                    // colour is the green resource; otherwise the link keeps the paint colour
                    // given by the default draw state.
                    ds.isUnderlineText = false
                    color?.let { ds.color = it }
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
