/*
 * Shows a slider row with two jackpot pods, community and weekly, plus their ticket lines, a
 * header and a summary. Static texts come from the DualDropData item handed to bind. Live amounts,
 * phases, tickets and countdowns come from a provider reached through the app component. bind
 * stores the data, loads the gradient colors and forces a full restyle. After that, provider
 * callbacks, registered in onAttached and removed in onDetached, call updatePrisatia, which
 * rewrites amounts on every call but restyles a pod only when its phase has changed. When the
 * provider is invalid, the row collapses to zero size and stays inactive until updateVisibility
 * finds the provider valid again.
 */
package app.jackpot2

import app.adapter.DisplayAdapter
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.dualdrop_slider.JackpotClubPhase
import com.calbeza.component.components.slider.SliderViewHolder
import com.calbeza.component.feeds.DualDropData
import app.ui.binding.DualDropJackpotBinding
import app.ui.binding.DualDropSliderBinding
import app.ui.binding.DualdropJackpotTicketsBinding
import app.ui.binding.DualdropSummaryBinding
import app.melnevel.GameCategory
import app.navigation.ImageLoader
import app.resources2.AttrRes as ArrayRes
import app.resources2.ColorResources as ColorRes
import app.resources2.DimenRes

/**
 * Implements the provider's listener interface so that a registered holder receives
 * onPrisatiaUpdated pushes.
 */
class DualDropSliderViewHolder(val binding: DualDropSliderBinding) :
    SliderViewHolder(binding.root),
    JackpotDataSource.PrisatiaListener {
    /**
     * Only updateVisibility sets this. While it is false, updatePrisatia only re-checks
     * visibility.
     */
    private var isJackpotEnabled = false

    /**
     * Copied from the bound item in bind.
     */
    private var sliderId = 0

    /**
     * Last community phase this holder applied. It starts as Undefined, so the first phase that
     * differs counts as a change in updatePrisatia.
     */
    private var communityPhase = JackpotClubPhase.Undefined

    /**
     * Last weekly phase applied, tracked the same way as communityPhase.
     */
    private var weeklyPhase = JackpotClubPhase.Undefined

    /**
     * Gradient for pod titles in the InProgress phase. It is lateinit, so initColorGradients must
     * run before updatePrisatia reaches that branch, or reading it throws.
     */
    private lateinit var headerColors: IntArray

    /**
     * Gradient for pod titles in the DrawTakingPlace and PaidOut phases. Like headerColors, it
     * must be loaded first.
     */
    private lateinit var jackpotColors: IntArray

    /**
     * A getter, so the provider is looked up again through the component on every access rather
     * than cached.
     */
    private val dualDropProvider: JackpotDataSource get() = AppDepComponent.getComponentDep().getOrchestratorInterface().getDualDropProviderInterface()

    /**
     * Set in bind. updatePrisatia, updateHeader and updateSummary read it.
     */
    private lateinit var dualDropData: DualDropData

    private val resources: Resources get() = binding.root.resources

    companion object {
        /**
         * Passed to the image loader callback as its source tag.
         */
        val TAG: String = DualDropSliderViewHolder::class.java.canonicalName

        /**
         * Token substituted in the text templates. String.replace swaps every occurrence, so "Pays
         * in {0}" with "2d 3h" gives "Pays in 2d 3h".
         */
        private const val PLACEHOLDER = "{0}"
    }

    /**
     * Restyles the inherited title. The dimension is already in pixels, so it is set with
     * COMPLEX_UNIT_PX to avoid scaling it a second time.
     */
    override fun initTextViewSliderTitle(text: String) {
        super.initTextViewSliderTitle(text)
        textViewSliderTitle.setTextColor(ContextCompat.getColor(binding.root.context, ColorRes.sgp_Grey_f0))
        textViewSliderTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(DimenRes.dualdrop_jackpot_slider_title_textsize).toFloat()
        )
    }

    /**
     * Runs on every bind and re-reads both color arrays from resources.
     */
    private fun initColorGradients() {
        headerColors = resources.getIntArray(ArrayRes.gradientColorsHeaderText)
        jackpotColors = resources.getIntArray(ArrayRes.gradientColorsJackpot)
    }

    /**
     * Opens the link first, then records the tap through the provider.
     */
    private fun onMoreDetailsTapped(link: String) {
        dualDropProvider.launchMoreDetailsLink(link)
        dualDropProvider.tagMoreDetailsLinkTapped()
    }

    /**
     * Hands the payout day and hour to the provider. updatePrisatia calls this only when the
     * weekly phase changes into InProgress or CloseToPayingOut, or on a forced update.
     */
    private fun setupWeeklyCountdown() {
        dualDropProvider.setupWeeklyCountdown(dualDropData.payOutDay, dualDropData.payOutHour)
    }

    /**
     * Fetches the current countdown string and writes it into the weekly goal text through the
     * weeklyPaysInText template.
     */
    private fun tickWeeklyCountdown() {
        val time = dualDropProvider.tickWeeklyCountdown()
        with(binding.weeklyJackpotPod) {
            textViewJackpotGoal.text = dualDropData.weeklyPaysInText.replace(PLACEHOLDER, time)
        }
    }

    private fun updateHeader() {
        with(binding) {
            with(dualDropData) {
                // The club header binding is nullable. Without it, the logo and header texts are
                // skipped, but both pod titles below are still set.
                dualDropJackpotClub?.let {
                    dualDropProvider.loadImage(image, it.imageViewLogo, ImageLoader.sourceCallback(TAG))
                    it.textViewDualDropHeader.text = header
                    it.textViewDualDropSubHeader.text = subHeaderText
                }

                communityJackpotPod.textViewJackpotTitle.text = communityJackpotHeader
                weeklyJackpotPod.textViewJackpotTitle.text = weeklyHeader
            }
        }
    }

    /**
     * Every flag defaults to false, so any effect a caller leaves out is switched off. This clears
     * the styling left by the previous phase. A null goalText keeps the current goal text. A null
     * gradientColors uses the applyGradient overload without a color array.
     */
    private fun updateJackpotPod(
        jackpotPod: DualDropJackpotBinding,
        titleSparkle: Boolean = false,
        titleGradientFirst: Boolean = false,
        titleGradientSecond: Boolean = false,
        gradientColors: IntArray? = null,
        valueSparkle: Boolean = false,
        valueGradient: Boolean = false,
        goalText: String? = null,
        goalSparkle: Boolean = false,
        goalGradient: Boolean = false
    ) {
        with(jackpotPod) {
            textViewJackpotTitle.sparkle(titleSparkle)
            if (gradientColors == null) {
                textViewJackpotTitle.applyGradient(titleGradientFirst, titleGradientSecond)
            } else {
                textViewJackpotTitle.applyGradient(titleGradientFirst, titleGradientSecond, gradientColors)
            }

            textViewJackpotValue.sparkle(valueSparkle)
            textViewJackpotValue.applyGradient(valueGradient)

            goalText?.apply { textViewJackpotGoal.text = this }
            textViewJackpotGoal.sparkle(goalSparkle)
            textViewJackpotGoal.applyGradient(goalGradient)
        }
    }

    /**
     * Refreshes both pods from the provider. It runs only while isJackpotEnabled is set and the
     * provider reports itself valid. Amounts and ticket lines are rewritten on every call, but
     * phase styling is applied only when a phase changed or forceUpdate is true.
     */
    private fun updatePrisatia(forceUpdate: Boolean = false) {
        if (isJackpotEnabled && dualDropProvider.isValid()) {
            // Compares the stored phase with the provider's current one. On a difference it stores
            // the new phase and marks the change.
            val isCommunityChanged = if (communityPhase != dualDropProvider.getCommunityPhase()) {
                communityPhase = dualDropProvider.getCommunityPhase()
                true
            } else {
                false
            }
            val isWeeklyChanged = if (weeklyPhase != dualDropProvider.getWeeklyPhase()) {
                weeklyPhase = dualDropProvider.getWeeklyPhase()
                true
            } else {
                false
            }

            with(binding) {
                // Community
                with(communityJackpotPod) {
                    textViewJackpotValue.text = dualDropProvider.getCommunityJackpotAmount().formatAmount()
                    // Phases persist across rebinds. Without forceUpdate from bind, a rebind with
                    // an unchanged phase would skip styling the pod.
                    if (isCommunityChanged || forceUpdate) {
                        when (communityPhase) {
                            // Only the title gets the header gradient. All other effects are
                            // reset.
                            JackpotClubPhase.InProgress -> {
                                updateJackpotPod(
                                    this,
                                    titleGradientFirst = true,
                                    gradientColors = headerColors,
                                    goalText = dualDropData.communityPaysOutText
                                )
                            }

                            // The amount sparkles and gets its gradient, while the title stays
                            // plain.
                            JackpotClubPhase.CloseToPayingOut -> {
                                updateJackpotPod(
                                    this,
                                    valueSparkle = true,
                                    valueGradient = true,
                                    goalText = dualDropData.communityPaysOutText
                                )
                            }

                            // Positional arguments switch on every effect: title sparkle, both
                            // title gradients with jackpotColors, value sparkle and gradient, then
                            // takingPlaceText as the goal with sparkle and gradient.
                            JackpotClubPhase.DrawTakingPlace -> {
                                updateJackpotPod(
                                    this,
                                    true,
                                    true,
                                    true,
                                    jackpotColors,
                                    true,
                                    true,
                                    dualDropData.takingPlaceText,
                                    true,
                                    true
                                )
                            }

                            // Same styling as DrawTakingPlace, but the goal shows paidOutText.
                            JackpotClubPhase.PaidOut -> {
                                updateJackpotPod(
                                    this,
                                    true,
                                    true,
                                    true,
                                    jackpotColors,
                                    true,
                                    true,
                                    dualDropData.paidOutText,
                                    true,
                                    true
                                )
                            }

                            // Re-checks the provider's validity, which can hide the whole row. The
                            // pod gets no styling in this phase.
                            JackpotClubPhase.Undefined -> {
                                updateVisibility()
                            }
                            else -> {}
                        }
                    }
                }

                // Weekly
                with(weeklyJackpotPod) {
                    textViewJackpotValue.text = dualDropProvider.getWeeklyJackpotAmount().formatAmount()
                    if (isWeeklyChanged || forceUpdate) {
                        when (weeklyPhase) {
                            // No goalText is passed, so the weekly goal keeps whatever the
                            // countdown tick below writes. The countdown is set up once each time
                            // this phase is entered.
                            JackpotClubPhase.InProgress -> {
                                updateJackpotPod(
                                    this,
                                    titleGradientFirst = true,
                                    gradientColors = headerColors
                                )
                                setupWeeklyCountdown()
                            }

                            // Value effects as for the community pod, with the countdown set up
                            // again on entry.
                            JackpotClubPhase.CloseToPayingOut -> {
                                updateJackpotPod(
                                    this,
                                    valueSparkle = true,
                                    valueGradient = true
                                )
                                setupWeeklyCountdown()
                            }

                            JackpotClubPhase.DrawTakingPlace -> {
                                updateJackpotPod(
                                    this,
                                    true,
                                    true,
                                    true,
                                    jackpotColors,
                                    true,
                                    true,
                                    dualDropData.takingPlaceText,
                                    true,
                                    true
                                )
                            }

                            JackpotClubPhase.PaidOut -> {
                                updateJackpotPod(
                                    this,
                                    true,
                                    true,
                                    true,
                                    jackpotColors,
                                    true,
                                    true,
                                    dualDropData.paidOutText,
                                    true,
                                    true
                                )
                            }

                            JackpotClubPhase.Undefined -> {
                                updateVisibility()
                            }
                            else -> {}
                        }
                    }
                }

                // Ticks on every update in both countdown phases. It runs after the setup above,
                // so a newly entered phase is configured before its first tick.
                when (weeklyPhase) {
                    JackpotClubPhase.InProgress,
                    JackpotClubPhase.CloseToPayingOut -> {
                        tickWeeklyCountdown()
                    }

                    else -> {}
                }

                // Ticket lines follow the stored phases, which the steps above have already
                // updated.
                with(communityJackpotTicketsPod) {
                    updateTickets(
                        this,
                        communityPhase,
                        dualDropProvider.getCommunityTickets(),
                        dualDropProvider.getCommunityDrawDate()
                    )
                }

                with(weeklyJackpotTicketsPod) {
                    updateTickets(
                        this,
                        weeklyPhase,
                        dualDropProvider.getWeeklyTickets(),
                        dualDropProvider.getWeeklyDrawDate()
                    )
                }
            }
        } else {
            // When inactive or invalid, updateVisibility may re-enable the row if the provider has
            // become valid. The pods are then refreshed on the next call.
            updateVisibility()
        }
    }

    /**
     * Fills the summary texts. The summary binding comes from a getter that binds the root view
     * again on each access.
     */
    private fun updateSummary() {
        dualdropSummaryBinding?.run {
            with(dualDropData) {
                textViewCommunityDescription.text = communityDescriptionText
                textViewWeeklyDescription.text = weeklyDescriptionText

                textViewMoreDetails.apply {
                    // The more-details link appears only when both its text and its link are
                    // non-empty. Otherwise it is hidden by setting zero height and zero padding,
                    // without changing its visibility.
                    if (moreDetailsText.isNotEmpty() && moreDetailsLink.isNotEmpty()) {
                        text = moreDetailsText
                        setOnClickListener { onMoreDetailsTapped(moreDetailsLink) }
                        resources.getDimensionPixelSize(DimenRes.dualdrop_jackpot_summary_margin_h).apply {
                            setPadding(this, 0, this, 0)
                        }
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        setPadding(0, 0, 0, 0)
                        layoutParams.height = 0
                    }
                }
            }
        }
    }

    /**
     * The ticket line shows in the three active phases. For example, "{0} tickets" with a count of
     * 3 gives "3 tickets", and a count of 0 hides it. PaidOut shows only the timestamp, with null
     * shown as empty text. Undefined hides both.
     */
    private fun updateTickets(
        ticketsPod: DualdropJackpotTicketsBinding,
        phase: JackpotClubPhase,
        ticketCount: Int,
        timestamp: String?
    ) {
        when (phase) {
            JackpotClubPhase.InProgress,
            JackpotClubPhase.CloseToPayingOut,
            JackpotClubPhase.DrawTakingPlace -> {
                ticketsPod.textViewJackpotTickets.text =
                    dualDropData.ticketsPluralText.replace(PLACEHOLDER, ticketCount.toString())
                ticketsPod.textViewJackpotTickets.visibility = if (ticketCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                ticketsPod.textViewJackpotTimestamp.visibility = View.GONE
            }

            JackpotClubPhase.PaidOut -> {
                ticketsPod.textViewJackpotTickets.visibility = View.GONE

                ticketsPod.textViewJackpotTimestamp.visibility = View.VISIBLE
                ticketsPod.textViewJackpotTimestamp.text = timestamp.orEmpty()
            }

            JackpotClubPhase.Undefined -> {
                ticketsPod.textViewJackpotTickets.visibility = View.GONE
                ticketsPod.textViewJackpotTimestamp.visibility = View.GONE
            }

            else -> {}
        }
    }

    private val dualdropSummaryBinding get() = DualdropSummaryBinding.bind(binding.root)

    /**
     * The only writer of isJackpotEnabled. A hidden row is made GONE and also shrunk to 0 by 0
     * through its layout params, so the list leaves no gap for it. Assigning layoutParams back
     * applies the changed size. The cast throws if the item view lacks RecyclerView layout params.
     */
    private fun updateVisibility() {
        isJackpotEnabled = dualDropProvider.isValid()
        itemView.visibility = if (isJackpotEnabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        (itemView.layoutParams as RecyclerView.LayoutParams).apply {
            height = if (isJackpotEnabled) RelativeLayout.LayoutParams.WRAP_CONTENT else 0
            width = if (isJackpotEnabled) RelativeLayout.LayoutParams.MATCH_PARENT else 0
            itemView.layoutParams = this
        }
    }

    /**
     * Delegates to the provider, which receives the nullable amount and decides how null is shown.
     */
    private fun Float?.formatAmount(): String = dualDropProvider.formatAmount(this)

    /**
     * Order matters. The data and gradient colors must be in place before updatePrisatia, which
     * reads dualDropData, headerColors and jackpotColors.
     */
    override fun bind(sliderDisplayableItem: GameCategory, sliderRecyclerAdapter: DisplayAdapter) {
        // Centers the inner list horizontally. The cast requires the list's parent to give it
        // LinearLayout layout params.
        super.bind(sliderDisplayableItem, sliderRecyclerAdapter)
        (recyclerView.layoutParams as LinearLayout.LayoutParams).apply { gravity = Gravity.CENTER_HORIZONTAL }

        // Casts the item to DualDropSliderItem. Any other GameCategory type makes this throw.
        with(sliderDisplayableItem as DualDropSliderItem) {
            this@DualDropSliderViewHolder.sliderId = this.sliderId
            this@DualDropSliderViewHolder.dualDropData = this.dualDropData

            initColorGradients()

            // Visibility is set first, so updatePrisatia sees the isJackpotEnabled value that
            // matches the current provider state.
            updateVisibility()
            updateHeader()
            updateSummary()
            // Forced, so both pods are styled even when the stored phases match the provider's.
            updatePrisatia(true)
        }
    }

    /**
     * Must be paired with onDetached. Otherwise the provider keeps calling this holder after it
     * leaves the screen.
     */
    fun onAttached() {
        dualDropProvider.addOnPrisatiaChangedListener(this)
    }

    fun onDetached() {
        dualDropProvider.removePrisatiaChangedListener(this)
    }

    /**
     * Provider pushes trigger a normal update, which restyles a pod only on a phase change.
     */
    override fun onPrisatiaUpdated() {
        updatePrisatia()
    }
}
