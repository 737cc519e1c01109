/*
 * Feeds a RecyclerView with search page items by handing view types and binding to an
 * AdapterDelegatesManager. The adapter registers an observer on itself, so each
 * notifyDataSetChanged or range-change call first copies a fresh list from the SearchPageData
 * before rows are rebound.
 */
package app.gamesearch

import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegatesManager
import app.adapter.DelegateAdapterBase
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener

class GameSearchAdapter(
    private val adapterInterface: SearchPageData,
    private val onItemClickListener: ItemClickListener
) : DelegateAdapterBase() {

    /**
     * Stays empty, giving a count of zero, until the first data-changed notification reaches the
     * observer.
     */
    private var displayableElements: List<DisplayableItem> = emptyList()

    private val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            displayableElements = adapterInterface.getDataSet<DisplayableItem>()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            displayableElements = adapterInterface.getDataSet<DisplayableItem>()
        }
    }

    init {
        delegatesManager = AdapterDelegatesManager()
        registerAdapterDataObserver(observer)
    }

    override fun getItemCount(): Int {
        return displayableElements.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(displayableElements, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The same list snapshot, click listener and page data go to the delegates, with null
        // passed in the third position.
        delegatesManager.onBindViewHolder(displayableElements, onItemClickListener, null, adapterInterface, position, holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        delegatesManager.onBindViewHolder(displayableElements, onItemClickListener, null, adapterInterface, position, holder, payloads)
    }
}
