package com.calbeza.component.components.free_spins

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.LanmeNoClaimedContentBinding
import app.ui.binding.LanmeNoContentBinding
import app.ui.binding.LanmenoBinding
import app.ui.binding.LanmenoContentResultStandardBinding
import app.ui.binding.LanmenoContentTermsBinding
import app.ui.binding.LanmenoReelsBinding
import app.ui.binding.VideoBinding
import app.ui.binding.VideoLanmenoBinding

import app.resources2.ViewIds

import com.calbeza.component.components.free_spins.reel.LanmeNoReelView

/**
 * Standard layout. Each sub-binding is bound against the root (or a subtree found by id) rather
 * than read off the root binding, so every view here must exist in that layout.
 */
class LanmeNoViewHolderStandard(override val binding: LanmenoBinding) :
    LanmeNoViewHolder(binding) {

    override val fallbackBackgroundShade: View = LanmenoBinding.bind(binding.root).fallbackBackgroundShade
    override val fallbackBackgroundImage: ImageView = binding.fallbackBackgroundImage
    /**
     * The video views are looked up inside the inner video frame, not from the root.
     */
    override val videoView: VideoView = VideoBinding.bind(binding.backgroundVideoFrame.VideoIdFrame.root).videoView;
    override val videoLayout: RelativeLayout = VideoBinding.bind(binding.backgroundVideoFrame.VideoIdFrame.root).videoLayout;
    override val backgroundVideoFrame: ConstraintLayout = VideoLanmenoBinding.bind(binding.root).backgroundVideoContainer;
    override val playPauseButton: ImageButton = VideoLanmenoBinding.bind(binding.root).playPauseButton;
    override val givenAwayTextView: TextView? = LanmeNoContentBinding.bind(binding.root).givenAwayTextView
    val headerText: TextView? = LanmeNoContentBinding.bind(binding.root).headerTextView
    val titleText: TextView? = LanmeNoContentBinding.bind(binding.root).titleTextView
    /**
     * Assigned to a non-null ViewGroup, so construction fails if the layout has no view with this
     * id.
     */
    override val reelsView: ViewGroup = binding.root.findViewById<ViewGroup>(ViewIds.reelsView)
    /**
     * The reel bindings are scoped to the reels subtree found above.
     */
    override val reel1 = LanmenoReelsBinding.bind(reelsView).reel1
    override val reel2 = LanmenoReelsBinding.bind(reelsView).reel2
    override val reel3 = LanmenoReelsBinding.bind(reelsView).reel3
    override val lanmenoArmFlipper = LanmenoReelsBinding.bind(reelsView).lanmenoArmFlipper

    val lanmeNoClaimedViews: ViewGroup = binding.root.findViewById<ViewGroup>(ViewIds.lanmeNoClaimedViews)
    override val claimedSpinsTextView: TextView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedSpinsTextView
    val claimedHeaderText: TextView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedHeaderTextView
    val claimedReelsView: ViewGroup = (lanmeNoClaimedViews).findViewById(ViewIds.claimedReelsView)
    /**
     * May be null when the claimed binding has no nested reels view; the claimed reels are then
     * absent.
     */
    override val claimedReel1: LanmeNoReelView? = LanmeNoClaimedContentBinding.bind(claimedReelsView).claimedReelsView?.reel1
    override val claimedReel2: LanmeNoReelView? = LanmeNoClaimedContentBinding.bind(claimedReelsView).claimedReelsView?.reel2
    override val claimedReel3: LanmeNoReelView? = LanmeNoClaimedContentBinding.bind(claimedReelsView).claimedReelsView?.reel3

    override val lanmeNoActionButton: AppCompatButton? = LanmeNoContentBinding.bind(binding.root).lanmeNoActionButton
    override val termsAndConditionsTextView: TextView = LanmenoContentTermsBinding.bind(binding.root).termsAndConditionsTextView
    override val resultHeaderTextView: TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultHeaderTextView
    override val resultNumberTextView: TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultNumberTextView
    override val resultLanmeNoTextView: TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultLanmeNoTextView
    override val resultAttemptsTextView: TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultAttemptsTextView
    override val resultsNextTryTextView: TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultsNextTryTextView
    override val resultsUseOnTextView: TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultsUseOnTextView
    /**
     * The cast requires the view to be present; a null header makes this getter throw.
     */
    override val headerTextView: View get() = headerText as View
    override val titleTextView: View get() = titleText as View
    /**
     * This layout has no separate claimed title.
     */
    override val claimedTitleTextView: View? = null
    override val claimedHeaderTextView: View get() = claimedHeaderText as View

    /**
     * Each list is rebuilt on every read and casts the nullable views, so all of them must be
     * present when it is read.
     */
    override val hiddenHiddenViews: List<View>
        get() = listOf(
            headerText as View, titleText as View, reelsView, givenAwayTextView as View, lanmeNoActionButton as View,
            termsAndConditionsTextView, resultHeaderTextView, resultNumberTextView,
            resultLanmeNoTextView, resultAttemptsTextView, resultsNextTryTextView,
            resultsUseOnTextView, claimedHeaderText as View, claimedSpinsTextView as View, claimedReelsView
        )

    /**
     * The action button is in neither the visible nor the hidden unclaimed list; it stays hidden
     * until the pre-spin reels settle and it fades in.
     */
    override val unclaimedVisibleViews: List<View>
        get() = listOf(
            headerText as View, titleText as View, reelsView, givenAwayTextView as View, termsAndConditionsTextView
        )

    override val unclaimedHiddenViews: List<View>
        get() = listOf(
            resultHeaderTextView, resultNumberTextView, resultLanmeNoTextView,
            resultAttemptsTextView, resultsNextTryTextView, resultsUseOnTextView,
            claimedHeaderText as View, claimedSpinsTextView as View, claimedReelsView
        )

    override val resultHiddenViews: List<View>
        get() = listOf(
            headerText as View, titleText as View, reelsView, givenAwayTextView as View, lanmeNoActionButton as View,
            claimedHeaderText as View, claimedSpinsTextView as View, claimedReelsView
        )

    override val uResultVisibleViews: List<View>
        get() = listOf(
            resultHeaderTextView, resultNumberTextView, resultLanmeNoTextView,
            resultAttemptsTextView, resultsNextTryTextView, resultsUseOnTextView,
            termsAndConditionsTextView
        )

    /**
     * Terms stay visible in the claimed, unclaimed and result states; only the fully hidden list
     * removes them.
     */
    override val claimedHiddenViews: List<View>
        get() = listOf(
            headerText as View, titleText as View, reelsView, givenAwayTextView as View, lanmeNoActionButton as View,
            resultHeaderTextView, resultNumberTextView, resultLanmeNoTextView,
            resultAttemptsTextView, resultsNextTryTextView, resultsUseOnTextView
        )

    override val claimedVisibleViews: List<View>
        get() = listOf(
            claimedHeaderText as View, claimedSpinsTextView as View, claimedReelsView, termsAndConditionsTextView
        )

    /**
     * The reels need no extra wiring in this layout.
     */
    override fun setupReels() {
        // nothing to set up for the standard layout
    }

    override fun onAllPreSpinReelsSettled(reelsList: List<LanmeNoReelView>) {
        // the action button only fades in while the spins are not yet claimed
        when (lanmeNoProvider.state) {
            // Only these three states fade the button in; any other state leaves it as it is.
            LanmeNoState.Unclaimed,
            LanmeNoState.NotDeposited,
            LanmeNoState.LoggedOut -> {
                fadeInActionButton()
            }
            else -> {
            }
        }
    }
}
