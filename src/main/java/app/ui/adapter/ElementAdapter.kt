/*
 * Feeds a RecyclerView from a data source through a delegates manager that chooses view types and
 * binds holders. Count, view type and bind all read one cached snapshot, which is reloaded from
 * the source when the adapter's own change notifications arrive.
 */
package app.ui.adapter

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegatesManager
import app.adapter.DataSetProvider
import app.adapter.DelegateAdapterBase
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener

class ElementAdapter(
    private val adapterInterface: AdapterDataSource,
    private val onItemClickListener: ItemClickListener
): DelegateAdapterBase() {

    interface AdapterDataSource: DataSetProvider {
        override fun <T> getDataSet(): List<DisplayableItem>
        override fun getParameters(): Bundle
    }

    /**
     * Starts empty, so the count stays zero until a full or range change is notified.
     */
    private var displayElements: List<DisplayableItem> = listOf()

    /**
     * Registered on this adapter in init; only full and range-changed notifications reload the
     * list, so inserts and removals alone keep the old snapshot.
     */
    private val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            displayElements = adapterInterface.getDataSet<DisplayableItem>()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            displayElements = adapterInterface.getDataSet<DisplayableItem>()
        }
    }

    init {
        delegatesManager = AdapterDelegatesManager()
        registerAdapterDataObserver(observer)
    }

    override fun getItemCount() = displayElements.size

    override fun getItemViewType(position: Int) = delegatesManager.getItemViewType(displayElements, position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(displayElements, onItemClickListener, null, null, position, holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // Unlike the full bind, this one also hands the data source to the delegates.
        delegatesManager.onBindViewHolder(displayElements, onItemClickListener, null, adapterInterface, position, holder, payloads)
    }
}
