/*
 * Adapter delegate that renders a MenuGroup of type 1 as a single row containing its own
 * RecyclerView. Each bind builds a new MembersMenuAdapter over the group's links and registers
 * MembersBasicAdapterDelegate for basic rows. The adapter is then handed to the view holder, which
 * attaches it together with a vertical LinearLayoutManager.
 */
package app.membersmenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.config.MenuGroup;
import app.config.MenuLink;
import app.ui.binding.MembersMenuAccountLinksBinding;

import com.calbeza.component.components.members_menu.MembersMenuViewType;

import java.util.List;

/**
 * Shows the menu links of a group in a nested list.
 */
public final class AccountLinksDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {


    @Override
    public boolean isForViewType(final List<? extends DisplayableItem> items, final int position) {
        // items.get throws if position is out of range. Any item that is not a MenuGroup, or is a
        // MenuGroup of another type, makes this return false.
        final DisplayableItem item = items.get(position);

        return item instanceof MenuGroup &&
                ((MenuGroup) item).getType() == 1;
    }

    @Override
    public void onBindViewHolder(final List<? extends DisplayableItem> items,
                                    final ItemClickListener clickListener,
                                    final Bundle context,
                                    final DataSetProvider provider,
                                    final int position,
                                    final RecyclerView.ViewHolder holder,
                                    final List<?> payloads) {
        // Create a similar listAdapter with some adjustments to use as the data source
        // for the internal recycler inside the AccountLinksViewHolder.
        final AccountLinksViewHolder nestedHolder = (AccountLinksViewHolder) holder;
        // The holder cast above relies on onCreateViewHolder below having created it. menuLinks
        // may be null, which AccountLinksDataSet turns into an empty list.
        final List<MenuLink> accountLinks = ((MenuGroup) items.get(position)).menuLinks;
        final MembersMenuAdapter nestedAdapter =
                new MembersMenuAdapter(new AccountLinksDataSet(accountLinks), clickListener);
        // The cast through raw AdapterDelegate only bridges the generic parameter types. The
        // delegate must be registered on every bind because the nested adapter is new each time.
        nestedAdapter.getDelegatesManager().addDelegate(MembersMenuViewType.VIEW_TYPE_MEMBERS_BASIC,
                (AdapterDelegate<List<DisplayableItem>>) (AdapterDelegate) new MembersBasicAdapterDelegate());
        nestedAdapter.notifyDataSetChanged();

        nestedHolder.bind(nestedAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // Inflate a recycler in a view holder.
        final MembersMenuAccountLinksBinding binding =
                MembersMenuAccountLinksBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false);
        // Inflation passes attachToParent as false because RecyclerView attaches the holder's root
        // view itself.
        return new AccountLinksViewHolder(binding);
    }

    public final class AccountLinksViewHolder extends RecyclerView.ViewHolder {

        
        private final MembersMenuAccountLinksBinding binding;

        public AccountLinksViewHolder(final MembersMenuAccountLinksBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        /**
         * Replaces both the adapter and the layout manager on every bind, so a recycled holder
         * drops the previous group's adapter.
         */
        public void bind(final MembersMenuAdapter linksRecyclerAdapter) {
            binding.membersMenuAccountLinksRecyclerView.setAdapter(linksRecyclerAdapter);
            binding.membersMenuAccountLinksRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

        public final MembersMenuAccountLinksBinding getBinding() {
            return binding;
        }
        
    }

}
