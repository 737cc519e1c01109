/*
 * Shows each game-category row of a list as a horizontal slider. The outer list sends category
 * items here, and each bind builds a new nested DisplayAdapter over that category's game
 * dictionaries, all using one lazily created inner delegate. Clicks on inner tiles are passed to
 * the outer listener with the category's dictionaries packed into a Bundle, then tagged for
 * analytics. All holders save their state into one shared Bundle when detached and restore from it
 * when attached; the host moves that Bundle in and out of its own state through
 * onSaveInstanceState and onRestoreInstanceState.
 */
package app.melnevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.fenlevo.GameDictionaryAdapterDelegate
import app.fenlevo.MelneVelDataSource
import app.jackpot.JackpotSliderItem
import app.jackpot2.DualDropSliderItem
import app.ui.binding.MelneVelSliderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.melnevel.TileSize
import com.calbeza.component.components.slider.SliderViewHolder
import com.calbeza.notabene.Parcels

open class HorizontalSliderAdapter : AdapterDelegate<List<DisplayableItem>>() {

    /**
     * Created on the first read of melnevelAdapterDelegateInstance and reused by every nested
     * adapter this delegate builds afterwards.
     */
    private var melnevelAdapterDelegate: GameDictionaryAdapterDelegate? = null
    private var internalSavedInstanceState: Bundle? = null

    open val eventTag: String
        get() = AnalyticsTags.Events.GAME_POD_TAPPED.tag

    open val melnevelAdapterDelegateInstance: GameDictionaryAdapterDelegate
        get() {
            if (melnevelAdapterDelegate == null) {
                melnevelAdapterDelegate = GameDictionaryAdapterDelegate()
            }
            return melnevelAdapterDelegate!!
        }

    /**
     * Makes an empty Bundle on first access, so saving always has a target; onViewAttachedToWindow
     * checks the raw field instead, so nothing is restored before any state exists.
     */
    private val internalSavedInstanceStateGuaranteedNotNull: Bundle
        get() {
            if (internalSavedInstanceState == null) {
                internalSavedInstanceState = Bundle()
            }
            return internalSavedInstanceState!!
        }

    /**
     * For example, a GameCategory that is also a JackpotSliderItem returns false, leaving that row
     * to another delegate.
     */
    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        return items[position] is app.melnevel.GameCategory &&
            items[position] !is JackpotSliderItem &&
            items[position] !is DualDropSliderItem
    }

    override fun onBindViewHolder(items: List<DisplayableItem>, onItemClickListener: ItemClickListener?, savedInstanceState: Bundle?, dataSetProvider: DataSetProvider?, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val displayableItem = items[position] as GameCategory

        // The outer listener gets the category, not the tapped game, while analytics gets the
        // tapped item; the cast assumes every inner item is a GameDictionary.
        val itemClickListener = object : ItemClickListener {
            override fun onItemClick(item: DisplayableItem, clickPosition: Int, extras: Bundle?) {
                val bundle = Bundle()
                val gameDictionaries = Parcels.wrap(displayableItem.gameDictionariesForCategory)
                bundle.putParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER", gameDictionaries)
                onItemClickListener?.onItemClick(displayableItem, clickPosition, bundle)
                AppDepComponent.getComponentDep().analyticsHandler.tagGame(eventTag, item as GameDictionary)
            }
        }

        // Feeds the nested adapter the category's tile size and games; getParameters returns a new
        // empty Bundle on each call.
        val melneVelDataSource = object : MelneVelDataSource {
            override fun getTileSize(): TileSize =
                displayableItem.tileSize

            override fun getParameters(): Bundle =
                Bundle()

            override fun <T> getDataSet(): List<DisplayableItem> {
                return displayableItem.gameDictionariesForCategory
            }
        }

        // A new inner adapter is built on every bind, so inner adapter state does not carry over
        // between binds.
        val melneVelGameAdapter = DisplayAdapter(melneVelDataSource, itemClickListener)
        melneVelGameAdapter.delegatesManager.addDelegate(ViewHolderType.HORIZONTAL_CATEGORY_SLIDER, melnevelAdapterDelegateInstance)

        melneVelGameAdapter.notifyDataSetChanged()

        (holder as SliderViewHolder).bind(displayableItem, melneVelGameAdapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binder = MelneVelSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SliderViewHolder(binder.root)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (internalSavedInstanceState != null) {
            (holder as SliderViewHolder).onRestoreInstanceState(internalSavedInstanceStateGuaranteedNotNull)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        (holder as SliderViewHolder).onSaveInstanceState(internalSavedInstanceStateGuaranteedNotNull)
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)

        (viewHolder as SliderViewHolder).onViewRecycled()
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Sets the field to null when the key is missing, so attaching restores nothing and the
        // next save starts from an empty Bundle.
        internalSavedInstanceState = savedInstanceState.getBundle(BUNDLE_KEY_SLIDERS_STATE)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(BUNDLE_KEY_SLIDERS_STATE, internalSavedInstanceStateGuaranteedNotNull)
    }

    companion object {
        private const val BUNDLE_KEY_SLIDERS_STATE = "BUNDLE_KEY_SLIDERS_STATE"
    }
}
