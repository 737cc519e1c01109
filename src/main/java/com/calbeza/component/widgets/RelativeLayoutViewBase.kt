/*
 * Base for a RelativeLayout-derived custom view that inflates its own layout, reads its styleable
 * attributes and follows the lifecycle of a LifecycleOwner context. initializeCustomView registers
 * the observer, inflates getLayoutId() as children of this view and calls onInflate. Only when XML
 * attrs exist does it pass the TypedArray to obtain and then call assign. Detaching runs the same
 * teardown as ON_DESTROY, and reattaching registers the observer again.
 */
package com.calbeza.component.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import ui.view.CustomView

abstract class RelativeLayoutViewBase @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = -1
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes), CustomView, LifecycleObserver{

    private fun getTypedArray() = context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes)

    private fun registerLifecycle() {
        if (context is LifecycleOwner) (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    private fun unregisterLifecycle() {
        if (context is LifecycleOwner) {
            // Removes this observer straight from the owner's registry
            val lifecycle = (context as LifecycleOwner).lifecycle as LifecycleRegistry
            lifecycle.removeObserver(this)
        }
    }

    abstract override fun getLayoutId(): Int
    abstract override fun getStyleableRes(): IntArray

    override fun onInflate() = CustomView.CustomViewDefaults.onInflate(this)
    abstract override fun obtain(typedArray: TypedArray)

    override fun onResume() = CustomView.CustomViewDefaults.onResume(this)
    override fun onPause() = CustomView.CustomViewDefaults.onPause(this)
    override fun onDestroy() = CustomView.CustomViewDefaults.onDestroy(this)

    abstract override fun assign()

    /**
     * This re-adds the observer that a detach removed. The registry skips an observer it already
     * holds, and it replays events up to the current state, so onResume can fire again after a
     * reattach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerLifecycle()
    }

    override fun onDetachedFromWindow() {
        lifecycleOnDestroy()
        super.onDetachedFromWindow()
    }

    private fun inflate() {
        // attachToRoot true places the inflated views directly under this layout, so no separate
        // addView is needed.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        onInflate()
    }

    override fun initializeCustomView() {
        registerLifecycle()
        inflate()

        // Without XML attrs, neither obtain nor assign runs, and a view built in code keeps the
        // subclass's own defaults.
        attrs?.apply {
            getTypedArray()?.apply {
                obtain(this)
                recycle()
            }

            assign()
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lifecycleOnResume() = onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lifecycleOnPause() = onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifecycleOnDestroy() {
        unregisterLifecycle()
        onDestroy()
    }
}
