/*
 * Draws each members-menu MenuLink whose type is not logout as a row with a title and an optional
 * icon, and reports taps to the shared ItemClickListener. The adapter's delegate manager routes a
 * position here through isForViewType and inflates the row with onCreateViewHolder. It then fills
 * the row with onBindViewHolder, which hands off to BasicViewHolder.bind. bind sets the title and
 * icon and wires the row's click to onMenuElementClick.
 */
package app.membersmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate
import app.adapter.DataSetProvider
import app.adapter.DisplayableItem
import app.adapter.ItemClickListener
import app.config.MenuLink
import app.ui.binding.MembersMenuDynamicListItemBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.enums.LinkType

/**
 * AdapterDelegate for the basic members menu links (every menu link except logout).
 */
internal class MembersBasicAdapterDelegate: AdapterDelegate<List<DisplayableItem>>() {

    override fun isForViewType(items: List<DisplayableItem>, position: Int): Boolean {
        val item = items[position]
        return item is MenuLink && item.type != LinkType.LINK_TYPE_LOGOUT
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MembersMenuDynamicListItemBinding.inflate(layoutInflater, parent, false)
        return BasicViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<DisplayableItem>,
        itemClickListener: ItemClickListener?,
        metaData: Bundle?,
        dataSetProvider: DataSetProvider?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast expects a holder created by onCreateViewHolder above; a holder of any other
        // type throws ClassCastException.
        val basicViewHolder = holder as BasicViewHolder
        val menuElement = items[position]
        basicViewHolder.bind(menuElement, itemClickListener, position)
    }

    class BasicViewHolder(val binding: MembersMenuDynamicListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(menuElement: DisplayableItem, onItemClickListener: ItemClickListener?, position: Int) {

            val menuLink = menuElement as MenuLink
            binding.membersMenuCellTitle.text = menuLink.text
            // Both branches set the icon's visibility because a recycled holder keeps the state of
            // the row it showed before, so a row without an icon would otherwise still show the
            // previous row's image.
            menuLink.icon?.let {
                binding.membersMenuCellIcon.visibility = View.VISIBLE
                // The icon path is appended to the CDN base with no separator added, so the base
                // or the path must supply any slash between them.
                val url = AppDepComponent.getComponentDep().clientConstantsInterface.cdnUrl + it
                AppDepComponent.getComponentDep().imageProviderInterface.loadImageNoAnimation(url, binding.membersMenuCellIcon)
            } ?: run {
                binding.membersMenuCellIcon.visibility = View.GONE
            }

            // The listener captures the position passed at bind time, so a click reports that
            // position until the row is bound again.
            binding.membersMenuDynamicCellLayout.setOnClickListener { view: View ->
                onMenuElementClick(this, onItemClickListener, menuElement, position, view)
            }
        }

        companion object {
            @JvmStatic
            fun onMenuElementClick(holder: BasicViewHolder, onItemClickListener: ItemClickListener?, menuElement: DisplayableItem, position: Int, view: View) {
                val bundle = Bundle()
                // The bundle carries the id of the row's root view, not of the tapped view, under
                // the same key the deposit button of the user data row uses.
                bundle.putInt("BUNDLE_KEY_VIEW_ID", holder.itemView.id)
                onItemClickListener?.onItemClick(menuElement, position, bundle)
            }
        }
    }
}
