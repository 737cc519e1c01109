/*
 * Renders each account menu group (a MenuGroup whose type is 0) as one row that holds a nested
 * three-column grid of that group's menu links. onCreateViewHolder inflates the row binding and
 * wraps it in MembersAccountGridViewHolder. onBindViewHolder then builds a new MembersMenuAdapter
 * for the group, backed by an anonymous MembersMenuDataSource. It registers the plain-link and
 * message-count delegates on that adapter and passes it to the holder, which installs it with a
 * GridLayoutManager. The unread count is read from the MembersMenuProvider, fetched through
 * AppDepComponent, each time the data source is asked, and the last adapter built is kept in
 * gridRecyclerAdapter.
 */
package com.calbeza.component.components.members_menu.grid_delegates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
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
import app.members.menu.MembersLinkAdapter;
import app.members.menu.MembersMessageCountAdapter;
import app.ui.binding.MembersMenuAccountGridBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.MembersMenuViewType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MembersMenuAccountGridAdapterDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    private static final int GRID_COLUMNS = 3;

    /**
     * Holds only the adapter from the most recent onBindViewHolder call; when several account rows
     * are bound, the adapters of earlier rows cannot be reached through it.
     */
    private MembersMenuAdapter gridRecyclerAdapter;

    public static final GridAdapterDelegateCompanion Companion = new GridAdapterDelegateCompanion(null);

    /**
     * Looked up on every call rather than cached; a null result fails the not-null check and
     * throws.
     */
    private final MembersMenuProvider getProvider() {
        MembersMenuProvider membersMenuProvider = AppDepComponent.getComponentDep().getMembersMenuProvider();
        Intrinsics.checkNotNullExpressionValue(membersMenuProvider, "getComponentDep().membersMenuProvider");
        return membersMenuProvider;
    }

    public static final class GridAdapterDelegateCompanion {
        private GridAdapterDelegateCompanion() {
        }

        public /* synthetic */ GridAdapterDelegateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final MembersMenuAdapter getGridRecyclerAdapter() {
        return this.gridRecyclerAdapter;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        DisplayableItem item = items.get(position);
        if (item instanceof MenuGroup) {
            return ((MenuGroup) item).getType() == 0;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener
        itemClickListener, Bundle parameters, DataSetProvider dataSetProvider,
                                 int position, RecyclerView.ViewHolder holder, List<?> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        MembersAccountGridViewHolder viewHolder = (MembersAccountGridViewHolder) holder;
        // The cast relies on isForViewType having accepted this position, so the item is a type-0
        // MenuGroup; menuLinks may still be null, which getDataSet handles.
        final List<MenuLink> menuLinks = ((MenuGroup) items.get(position)).menuLinks;
        // A new adapter is built on every bind, so rebinding a recycled holder replaces its
        // earlier grid contents instead of updating them.
        MembersMenuAdapter adapter = new MembersMenuAdapter(new MembersMenuDataSource() {
            private int myOffersAvailableCount;

            @Override
            public int getMyOffersAvailableCount() {
                return myOffersAvailableCount;
            }

            @Override
            public Bundle getParameters() {
                return new Bundle();
            }

            @Override
            public int getUnreadMessageCount() {
                // Asks the provider on each call, so the nested adapter gets the current count
                // whenever it asks.
                return MembersMenuAccountGridAdapterDelegate.this.getProvider().getUnreadMessagesCount();
            }

            @Override
            public <T> List<DisplayableItem> getDataSet() {
                ArrayList dataSet = new ArrayList();
                List<MenuLink> links = menuLinks;
                if (links != null) {
                    dataSet.addAll(links);
                }
                return dataSet;
            }
        }, itemClickListener);
        // Maps the two view types the nested grid uses to their delegates; they are added before
        // notifyDataSetChanged and before the adapter is attached, so the first layout pass can
        // resolve both.
        adapter.getDelegatesManager().addDelegate(MembersMenuViewType.VIEW_TYPE_MEMBERS_BASIC, (AdapterDelegate<List<DisplayableItem>>)
                (AdapterDelegate) new MembersLinkAdapter());
        adapter.getDelegatesManager().addDelegate(MembersMenuViewType.VIEW_TYPE_MEMBERS_MESSAGES, (AdapterDelegate<List<DisplayableItem>>)
                (AdapterDelegate) new MembersMessageCountAdapter());
        adapter.notifyDataSetChanged();
        viewHolder.bind(adapter);
        gridRecyclerAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MembersMenuAccountGridBinding binding = MembersMenuAccountGridBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new MembersAccountGridViewHolder(binding);
    }

    public final void setGridRecyclerAdapter(MembersMenuAdapter membersMenuAdapter) {
        this.gridRecyclerAdapter = membersMenuAdapter;
    }

    public final class MembersAccountGridViewHolder extends RecyclerView.ViewHolder {
        private final MembersMenuAccountGridBinding binding;

        public MembersAccountGridViewHolder(MembersMenuAccountGridBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Sets the adapter, then a new vertical GridLayoutManager with three columns, which
         * replaces any manager a recycled holder carried from an earlier bind.
         */
        public final void bind(MembersMenuAdapter gridRecyclerAdapter) {
            Intrinsics.checkNotNullParameter(gridRecyclerAdapter, "gridRecyclerAdapter");
            this.binding.membersMenuAccountGridRecyclerView.setAdapter(gridRecyclerAdapter);
            Context context = this.itemView.getContext();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3, 1, false) {
                @Override
                public View onInterceptFocusSearch(final View focused, final int direction) {
                    Intrinsics.checkNotNullParameter(focused, "focused");
                    View view = super.onInterceptFocusSearch(focused, direction);
                    if (gridRecyclerAdapter.getItemCount() == 1 && direction == 2) {
                        View focusSearch = focused.focusSearch(130);
                        if (focusSearch != null) {
                            view = focusSearch;
                        }
                    }
                    return view;
                }
            };
            this.binding.membersMenuAccountGridRecyclerView.setLayoutManager(layoutManager);
        }

        public final MembersMenuAccountGridBinding getBinding() {
            return this.binding;
        }
    }
}
