/*
 * Feeds a RecyclerView from a RegulatoryDataSource, handing view types and binding to an
 * AdapterDelegatesManager that has a single regulatory delegate. The adapter watches its own
 * change notifications and copies the data source's list into displayElements, which drives the
 * item count, view types and binding.
 */
package casino.adapter

import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.AdapterDelegatesManager
import app.adapter.DelegateAdapterBase
import app.adapter.DisplayableItem
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastType

class CasinoListAdapter (
    val adapterInterface:RegulatoryDataSource,
    val isDark:Boolean
) : DelegateAdapterBase() {

    private var displayElements: List<DisplayableItem> = emptyList()
    /**
     * The type Nothing? only admits null, so the delegates always get null for listener and
     * metaData.
     */
    val listener: Nothing? = null
    val metaData: Nothing? = null
    var observer: RecyclerView.AdapterDataObserver

    init {
        // keeps displayElements in sync with the data set of the adapter interface
        observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Only a full onChanged refreshes the list; range notifications keep the old list,
                // and a null data set also keeps the previous list.
                adapterInterface.getDataSet<DisplayableItem>()?.let { displayElements = it }
            }
        }

        registerAdapterDataObserver(observer)

        delegatesManager = AdapterDelegatesManager()
        // Only the BASIC regulatory toast type has a delegate, so items must map to that type.
        delegatesManager.addDelegate(
            RegulatoryToastType.BASIC,
            RegulatoryAdapter(isDark) as AdapterDelegate<List<DisplayableItem>>
        )
    }

    override fun getItemCount(): Int {
        return displayElements.size
    }

    override fun getItemViewType(position: Int): Int {
        return delegatesManager.getItemViewType(displayElements, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A full bind passes null as the data source, while the payload bind below passes
        // adapterInterface.
        delegatesManager.onBindViewHolder(displayElements,
                                          listener,
                                          metaData,
                                          null,
                                          position,
                                          holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        delegatesManager.onBindViewHolder(displayElements,
                                          listener,
                                          metaData,
                                          adapterInterface,
                                          position,
                                          holder,
                                          payloads)
    }

}
