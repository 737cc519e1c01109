/*
 * Keeps the reel spinning after setupStartPos snaps it back to the start item, calling startSpin
 * unless centerOnIcon already equals stopOnIcon; a null stopOnIcon never matches.
 */
package com.calbeza.component.components.free_spins.reel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SetupEndListener(val reelView: LanmeNoReelView) :  AnimatorListenerAdapter()  {
    override fun onAnimationEnd(animation: Animator) {
        val centerOnIconReachedLimit = reelView.stopOnIcon?.let { reelView.centerOnIcon == it } == true
        when {
            centerOnIconReachedLimit -> Unit
             else -> reelView.startSpin()
        }
    }
}
