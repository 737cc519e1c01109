/*
 * Helpers for RecyclerView: one runs a callback once item animations stop, and the other pair
 * scrolls a list by one item when a focused child's screen x lies outside the list's width.
 */
@file:JvmName("RecyclerViewUtilsKt")

package app.device2

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reposts itself every 100 ms while isAnimating is true, so the callback runs once, on the first
 * check that finds no animation; the Boolean is from the first post only.
 */
fun RecyclerView.executeAfterAllAnimationsAreFinished(callback: (RecyclerView) -> Unit): Boolean {
    return post(object : Runnable {
        override fun run() {
            when {
                isAnimating -> postDelayed(this, 100)
                else -> callback.invoke(this@executeAfterAllAnimationsAreFinished)
            }
        }
    })
}

/**
 * Adds an OnFocusChangeListener to the view if it exists in the item layout
 */
fun RecyclerView.ViewHolder.setOnFocusChangeScroller(view: View) {
    if (itemView.findViewById<View>(view.id) == null) return

    view.setOnFocusChangeListener { focusedView, hasFocus -> onFocusChange(focusedView, hasFocus) }
}

fun onFocusChange(view: View?, hasFocus: Boolean) {
    if (hasFocus) {
        val screenLocation = intArrayOf(0, 0)
        view?.getLocationOnScreen(screenLocation)

        view?.findParentRecyclerView()?.let { recyclerView ->
            // Scroll by one item towards a focused view that lies outside the list horizontally
            val scrollDirection = when {
                // Example: x 1100 in a 1080-wide list gives +1, x -20 gives -1, anything from 0 to
                // 1080 gives 0.
                screenLocation[0] > recyclerView.width -> +1
                screenLocation[0] < 0 -> -1
                else -> 0
            }

            if (scrollDirection != 0) {
                // The cast throws unless the list uses a LinearLayoutManager.
                recyclerView.smoothScrollToPosition(
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + scrollDirection
                )
            }
        }
    }
}
