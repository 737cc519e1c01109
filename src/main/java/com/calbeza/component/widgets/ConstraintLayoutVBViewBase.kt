/*
 * Base for ConstraintLayout custom views that are styled from XML attributes and follow the host's
 * lifecycle. initializeCustomView runs setup in a fixed order: it registers this view as an
 * observer when the context is a LifecycleOwner, calls onInflate, hands the styled attributes to
 * obtain and recycles them, then calls assign. Owner pause, resume and destroy events go to
 * onPause, onResume and onDestroy, whose defaults delegate to StyleableViewDefaults. No layout is
 * inflated here; subclasses supply only the styleable array.
 */
package com.calbeza.component.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ui.view.StyleableView

abstract class ConstraintLayoutVBViewBase @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = -1
) : ConstraintLayout(context, attributeSet, defStyleAttr), StyleableView, LifecycleObserver {
    abstract override fun assign()

    abstract override fun getStyleableRes(): IntArray

    override fun initializeCustomView() {
        registerLifecycle()
        onInflate()
        getTypedArray()?.let {
            obtain(it)
            // Recycled straight after obtain, so a subclass must copy out any value it needs
            // inside obtain rather than keep the TypedArray.
            it.recycle()
        }
        assign()
    }

    private fun registerLifecycle() {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycle() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    abstract override fun obtain(typedArray: TypedArray)

    override fun onDestroy() {
        StyleableView.StyleableViewDefaults.onDestroy(this)
    }

    override fun onInflate() {
        StyleableView.StyleableViewDefaults.onInflate(this)
    }

    override fun onPause() {
        StyleableView.StyleableViewDefaults.onPause(this)
    }

    override fun onResume() {
        StyleableView.StyleableViewDefaults.onResume(this)
    }

    private fun getTypedArray() : TypedArray {
        return context.obtainStyledAttributes(
            attributeSet, styleableRes, defStyleAttr, defStyleRes
        )
    }

    override fun onDetachedFromWindow() {
        // Detaching only removes the observer; onDestroy is not called here.
        unregisterLifecycle()
        super.onDetachedFromWindow()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lifecycleOnPause() {
        onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lifecycleOnResume() {
        onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun lifecycleOnDestroy() {
        onDestroy()
        // Removing the observer after onDestroy means this view gets no further events from that
        // lifecycle.
        unregisterLifecycle()
    }
}
