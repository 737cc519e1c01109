/*
 * View helpers: listeners that handle one event and then unregister themselves, walks up the
 * parent chain that stop before the root view, and toggles for clipping and accessibility on
 * ancestors and siblings. globalLayoutDebug is the only shared state.
 */
@file:JvmName("ViewExtensions")

package app.device2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.debug.DebugLog.logcatInfo

/**
 * A single shared instance, so debugGlobalLayout can remove it before adding and each observer
 * holds it at most once.
 */
val globalLayoutDebug = ViewTreeObserver.OnGlobalLayoutListener { logcatInfo("onGlobalLayout") }

fun View.debugGlobalLayout()
{
	viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutDebug)
	viewTreeObserver.addOnGlobalLayoutListener(globalLayoutDebug)
}

/**
 * The listener stays registered through every layout until both measured sizes are positive, then
 * removes itself and calls after once; a view that never gets a size keeps it registered.
 */
fun View.doAfterMeasured(after: (View) -> Unit)
{
	viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener
	{
		override fun onGlobalLayout()
		{
			when
			{
				measuredWidth > 0 && measuredHeight > 0 ->
				{
					viewTreeObserver.removeOnGlobalLayoutListener(this)
					after(this@doAfterMeasured)
				}
			}
		}
	})
}

/**
 * Runs after on the next attach only; a detach that comes first removes the listener without
 * calling it.
 */
fun View.doOnAttach(
	after: (view: View) -> Unit,
)
{
	addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener
	{
		override fun onViewAttachedToWindow(v: View)
		{
			after(this@doOnAttach)
			this@doOnAttach.removeOnAttachStateChangeListener(this)
		}
		
		override fun onViewDetachedFromWindow(v: View)
		{
			this@doOnAttach.removeOnAttachStateChangeListener(this)
		}
	})
}

fun View.doOnNextLayoutIfSizeChanged(action: (View) -> Unit)
{
	addOnLayoutChangeListener(object : View.OnLayoutChangeListener
	{
		override fun onLayoutChange(
			view: View,
			l: Int,
			t: Int,
			r: Int,
			b: Int,
			il: Int,
			it: Int,
			ir: Int,
			ib: Int,
		)
		{
			// Removed on the first layout pass even when bounds are unchanged, so action runs at
			// most once; for example, right going from 100 to 120 triggers it.
			view.removeOnLayoutChangeListener(this)
			if (l != il || r != ir || t != it || b != ib) action(view)
		}
	})
}

fun View.findParentRecyclerView(): RecyclerView?
{
	var parent: ViewParent? = this.parent;
	// Stops at the root view, so the root itself is never returned.
	while (parent != null && parent != this.rootView)
	{
		if (parent is RecyclerView) return parent;
		else parent = parent.parent;
	}
	return null;
}

fun View.findViewInParent(viewId: Int): View?
{
	var parent = this.parent
	while (parent != null && parent != this.rootView)
	{
		// findViewById searches the ancestor's whole subtree, so the nearest ancestor holding a
		// match wins, including matches among siblings.
		val view = (parent as View).findViewById<View>(viewId)
		if (view != null) return view
		else parent = parent.parent
	}
	return null
}

fun View.fromDpToPx(dp: Int): Float
{
	return DisplayUtilsKt.fromDpToPx(context, dp)
}

fun View.requestParentDrawingRectOnScreen()
{
	val parent = this.parent as? ViewGroup
	if (parent != null)
	{
		val rect = Rect()
		parent.getDrawingRect(rect)
		requestRectangleOnScreen(rect)
	}
}

/**
 * Changes at most levels ancestors and stops at the first parent that is not a ViewGroup; with
 * levels 2 the parent and grandparent change.
 */
fun View.setAncestorClipChildren(value: Boolean, levels: Int)
{
	var ctr = 0
	var component: View = this
	while (component.parent != null && component.parent is ViewGroup && ctr < levels)
	{
		component = component.parent as ViewGroup
		component.clipChildren = value
		component.clipToPadding = value
		ctr++
	}
}

/**
 * Hiding removes every sibling and its descendants from accessibility and focus; showing sets
 * AUTO, focusable and FOCUS_AFTER_DESCENDANTS rather than restoring earlier values.
 */
fun View.setSiblingViewsFocusability(hide: Boolean)
{
	val parent = this.parent as ViewGroup? ?: return;
	val n = parent.childCount
	for (i in 0 until n)
	{
		val child = parent.getChildAt(i)
		if (child != this)
		{
			child.importantForAccessibility = if (hide) View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS else View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
			child.isFocusable = !hide
			if (child is ViewGroup)
			{
				child.descendantFocusability = if (hide) ViewGroup.FOCUS_BLOCK_DESCENDANTS else ViewGroup.FOCUS_AFTER_DESCENDANTS
			}
		}
	}
}
