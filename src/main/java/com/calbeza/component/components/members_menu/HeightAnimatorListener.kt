/*
 * When the menu's opening height animation ends, switches the list and container to wrap their
 * content if that content fits under the maximum height; otherwise the capped fixed height stays.
 */
package com.calbeza.component.components.members_menu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup

class HeightAnimatorListener(
    private val maxHeight: Int,
    private val wrapHeight: Int,
    private val fragment: MembersMenuFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        if (maxHeight > wrapHeight) {
            fragment.updateRecyclerViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            fragment.updateLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
