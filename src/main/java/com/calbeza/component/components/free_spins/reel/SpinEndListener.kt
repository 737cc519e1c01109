/*
 * Runs after each single-item step of LanmeNoReelView.startSpin and picks the next move: nothing
 * if spinning was cleared or stopOnIcon is reached, a snap back to the start item once
 * centerOnIcon falls to 1 or below, otherwise another step. It then reports the reel settled when
 * centerOnIcon equals stopOnIcon.
 */
package com.calbeza.component.components.free_spins.reel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.debug.DebugLog.logcatInfo

class SpinEndListener(val reelView: LanmeNoReelView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!reelView.spinning)
            return
        val centerOnIconReachedLimit = reelView.stopOnIcon?.let { reelView.centerOnIcon == it } == true
        when {
            centerOnIconReachedLimit -> Unit
            reelView.centerOnIcon <= 1 -> {
                reelView.centerOnIcon = reelView.findStartPos() + 1
                reelView.setupStartPos(SetupEndListener(reelView))
            }
            else -> reelView.startSpin()
        }
        // This runs after startSpin has already decremented centerOnIcon, so with stopOnIcon 4 an
        // end at 5 starts the step to 4 and reports settled while that step is still animating;
        // the next end then returns early.
        if (reelView.centerOnIcon == reelView.stopOnIcon) {
            if (reelView.debug) logcatInfo("stopped spinning")
            reelView.spinning = false
            // Posted, so the callback runs after this listener has returned.
            reelView.post {
                reelView.reelSettledListener?.onReelSettled()
            }
        }
    }

}
