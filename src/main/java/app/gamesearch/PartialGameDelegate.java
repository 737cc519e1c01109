/*
 * An adapter delegate for search results. It claims the list positions that hold a
 * PartialGameDictionary, inflates a view holder for them, and binds the game's name and images
 * from the CDN. When an item is bound, a click listener for that position is attached to the item
 * view, and the static dispatchItemClick() passes the tapped item and its position to the item
 * click listener. The CDN base and image loader are read from the component dependencies on every
 * bind.
 */
package app.gamesearch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.navigation.ImageLoader;
import app.ui.binding.PartialGameViewholderBinding;
import casino.categories.ClickListener;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.search.PartialGameDictionary;

import java.util.List;

/**
 * Shows a game of the search results: its name, preview image and exclusive icon. A tap hands
 * the game to the item click listener.
 */
public final class PartialGameDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    /**
     * Passed as the source tag to every image load made by the view holder.
     */
    private static final String TAG = PartialGameDelegate.class.getCanonicalName();

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        // Only positions holding a PartialGameDictionary are handled here; other item types are
        // left to other delegates.
        return items.get(position) instanceof PartialGameDictionary;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PartialGameViewHolder(PartialGameViewholderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<? extends Object> payloads) {
        PartialGameViewHolder viewHolder = (PartialGameViewHolder) holder;
        viewHolder.bind((PartialGameDictionary) items.get(position));
        // The listener is set again on every bind, so a recycled holder gets its new position.
        viewHolder.itemView.setOnClickListener(new ClickListener(itemClickListener, items, position, 1));
    }

    /**
     * A null listener turns the tap into a no-op.
     */
    public static void dispatchItemClick(ItemClickListener itemClickListener, List items, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((DisplayableItem) items.get(position), position, null);
        }
    }

    public static final class PartialGameViewHolder extends RecyclerView.ViewHolder {
        private final PartialGameViewholderBinding binding;

        public PartialGameViewHolder(PartialGameViewholderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PartialGameDictionary game) {
            // Image URLs are the CDN base joined to the path with no separator added; for example,
            // base "B/" and path "g.png" give "B/g.png".
            String cdnUrl = AppDepComponent.getComponentDep().getClientConstantsInterface().getCdnUrl();
            ImageLoader imageLoader = AppDepComponent.getComponentDep().getImageProviderInterface();
            binding.textViewHeader.setText(game.getGameName());
            imageLoader.loadImage(cdnUrl + game.getImagePath(), binding.imageViewGamePreview, ImageLoader.Companion.sourceCallback(TAG));
            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, an icon from an earlier game could stay on a game with no exclusive image,
            // since a null or empty path must hide it.
            if (TextUtils.isEmpty(game.getExclusiveImagePath())) {
                binding.imageViewExclusiveIcon.setVisibility(View.GONE);
            } else {
                binding.imageViewExclusiveIcon.setVisibility(View.VISIBLE);
                imageLoader.loadImage(cdnUrl + game.getExclusiveImagePath(), binding.imageViewExclusiveIcon, ImageLoader.Companion.sourceCallback(TAG));
            }
        }
    }
}
