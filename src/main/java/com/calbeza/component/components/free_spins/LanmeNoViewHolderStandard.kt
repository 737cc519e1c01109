/*
 * Maps the standard free-spins layout onto the view accessors that LanmeNoViewHolder declares, and
 * groups those views into show and hide lists for an all-hidden, unclaimed, result and claimed
 * presentation. Views come from several ViewBinding classes bound to the same root, or to the
 * reels and claimed sub-containers found through ViewIds. headerText, titleText,
 * lanmeNoClaimedViews, claimedHeaderText and claimedReelsView are resolved once at construction,
 * while the other getters bind again on every call.
 */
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

class LanmeNoViewHolderStandard(override val binding: LanmenoBinding) :
    LanmeNoViewHolder(binding) {

    /**
     * The shade comes from a fresh LanmenoBinding.bind on the same root, not from the field of the
     * passed binding.
     */
    override fun getFallbackBackgroundShade(): View = LanmenoBinding.bind(binding.root).fallbackBackgroundShade
    override fun getFallbackBackgroundImage(): ImageView = binding.fallbackBackgroundImage
    /**
     * The VideoView and its RelativeLayout are bound from the included video frame's root, while
     * the container and play button below are bound from the main root.
     */
    override fun getVideoView(): VideoView = VideoBinding.bind(binding.backgroundVideoFrame.VideoIdFrame.root).videoView
    override fun getVideoLayout(): RelativeLayout = VideoBinding.bind(binding.backgroundVideoFrame.VideoIdFrame.root).videoLayout
    override fun getBackgroundVideoFrame(): ConstraintLayout = VideoLanmenoBinding.bind(binding.root).backgroundVideoContainer
    override fun getPlayPauseButton(): ImageButton = VideoLanmenoBinding.bind(binding.root).playPauseButton
    override fun getGivenAwayTextView(): TextView? = LanmeNoContentBinding.bind(binding.root).givenAwayTextView
    /**
     * These are nullable, but the state lists and header getters cast them with as View, so a
     * layout without these ids fails with a cast exception there.
     */
    val headerText: TextView? = LanmeNoContentBinding.bind(binding.root).headerTextView
    val titleText: TextView? = LanmeNoContentBinding.bind(binding.root).titleTextView
    /**
     * Returned as a non-null ViewGroup, so the call fails if the layout has no view with this id.
     */
    override fun getReelsView(): ViewGroup = binding.root.findViewById<ViewGroup>(ViewIds.reelsView)
    /**
     * Each reel getter first looks up the reels container and then binds it, so it throws whenever
     * getReelsView does.
     */
    override fun getReel1() = LanmenoReelsBinding.bind(getReelsView()).reel1
    override fun getReel2() = LanmenoReelsBinding.bind(getReelsView()).reel2
    override fun getReel3() = LanmenoReelsBinding.bind(getReelsView()).reel3
    override fun getLanmenoArmFlipper() = LanmenoReelsBinding.bind(getReelsView()).lanmenoArmFlipper

    /**
     * Declared as a non-null ViewGroup, so constructing the holder fails if the layout has no
     * claimed container.
     */
    val lanmeNoClaimedViews: ViewGroup = binding.root.findViewById<ViewGroup>(ViewIds.lanmeNoClaimedViews)
    override fun getClaimedSpinsTextView(): TextView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedSpinsTextView
    val claimedHeaderText: TextView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedHeaderTextView
    /**
     * Looked up inside the claimed container and also non-null, so a missing claimed reels view
     * fails at construction rather than later.
     */
    val claimedReelsView: ViewGroup = (lanmeNoClaimedViews).findViewById(ViewIds.claimedReelsView)
    /**
     * The safe call makes the claimed reel getters return null when the binding has no claimed
     * reels view, unlike the claimedReelsView field.
     */
    override fun getClaimedReel1(): LanmeNoReelView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedReelsView?.reel1
    override fun getClaimedReel2(): LanmeNoReelView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedReelsView?.reel2
    override fun getClaimedReel3(): LanmeNoReelView? = LanmeNoClaimedContentBinding.bind(lanmeNoClaimedViews).claimedReelsView?.reel3

    override fun getLanmeNoActionButton(): AppCompatButton? = LanmeNoContentBinding.bind(binding.root).lanmeNoActionButton
    override fun getTermsAndConditionsTextView(): TextView = LanmenoContentTermsBinding.bind(binding.root).termsAndConditionsTextView
    override fun getResultHeaderTextView(): TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultHeaderTextView
    override fun getResultNumberTextView(): TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultNumberTextView
    override fun getResultLanmeNoTextView(): TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultLanmeNoTextView
    override fun getResultAttemptsTextView(): TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultAttemptsTextView
    override fun getResultsNextTryTextView(): TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultsNextTryTextView
    override fun getResultsUseOnTextView(): TextView = LanmenoContentResultStandardBinding.bind(binding.root).resultsUseOnTextView
    /**
     * Both getters turn the nullable fields into non-null View, which throws if either id is
     * absent from the layout.
     */
    override fun getHeaderTextView(): View = headerText as View
    override fun getTitleTextView(): View = titleText as View
    /**
     * The standard layout supplies no separate claimed title, so null is returned.
     */
    override fun getClaimedTitleTextView(): View? = null
    override fun getClaimedHeaderTextView(): View = claimedHeaderText as View

    /**
     * Hides the content of every state at once, fifteen views including the action button and the
     * terms text.
     */
    override fun getHiddenHiddenViews(): List<View> = listOf(
            headerText as View, titleText as View, getReelsView(), getGivenAwayTextView() as View, getLanmeNoActionButton() as View,
            getTermsAndConditionsTextView(), getResultHeaderTextView(), getResultNumberTextView(),
            getResultLanmeNoTextView(), getResultAttemptsTextView(), getResultsNextTryTextView(),
            getResultsUseOnTextView(), claimedHeaderText as View, getClaimedSpinsTextView() as View, claimedReelsView
        )

    /**
     * The action button is in neither unclaimed list, so its visibility is left as is here and it
     * appears through fadeInActionButton once the pre-spin reels settle.
     */
    override fun getUnclaimedVisibleViews(): List<View> = listOf(
            headerText as View, titleText as View, getReelsView(), getGivenAwayTextView() as View, getTermsAndConditionsTextView()
        )

    /**
     * Hides the result texts and the claimed views so that only the pre-spin content stays on
     * screen.
     */
    override fun getUnclaimedHiddenViews(): List<View> = listOf(
            getResultHeaderTextView(), getResultNumberTextView(), getResultLanmeNoTextView(),
            getResultAttemptsTextView(), getResultsNextTryTextView(), getResultsUseOnTextView(),
            claimedHeaderText as View, getClaimedSpinsTextView() as View, claimedReelsView
        )

    /**
     * Hides both the pre-spin content and the claimed content, leaving the result texts to the
     * visible list below.
     */
    override fun getResultHiddenViews(): List<View> = listOf(
            headerText as View, titleText as View, getReelsView(), getGivenAwayTextView() as View, getLanmeNoActionButton() as View,
            claimedHeaderText as View, getClaimedSpinsTextView() as View, claimedReelsView
        )

    /**
     * The terms text is visible in the unclaimed, result and claimed lists and is hidden only by
     * the all-hidden list.
     */
    override fun getUResultVisibleViews(): List<View> = listOf(
            getResultHeaderTextView(), getResultNumberTextView(), getResultLanmeNoTextView(),
            getResultAttemptsTextView(), getResultsNextTryTextView(), getResultsUseOnTextView(),
            getTermsAndConditionsTextView()
        )

    /**
     * Hides the pre-spin views, the action button and every result text, while the claimed views
     * stay for the visible list.
     */
    override fun getClaimedHiddenViews(): List<View> = listOf(
            headerText as View, titleText as View, getReelsView(), getGivenAwayTextView() as View, getLanmeNoActionButton() as View,
            getResultHeaderTextView(), getResultNumberTextView(), getResultLanmeNoTextView(),
            getResultAttemptsTextView(), getResultsNextTryTextView(), getResultsUseOnTextView()
        )

    /**
     * The terms text stays visible next to the claimed header, spins count and claimed reels.
     */
    override fun getClaimedVisibleViews(): List<View> = listOf(
            claimedHeaderText as View, getClaimedSpinsTextView() as View, claimedReelsView, getTermsAndConditionsTextView()
        )

    override fun setupReels() {
        // nothing to set up for the standard layout
    }

    /**
     * The settled reels list is not used; only the provider's current state decides whether the
     * button fades in.
     */
    override fun onAllPreSpinReelsSettled(reelsList: List<LanmeNoReelView>) {
        // the action button only fades in while the spins are not yet claimed
        when (lanmeNoProvider.state) {
            // For example, in the Unclaimed state the button fades in, while any state not listed
            // here leaves it untouched.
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
