package com.calbeza.component.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import app.delegate.LateInitDelegate
import app.device2.BitmapBlur
import app.device2.ActivityUtils
import app.navigation.Registrable
import app.resources2.ColorResources
import app.resources2.StyleableIds
import com.calbeza.component.AppDepComponent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * [FrameLayout] class which blurs the views which are behind of it.
 */
class BlurView : FrameLayout, Registrable {

    /**
     * The image view is added at index 0, so it draws behind any child views declared in layout.
     */
    val blurImageView: ImageView = ImageView(context)

    /**
     * These values are assigned only in construct, from attributes or from the defaults.
     */
    var downscaleFactor: Float by LateInitDelegate()
    var blurRadius: Int by LateInitDelegate()
    var fps: Int by LateInitDelegate()

    var filter: Int? = null

    var blurredBitmap: Bitmap? = null

    /**
     * Constructor.
     */
    constructor(context: Context) : super(context) {
        construct(null)
    }

    /**
     * Constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        construct(attrs)
    }

    /**
     * Constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        construct(attrs)
    }

    /**
     * Initialise fields.
     *
     * @param attrs attributes
     */
    fun construct(attrs: AttributeSet?) {
        // Attribute defaults apply when there is no AttributeSet or it lacks the attribute.
        if (attrs == null) {
            downscaleFactor = DEFAULT_DOWNSCALE_FACTOR
            blurRadius = DEFAULT_BLUR_RADIUS
            fps = DEFAULT_FPS
        }
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, StyleableIds.BlurView, 0, 0)
            try {
                downscaleFactor = typedArray.getFloat(StyleableIds.BlurView_downscaleFactor, DEFAULT_DOWNSCALE_FACTOR)
                blurRadius = typedArray.getDimensionPixelSize(StyleableIds.BlurView_blurRadius, DEFAULT_BLUR_RADIUS)
                fps = typedArray.getInteger(StyleableIds.BlurView_fps, DEFAULT_FPS)
                filter = typedArray.getColor(StyleableIds.BlurView_filter, ContextCompat.getColor(context, DEFAULT_COLOR))
            } finally {
                // The TypedArray is recycled in finally so it is returned to the pool even if a
                // read throws.
                typedArray.recycle()
            }
        }

        blurImageView.scaleType = ImageView.ScaleType.FIT_XY
        blurImageView.adjustViewBounds = false

        this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        this.addView(blurImageView, 0)
    }

    /**
     * Blur the background.
     *
     * @return blurred [Bitmap]
     */
    private fun blur(): Bitmap? {
        val activity = ActivityUtils.getActivity(context)
        val window = activity?.window
        val decorView = window?.decorView
        val rootView = decorView?.rootView

        val windowY = IntArray(2)
        rootView?.getLocationOnScreen(windowY)

        val screenY = IntArray(2)
        this.getLocationOnScreen(screenY)

        // Left and right are offset by the root view's screen x, while top and bottom use screen
        // y. Example: a view at screen (100, 300), a root at (40, 0) and a size of 200×150 give
        // Rect(60, 300, 260, 450).
        val srcRect = Rect(screenY[0] - windowY[0], screenY[1], screenY[0] + width - windowY[0], screenY[1] + height)

        // The view is hidden while the window is captured so that its own previous blur does not
        // end up in the new bitmap. It is shown again straight after.
        this@BlurView.alpha = 0f
        val blurred = ActivityUtils.getActivity(context)?.let { BitmapBlur.createBlurredBitmapFromView(it.window, filter, srcRect, downscaleFactor, blurRadius) }
        this@BlurView.alpha = 1f

        return blurred
    }

    /**
     * Recycle blured [Bitmap].
     */
    private fun recycleBlurredBitmap() {
        // The bitmap is recycled before its reference is dropped, and the image view is cleared so
        // it never draws a recycled bitmap.
        blurredBitmap?.recycle()
        blurredBitmap = null
        blurImageView.setImageBitmap(null)
    }

    /**
     * Makes current view invalidated meaning it will be redrawn on background basis.
     */
    override fun invalidate() {
        super.invalidate()
        // Every invalidate call recaptures and reblurs the area behind the view.
        blurredBitmap = blur()
        // A null result leaves the image view showing its previous bitmap.
        blurredBitmap?.let { blurImageView.setImageBitmap(it) }
    }

    /**
     * Called when view is attached to parent view.
     * Makes view redraw on background basis.
     *
     * @see View.onAttachedToWindow
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        register()
        // The blur waits for the first pre-draw so that width, height and screen location are laid
        // out. It is skipped in edit mode, where there is no activity window to capture.
        if (!isInEditMode) OneShotPreDrawListener.add(this, InvalidateRunnable(this, this))
    }

    /**
     * Called when view is detached from parent view.
     * Unregisters from the event bus and recycles the blurred bitmap.
     *
     * @see View.onDetachedFromWindow
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering stops the event bus from keeping a detached view alive and from calling
        // invalidate on it.
        unregister()
        recycleBlurredBitmap()
    }

    /**
     * Method that triggers when the onEventMessage occurs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: UIEventMessage_BlurUpdate) {
        // This runs on the main thread because invalidate touches views and window capture.
        invalidate()
    }

    /**
     * A [Runnable] class for invalidating the blur view.
     */
    private class InvalidateRunnable(val view: View, val blurView: BlurView) : Runnable {
        override fun run() {
            blurView.invalidate()
        }
    }

    // Override Registrable methods.
    override fun register() { AppDepComponent.getComponentDep().eventBus.register(this) }
    override fun unregister() { AppDepComponent.getComponentDep().eventBus.unregister(this) }

    /**
     * Companion object for the class.
     */
    companion object {
        /**
         * These defaults are used when there is no AttributeSet or an attribute is absent from it.
         */
        private const val DEFAULT_DOWNSCALE_FACTOR = 0.12f
        private const val DEFAULT_BLUR_RADIUS = 12
        private const val DEFAULT_FPS = 60
        private val DEFAULT_COLOR = ColorResources.Green189970α40
    }
}
