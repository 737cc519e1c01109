/*
 * Base for a RelativeLayout-derived view that reads its styleable attributes without inflating a
 * layout and follows the lifecycle of a LifecycleOwner context. initializeCustomView registers the
 * observer and runs onInflate. Only when XML attrs exist does it pass the TypedArray to obtain,
 * recycle it and call assign. The owner's resume, pause and destroy events reach the
 * StyleableView.StyleableViewDefaults hooks, and detaching runs the same teardown as ON_DESTROY.
 */
package com.calbeza.component.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import ui.view.StyleableView

abstract class RelativeLayoutViewVBBase @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = -1
): RelativeLayout(context, attrs, defStyleAttr, defStyleRes), StyleableView, LifecycleObserver {

    private fun getTypedArray() = context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes)

    private fun registerLifecycle() {
        if(context is LifecycleOwner) (context as LifecycleOwner).lifecycle.addObserver(this)
    }

    private fun unregisterLifecycle() {
        if(context is LifecycleOwner) {
            // Removes this observer straight from the owner's registry
            val lifecycle = (context as LifecycleOwner).lifecycle as LifecycleRegistry
            lifecycle.removeObserver(this)
        }
    }

    abstract override fun getStyleableRes(): IntArray

    override fun onInflate() = StyleableView.StyleableViewDefaults.onInflate(this)
    abstract override fun obtain(typedArray: TypedArray)

    override fun onResume() = StyleableView.StyleableViewDefaults.onResume(this)
    override fun onPause() = StyleableView.StyleableViewDefaults.onPause(this)

    override fun onDestroy() = StyleableView.StyleableViewDefaults.onDestroy(this)

    abstract override fun assign()

    /**
     * Nothing here registers the observer again on reattach, so a view moved back into a window
     * gets no more resume or pause calls.
     */
    override fun onDetachedFromWindow() {
        lifecycleOnDestroy()
        super.onDetachedFromWindow()
    }

    override fun initializeCustomView() {
        registerLifecycle()
        onInflate()

        // Without XML attrs, obtain and assign are both skipped, so a view built in code keeps the
        // subclass's defaults.
        attrs?.apply {
            getTypedArray()?.apply {
                obtain(this)
                // The array must not be read after recycle, so obtain has to copy out every value
                // it needs.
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
        // The observer is removed before onDestroy, so the hooks see no further owner events once
        // teardown begins.
        unregisterLifecycle()
        onDestroy()
    }
}
