/*
 * Base for ConstraintLayout custom views that inflate their own layout, read XML attributes and
 * track the host's lifecycle. initializeCustomView registers with the context's lifecycle when the
 * context is a LifecycleOwner, inflates getLayoutId() into this view and calls onInflate, passes
 * the styled attributes to obtain, then calls assign. That order lets assign rely on both the
 * inflated children and the obtained values. Owner pause, resume and destroy events reach onPause,
 * onResume and onDestroy, whose defaults go to CustomViewDefaults.
 */
package com.calbeza.component.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ui.view.CustomView

abstract class ConstraintLayoutViewBase @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = -1
) : ConstraintLayout(context, attributeSet), CustomView, LifecycleObserver {
    abstract override fun assign()

    abstract override fun getStyleableRes(): IntArray
    abstract override fun getLayoutId(): Int

    override fun initializeCustomView() {
        registerLifecycle()
        inflate()
        getTypedArray()?.let {
            obtain(it)
            it.recycle()
        }
        assign()
    }

    private fun inflate() {
        // attachToRoot is true, so the layout's views become direct children of this view.
        LayoutInflater.from(context).inflate(
            layoutId, this, true
        )
        onInflate()
    }

    private fun registerLifecycle() {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    private fun unregisterLifecycle() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    abstract override fun obtain(typedArray: TypedArray)

    override fun onDestroy() {
        CustomView.CustomViewDefaults.onDestroy(this)
    }

    override fun onInflate() {
        CustomView.CustomViewDefaults.onInflate(this)
    }

    override fun onPause() {
        CustomView.CustomViewDefaults.onPause(this)
    }

    override fun onResume() {
        CustomView.CustomViewDefaults.onResume(this)
    }

    private fun getTypedArray() : TypedArray {
        return context.obtainStyledAttributes(
            attributeSet, styleableRes, defStyleAttr, defStyleRes
        )
    }

    override fun onDetachedFromWindow() {
        // Detaching runs the same teardown as ON_DESTROY, so onDestroy also runs whenever the view
        // leaves the window, even while the owner is still alive.
        lifecycleOnDestroy()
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
        unregisterLifecycle()
        onDestroy()
    }
}
