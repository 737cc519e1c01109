/*
 * Renders a menu group of type 2 as one row holding a nested horizontal RecyclerView of the
 * group's links. Each bind builds a fresh MembersMenuAdapter over a data source that lists the
 * group's MenuLink entries, with a RegulatoryLinksMenuDelegate registered for the regulatory-link
 * cell. The view holder then installs that adapter together with a layout manager that splits the
 * row width evenly and does not scroll. The unread message count is read live from the members
 * menu provider in AppDepComponent.
 */
package com.calbeza.component.components.members_menu;

import android.content.Context;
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

import app.membersmenu.MembersMenuAdapter;
import app.membersmenu.MembersMenuDataSource;
import app.membersmenu.MembersMenuProvider;
import app.membersmenu.RegulatoryLinksMenuDelegate;

import app.ui.binding.MembersMenuRegulatoryLinksBinding;

import com.calbeza.component.AppDepComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MembersMenuRegulatoryLinksAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {

    public final class MembersMenuRegulatoryLinksViewHolder extends RecyclerView.ViewHolder {

        private final MembersMenuRegulatoryLinksBinding binding;

        public MembersMenuRegulatoryLinksViewHolder(MembersMenuRegulatoryLinksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called on every bind, and each call replaces both the adapter and the layout manager.
         */
        public final void bind(MembersMenuAdapter gridRecyclerAdapter) {
            this.binding.membersMenuRegulatoryLinksRecyclerView.setAdapter(gridRecyclerAdapter);
            Context context = this.itemView.getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    // Disabling horizontal scrolling keeps the row fixed, with all links sharing
                    // the visible width.
                    return false;
                }

                // Gives every item an equal share of the available width.
                @Override
                public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                    if (lp != null) {
                        // Example: a width of 1080 with 20 padding on each side and 4 items gives
                        // (1080 - 40) / 4 = 260 per item. Integer division drops any remainder
                        // pixels. Returning true accepts the adjusted parameters.
                        lp.width = (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight()) / this.getItemCount();
                    }
                        return true;
                }
            };
            this.binding.membersMenuRegulatoryLinksRecyclerView.setLayoutManager(layoutManager);
        }

        public final MembersMenuRegulatoryLinksBinding getBinding() {
            return this.binding;
        }
    }

    private final MembersMenuProvider getProvider() {
        // Looked up on each call rather than cached, so the current provider is always used.
        MembersMenuProvider membersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider();
        return membersMenuProvider;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        Object item = items.get(position);
        // Only MenuGroup items whose type is 2 are claimed by this delegate.
        if (item instanceof MenuGroup && ((MenuGroup) item).getType() == 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> list, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        // The cast relies on the holder coming from onCreateViewHolder below, and the MenuGroup
        // cast relies on isForViewType having accepted this position.
        MembersMenuRegulatoryLinksViewHolder regulatoryLinksHolder = (MembersMenuRegulatoryLinksViewHolder) holder;
        final List<MenuLink> menuLinks = ((MenuGroup) list.get(position)).menuLinks;
        MembersMenuDataSource membersMenuDataSource = new MembersMenuDataSource() {
            private int myOffersAvailableCount;

            @Override
            public <T> List<DisplayableItem> getDataSet() {
                ArrayList dataSet = new ArrayList();
                // A null link list yields an empty data set. Each MenuLink is added as a
                // DisplayableItem.
                if (menuLinks != null) {
                    Iterator it = menuLinks.iterator();

                    while (it.hasNext()) {
                        MenuLink link = (MenuLink) it.next();
                        dataSet.add((DisplayableItem) link);
                    }
                }
                return dataSet;
            }

            @Override
            public Bundle getParameters() {
                // The nested cells receive an empty bundle, which is new on each call.
                return new Bundle();
            }

            @Override
            public int getUnreadMessageCount() {
                return MembersMenuRegulatoryLinksAdapterDelegate.this.getProvider().getUnreadMessagesCount();
            }

            @Override
            public int getMyOffersAvailableCount() {
                return this.myOffersAvailableCount;
            }
        };

        MembersMenuAdapter adapter = new MembersMenuAdapter(membersMenuDataSource, itemClickListener);
        // Registering the delegate under the regulatory-link cell type lets the nested adapter
        // render the link items.
        adapter.getDelegatesManager().addDelegate(MembersMenuViewType.VIEW_TYPE_REGULATORY_LINKS_CELL,
                (AdapterDelegate)(new RegulatoryLinksMenuDelegate()));
        // The data set is signalled as changed before the adapter is attached through bind.
        adapter.notifyDataSetChanged();
        regulatoryLinksHolder.bind(adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        MembersMenuRegulatoryLinksBinding binding = MembersMenuRegulatoryLinksBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MembersMenuRegulatoryLinksViewHolder(binding);
    }
}
