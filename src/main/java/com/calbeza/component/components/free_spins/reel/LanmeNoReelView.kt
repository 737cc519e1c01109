/*
 * Shows a vertical strip of reel images inside a container and spins it by moving the container's
 * translationY one item at a time. addReelItems has to run first: it sizes the icons, builds one
 * ImageView per item and, after the next layout pass, snaps the strip to the start item. startSpin
 * moves centerOnIcon down by one and hands off to SpinEndListener, which keeps calling startSpin,
 * wraps back to the start item through setupStartPos and SetupEndListener, and stops once
 * centerOnIcon equals stopOnIcon. centerOnIcon, stopOnIcon and spinning are the state this view
 * shares with those two listeners.
 */
package com.calbeza.component.components.free_spins.reel

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.binding.LanmenoReelBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.free_spins.SlotMachineNumberReel
import com.calbeza.component.widgets.RelativeLayoutViewVBBase
import com.calbeza.component.widgets.SparkleLayoutView
import app.lanmeno.LanmeNoReelItem
import app.debug.DebugLog.logcatEnter
import app.debug.DebugLog.logcatInfo
import app.reels.ReelSettledListener
import app.resources2.DimenRes
import app.resources2.StyleableIds

class LanmeNoReelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = -1) :
    RelativeLayoutViewVBBase(context, attrs, defStyle, defStyleRes) {

    /**
     * Holds reelItemContainer, the view whose translation and children make up the visible reel.
     */
    private lateinit var lanmeNoRealBinding : LanmenoReelBinding

    /**
     * Called through post once a spin reaches stopOnIcon; see SpinEndListener.
     */
    var reelSettledListener : ReelSettledListener? = null

    init {
        initializeCustomView()
    }

    /**
     * Callers can clear this to cancel the delayed stop that preSpinToStartPos schedules; that
     * method sets it back to true on each call.
     */
    var allowPreSpinToSettle : Boolean = true

    /**
     * Set by preCalculateIconSize, so reading it before addReelItems throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iconSize : Pair<Int, Int>
    /**
     * Pixels by which an icon is taller than the reel width, applied as negative top and bottom
     * margins; zero when icons are smaller than the reel width.
     */
    private var iconVerticalOverlap = 0
    /**
     * Subtracted from every translation so the centered item sits in the middle of the reel
     * height.
     */
    private var iconCenterOffset = 0

    private var sparkleView : SparkleLayoutView? = null
    private val listOfReelItems = mutableListOf<LanmeNoReelItem>()

    /**
     * SpinEndListener reads this, and once it is false the next animation end stops the chain.
     */
    internal var spinning = false
    /**
     * Index of the item the strip is moving to or resting on; startSpin decrements it and
     * setupStartPos resets it.
     */
    internal var centerOnIcon = 0

    private val lanmeNoProvider get() = AppDepComponent.getComponentDep().lanmeNoProvider
    /**
     * Index at which the listeners stop spinning; null means spin with no end, wrapping at the
     * top.
     */
    var stopOnIcon : Int? = null
        set (x) {
            if (debug) logcatInfo("set stopOnIcon to $x")
            field = x
        }

    var debug = false

    override fun assign() {
    }

    override fun obtain(typedArray: TypedArray) {
    }

    override fun getStyleableRes(): IntArray {
        return StyleableIds.LanmeNoReelAttrs
    }

    override fun onInflate() {
        lanmeNoRealBinding = LanmenoReelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun preCalculateIconSize() {
        val reelWidth = resources.getDimensionPixelSize(DimenRes.lanmenoSpinsReelWidth)
        val reelHeight = resources.getDimensionPixelSize(DimenRes.lanmenoSpinsReelsHeight)
        // always pre scale the icon to this size to ensure all reel items are the same size
        val scaleFactor = when {
            // The first item decides the type for the whole reel; first() throws
            // NoSuchElementException on an empty list.
            listOfReelItems.first() is SlotMachineNumberReel -> NUMBER_REEL_ITEM_SIZE_FACTOR
            else -> FRUIT_REEL_ITEM_SIZE_FACTOR
        }
        // Example with width 100 and height 300: fruit gives newSize 110, overlap 10, offset 150 -
        // 55 + 10 = 105; numbers give newSize 85, difference -15 so overlap 0, offset 150 - 42 =
        // 108.
        val newSize = (reelWidth * scaleFactor).toInt()
        val difference = newSize - reelWidth
        iconVerticalOverlap = when (difference < 0) {
            true -> 0
            else -> difference
        }
        // overlap vertically so there is no blank space in between items
        iconSize = Pair(newSize, newSize)
        iconCenterOffset = (reelHeight / 2 - newSize / 2) + iconVerticalOverlap
    }

    private fun shouldSpin() : Boolean {
        // Spinning is skipped while the reel is not visible or is fully transparent.
        return visibility == View.VISIBLE && alpha != 0.0F
    }

    /**
     * Replaces the items and rebuilds the child views in list order, so a child index equals its
     * list index, which animateReelPulse relies on.
     */
    fun addReelItems(items : Collection<LanmeNoReelItem>) {
        listOfReelItems.clear()
        listOfReelItems.addAll(items)
        if (debug) listOfReelItems.forEachIndexed { index, it -> logcatInfo("\t" + index + " = " + (it as SlotMachineNumberReel).id + " " + (it as SlotMachineNumberReel).imageFileName) }
        preCalculateIconSize()
        lanmeNoRealBinding.reelItemContainer.removeAllViews()
        for (item in listOfReelItems) {
            val imageView = ImageView(context)
            val layoutParams = LinearLayout.LayoutParams(iconSize.first, iconSize.second)
            // Set top and bottom margins to negative values to create an overlap
            layoutParams.topMargin = -iconVerticalOverlap
            layoutParams.bottomMargin = -iconVerticalOverlap
            lanmeNoRealBinding.reelItemContainer.addView(imageView, layoutParams)
            if (debug) logcatInfo("load reel image " + (item as SlotMachineNumberReel).imageFileName)
            lanmeNoProvider.loadReelImageIntoView(item, imageView, iconSize.first, iconSize.second)
        }

        // wait for the reel width and height to be sized by the parents layout
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view : View, pLeft : Int, pTop : Int, pRight : Int, pBottom : Int, oLeft : Int, oTop : Int, oRight : Int, oBottom : Int) {
                // Removed at once so only the first layout after this call snaps to the start
                // item.
                view.removeOnLayoutChangeListener(this)
                setupStartPos()
            }
        })
    }

    /**
     * Returns the full-list index of a random inner item whose id matches; first and last items
     * are never picked. With no match random() throws NoSuchElementException instead of returning
     * null, and subList throws when there are fewer than two items.
     */
    fun findPosMatchingValue(targetValue: String): Int? {
        if (debug) {
            logcatInfo("targetValue $targetValue")
            listOfReelItems.forEachIndexed { index, it -> logcatInfo("\t" + index + " = " + (it as SlotMachineNumberReel).id + " " + (it as SlotMachineNumberReel).imageFileName) }
        }
        // ignore first and last items in list
        val list = listOfReelItems.subList(1, listOfReelItems.size - 1)
        val indexList = list.filter { it is SlotMachineNumberReel && it.id == targetValue }
        // indexOf maps the picked element back to the full list, where the skipped first item
        // still counts.
        return listOfReelItems.indexOf(indexList.random())
    }

    fun findStartPos() : Int {
        // ignore first and last items in list
        val list = listOfReelItems.subList(1, listOfReelItems.size - 1)
        // Takes the last start item among the inner items; last throws NoSuchElementException if
        // none is marked.
        val startPos = list.last { it.isStartItem() }
        return listOfReelItems.indexOf(startPos).also { if (debug) logcatInfo("indexOfLast $it") }
    }

    fun setupStartPos(endListener : Animator.AnimatorListener? = null) {
        if (debug) logcatEnter()
        val startPos = findStartPos()
        centerOnIcon = startPos
        // Calculate the Y-coordinate for the target position
        val targetY = (iconSize.second - 2 * iconVerticalOverlap) * startPos - iconCenterOffset
        // snap to the start position without animating
        val animator = lanmeNoRealBinding.reelItemContainer.animate()
        animator.apply {
            // Zero duration makes this an instant snap, and endListener still runs when it ends.
            duration = 0
            // When endListener is null, setListener is skipped, so the container's animator keeps
            // the listener it last had, since View.animate() returns the same animator each time.
            endListener?.let { this.setListener(it) }
            translationY(-targetY.toFloat())
            start()
        }
    }

    // pulses the start item (and the sparkle layer) with an overshoot scale animation
    fun animateReelPulse() {
        val iconLayout = lanmeNoRealBinding.reelItemContainer
        val index = findStartPos()
        // Children were added in list order, so the list index selects the matching view.
        val startView = iconLayout.getChildAt(index)
            ?: throw IndexOutOfBoundsException("Index: $index, Size: ${iconLayout.childCount}")
        // Starts from the item type's start scale, so every pulse animates up to the end scale.
        val animatorStart = when {
            listOfReelItems.first() is SlotMachineNumberReel -> NUMBER_REEL_ITEM_START_SCALE
            else -> FRUIT_REEL_ITEM_START_SCALE
        }
        val animatorEnd = when {
            listOfReelItems.first() is SlotMachineNumberReel -> NUMBER_REEL_ITEM_END_SCALE
            else -> FRUIT_REEL_ITEM_END_SCALE
        }
        val overshootThreshold = when {
            listOfReelItems.first() is SlotMachineNumberReel -> NUMBER_REEL_ITEM_OVERSHOOT_THRESHOLD
            else -> FRUIT_REEL_ITEM_OVERSHOOT_THRESHOLD
        }
        // The overshoot tension carries the scale past the end value before it settles back on it.
        ValueAnimator.ofFloat(animatorStart, animatorEnd).apply {
            addUpdateListener {
                val scaleValue = it.animatedValue as Float
                startView.scaleX = scaleValue
                startView.scaleY = scaleValue
                sparkleView?.scaleX = scaleValue
                sparkleView?.scaleY = scaleValue
            }
            interpolator = OvershootInterpolator(overshootThreshold)
            duration = ANIMATION_PULSE_DURATION_MS
            start()
        }
    }

    fun reelsPopulated() : Boolean {
        // True once addReelItems has been given at least one item.
        return listOfReelItems.isNotEmpty()
    }

    override fun onPause() {
        // With the flag cleared SpinEndListener returns at the next animation end, so no further
        // step starts.
        spinning = false
    }

    // moves the reel on by one item; the end listener keeps it spinning until stopOnIcon is reached
    fun startSpin() {
        if (!shouldSpin()) return
        spinning = true
        // A lower index gives a smaller targetY, so the strip slides down one step: going from 5
        // to 4 with step 90 and offset 105 gives 255 instead of 345.
        centerOnIcon--
        if (debug) logcatInfo("centerOnIcon $centerOnIcon")
        // Below zero nothing animates and no listener fires, so the chain ends here while spinning
        // stays true.
        if (centerOnIcon >= 0) {
            val targetY = (iconSize.second - 2 * iconVerticalOverlap) * centerOnIcon - iconCenterOffset // Calculate the Y-coordinate for the target position
            val animator = lanmeNoRealBinding.reelItemContainer.animate()
            animator.apply {
                duration = ANIMATION_DURATION_BETWEEN_ITEMS_MS
                translationY(-targetY.toFloat())
                // After each 100 ms step this listener decides whether to step again, wrap or
                // stop.
                setListener(SpinEndListener(this@LanmeNoReelView))
                start()
            }
        }
    }

    /**
     * Spins for timeToSpin milliseconds with no stop index, then lets the reel stop on the start
     * item unless allowPreSpinToSettle was cleared in the meantime.
     */
    fun preSpinToStartPos(timeToSpin: Long) {
        if (debug) logcatEnter()
        // no stop position until the delay has passed, so the reel keeps spinning
        stopOnIcon = null
        // Found now, so the delayed stop uses the start index as it is at call time.
        val indexOfStartItem = findStartPos()
        allowPreSpinToSettle = true
        startSpin() // the end listener keeps the reel spinning
        postDelayed({
            if (allowPreSpinToSettle) stopOnIcon = indexOfStartItem
        }, timeToSpin)
    }

    override fun drawChild(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        // save and restore keep each clip limited to one child.
        canvas?.save()
        // clip every child except the sparkle layer to this view's bounds
        if (child != sparkleView) {
            val clipBounds = Rect()
            getDrawingRect(clipBounds)
            canvas?.clipRect(clipBounds)
        }
        val res = super.drawChild(canvas, child, drawingTime)
        canvas?.restore()
        return res
    }

    companion object {
        const val REEL_SPARKLE_MAX_START_DELAY_MS = 750L
        const val REEL_SPARKLE_DURATION_MS = 1500L

        /**
         * Length of one single-item step in startSpin.
         */
        private const val ANIMATION_DURATION_BETWEEN_ITEMS_MS = 100L
        private const val ANIMATION_PULSE_DURATION_MS = 170L

        private const val FRUIT_REEL_ITEM_OVERSHOOT_THRESHOLD = 7f
        private const val FRUIT_REEL_ITEM_START_SCALE = 0.665f
        private const val FRUIT_REEL_ITEM_END_SCALE = 0.8f

        /**
         * Below 1, so number icons get no vertical overlap.
         */
        const val NUMBER_REEL_ITEM_SIZE_FACTOR = 0.85
        private const val NUMBER_REEL_ITEM_OVERSHOOT_THRESHOLD = 9f
        private const val NUMBER_REEL_ITEM_START_SCALE = 0.8f
        private const val NUMBER_REEL_ITEM_END_SCALE = 0.9f

        private const val FRUIT_REEL_ITEM_SIZE_FACTOR = 1.1 // larger than 1 so reel items overlap
        private const val REEL_SPARKLE_MIN_SCALE  = 0
        private const val REEL_SPARKLE_MAX_SCALE  = 2
    }
}
