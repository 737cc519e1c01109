/*
 * Renders the unread-message cell of the members menu grid. isForViewType picks MenuLink items
 * whose features list MessageCount. The holder binds the title, the CDN icon and a click listener,
 * and onBindViewHolder reads the unread count from the metadata bundle on every bind. A bind with
 * a payload skips the full bind and only refreshes the counter, so the count can change without
 * the icon loading again. A tap becomes an item click with a bundle that carries the view id.
 */
package app.members.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.config.MenuLink;
import app.membersmenu.MembersMenuClickListener;
import app.ui.binding.MembersMenuCellBinding;

import com.calbeza.component.AppDepComponent;

import java.util.List;

/**
 * Adapter delegate for the messages cell of the members menu account grid: a link with the
 * "MessageCount" feature, shown with the count of unread messages. The count travels in the
 * adapter's metadata bundle, which createMetaDataBundle fills.
 */
public final class MembersMessageCountAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {
    /**
     * createMetaDataBundle and onBindViewHolder share this bundle key; the count reaches the cell
     * only through it.
     */
    private static final String UNREAD_MESSAGE_COUNT = "MEMBERS_MENU_UNREAD_MESSAGE_COUNT";
    private static final String FEATURE_MESSAGE_COUNT = "MessageCount";

    /**
     * Writes the count into the given bundle and returns that same bundle.
     */
    public static Bundle createMetaDataBundle(Bundle metaData, int unreadMessageCount) {
        metaData.putInt(UNREAD_MESSAGE_COUNT, unreadMessageCount);
        return metaData;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        DisplayableItem item = items.get(position);
        // The null check stops a link with no features list from throwing; such a link is rejected
        // here.
        return item instanceof MenuLink && ((MenuLink) item).features != null
                && ((MenuLink) item).features.contains(FEATURE_MESSAGE_COUNT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MembersMessageCountViewHolder(MembersMenuCellBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A payload (the menu's message-count refresh) updates the counter alone.
     */
    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle metaData,
                                 DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<?> payloads) {
        MembersMessageCountViewHolder viewHolder = (MembersMessageCountViewHolder) holder;
        // A missing bundle or a missing key counts as zero, which hides the counter.
        int unreadMessageCount = metaData == null ? 0 : metaData.getInt(UNREAD_MESSAGE_COUNT, 0);
        // Empty payloads mean a full bind. Any payload means a partial update, which keeps the
        // title, icon and listener from the last full bind.
        if (payloads.isEmpty()) {
            viewHolder.bind(items.get(position), itemClickListener, position);
        }
        // Runs on both paths, so the count is refreshed even on a partial bind.
        viewHolder.setUnreadMessageCount(unreadMessageCount);
    }

    public static final class MembersMessageCountViewHolder extends RecyclerView.ViewHolder {
        private final MembersMenuCellBinding binding;

        public MembersMessageCountViewHolder(MembersMenuCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DisplayableItem item, ItemClickListener itemClickListener, int position) {
            MenuLink menuLink = (MenuLink) item;
            binding.membersMenuCellTitle.setText(menuLink.text);
            // A recycled holder may still show another link's icon, so a link with no icon hides
            // the view outright.
            if (menuLink.icon != null) {
                binding.membersMenuCellIcon.setVisibility(View.VISIBLE);
                String url = AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl() + menuLink.icon;
                AppDepComponent.getComponentDep().getImageProviderInterface().loadImageNoAnimation(url, binding.membersMenuCellIcon, null);
            } else {
                binding.membersMenuCellIcon.setVisibility(View.GONE);
            }
            // A new listener is made on each full bind, so a tap reports the latest item and
            // position.
            binding.membersMenuDynamicCellLayout.setOnClickListener(new MembersMenuClickListener(this, itemClickListener, item, position, 4));
        }

        /**
         * The counter shows only while there are unread messages.
         */
        public void setUnreadMessageCount(int unreadMessageCount) {
            // The text is set even for zero or a negative count; only the container's visibility
            // decides whether it shows.
            binding.membersMenuMessagesCounter.setText(String.valueOf(unreadMessageCount));
            binding.membersMenuMessagesCounterContainer.setVisibility(unreadMessageCount > 0 ? View.VISIBLE : View.GONE);
        }

        public static void onMenuCellClick(MembersMessageCountViewHolder holder, ItemClickListener itemClickListener, DisplayableItem item, int position, View view) {
            Bundle bundle = new Bundle();
            // The id comes from the holder's root view, not from the view argument.
            bundle.putInt("BUNDLE_KEY_VIEW_ID", holder.itemView.getId());
            // With no click listener, the tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position, bundle);
            }
        }

        public MembersMenuCellBinding getBinding() {
            return binding;
        }
    }
}
