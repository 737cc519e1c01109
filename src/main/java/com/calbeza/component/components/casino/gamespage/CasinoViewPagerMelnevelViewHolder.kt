/*
 * Builds one full-screen casino game page from a GameDictionary: bind wraps it in a pillarbox
 * model, then sizes the image to the screen, loads it, sets up the jackpot label, play button,
 * optional inset handling, and fills two flow containers with inflated metadata and feature rows.
 * While registered on the event bus, each one-second timer event is posted through a main-looper
 * Handler to refresh the jackpot text. gameId is the state shared between binding and those timer
 * refreshes. onViewRecycled must run before a holder is rebound, since it removes the rows a
 * previous bind added.
 */
package com.calbeza.component.components.casino.gamespage

import app.adapter.DisplayableItem
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired
import com.calbeza.notabene.Parcels
import app.ui.event.PresentationEventMessage
import app.navigation.MelneVelJackpotProvider
import app.navigation.ImageLoader
import app.navigation.Registrable
import casino.pod.CasinoMelneVelModel
import app.resources2.DimenRes
import app.resources2.StringResources
import app.device2.InsetsPaddingListener
import androidx.core.view.doOnAttach
import app.device2.getIndexRanges
import app.ui.binding.CasinoGameInfoFeatureBinding
import app.ui.binding.CasinoGameInfoInfoContainerBinding
import app.ui.binding.CasinoViewPagerMelnevelBinding

class CasinoViewPagerMelnevelViewHolder(val binding: CasinoViewPagerMelnevelBinding) :
    RecyclerView.ViewHolder(binding.root), Registrable {
    /**
     * Messages are handled on the main looper, so updateJackpot always touches views on the main
     * thread, whatever thread delivers the timer event; the callback forwards to the static
     * handler with this holder.
     */
    private val mainThreadHandler = Handler(Looper.getMainLooper()) { message ->
        handleMainThreadMessage(this, message)
    }
    /**
     * A getter, so the provider is looked up again from the dependency component on every access
     * rather than cached.
     */
    private val jackpotProvider: MelneVelJackpotProvider
        get() = AppDepComponent.componentDep.jackpotProvider.prisatiaOfMelneVelProvider
    /**
     * Set by initJackpot during bind and read by each timer-driven updateJackpot; it stays 0 until
     * the first bind.
     */
    private var gameId = 0

    /**
     * The cast means a non-String CharSequence would throw ClassCastException; every caller here
     * passes Strings from the metadata pairs.
     */
    private fun getGameInfoText(info: CharSequence): CharSequence {
        val chars = (info as String).getIndexRanges(DOT_CHAR, PERCENTAGE_CHAR)
        val string = SpannableString(info)
        for (range in chars) {
            // The span end adds 1 because endInclusive is inclusive but span ends are exclusive,
            // so a range 4..6 styles characters 4 through 6 via span 4 to 7; the true flag makes
            // the size density-independent.
            string.setSpan(
                AbsoluteSizeSpan(PERCENTAGE_TAIL_SIZE, true),
                range.start,
                range.endInclusive + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    private fun updateJackpot() {
        val jackpot = jackpotProvider.getJackpot(gameId)
        binding.melnevelDetails.casinoPodJackpot.let {
            // A null or empty jackpot hides the label, and the return inside run exits
            // updateJackpot itself, so no spans are built.
            val jText = jackpot?.takeUnless { it.isEmpty() } ?: run {
                it.isVisible = false
                return
            }

            val chars =
                jText.getIndexRanges(DOT_CHAR, jText.lastIndex)
            val string = SpannableString(jText)
            for (range in chars) {
                // Each returned range is shrunk to JACKPOT_TAIL_SIZE dp, leaving the rest of the
                // amount at the label's own size.
                string.setSpan(
                    AbsoluteSizeSpan(JACKPOT_TAIL_SIZE, true),
                    range.start,
                    range.endInclusive + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            it.text = string
            // Visibility is set again on every refresh because an earlier empty value may have
            // hidden the label.
            it.isVisible = true
        }
    }

    /**
     * Order matters only loosely: initJackpot must run before any timer refresh so gameId points
     * at this game.
     */
    private fun customizeMelneVelForElement(melneVelViewModel: CasinoMelneVelModel) {
        updateMelneVelImageLayoutParams()
        initMelneVelImageView(melneVelViewModel)
        initJackpot(melneVelViewModel)
        binding.melneVelElement.contentDescription = melneVelViewModel.gameDictionary.gameName

        // Each tap bundles the wrapped dictionary under GAME_DICTIONARY_KEY and tags a play-button
        // analytics event for the game.
        binding.melnevelDetails.playButton.setOnClickListener {
            val bundle = Bundle().apply {
                putParcelable(
                    "GAME_DICTIONARY_KEY",
                    Parcels.wrap(melneVelViewModel.gameDictionary)
                )
            }
            PresentationEventMessage(UIEventMessageType.CASINO_PLAY_GAME, bundle)
            AppDepComponent.componentDep.analyticsHandler.tagGame(
                AnalyticsTags.Events.PLAY_BUTTON_TAPPED.tag,
                melneVelViewModel.gameDictionary
            )
        }

        if (isFullScreenApp()) {
            // doOnAttach runs at once if the root is already attached, otherwise on first attach,
            // so the grandparent lookup only happens once a parent chain exists.
            binding.root.doOnAttach {
                binding.root.parent.parent?.let {
                    // The listener goes on the root's grandparent, and setting one replaces any
                    // earlier listener on that view, so the most recent bind wins.
                    ViewCompat.setOnApplyWindowInsetsListener(
                        it as ViewGroup, InsetsPaddingListener(
                            false, false, false, false, { _, insets ->
                                binding.melnevelDetails.melnevelDetailsGroup.let { group ->
                                    val margin = group.resources.getDimensionPixelSize(
                                        DimenRes.casino_game_details_margin_bottom
                                    )
                                    (group.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                        (group.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                                        (group.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                                        (group.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                                        margin + insets.systemWindowInsetBottom
                                    )
                                    group.requestLayout()
                                }
                                // Returning the insets unchanged leaves them available to the rest
                                // of the dispatch.
                                insets
                            }
                        )
                    )
                    // Asks for a fresh insets dispatch so the new listener runs without waiting
                    // for the next change.
                    binding.root.requestApplyInsets()
                }
            }
        }

        val inflater = LayoutInflater.from(AppDepComponent.componentDep.appContext)
        initMetaData(melneVelViewModel.gameDictionary, inflater)
        initFeatures(melneVelViewModel.gameDictionary, inflater)
    }

    private fun initFeatures(
        gameDictionary: GameDictionary,
        inflater: LayoutInflater
    ) {
        // Null or empty feature lists hide the flow and add no rows.
        if (gameDictionary.features.isNullOrEmpty()) {
            binding.melnevelDetails.featuresContainerFlow.visibility = View.GONE
            return
        }

        gameDictionary.features?.let { featuresList ->
            val firstIndex = binding.melnevelDetails.melnevelDetailsGroup.indexOfChild(
                binding.melnevelDetails.featuresContainerFlow
            )
            val featuresIds = IntArray(featuresList.size)
            // Every view is inserted right after the flow, so iterate in reverse to keep the list order
            for ((index, feature) in featuresList.reversed().withIndex()) {
                val inflatedBinding =
                    CasinoGameInfoFeatureBinding.inflate(inflater)
                inflatedBinding.gameFeatureText.text = feature
                // Generated ids let the flow reference the rows and let onViewRecycled find them
                // again later.
                inflatedBinding.root.id = View.generateViewId()
                featuresIds[index] = inflatedBinding.root.id
                binding.melnevelDetails.melnevelDetailsGroup.addView(inflatedBinding.root, firstIndex + 1)
            }
            // Reversing [idC, idB, idA] gives [idA, idB, idC], so the flow lays the rows out in
            // list order.
            binding.melnevelDetails.featuresContainerFlow.referencedIds = featuresIds.reversedArray()
        }
        binding.melnevelDetails.featuresContainerFlow.visibility = View.VISIBLE
    }

    private fun initMelneVelImageView(melneVelViewModel: CasinoMelneVelModel) {
        val imageView = binding.melneVelImageView
        // The callback only supplies metadata naming this holder's TAG and the model's debugName
        // for the image loader.
        melneVelViewModel.loadPodImage(imageView, object : ImageLoader.ImageLoadCallback {
            override fun getMetaData(): Map<String, String> {
                return ImageLoader.sourceAndTypeMetaData(
                    TAG,
                    melneVelViewModel.debugName
                )
            }
        })
    }

    private fun initJackpot(melneVelViewModel: CasinoMelneVelModel) {
        gameId = melneVelViewModel.gameDictionary.gameId

        // Disabled jackpots hide the label up front; enabled ones are filled immediately instead
        // of waiting a second for the first timer event.
        if (jackpotProvider.isJackpotEnabled(gameId)) {
            updateJackpot()
        } else {
            binding.melnevelDetails.casinoPodJackpot.visibility = View.GONE
        }
    }

    private fun initMetaData(gameDictionary: GameDictionary, inflater: LayoutInflater) {
        // Rows are collected in a fixed order, RTP, volatility, reels, lines, and null or empty
        // values are skipped.
        val metadataList = mutableListOf<Pair<String, String>>()

        if (!gameDictionary.rtpValue.isNullOrEmpty())
            gameDictionary.rtpValue?.let {
                metadataList.add(
                    Pair(
                        AppDepComponent.componentDep.resources.getString(StringResources.RTP),
                        it
                    )
                )
            }

        if (!gameDictionary.volatilityValue.isNullOrEmpty())
            gameDictionary.volatilityValue?.let {
                metadataList.add(
                    Pair(
                        AppDepComponent.componentDep.resources.getString(StringResources.volatility),
                        it
                    )
                )
            }
        if (gameDictionary.reels.isNotEmpty())
            metadataList.add(
                Pair(
                    AppDepComponent.componentDep.resources.getString(StringResources.reels),
                    gameDictionary.reels
                )
            )
        if (gameDictionary.lines.isNotEmpty())
            metadataList.add(
                Pair(
                    AppDepComponent.componentDep.resources.getString(StringResources.lines),
                    gameDictionary.lines
                )
            )
        if (metadataList.isNotEmpty()) {
            val infoIds = IntArray(metadataList.size)
            val firstIndex =
                binding.melnevelDetails.melnevelDetailsGroup.indexOfChild(binding.melnevelDetails.infoContainerFlow)

            // Every view is inserted right after the flow, so iterate in reverse to keep the list order
            for ((index, pair) in metadataList.reversed().withIndex()) {
                val inflatedBinding = CasinoGameInfoInfoContainerBinding.inflate(inflater)
                inflatedBinding.gameInfoText1.text = pair.first
                // The label text is plain while the value goes through getGameInfoText, shrinking
                // the ranges found for the dot and percent characters.
                setGameInfoTextValue(pair.second, inflatedBinding)
                inflatedBinding.root.id = View.generateViewId()
                infoIds[index] = inflatedBinding.root.id
                binding.melnevelDetails.melnevelDetailsGroup.addView(
                    inflatedBinding.root,
                    firstIndex + 1
                )
            }
            binding.melnevelDetails.infoContainerFlow.referencedIds = infoIds.reversedArray()
            binding.melnevelDetails.infoContainerFlow.visibility = View.VISIBLE
        } else {
            binding.melnevelDetails.infoContainerFlow.visibility = View.GONE
        }
    }

    /**
     * Both the image sizing and the inset handling branch on this flag.
     */
    private fun isFullScreenApp(): Boolean {
        return AppDepComponent.componentDep.isFeatureEnabled(
            HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp
        )
    }

    private fun setGameInfoTextValue(gameInfoText: CharSequence, inflatedBinding: CasinoGameInfoInfoContainerBinding) {
        inflatedBinding.gameInfoText2.text = getGameInfoText(gameInfoText)
    }

    private fun updateMelneVelImageLayoutParams() {
        val displayMetrics = AppDepComponent.componentDep.resources.displayMetrics
        val screenSize = Point()
        // In full-screen mode the size is the whole window bounds on API 30 and up, or the real
        // display size below it; otherwise it falls back to the display metrics.
        if (isFullScreenApp()) {
            val wm =
                AppDepComponent.componentDep.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                screenSize.x = wm.currentWindowMetrics.bounds.width()
                screenSize.y = wm.currentWindowMetrics.bounds.height()
            } else {
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(screenSize)
            }
        } else {
            screenSize.y = displayMetrics.heightPixels
            screenSize.x = displayMetrics.widthPixels
        }
        val layoutParams = binding.melneVelImageView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = screenSize.x
        layoutParams.height = screenSize.y
        // Reassigning the params makes the view request a new layout with the screen-sized width
        // and height.
        binding.melneVelImageView.layoutParams = layoutParams
    }

    /**
     * Items that are not GameDictionary instances fail the cast with ClassCastException.
     */
    fun bind(gameDictionary: DisplayableItem) {
        customizeMelneVelForElement(
            CasinoMelneVelModel(
                gameDictionary as GameDictionary,
                CasinoTileType.Pillarbox
            )
        )
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_OneSecTimerFired) {
        // Only a message id is sent; the jackpot text is read later on the main thread.
        mainThreadHandler.sendEmptyMessage(JACKPOT_UPDATE)
    }

    /**
     * Removes every view the two flows reference; without this, a later bind would insert a second
     * set of rows beside the first.
     */
    fun onViewRecycled() {
        binding.melnevelDetails.infoContainerFlow.referencedIds.forEach { id ->
            val view = binding.melnevelDetails.melnevelDetailsGroup.findViewById<View>(id)
            // A null check skips ids with no matching view still in the group.
            if (view != null) binding.melnevelDetails.melnevelDetailsGroup.removeView(view)
        }
        binding.melnevelDetails.featuresContainerFlow.referencedIds.forEach { id ->
            val view = binding.melnevelDetails.melnevelDetailsGroup.findViewById<View>(id)
            if (view != null) binding.melnevelDetails.melnevelDetailsGroup.removeView(view)
        }
    }

    /**
     * Timer-driven jackpot refreshes only arrive between register and unregister.
     */
    override fun register() {
        AppDepComponent.componentDep.eventBus.register(this)
    }

    override fun unregister() {
        AppDepComponent.componentDep.eventBus.unregister(this)
    }

    companion object {
        val TAG: String = CasinoViewPagerMelnevelViewHolder::class.java.canonicalName
        private const val JACKPOT_UPDATE = 1

        private const val JACKPOT_TAIL_SIZE = 25
        private const val PERCENTAGE_TAIL_SIZE = 15
        private const val DOT_CHAR = '.'
        private const val PERCENTAGE_CHAR = '%'

        @JvmStatic
        fun handleMainThreadMessage(holder: CasinoViewPagerMelnevelViewHolder, message: Message): Boolean {
            when (message.what) {
                JACKPOT_UPDATE -> holder.updateJackpot()
            }
            return true
        }
    }
}
