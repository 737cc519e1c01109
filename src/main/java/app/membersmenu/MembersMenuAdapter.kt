/*
 * Feeds the members menu RecyclerView from a MembersMenuDataSource and dispatches each row to one
 * of the view-type delegates registered in init. The adapter observes its own notifications. A
 * full notifyDataSetChanged reloads the item list and rebuilds the metadata bundle with the offers
 * count and the unread message count. A range change only rebuilds that bundle. Binding passes the
 * cached list, the click listener and the bundle to the delegates manager, which picks the
 * delegate for each position. notifyChild reaches into the account grid delegate to refresh a
 * single cell of its nested adapter.
 */
package app.membersmenu

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegatesManager
import app.adapter.DelegateAdapterBase
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.members.menu.MembersMessageCountAdapter
import app.myoffers.ClaimedOffersAdapter
import app.myoffers.CompletedLanmeNoAdapter
import app.myoffers.EmptyOffersAdapter
import app.myoffers.ErroredOffersAdapter
import app.myoffers.ExpiredLanmeNoAdapter
import app.myoffers.MyOffersLanmeNoAdapter
import app.myoffers.NoOffersAdapter
import com.calbeza.component.components.members_menu.MembersMenuRegulatoryLinksAdapterDelegate
import com.calbeza.component.components.members_menu.MembersMenuTabsAdapterDelegate
import com.calbeza.component.components.members_menu.MembersMenuViewType
import com.calbeza.component.components.members_menu.grid_delegates.MembersMenuAccountGridAdapterDelegate

/**
 * Concrete adapter that contains all the members menu adapter delegates. It holds on to the state that is
 * passed to the child delegates.
 */
internal class MembersMenuAdapter(
    private val adapterInterface: MembersMenuDataSource,
    private val listener: ItemClickListener?,
) : DelegateAdapterBase() {

    /**
     * Registered on this same adapter in init; its two callbacks are the only places where
     * displayElements and metaData change.
     */
    var observer: RecyclerView.AdapterDataObserver
    /**
     * Starts empty, so getItemCount returns 0 until the first onChanged pulls the data set, and
     * later edits to the data source stay invisible until notifyDataSetChanged is called.
     */
    private var displayElements: List<DisplayableItem> = emptyList()
    /**
     * Each createMetaDataBundle call receives the current bundle and its result replaces it, so
     * the second call works on the output of the first and every delegate receives the combined
     * bundle at bind time.
     */
    private var metaData: Bundle = Bundle()

    init {
        observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                displayElements = adapterInterface.getDataSet<DisplayableItem>()
                metaData =
                    MembersMenuTabsAdapterDelegate.Companion.createMetaDataBundle(
                        metaData,
                        adapterInterface.myOffersAvailableCount
                    )
                metaData = MembersMessageCountAdapter.createMetaDataBundle(
                    metaData,
                    adapterInterface.unreadMessageCount
                )
            }

            // Unlike onChanged this does not reload displayElements, so it only fits updates where
            // the list is unchanged and just the counts moved.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                /**
                 * Add the bundle with the count of unclaimed offers for the display of the
                 * notification count string
                 */
                metaData =
                    MembersMenuTabsAdapterDelegate.Companion.createMetaDataBundle(
                        metaData,
                        adapterInterface.myOffersAvailableCount
                    )
                metaData = MembersMessageCountAdapter.createMetaDataBundle(
                    metaData,
                    adapterInterface.unreadMessageCount
                )
            }
        }

        registerAdapterDataObserver(observer)

        delegatesManager = AdapterDelegatesManager()
        delegatesManager.addDelegate(MembersMenuViewType.VIEW_TYPE_MEMBERS_BASIC, MembersBasicAdapterDelegate())
        delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_REGULATORY_LINKS,
            MembersMenuRegulatoryLinksAdapterDelegate(),
        )
        delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_LOGOUT,
            LogoutMenuDelegate(),
        )
        delegatesManager.addDelegate(MembersMenuViewType.VIEW_TYPE_MEMBERS_USER_DATA, UserDataAdapterDelegate())
        delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_ALT_LOGIN,
            MembersMenuDelegate(),
        )
        delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_MENU_SHOW_BALANCE,
            ShowBalanceMenuDelegate(),
        )
        delegatesManager.addDelegate(MembersMenuViewType.VIEW_TYPE_MEMBERS_TABS, MembersMenuTabsAdapterDelegate())

        delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_ACCOUNT_GRID,
            MembersMenuAccountGridAdapterDelegate())
        delegatesManager.addDelegate(
            MembersMenuViewType.VIEW_TYPE_ACCOUNT_LINKS,
            AccountLinksDelegate())
        /**
         * My offers off the members menu
         */
        delegatesManager.addDelegate(
            MembersMenuViewType.MY_OFFERS_ERRORED,
            ErroredOffersAdapter()
        )
        delegatesManager.addDelegate(MembersMenuViewType.MY_OFFERS_EMPTY, NoOffersAdapter())
        delegatesManager.addDelegate(
            MembersMenuViewType.MY_OFFERS_UNCLAIMED,
            MyOffersLanmeNoAdapter())
        delegatesManager.addDelegate(MembersMenuViewType.MY_OFFERS_CLAIMED, ClaimedOffersAdapter())
        delegatesManager.addDelegate(MembersMenuViewType.MY_OFFERS_COMPLETED, CompletedLanmeNoAdapter())
        delegatesManager.addDelegate(MembersMenuViewType.MY_OFFERS_EXPIRED, ExpiredLanmeNoAdapter())

        delegatesManager.addDelegate(MembersMenuViewType.MY_OFFERS_DIVIDER, EmptyOffersAdapter())
    }

    override fun getItemCount(): Int = displayElements.size

    override fun getItemViewType(position: Int): Int {
        // The manager resolves the type from the item at this position in the cached list, so the
        // position must lie between 0 and getItemCount minus one.
        return delegatesManager.getItemViewType(displayElements, position)
    }

    /**
     * Does nothing unless the delegate registered for viewType is the account grid delegate and
     * its inner adapter exists. The position indexes that inner adapter, not this one, and the
     * payload 0 asks for a partial rebind of that one cell.
     */
    fun notifyChild(viewType: Int, position: Int) {
        (delegatesManager.getDelegateForViewType(viewType) as? MembersMenuAccountGridAdapterDelegate)?.gridRecyclerAdapter?.let {
            it.notifyItemChanged(position, 0)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(
            displayElements,
            listener,
            metaData,
            position = position,
            holder = holder
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // This overload also forwards the data source and the payloads, so delegates can apply
        // partial updates such as the one notifyChild triggers.
        delegatesManager.onBindViewHolder(
            displayElements,
            listener,
            metaData,
            adapterInterface,
            position,
            holder,
            payloads
        )
    }

    companion object {
        private val TAG: String? = MembersMenuAdapter::class.java.canonicalName
    }
}
