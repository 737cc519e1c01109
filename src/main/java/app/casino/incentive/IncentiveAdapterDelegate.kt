/*
 * Shows IncentiveDisplayableItem entries with IncentiveBannerViewHolder. Each bind passes the
 * matching item to the holder. Attach and detach are forwarded to the holder as onAttached and
 * onDetached before super runs. A lazily created Bundle can be saved into, and restored from, the
 * host bundle under TAG.
 */
package app.casino.incentive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.ui.binding.IncentiveViewholderBinding

class IncentiveAdapterDelegate: AdapterDelegate<List<DisplayableItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = IncentiveViewholderBinding.inflate(layoutInflater, parent, false)
        return IncentiveBannerViewHolder(binding)
    }

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        return items[position] is IncentiveDisplayableItem
    }

    override fun onBindViewHolder(items: List<DisplayableItem>, itemClickListener: ItemClickListener?, adapterHolderState: Bundle?, payLoadDataSymbolsId: DataSetProvider?, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val incentiveBannerViewHolder = viewHolder as IncentiveBannerViewHolder
        // Both casts hold only when isForViewType chose this delegate for the position. Any other
        // item or holder type throws.
        val incentiveBannerDisplayableItem = items[position] as IncentiveDisplayableItem
        incentiveBannerViewHolder.bind(incentiveBannerDisplayableItem)
    }

    companion object {
        /**
         * TAG is the key for this delegate's state in the host bundle. It is the class's canonical
         * name.
         */
        private val TAG: String = IncentiveAdapterDelegate::class.java.canonicalName
    }

    private var internalSavedInstanceState: Bundle? = null

    fun onRestoreInstanceState(savedInstanceState: Bundle){
        // A host bundle without a TAG entry leaves the field null. A later save then stores a new
        // empty bundle.
        internalSavedInstanceState = savedInstanceState.getBundle(TAG)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saving before any restore still writes a bundle, because the getter creates an empty
        // one.
        outState.putBundle(TAG, getInternalSavedInstanceState())
    }

    // Creates the state bundle on first use.
    private fun getInternalSavedInstanceState() : Bundle {
        return internalSavedInstanceState ?: Bundle().apply { internalSavedInstanceState = this }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // These are hard casts, so attach throws for any holder that is not an
        // IncentiveBannerViewHolder. The same holds for detach.
        val incentiveBannerViewHolder = holder as IncentiveBannerViewHolder
        incentiveBannerViewHolder.onAttached()
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val incentiveBannerViewHolder = holder as IncentiveBannerViewHolder
        // The holder is told about detach before the base class handles it, matching the order
        // used on attach.
        incentiveBannerViewHolder.onDetached()
        super.onViewDetachedFromWindow(holder)
    }

}
