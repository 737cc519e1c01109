/*
 * Renders a favourites title item as a nested grid of game pods. On bind it builds a fresh
 * DisplayAdapter whose data comes from the favourites page handler, registers the game pod
 * delegate and hands the adapter to the grid view holder. Grid state survives detach and reattach
 * in a lazily created Bundle: the holder writes into it on detach and reads it back on attach.
 * onSaveInstanceState and onRestoreInstanceState move that same bundle in and out of the host's
 * saved state under one key.
 */
package favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.resources2.DimenRes
import app.resources2.IntegerRes
import app.ui.binding.FavouritesGridLayoutBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.favourites.FavouritesGridViewHolder

class FavouritesAdapter() : AdapterDelegate<List<DisplayableItem>>() {

    /**
     * Stays null until state is saved, restored or requested. onViewAttachedToWindow treats null
     * as nothing to restore.
     */
    private var internalSavedInstanceState: Bundle? = null
    private fun getFavouritesProvider(): FavouritesPageHandler {
        return AppDepComponent.getComponentDep().favouritesProvider
    }

    private fun getInternalSavedInstanceState(): Bundle {
        if (internalSavedInstanceState == null) {
            internalSavedInstanceState = Bundle()
        }
        // Never null at this point, because the branch above fills it.
        return internalSavedInstanceState as Bundle
    }

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        // Only FavouritesTitleItem positions are claimed by this delegate. The position must be
        // within the list, or get throws.
        return items.get(position) is FavouritesTitleItem
    }

    override fun onBindViewHolder(
        items: List<DisplayableItem>,
        itemClickListener: ItemClickListener?,
        bundle: Bundle?,
        dataSetProvider: DataSetProvider?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Every holder reaching this delegate is assumed to come from onCreateViewHolder, so the
        // cast fails for any other type.
        val favouritesGridViewHolder = holder as FavouritesGridViewHolder
        val recyclerViewAdapter: DisplayAdapter = DisplayAdapter(
            object : DataSetProvider {
                override fun <T> getDataSet(): List<DisplayableItem> {
                    // The favourites are fetched from the provider on every getDataSet call rather
                    // than captured at bind time.
                    return getFavouritesProvider().getFavouriteGameDictionaries()
                }

                override fun getParameters(): Bundle {
                    // A new empty Bundle is returned on each call, so the nested adapter receives
                    // no parameters.
                    return Bundle()
                }
            },
            itemClickListener)

        // A new adapter is built on every bind, so the game pod delegate is registered again each
        // time.
        recyclerViewAdapter.getDelegatesManager().addDelegate(ViewHolderType.GAME_POD, MelneVelAdapter())
        recyclerViewAdapter.notifyDataSetChanged()
        favouritesGridViewHolder.bind(recyclerViewAdapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Column count and gap use the same resources as the pod size in SmallMelneVelViewHolder,
        // so they must stay in step.
        val numberOfColumns = parent.resources.getInteger(IntegerRes.favourites_row_gamepods_number)
        val horizontalGapMargin = parent.resources.getDimensionPixelSize(DimenRes.favourites_game_pod_horizontal_gap_margin)
        // The vertical gap comes from the general game pod top margin, not from a
        // favourites-specific resource.
        val verticalGapMargin = parent.resources.getDimensionPixelSize(DimenRes.game_pod_item_top_margin)
        val binding: FavouritesGridLayoutBinding = FavouritesGridLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouritesGridViewHolder(binding, numberOfColumns, horizontalGapMargin, verticalGapMargin)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // If the key is absent, getBundle yields null, which leaves nothing to restore on the next
        // attach.
        internalSavedInstanceState = savedInstanceState.getBundle(KEY_FAVOURITES_GRID_LAYOUT_MANAGER_STATE)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // The getter creates an empty bundle when none exists, so the key is always written.
        outState.putBundle(KEY_FAVOURITES_GRID_LAYOUT_MANAGER_STATE, getInternalSavedInstanceState())
    }

    /**
     * Restoring happens only after a prior save or restore, because the null check skips a fresh
     * adapter.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // delegate back to the favourites view holder the internal state when re attached to window.
        if (internalSavedInstanceState != null) {
            (holder as FavouritesGridViewHolder).onRestoreInstanceState(getInternalSavedInstanceState())
        }
    }

    /**
     * Calling the getter here guarantees a bundle exists, so later attaches will always attempt a
     * restore.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Ask the favourites view holder to save its state.
        (holder as FavouritesGridViewHolder).onSaveInstanceState(getInternalSavedInstanceState())
    }

    /**
     * Recycling is forwarded so the grid holder can release whatever it holds for the bound
     * adapter.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        super.onViewRecycled(viewHolder)
        (viewHolder as FavouritesGridViewHolder).onViewRecycled()
    }

    companion object {
        /**
         * The same key is used for both putBundle and getBundle, so renaming it breaks restoring
         * previously saved state.
         */
        const val KEY_FAVOURITES_GRID_LAYOUT_MANAGER_STATE = "KEY_FAVOURITES_GRID_LAYOUT_MANAGER_STATE"
    }
}
