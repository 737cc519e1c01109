/*
 * Routes a RecyclerView adapter's holder work to registered delegates. getItemViewType picks the
 * view type for a position, and RecyclerView hands that type back to onCreateViewHolder. After
 * that, the holder's itemViewType routes binding, recycling, and attach and detach calls to the
 * same delegate. Creation and binding throw when no delegate is registered for the type, while the
 * recycling and window callbacks quietly skip it.
 */
package app.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.debug.RecyclerViewLogger

/**
 * Holds the delegates of one list, keyed by view type. A position belongs to the first delegate,
 * in ascending view type order, whose isForViewType accepts it.
 */
class AdapterDelegatesManager<T> {

    /**
     * SparseArray keeps its keys sorted, so index 0 holds the lowest view type: with delegates put
     * under 3 and then 1, index 0 is key 1.
     */
    private val delegates = SparseArray<AdapterDelegate<T>>()

    /**
     * Registers the delegate under the view type's value; a delegate already there is replaced.
     */
    @Suppress("UNCHECKED_CAST")
    fun addDelegate(viewType: BasePresenter, delegate: AdapterDelegate<in T>): AdapterDelegatesManager<T> {
        // The unchecked cast holds because a delegate that takes any supertype of T accepts every
        // T.
        delegates.put(viewType.value, delegate as AdapterDelegate<T>)
        return this
    }

    fun getDelegateForViewType(viewType: Int): AdapterDelegate<T>? = delegates.get(viewType)

    fun getItemViewType(items: T, position: Int): Int {
        for (index in 0 until delegates.size()) {
            if (delegates.valueAt(index).isForViewType(items, position)) {
                return delegates.keyAt(index)
            }
        }
        // Also reached when no delegate is registered at all.
        throw IllegalStateException("No AdapterDelegate handles the item at position $position")
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val delegate = delegates.get(viewType)
            ?: throw IllegalStateException("No AdapterDelegate is registered for view type $viewType")
        val viewHolder = delegate.onCreateViewHolder(parent)
        RecyclerViewLogger.onCreateViewHolder(viewHolder)
        return viewHolder
    }

    /**
     * From Java this also yields an overload without payloads and one without both dataSetProvider
     * and payloads.
     */
    @JvmOverloads
    fun onBindViewHolder(
        items: T,
        itemClickListener: ItemClickListener?,
        metaData: Bundle?,
        dataSetProvider: DataSetProvider? = null,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?> = emptyList()
    ) {
        // The holder's view type was chosen by getItemViewType when the holder was created, so the
        // items are not checked again here.
        val delegate = delegates.get(holder.itemViewType)
            ?: throw IllegalStateException("No AdapterDelegate is registered for view type ${holder.itemViewType}")
        RecyclerViewLogger.onBindViewHolder(delegate)
        delegate.onBindViewHolder(items, itemClickListener, metaData, dataSetProvider, position, holder, payloads)
    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        delegates.get(holder.itemViewType)?.let {
            RecyclerViewLogger.onViewRecycled(it)
            it.onViewRecycled(holder)
        }
    }

    fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        // Without a delegate the answer is false, the same as AdapterDelegate's default.
        val delegate = delegates.get(holder.itemViewType) ?: return false
        RecyclerViewLogger.onFailedToRecycleView(delegate)
        return delegate.onFailedToRecycleView(holder)
    }

    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        RecyclerViewLogger.onViewAttachedToWindow(holder)
        delegates.get(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        RecyclerViewLogger.onViewDetachedFromWindow(holder)
        delegates.get(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
