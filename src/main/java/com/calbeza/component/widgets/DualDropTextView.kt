/*
 * A text widget that wraps an inner AppCompatTextView, found by id, with three optional effects: a
 * horizontally sliding linear gradient on the text fill, an outline drawn through an
 * OutlinedTextSpan with its own gradient shader, and a sparkle layer added over the whole view.
 * Style attributes are read into fields in obtain and pushed onto the inner view in assign.
 * Gradient work is queued as one-shot layout-change listeners because each shader's span depends
 * on the view width. Each animator feeds an x offset into a method that rebuilds the shader on
 * every frame. onPause and onResume pause and start the animators, and saved state is a Bundle
 * whose gradients are reapplied once the restored view has a nonzero measured size.
 */
package com.calbeza.component.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.AttrRes as ArrayIds
import app.resources2.StyleableIds
import app.resources2.ViewIds
import ui.view.OutlinedTextSpan
import app.device2.setAncestorClipChildren

class DualDropTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = -1,
) : DualDropTextViewBase(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState, plus defaults used
     * when attributes are absent.
     */
    companion object {
        private const val TEXTVIEW_STATE_KEY = "TEXTVIEW_STATE_KEY"
        private const val SUPER_STATE_KEY = "SUPER_STATE_KEY"
        private const val SPARKLE_STATE_KEY = "SPARKLE_STATE_KEY"
        private const val HAS_GRADIENT_KEY = "HAS_GRADIENT_KEY"
        private const val HAS_GRADIENT_ANIMATED_KEY = "HAS_GRADIENT_ANIMATED_KEY"
        private const val HAS_OUTLINE_KEY = "HAS_OUTLINE_KEY"
        private const val HAS_OUTLINE_GRADIENT_KEY = "HAS_OUTLINE_GRADIENT_KEY"
        private const val HAS_OUTLINE_GRADIENT_ANIMATION_KEY = "HAS_OUTLINE_GRADIENT_ANIMATION_KEY"
        private const val OUTLINE_WIDTH_KEY = "OUTLINE_WIDTH_KEY"
        private const val OUTLINE_COLOR_KEY = "OUTLINE_COLOR_KEY"
        private const val OUTLINE_GRADIENT_COLORS_KEY = "OUTLINE_GRADIENT_COLORS_KEY"

        internal val DEFAULT_GRADIENT_COLORS = ArrayIds.gradientColorsJackpot
        /**
         * Added to the width so that both the shader span and the animation range reach past the
         * right edge. With a width of 300, the animator runs from 0 to 320.
         */
        const val EXTRA_WIDTH = 20f
        /**
         * Length in milliseconds of one animation sweep, for both the fill and the outline
         * animators.
         */
        const val GRADIENT_DURATION = 2000L
        const val DEFAULT_GRADIENT = false
        const val DEFAULT_GRADIENT_ANIMATED = true
        const val DEFAULT_OUTLINE = false
        const val DEFAULT_OUTLINE_GRADIENT_ANIMATED = false
        /**
         * Passed as the depth to setAncestorClipChildren each time the view is attached.
         */
        const val CLIP_CHILDREN_DEPTH = 3
    }

    private var textSize: Float = 0f
    private var textStyle: Int = 0
    private var textColor: Int = 0
    private var textGravity: Int = 0
    private var shadowColor: Int = 0
    private var shadowDx: Float = 0f
    private var shadowDy: Float = 0f
    private var shadowRadius: Float = 0f

    /**
     * Assigned only in assign. Any setText call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wrappedTextView: AppCompatTextView
    /**
     * Built in obtain, and needed by onSaveInstanceState, onRestoreInstanceState and sparkle.
     */
    private lateinit var sparkleView: SparkleLayoutView

    private var gradientColors: IntArray = IntArray(0)
    private var hasGradientAnimation: Boolean = DEFAULT_GRADIENT_ANIMATED
    private var hasGradient: Boolean = DEFAULT_GRADIENT
    /**
     * Stays null until createGradientAnimation runs, so pausing and starting it are no-ops before
     * the first enabled layout pass.
     */
    private var gradientAnimator: ValueAnimator? = null

    private var hasOutline: Boolean = DEFAULT_OUTLINE
    private var outlineWidth: Float = 0f
    private var outlineColor: Int = 0
    private var hasOutlineGradient: Boolean = DEFAULT_OUTLINE
    private var hasOutlineGradientAnimation: Boolean = DEFAULT_OUTLINE_GRADIENT_ANIMATED
    private var outlineGradientColors: IntArray = IntArray(0)
    private var outlineGradientAnimator: ValueAnimator? = null
    /**
     * Built by setOutlineGradientColors and reset to null by removeOutlineGradient.
     */
    private var outlineShader: Shader? = null
    /**
     * Created lazily in updateOutlineSpanShader with the outline color and width current at that
     * moment. After that, only its shader is replaced.
     */
    private var outlineSpan: OutlinedTextSpan? = null

    /**
     * The getter returns the raw value, not the spanned copy held by the inner view. The setter is
     * renamed for the JVM so that it does not clash with the public setText function.
     */
    var text: CharSequence?
        get() = _text
        @JvmName("assignText") set(value) = setText(value)

    private var _text: CharSequence? = null

    init {
        initializeCustomView()
    }

    /**
     * Reads the style fields filled by obtain, so the inner view gets the XML size, typeface
     * style, color, gravity and shadow before any text is set.
     */
    override fun assign() {
        wrappedTextView = findViewById(ViewIds.wrappedTextView)

        // Pixel units match the value that obtain reads with getDimensionPixelOffset.
        wrappedTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        wrappedTextView.setTypeface(wrappedTextView.typeface, textStyle)
        wrappedTextView.setTextColor(textColor)
        wrappedTextView.gravity = textGravity

        // A shadow is set only for a positive radius; otherwise any existing shadow layer is
        // cleared from the paint.
        if (shadowRadius > 0f) {
            wrappedTextView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
        } else {
            wrappedTextView.paint.clearShadowLayer()
        }

        // These calls only queue listeners. The shaders change on the next layout, once a width
        // exists.
        applyGradient(hasGradient)
        applyOutlineGradient(hasOutlineGradient)

        // Applies the outline span to the XML text if hasOutline is set.
        setText(text)

        // Make sure the sparkles are visible outside of the view area
        setClipChildren(false)
        setClipToPadding(false)
    }

    /**
     * Reflects hasGradient, which becomes true only once setGradientColors has run in a layout
     * pass, not when applyGradient is called.
     */
    fun hasAppliedGradient(): Boolean {
        return hasGradient
    }

    override fun obtain(typedArray: TypedArray) {
        _text = typedArray.getText(StyleableIds.DualDropDefaultAttrs_android_text)
        textSize =
            typedArray.getDimensionPixelOffset(StyleableIds.DualDropDefaultAttrs_android_textSize, 0).toFloat()
        textStyle = typedArray.getInt(StyleableIds.DualDropDefaultAttrs_android_textStyle, 0)
        textColor = typedArray.getColor(StyleableIds.DualDropDefaultAttrs_android_textColor, 0)
        textGravity = typedArray.getColor(StyleableIds.DualDropDefaultAttrs_android_gravity, 0)
        shadowColor = typedArray.getColor(StyleableIds.DualDropDefaultAttrs_android_shadowColor, 0)
        shadowDx = typedArray.getDimension(StyleableIds.DualDropDefaultAttrs_shadowDx, 0f)
        shadowDy = typedArray.getDimension(StyleableIds.DualDropDefaultAttrs_shadowDy, 0f)
        // Clamps the shadow radius to at most 25. For example, 40 becomes 25 and 10 stays 10.
        shadowRadius = typedArray.getDimension(StyleableIds.DualDropDefaultAttrs_shadowRadius, 0f).let {
            if (it > 25f) {
                25f
            } else {
                it
            }
        }

        hasGradient = typedArray.getBoolean(StyleableIds.DualDropDefaultAttrs_hasGradient, DEFAULT_GRADIENT)
        // The attribute holds an array resource id, and its integers become the gradient colors.
        // DEFAULT_GRADIENT_COLORS is used when the attribute is missing.
        gradientColors = resources.getIntArray(
            typedArray.getResourceId(
                StyleableIds.DualDropDefaultAttrs_gradientColors, DEFAULT_GRADIENT_COLORS
            )
        )
        hasGradientAnimation =
            typedArray.getBoolean(StyleableIds.DualDropDefaultAttrs_gradientAnimate, DEFAULT_GRADIENT_ANIMATED)

        hasOutline = typedArray.getBoolean(StyleableIds.DualDropDefaultAttrs_hasOutline, DEFAULT_OUTLINE)
        outlineColor = typedArray.getColor(StyleableIds.DualDropDefaultAttrs_outlineColor, 0)
        outlineWidth = typedArray.getDimension(StyleableIds.DualDropDefaultAttrs_outlineWidth, 0f)

        hasOutlineGradient =
            typedArray.getBoolean(StyleableIds.DualDropDefaultAttrs_hasOutlineGradient, DEFAULT_OUTLINE)
        outlineGradientColors = resources.getIntArray(
            typedArray.getResourceId(
                StyleableIds.DualDropDefaultAttrs_outlineGradientColors, DEFAULT_GRADIENT_COLORS
            )
        )
        hasOutlineGradientAnimation = typedArray.getBoolean(
            StyleableIds.DualDropDefaultAttrs_outlineGradientAnimate, DEFAULT_OUTLINE_GRADIENT_ANIMATED
        )

        // Gets the same attributes and style as this view. It is not added as a child here.
        sparkleView = SparkleLayoutView(context, attrs, defStyleAttr, defStyleRes).apply {
            id = ViewIds.sparkleContainer
        }
        // The sparkle layer is added once the view size is known, covering the whole view
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself on the first call, so the sparkle layer is added once. Index -1
                // appends it after existing children, sized to this view's width and height at
                // that layout.
                v.removeOnLayoutChangeListener(this)
                addViewInLayout(sparkleView,
                    -1,
                    RelativeLayout.LayoutParams(width, height),
                    false
                )
                sparkleView.requestLayout()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, alongside the setClipChildren(false) and setClipToPadding(false)
        // calls on this view in assign.
        setAncestorClipChildren(false, CLIP_CHILDREN_DEPTH)
    }

    /**
     * Pauses the animators without clearing their shaders. A null animator is skipped.
     */
    override fun onPause() {
        pauseGradient()
        pauseOutlineGradient()
    }

    /**
     * Only a Bundle produced by onSaveInstanceState is unpacked; any other state goes straight to
     * super. Missing boolean keys read as false.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var result = state
        if (result is Bundle) {
            // Restore internal state
            _text = result.getCharSequence(TEXTVIEW_STATE_KEY)
            hasGradient = result.getBoolean(HAS_GRADIENT_KEY)
            hasGradientAnimation = result.getBoolean(HAS_GRADIENT_ANIMATED_KEY)
            hasOutline = result.getBoolean(HAS_OUTLINE_KEY)
            hasOutlineGradient = result.getBoolean(HAS_OUTLINE_GRADIENT_KEY)
            hasOutlineGradientAnimation = result.getBoolean(HAS_OUTLINE_GRADIENT_ANIMATION_KEY)
            outlineWidth = result.getFloat(OUTLINE_WIDTH_KEY)
            outlineColor = result.getInt(OUTLINE_COLOR_KEY)
            // An absent array falls back to an empty one rather than null.
            outlineGradientColors = result.getIntArray(OUTLINE_GRADIENT_COLORS_KEY) ?: IntArray(0)

            val sparkleState = result.getParcelable<Bundle>(SPARKLE_STATE_KEY)
            // Requires sparkleView, which obtain creates, to exist already.
            sparkleView.onRestoreInstanceState(sparkleState)

            // Restore super state
            result = result.getParcelable(SUPER_STATE_KEY)
        }

        super.onRestoreInstanceState(result)
        // Rebuilds the inner text, with the outline span if the restored hasOutline is true.
        setText(text)

        // Re-apply the gradients once the view has been measured.
        viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredListener(this, this))
    }

    /**
     * ValueAnimator.start begins again from the first value rather than continuing from the point
     * where onPause stopped it.
     */
    override fun onResume() {
        animateGradient()
        animateOutlineGradient()
    }

    /**
     * Each key written here is read back under the same name in onRestoreInstanceState. The super
     * state is nested under SUPER_STATE_KEY.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putBoolean(HAS_GRADIENT_KEY, hasGradient)
            it.putBoolean(HAS_GRADIENT_ANIMATED_KEY, hasGradientAnimation)

            it.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
            it.putParcelable(SPARKLE_STATE_KEY, sparkleView.onSaveInstanceState())
            it.putCharSequence(TEXTVIEW_STATE_KEY, text)
            it.putBoolean(HAS_OUTLINE_KEY, hasOutline)

            it.putBoolean(HAS_OUTLINE_GRADIENT_KEY, hasOutlineGradient)
            it.putBoolean(HAS_OUTLINE_GRADIENT_ANIMATION_KEY, hasOutlineGradientAnimation)
            it.putFloat(OUTLINE_WIDTH_KEY, outlineWidth)
            it.putInt(OUTLINE_COLOR_KEY, outlineColor)
            it.putIntArray(OUTLINE_GRADIENT_COLORS_KEY, outlineGradientColors)
        }
    }

    /**
     * Stores the raw value first, so the text getter and the empty-text checks in the gradient
     * methods see it.
     */
    fun setText(value: CharSequence?) {
        _text = value
        if (value != null) {
            if (hasOutline) {
                // Makes sure the span exists and carries the current outlineShader before it is
                // attached.
                updateOutlineSpanShader()
                // Each call wraps a fresh SpannableString with the span over the whole string. For
                // "WIN", the span covers 0 to 3.
                wrappedTextView.text = SpannableString(value).apply {
                    setSpan(outlineSpan, 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                wrappedTextView.text = value
            }
        } else {
            wrappedTextView.text = null
        }
    }

    /**
     * Delegates to the sparkle layer created in obtain.
     */
    fun sparkle(shouldAnimate: Boolean) {
        sparkleView.sparkle(shouldAnimate)
    }

    /**
     * The safe call makes this and the three helpers below do nothing while the animator is null.
     */
    private fun animateGradient() = gradientAnimator?.start()

    private fun animateOutlineGradient() = outlineGradientAnimator?.start()

    private fun pauseGradient() = gradientAnimator?.pause()

    private fun pauseOutlineGradient() = outlineGradientAnimator?.pause()

    /**
     * removeGradientAnimation ends the animator, which fires its update listener once more and
     * sets a shader again. Only after that are the listeners removed and the shader cleared, so
     * nothing can reinstall it.
     */
    private fun removeGradient() {
        removeGradientAnimation()
        wrappedTextView.paint?.shader = null
        wrappedTextView.invalidate()
        hasGradient = false
    }

    /**
     * The animator object is kept but is left with no update listeners.
     */
    private fun removeGradientAnimation() {
        gradientAnimator?.end()
        gradientAnimator?.removeAllUpdateListeners()
    }

    /**
     * Dropping the shader and calling setText rebuilds the span with a null shader through
     * updateOutlineSpanShader.
     */
    private fun removeOutlineGradient() {
        removeOutlineGradientAnimation()
        outlineShader = null
        setText(text)
        wrappedTextView.invalidate()
        hasOutlineGradient = false
    }

    private fun removeOutlineGradientAnimation() {
        outlineGradientAnimator?.end()
        outlineGradientAnimator?.removeAllUpdateListeners()
    }

    /**
     * Builds a horizontal shader from x = pos to width + pos + EXTRA_WIDTH, with colors spaced
     * evenly because positions is null. With a width of 200 and a pos of 50, it spans 50 to 270
     * and repeats outside that range.
     */
    private fun setGradientColors(pos: Float, colors: IntArray = gradientColors) {
        gradientColors = colors

        // With null or empty text, no shader is built, but hasGradient is still set to true below.
        if ((text?.isNotEmpty() == true)) {
            wrappedTextView.paint?.shader = LinearGradient(
                pos,
                0f,
                width + pos + EXTRA_WIDTH,
                0f,
                gradientColors,
                null,
                Shader.TileMode.REPEAT
            )

            wrappedTextView.invalidate()
        }

        hasGradient = true
    }

    /**
     * Builds the outline shader the same way as setGradientColors, but hands it to the span
     * instead of the paint.
     */
    private fun setOutlineGradientColors(
        pos: Float,
        colors: IntArray = outlineGradientColors,
    ) {
        outlineGradientColors = colors

        if ((text?.isNotEmpty() == true)) {
            outlineShader = LinearGradient(
                pos,
                0f,
                width + pos + EXTRA_WIDTH,
                0f,
                outlineGradientColors,
                null,
                Shader.TileMode.REPEAT
            )

            // Pushes the new shader into the existing span. A span is created only if none exists
            // yet.
            updateOutlineSpanShader()
            wrappedTextView.invalidate()
        }

        hasOutlineGradient = true
    }

    /**
     * When outlineSpan is null, the elvis branch creates it with the current color, width and
     * shader.
     */
    private fun updateOutlineSpanShader() {
        outlineSpan?.setOutlineShader(outlineShader)
            ?: run { outlineSpan = OutlinedTextSpan(outlineColor, outlineWidth, outlineShader) }
    }

    /**
     * Ends and strips the previous animator first, so two animators never both drive
     * setGradientColors.
     */
    private fun createGradientAnimation() {
        removeGradientAnimation()

        // The width is read once here, so a later resize keeps the old range until the animation
        // is created again. REVERSE makes the gradient slide right and then back.
        gradientAnimator = ValueAnimator.ofFloat(0f, width + EXTRA_WIDTH).apply {
            addUpdateListener { animation ->
                setGradientColors(animation.animatedValue as Float)
            }
            repeatMode = ValueAnimator.REVERSE
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = GRADIENT_DURATION
            start()
        }
    }

    /**
     * Ends and strips any previous outline animator before creating a new one.
     */
    private fun createOutlineGradientAnimation() {
        removeOutlineGradientAnimation()

        outlineGradientAnimator = ValueAnimator.ofFloat(0f, width + EXTRA_WIDTH).apply {
            addUpdateListener { animation ->
                setOutlineGradientColors(animation.animatedValue as Float)
            }
            // RESTART jumps back to 0 each cycle. Because the shader repeats with a period of
            // width + EXTRA_WIDTH, the frame at that end value matches the frame at 0, so the jump
            // does not show.
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = GRADIENT_DURATION
            start()
        }
    }

    /**
     * Applies a gradient to the text color of the subview.
     *
     * @param enable Flag to indicate if the applied gradient should be shown.
     * @param animate Flag to indicate if the applied gradient should animate.
     *
     */
    fun applyGradient(
        enable: Boolean,
        animate: Boolean = hasGradientAnimation,
        colors: IntArray = gradientColors
    ) {
        // The flags are stored at once, but the visible change waits for the layout listener.
        hasGradientAnimation = animate
        gradientColors = colors

        // Deferred until the next layout pass.
        addOnLayoutChangeListener(
            if (enable) object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Starts the shader at offset 0 with the colors captured at call time. The
                    // animation then takes over the offset.
                    setGradientColors(0f, colors)

                    if (animate) {
                        createGradientAnimation()
                    } else {
                        removeGradientAnimation()
                    }
                }
            } else object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    removeGradient()
                }
            })
        // Forces a layout pass so that the queued listener actually runs.
        requestLayout()
    }

    /**
     * Applies a gradient to the text outline color of the subview.
     *
     * @param enable Flag to indicate if the outline shader should be shown.
     * @param animate Flag to indicate if the outline shader should animate.
     */
    private fun applyOutlineGradient(
        enable: Boolean,
        animate: Boolean = hasOutlineGradientAnimation,
        colors: IntArray = outlineGradientColors
    ) {
        // Same deferred flow as applyGradient, applied to the outline shader instead of the text
        // paint.
        hasOutlineGradientAnimation = animate
        outlineGradientColors = colors

        // Deferred until the next layout pass.
        addOnLayoutChangeListener(
            if (enable) {
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        // Needs non-empty text to build the shader, but marks hasOutlineGradient
                        // as true either way.
                        setOutlineGradientColors(0f, colors)

                        if (animate) {
                            createOutlineGradientAnimation()
                        } else {
                            removeOutlineGradientAnimation()
                        }
                    }
                }
            } else {
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        removeOutlineGradient()
                    }
                }
            })
        // Forces a layout pass so that the queued outline listener runs.
        requestLayout()
    }

    /**
     * In the only use shown, view and owner are the same DualDropTextView.
     */
    private class AfterMeasuredListener(
        private val view: View,
        private val owner: DualDropTextView
    ) : OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Does nothing until both the measured width and the measured height are positive, so
            // the listener stays registered through zero-size layouts.
            view.measuredWidth.takeIf { it > 0 }?.also {
                view.measuredHeight.takeIf { it > 0 }?.also {
                    // Unregisters before reapplying. The requestLayout inside applyGradient would
                    // otherwise trigger this listener again on every layout.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    owner.applyGradient(owner.hasGradient)
                    owner.applyOutlineGradient(owner.hasOutlineGradient)
                }
            }
        }
    }
}
