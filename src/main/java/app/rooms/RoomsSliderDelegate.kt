/*
 * Adapter delegate that draws the rooms slider for list positions holding RoomsData. It binds a
 * nested DisplayAdapter whose data set is the rooms provider's start-sorted room list. It
 * subscribes to the event bus only while its view is attached to the window. On each
 * rooms-data-updated message it either notifies removals at the front and changes across the list,
 * or refreshes the whole nested adapter. A nested Bundle stored under the class name is carried
 * through saved instance state.
 */
package app.rooms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayAdapter
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.navigation.Registrable
import app.ui.binding.BingoRoomsBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.ViewHolderType
import com.calbeza.component.components.rooms.RoomsData
import com.calbeza.component.components.rooms.UIEventMessage_RoomsDataUpdated
import org.greenrobot.eventbus.Subscribe

class RoomsSliderDelegate : AdapterDelegate<List<DisplayableItem>>(),
        Registrable {

    /**
     * Created on first save if nothing was restored; a restore without a TAG entry sets it back to
     * null.
     */
    private var internalSavedInstanceState: Bundle? = null
    /**
     * Replaced on every bind, so bus messages reach only the most recently bound adapter.
     */
    private var recyclerAdapter: DisplayAdapter? = null

    var parent: ViewGroup? = null

    private fun getInternalSavedInstanceState(): Bundle = internalSavedInstanceState ?: Bundle().also { internalSavedInstanceState = it }

    private fun getRoomsProvider(): RoomsProvider = AppDepComponent.getComponentDep().roomsProvider

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        return items[position] is RoomsData
    }

    override fun onBindViewHolder(items: List<DisplayableItem>, itemClickListener: ItemClickListener?, eventReporter: Bundle?, sourceProvider: DataSetProvider?, position: Int,
                                  holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        (holder as PlayBingoHeaderViewHolder).apply {

            val roomsSource = object : RoomsDataSource {
                override fun getParameters(): Bundle = Bundle()

                // Each call asks the provider for a fresh sorted copy, so the nested adapter reads
                // current rooms.
                override fun <T> getDataSet() = getRoomsProvider().getRoomDataList()
            }

            recyclerAdapter = DisplayAdapter(roomsSource, itemClickListener).apply {
                delegatesManager.addDelegate(ViewHolderType.BINGO_ROOM, RoomPodAdapter())
                notifyDataSetChanged()
            }.also { adapter -> bind(adapter) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        this@RoomsSliderDelegate.parent = parent
        return PlayBingoHeaderViewHolder(BingoRoomsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @Subscribe
    fun onEventMessage(event: UIEventMessage_RoomsDataUpdated){
        // Removed rooms started before now and the kept ones did not, so in the start-sorted list
        // they sit at the front. Hence position 0 each time. With 2 removed and 5 old items: two
        // removals at 0, then changes at 0 to 4. A count of zero or less refreshes the whole
        // adapter.
        event.removedCount().takeIf { it > 0 }?.also { amountRemoved ->
            var iteration = 0
            // Read before any removal is notified, so the change loop covers the pre-removal
            // count.
            val oldItemCount = recyclerAdapter?.itemCount ?: 0

            while (iteration < amountRemoved){
                recyclerAdapter?.notifyItemRemoved(0)
                iteration += 1
            }

            iteration = 0

            while (iteration < oldItemCount){
                recyclerAdapter?.notifyItemChanged(iteration)
                iteration += 1
            }
        } ?: recyclerAdapter?.notifyDataSetChanged()
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Takes the nested bundle saved by onSaveInstanceState under the same TAG key.
        internalSavedInstanceState = savedInstanceState.getBundle(TAG)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(TAG, getInternalSavedInstanceState())
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Paired with unregister on detach, so slider updates arrive only while the view is on
        // screen.
        register()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        unregister()
    }

    override fun register() = AppDepComponent.getComponentDep().eventBus.register(this)

    override fun unregister() = AppDepComponent.getComponentDep().eventBus.unregister(this)


    companion object {
        // Key for the nested bundle inside the host's saved state.
        private val TAG: String = RoomsSliderDelegate::class.java.canonicalName
    }
}
