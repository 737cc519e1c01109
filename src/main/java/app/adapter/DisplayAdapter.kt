/*
 * Feeds a RecyclerView from a DataSetProvider by caching the provider's data set in a list and
 * passing view-type lookup and binding to a delegates manager. The init block installs the manager
 * and registers the observer on this adapter, so each change notification re-reads the data set.
 * The count, view types and binding all read that cached list.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView

open class DisplayAdapter(
    val adapterInterface: DataSetProvider,
    val onItemClickListener: ItemClickListener?) : DelegateAdapterBase() {

    /**
     * Stays empty until the first change notification, so the item count is zero until then. A
     * null data set also becomes an empty list.
     */
    private var displayElements: List<DisplayableItem> = listOf()

    // Refreshes the displayed elements from the data set whenever the adapter data changes
    private val observer = object: RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            displayElements = adapterInterface.getDataSet<DisplayableItem>() ?: listOf()
        }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            displayElements = adapterInterface.getDataSet<DisplayableItem>() ?: listOf()
        }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            displayElements = adapterInterface.getDataSet<DisplayableItem>() ?: listOf()
        }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            displayElements = adapterInterface.getDataSet<DisplayableItem>() ?: listOf()
        }
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            displayElements = adapterInterface.getDataSet<DisplayableItem>() ?: listOf()
        }
    }

    init {
        setDelegatesManager(AdapterDelegatesManager())

        registerAdapterDataObserver(observer)
    }

    override fun getItemCount():Int {
        return displayElements.size
    }

    override fun getItemViewType(position:Int): Int {
        // With no elements, this returns -1 without asking the delegates manager.
        return if (displayElements.isNotEmpty()) {
            delegatesManager.getItemViewType(
                displayElements,
                position
            )
        }else{
            -1
        }
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position: Int) {
        // With no elements, binding is skipped and the holder is left as it was.
        if (displayElements.isNotEmpty()) {
            delegatesManager.onBindViewHolder(
                displayElements,onItemClickListener,null, adapterInterface, position,holder
            );
        }
    }

}
