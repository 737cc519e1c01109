package com.calbeza.component.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.device2.setAncestorClipChildren
import com.calbeza.component.R
import kotlin.random.Random

/**
 *  Params:
 *  <b>hasSparkle:</b> true will draw the sparkle drawable to the view. Default value is false. <br>
 *  <b>sparkleWidth:</b> sets the sparkle drawable width. Default value is -2 which will use the sparkle drawable's width. <br>
 *  <b>sparkleHeight:</b> sets the sparkle drawable height. Default value is -2 which will use the sparkle drawable's height. <br>
 *  <b>sparkleDensity:</b> sets the density of the sparkles in dp. The higher the value, the less sparkles there will be. Default value is 1000. <br>
 *  <b>sparkleMinScale:</b> sets minimum scale size for the sparkle in relation to the original sparkle drawable. Must be an int value greater than zero. Default value is 1. <br>
 *  <b>sparkleMaxScale:</b> sets maximum scale size for the sparkle in relation to the original sparkle drawable. Must be a value greater than the value set for sparkleMinScale. Default value is 3. <br>
 *  <b>sparkleMaxStartDelay:</b> staggers making sparkles appear via random milliseconds between 0 and the set value. Default value is 2000. <br>
 *  <b>sparkleMinDuration:</b> sets minimum duration for the sparkles to appear in milliseconds. This should be a smaller value than sparkleMaxDuration. Default value is 2000. <br>
 *  <b>sparkleMaxDuration:</b> sets maximum duration for the sparkles to appear in milliseconds. This should be a greater value than sparkleMinDuration. Default value is 2900. <br>
 */

class SparkleLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = -1) : RelativeLayoutViewBase(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val IS_SPARKLING_KEY = "IS_SPARKLING_KEY"
        internal val DEFAULT_SPARKLE_DRAWABLE = R.drawable.dual_drop_star
        internal val DEFAULT_SPARKLE_PROFILE = SparkleProfile.DualDrop.value
        const val DEFAULT_SPARKLE = false
        const val DEFAULT_SPARKLE_WIDTH = -2
        const val DEFAULT_SPARKLE_HEIGHT = -2
        const val DEFAULT_SPARKLE_DENSITY = 1000
        const val DEFAULT_MIN_SCALE = 1
        const val DEFAULT_MAX_SCALE = 3
        const val DEFAULT_SPARKLE_MAX_START_DELAY = 2000L
        const val DEFAULT_SPARKLE_MIN_DURATION = 2000L
        const val DEFAULT_SPARKLE_MAX_DURATION = 2900L
        const val FSH_SPARKLE_ANIM_HOLD = 2000L
        const val FSH_SPARKLE_ANIM_IN = 500L
        const val ALPHA_ZERO = 0.0f
        const val ALPHA_FULL = 1.0f
        const val CLIP_CHILDREN_DEPTH = 3
    }
    var hasSparkle: Boolean = DEFAULT_SPARKLE
    var sparkleWidth: Int = DEFAULT_SPARKLE_WIDTH
    var sparkleHeight: Int = DEFAULT_SPARKLE_HEIGHT
    var sparkleDensity: Int = DEFAULT_SPARKLE_DENSITY
    var sparkleMinScale: Int = DEFAULT_MIN_SCALE
    var sparkleMaxScale: Int = DEFAULT_MAX_SCALE
    var sparkleProfile: SparkleProfile = SparkleProfile.DualDrop
    var sparkleMaxStartDelay: Long = DEFAULT_SPARKLE_MAX_START_DELAY
    var sparkleMinDuration: Long = DEFAULT_SPARKLE_MIN_DURATION
    var sparkleMaxDuration: Long = DEFAULT_SPARKLE_MAX_DURATION
    var sparkleDrawable: Int = DEFAULT_SPARKLE_DRAWABLE
    private val sparkleImageMap = mutableMapOf<ImageView, AnimatorSet>()

    init { initializeCustomView() }

    override fun getLayoutId(): Int = R.layout.sparkle_container
    override fun getStyleableRes(): IntArray = R.styleable.SparkleAttrs

    override fun obtain(typedArray: TypedArray) {
        hasSparkle = typedArray.getBoolean(R.styleable.SparkleAttrs_hasSparkle, DEFAULT_SPARKLE)
        sparkleWidth = typedArray.getDimensionPixelSize(R.styleable.SparkleAttrs_sparkleWidth, DEFAULT_SPARKLE_WIDTH)
        sparkleHeight = typedArray.getDimensionPixelSize(R.styleable.SparkleAttrs_sparkleHeight, DEFAULT_SPARKLE_HEIGHT)
        sparkleDensity = typedArray.getInt(R.styleable.SparkleAttrs_sparkleDensity, DEFAULT_SPARKLE_DENSITY)
        sparkleMinScale = typedArray.getInt(R.styleable.SparkleAttrs_sparkleMinScale, DEFAULT_MIN_SCALE)
        sparkleMaxScale = typedArray.getInt(R.styleable.SparkleAttrs_sparkleMaxScale, DEFAULT_MAX_SCALE)
        // These attributes are read as ints and widened to Long, so values are limited to the Int
        // range.
        sparkleMaxStartDelay = typedArray.getInt(R.styleable.SparkleAttrs_sparkleMaxStartDelay, DEFAULT_SPARKLE_MAX_START_DELAY.toInt()).toLong()
        sparkleMinDuration = typedArray.getInt(R.styleable.SparkleAttrs_sparkleMinDuration, DEFAULT_SPARKLE_MIN_DURATION.toInt()).toLong()
        sparkleMaxDuration = typedArray.getInt(R.styleable.SparkleAttrs_sparkleMaxDuration, DEFAULT_SPARKLE_MAX_DURATION.toInt()).toLong()
        sparkleDrawable = typedArray.getResourceId(R.styleable.SparkleAttrs_sparkleDrawable, DEFAULT_SPARKLE_DRAWABLE)
        sparkleProfile = SparkleProfile.getByValue(typedArray.getInt(R.styleable.SparkleAttrs_sparkleProfile, DEFAULT_SPARKLE_PROFILE))
    }

    override fun assign() {
        sparkle(hasSparkle)

        // let sparkles draw outside this view's bounds
        clipChildren = false
        clipToPadding = false
    }

    override fun onPause() { pauseSparkles() }

    override fun onResume() { animateSparkles() }

    override fun onDestroy() { super.onDestroy() }

    /**
     * Sparkle image drawable is randomly placed through properties of the view
     *
     * @return Unit
     */
    private fun createSparkles() {
        val density = resources.displayMetrics.density
        val viewWidth = width / density
        val viewHeight = height / density
        // Sparkle count is the view's area in dp divided by sparkleDensity, truncated. For
        // example, a 200 x 100 dp view at density 1000 gives 20 sparkles. A view with zero width
        // or height gets none.
        val spaceMultiplier = viewWidth * viewHeight / sparkleDensity
        val sparkleCount = spaceMultiplier.toInt()
        val imageId = sparkleDrawable

        // If the drawable can't be loaded, no sparkles are created.
        ContextCompat.getDrawable(context, imageId)?.let { sparkleDrawable ->
            repeat(sparkleCount) {
                val sparkleImageView = ImageView(context)
                // The defaults of -2 match LayoutParams.WRAP_CONTENT, so the ImageView takes the
                // drawable's size.
                val layoutParams = RelativeLayout.LayoutParams(sparkleWidth, sparkleHeight)

                // Sparkles start invisible so they don't show during their random start delay.
                sparkleImageView.alpha = ALPHA_ZERO

                // This is the largest left margin that keeps the sparkle inside the view. A
                // negative sparkleWidth falls back to the drawable's own width.
                var x = if (sparkleWidth >= 0) { width - sparkleWidth } else { width - sparkleDrawable.intrinsicWidth }
                // Random.nextInt(0, x) needs x > 0. A sparkle as wide as the view or wider is
                // therefore pinned to margin 0.
                if (x < 1) x = 1

                // For example, a 300 px view with a 40 px sparkle gives a left margin from 0 to
                // 259.
                x = Random.nextInt(0, x)

                var y = if (sparkleHeight >= 0) {
                    height - sparkleHeight
                } else {
                    height - sparkleDrawable.intrinsicHeight
                }
                if (y < 1) y = 1

                y = Random.nextInt(0, y)

                layoutParams.setMargins(x, y, 0, 0)

                sparkleImageView.setImageDrawable(sparkleDrawable)
                sparkleImageView.layoutParams = layoutParams
                sparkleImageView.id = R.id.sparkleImageView

                // Sparkles are created from a layout-change callback, so they are added during
                // layout.
                addViewInLayout(sparkleImageView, -1, layoutParams, false)
                requestLayout()

                sparkleImageMap.put(sparkleImageView, createSparkleAnimation(sparkleImageView))
            }
        }
    }

    /**
     * Starts animation on all sparkle ImageViews
     *
     * @return Unit
     */
    private fun animateSparkles() { sparkleImageMap.entries.forEach { it.value.start() } }

    /**
     * Creates a repeating sequential metaAnimation for sparkle fade in and out combined with a scale up and down
     *
     * @return AnimatorSet
     */
    private fun createSparkleAnimation(sparkle: ImageView): AnimatorSet {
        val (halfDuration, startDelayBetween) = when (sparkleProfile) {
            // Random.nextLong needs sparkleMaxDuration > sparkleMinDuration or it throws. The
            // picked value is split between the in and out halves, so 2000 to 2899 gives 1000 to
            // 1449 ms per half.
            SparkleProfile.DualDrop -> Pair(Random.nextLong(sparkleMinDuration, sparkleMaxDuration) / 2, 0L)
            // Fixed timing that ignores the duration attributes. Each cycle is 500 ms in, a 2000
            // ms hold, then 500 ms out.
            SparkleProfile.LanmeNoHeader -> Pair(FSH_SPARKLE_ANIM_IN, FSH_SPARKLE_ANIM_HOLD)
            // Every sparkle gets the same half duration, sparkleMaxDuration / 2.
            SparkleProfile.LanmeNoReel -> Pair(sparkleMaxDuration / 2, 0L)
        }

        val alphaAnimation = makeFadeSparkleAnimation(sparkle, halfDuration, startDelayBetween)
        val scaleAnimation = makeScaleSparkleAnimation(sparkle, halfDuration, startDelayBetween)
        // Fade and scale use the same half duration and delay, so the brightest and largest
        // moments coincide.
        val animatorSet = AnimatorSet().apply { playTogether(alphaAnimation, scaleAnimation) }

        // sparkleMaxStartDelay must be greater than zero, or Random.nextLong throws.
        animatorSet.startDelay = Random.nextLong(0, sparkleMaxStartDelay)
        // The interpolator set here is applied to every child animator of the set.
        animatorSet.interpolator = when (sparkleProfile) {
            SparkleProfile.DualDrop -> AccelerateDecelerateInterpolator()
            SparkleProfile.LanmeNoHeader, SparkleProfile.LanmeNoReel -> LinearInterpolator()
        }
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Restarting on end makes the sparkle loop endlessly until its listeners are
                // removed.
                animatorSet.start()
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        return animatorSet
    }

    /**
     * Initially generates sparkles to visibly appear quicker when view object is ready
     *
     * @param enable Boolean
     * @return Unit
     */
    fun sparkle(enable: Boolean) {
        // The guard keeps a second enable call from adding a second set of sparkles.
        if (enable && !isSparkling()) {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int,
                                            bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                    v.removeOnLayoutChangeListener(this) // removed asap so subsequent layout changes will not trigger this listener
                    // Width and height are only known once a layout has happened, and
                    // createSparkles depends on them.
                    createSparkles()
                    animateSparkles()
                }
            })
        } else if (!enable){
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int,
                                            bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

                    v.removeOnLayoutChangeListener(this)
                    removeSparkles()
                }
            })
        }
        requestLayout() // force layout so it doesn't rely on relayout events from other ancestral views
    }

    /**
     * Returns true if the View has sparkle ImageViews
     *
     * @return Boolean
     */
    private fun isSparkling(): Boolean = !sparkleImageMap.isEmpty()

    /**
     * Calls a staged metaAnimation to animate each property change.
     * Uses ValueAnimator for steps to update midstream value changes on each sparkle property and applied to view
     *
     * @param halfDuration Long
     * @param delayBetween Long
     * @return AnimatorSet
     */
    private fun makeFadeSparkleAnimation(sparkle: ImageView, halfDuration: Long, delayBetween: Long): AnimatorSet {
        val fadeInAnimation = ValueAnimator.ofFloat(ALPHA_ZERO, ALPHA_FULL)
        fadeInAnimation.addUpdateListener { valueAnimator -> sparkle.alpha = valueAnimator.animatedValue as Float }
        fadeInAnimation.duration = halfDuration

        val fadeOutAnimation = ValueAnimator.ofFloat(ALPHA_FULL, ALPHA_ZERO)
        fadeOutAnimation.addUpdateListener { valueAnimator -> sparkle.alpha = valueAnimator.animatedValue as Float }
        fadeOutAnimation.duration = halfDuration
        // The fade-out waits delayBetween after the fade-in, which holds the sparkle at full
        // alpha.
        fadeOutAnimation.startDelay = delayBetween

        val animation = AnimatorSet()
        animation.playSequentially(fadeInAnimation, fadeOutAnimation)

        return animation
    }

    /**
     * Calls a staged metaAnimation to animate each property change.
     * Uses ValueAnimator for steps to update midstream value changes on each sparkle property and applied to view
     *
     * @param halfDuration Long
     * @param delayBetween Long
     * @return AnimatorSet
     */
    private fun makeScaleSparkleAnimation(sparkle: ImageView, halfDuration: Long, delayBetween: Long): AnimatorSet {
        var toScale = sparkleMinScale.toFloat()
        var fromScale = sparkleMinScale.toFloat()

        if (sparkleMaxScale > 1) {
            // The peak scale is a whole number from sparkleMinScale to sparkleMaxScale inclusive.
            // With the defaults of 1 and 3 it is 1, 2 or 3.
            toScale = Random.nextInt(sparkleMinScale, sparkleMaxScale + 1).toFloat()
        } else {
            toScale = 1f
        }

        val scaleGrowAnimation = ValueAnimator.ofFloat(fromScale, toScale)
        scaleGrowAnimation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            sparkle.scaleX = value
            sparkle.scaleY = value
        }
        scaleGrowAnimation.duration = halfDuration

        val scaleShrinkAnimation = ValueAnimator.ofFloat(toScale, fromScale)
        scaleShrinkAnimation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            sparkle.scaleX = value
            sparkle.scaleY = value
        }
        scaleShrinkAnimation.duration = halfDuration
        // This uses the same delay as the fade-out, so scale and alpha stay in step.
        scaleShrinkAnimation.startDelay = delayBetween

        val animation = AnimatorSet()
        animation.playSequentially(scaleGrowAnimation, scaleShrinkAnimation)

        return animation
    }

    /**
     * Pauses all sparkle ImageViews animations
     *
     * @return Unit
     */
    private fun pauseSparkles() { sparkleImageMap.entries.forEach { it.value.pause() } }

    /**
     * Removes all sparkles from view.
     * Clears the listeners of each animation and removes its ImageView; running animations do this once they end
     *
     * @return Unit
     */
    private fun removeSparkles() {
        sparkleImageMap.entries.forEach {(sparkle, animation) ->
            if (animation.isRunning) {
                // A running set finishes its current cycle before its ImageView is removed. On
                // that end, all its listeners, including the restart one, are dropped.
                animation.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        animation.removeAllListeners()

                        val view = this@SparkleLayoutView
                        view.removeView(sparkle) // let end of animator kill ImageView after repeat is finished
                    }
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            } else {
                // A set that isn't running has no cycle to wait for, so its view is removed
                // straight away.
                animation.removeAllListeners()
                removeView(sparkle)
            }
        }
        // The map is emptied immediately, so isSparkling() is false even while some removals are
        // still pending.
        sparkleImageMap.clear()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Ancestors up to CLIP_CHILDREN_DEPTH levels have clipping turned off too. Otherwise
        // sparkles near the edge would be cut at an ancestor's bounds.
        setAncestorClipChildren(false, CLIP_CHILDREN_DEPTH)
    }

    override fun onDetachedFromWindow() {
        // Sparkles are removed before super detaches the view.
        removeSparkles()
        super.onDetachedFromWindow()
    }

    public override fun onSaveInstanceState(): Parcelable? {
        // The parent state is wrapped in a Bundle alongside the sparkling flag.
        // onRestoreInstanceState unwraps it the same way.
        return Bundle().apply {
            putBoolean(IS_SPARKLING_KEY, isSparkling())
            putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable?) {
        var shouldSparkle = false
        val superState = if (state is Bundle) {
            shouldSparkle = state.getBoolean(IS_SPARKLING_KEY)
            state.getParcelable<Parcelable>(SUPER_STATE_KEY)
        } else state

        super.onRestoreInstanceState(superState)

        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This waits for a non-zero measured size, because sparkle count and positions are
                // derived from it.
                val isSizeReady = (measuredWidth > 0) && (measuredHeight > 0)
                if (isSizeReady) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // When shouldSparkle is false, this removes any sparkles instead of adding
                    // them.
                    sparkle(shouldSparkle)
                }
            }
        })
    }
}
