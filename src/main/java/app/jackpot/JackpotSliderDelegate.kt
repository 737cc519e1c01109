/*
 * Adds the jackpot presentation to the horizontal game slider. The base HorizontalSliderAdapter
 * binds the row's games, using the tile delegate and analytics tag this class supplies, and this
 * delegate then fills the jackpot-only views. The view holder loads the background and logo from
 * the CDN and writes the three jackpot strings into the column layout.
 */
package app.jackpot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DataSetProvider
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.fenlevo.GameDictionaryAdapterDelegate
import app.jackpot2.JackpotMelnevelDelegate
import app.melnevel.HorizontalSliderAdapter
import app.navigation.ImageLoader
import app.ui.binding.JackpotSliderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.slider.SliderViewHolder

/**
 * Shows a JackpotSliderItem row: its games in jackpot tiles, over the slider's background image,
 * with its logo and its large, medium and small jackpot values.
 */
class JackpotSliderDelegate : HorizontalSliderAdapter() {

    /**
     * Created on first use and then reused, so every read of melnevelAdapterDelegateInstance
     * returns the same instance.
     */
    private var jackpotMelnevelDelegate: GameDictionaryAdapterDelegate? = null

    /**
     * Supplied to the base adapter; it names the jackpot banner's game-tap event.
     */
    override val eventTag: String
        get() = AnalyticsTags.Events.JACKPOT_BANNER_GAME_TAPPED.tag

    override val melnevelAdapterDelegateInstance: GameDictionaryAdapterDelegate
        get() = jackpotMelnevelDelegate ?: JackpotMelnevelDelegate().also { jackpotMelnevelDelegate = it }

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean = items[position] is JackpotSliderItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        JackpotSliderViewHolder(JackpotSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(items: List<DisplayableItem>, onItemClickListener: ItemClickListener?, savedInstanceState: Bundle?, dataSetProvider: DataSetProvider?, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The base bind runs first for the shared slider content. The casts below hold because
        // isForViewType admits only JackpotSliderItem rows and onCreateViewHolder always creates a
        // JackpotSliderViewHolder.
        super.onBindViewHolder(items, onItemClickListener, savedInstanceState, dataSetProvider, position, holder, payloads)
        (holder as JackpotSliderViewHolder).bindJackpot(items[position] as JackpotSliderItem)
    }

    class JackpotSliderViewHolder(val binding: JackpotSliderBinding) : SliderViewHolder(binding.root) {

        fun bindJackpot(item: JackpotSliderItem) {
            // The item's image paths are appended straight to this CDN base, with no separator
            // added between them.
            val cdnUrl = AppDepComponent.getComponentDep().clientConstantsInterface.cdnUrl
            val imageLoader = AppDepComponent.getComponentDep().imageProviderInterface
            val column = binding.jackpotSliderJackpotJackpotColumn
            imageLoader.loadImage("$cdnUrl${item.backgroundImage}", binding.imageViewJackpotSliderBackground, ImageLoader.sourceCallback(TAG))
            imageLoader.loadImage("$cdnUrl${item.logoImage}", column.jackpotTopHalfColumn.imageViewLogo, ImageLoader.sourceCallback(TAG))
            // The jackpot values are ready-made strings and are set as they are, with no
            // formatting here.
            column.jackpotTopHalfColumn.textViewJackpotLargeValue.text = item.largeJackpot
            column.jackpotBottomHalfColumn.jackpotMediumCol.textViewJackpotMediumValue.text = item.mediumJackpot
            column.jackpotBottomHalfColumn.jackpotSmallCol.textViewJackpotSmallValue.text = item.smallJackpot
        }

        companion object {
            /**
             * Tags the image-load callbacks of every holder.
             */
            val TAG: String = JackpotSliderViewHolder::class.java.canonicalName
        }
    }
}
