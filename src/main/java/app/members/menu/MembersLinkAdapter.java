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
import app.ui.binding.MembersMenuGridItemBinding;

import com.calbeza.component.AppDepComponent;

import java.util.List;

/**
 * Adapter delegate for one cell of the members menu account grid: the link's icon and title. A tap
 * reports the link to the menu's item click listener.
 */
public final class MembersLinkAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        return items.get(position) instanceof MenuLink;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MembersLinkViewHolder(MembersMenuGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle metaData,
                                 DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<?> payloads) {
        ((MembersLinkViewHolder) holder).bind(items.get(position), itemClickListener, position);
    }

    public static final class MembersLinkViewHolder extends RecyclerView.ViewHolder {
        private final MembersMenuGridItemBinding binding;

        public MembersLinkViewHolder(MembersMenuGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DisplayableItem item, ItemClickListener itemClickListener, int position) {
            MenuLink menuLink = (MenuLink) item;
            binding.membersMenuCellTitle.setText(menuLink.text);
            // The icon is a path on the CDN; a cell without one hides the icon a recycled holder
            // may still show.
            if (menuLink.icon != null) {
                binding.membersMenuCellIcon.setVisibility(View.VISIBLE);
                String url = AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl() + menuLink.icon;
                AppDepComponent.getComponentDep().getImageProviderInterface().loadImageNoAnimation(url, binding.membersMenuCellIcon, null);
            } else {
                binding.membersMenuCellIcon.setVisibility(View.GONE);
            }
            binding.membersMenuDynamicCellLayout.setOnClickListener(new MembersMenuClickListener(this, itemClickListener, item, position, 3));
        }

        /**
         * Reports the tapped cell with the position of its latest bind; the bundle carries the
         * cell's view id under BUNDLE_KEY_VIEW_ID.
         */
        public static void onMenuCellClick(MembersLinkViewHolder holder, ItemClickListener itemClickListener, DisplayableItem item, int position, View view) {
            Bundle bundle = new Bundle();
            bundle.putInt("BUNDLE_KEY_VIEW_ID", holder.itemView.getId());
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, position, bundle);
            }
        }

        public MembersMenuGridItemBinding getBinding() {
            return binding;
        }
    }
}
