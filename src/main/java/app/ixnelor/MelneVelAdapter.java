/*
 * Delegate that binds game pods inside the endless featured row. It folds the adapter position
 * back onto the item list, then binds the pod with that index, the list size and a tile size. It
 * also attaches a click listener and an up-key handler. A click sends the whole item list, wrapped
 * as a Parcelable, with an infinite-scroll flag to the item click listener, then tags a game pod
 * tap with analytics.
 */
package app.ixnelor;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.device2.ViewExtensions;
import app.fenlevo.GameDictionaryAdapterDelegate;
import app.fenlevo.TileSizeProvider;
import app.resources2.ViewIds;
import app.ui.binding.MelneVelBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.melnevel.TileSize;
import com.calbeza.notabene.Parcels;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MelneVelAdapter extends GameDictionaryAdapterDelegate {

    public static final MelneVelAdapterCompanion Companion = new MelneVelAdapterCompanion(null);
    public static final String BUNDLE_KEY_INFINITE_SCROLL = "BUNDLE_KEY_INFINITE_SCROLL";

    @Override
    public void onBindViewHolder(@NotNull List<? extends DisplayableItem> items, @Nullable ItemClickListener itemClickListener, @Nullable Bundle bundle, @Nullable DataSetProvider dataSetProvider, int position, @NotNull RecyclerView.ViewHolder holder, @NotNull List<?> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // Example: position 999,997 with 4 items gives index 1. An empty list would divide by
        // zero, but InfiniteScrollAdapter reports zero items then, so no bind occurs.
        final int positionInList = position % items.size();

        FeaturedMelneVelViewHolder melneVelViewHolder = (FeaturedMelneVelViewHolder) holder;
        DisplayableItem displayableItem = items.get(positionInList);

        // The cast throws if a non-null provider is not a TileSizeProvider; a null provider or
        // null tile size falls back to Large.
        TileSizeProvider tileSizeProvider = (TileSizeProvider) dataSetProvider;

        TileSize tileSize = tileSizeProvider == null ? null : tileSizeProvider.getTileSize();
        if (tileSize == null) {
            tileSize = TileSize.Large;
        }
        // The listener captures the folded index, not the raw position, so clicks report a place
        // in the real list; 0 selects onGameClick.
        melneVelViewHolder.bind(displayableItem, new MelneVelClickListener(items, itemClickListener, displayableItem, positionInList, 0), positionInList, items.size(), tileSize);
        setKeyboardNavigationSupport(melneVelViewHolder);
    }

    private void setKeyboardNavigationSupport(FeaturedMelneVelViewHolder melneVelViewHolder) {
        // Only a key-down of D-pad up is handled: focus moves to the categoriesNavBar view looked
        // up with findViewInParent, and the event is consumed only when that view exists, so other
        // keys keep their default handling.
        melneVelViewHolder.itemView.setOnKeyListener((view, keyCode, event) -> {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(event, "event");

            if (!(event.getAction() == KeyEvent.ACTION_DOWN)) {
                return false;
            } else {
                int currentItem = keyCode;
                if (!(currentItem == KeyEvent.KEYCODE_DPAD_UP)) {
                    return false;
                } else {
                    View keyById = ViewExtensions.findViewInParent(view, ViewIds.categoriesNavBar);

                    if (keyById != null) {
                        keyById.requestFocus();
                        return true;
                    }
                    return false;
                }
            }
        });
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        MelneVelBinding inflate = MelneVelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new FeaturedMelneVelViewHolder(inflate);
    }
    public static final class MelneVelAdapterCompanion {
        private MelneVelAdapterCompanion() {
        }

        public MelneVelAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * Called by MelneVelClickListener when its classId is 0.
     */
    public static void onGameClick(List list, ItemClickListener itemClickListener, DisplayableItem displayableItem, int position, View it) {
        Intrinsics.checkNotNullParameter(list, "$items");
        Intrinsics.checkNotNullParameter(displayableItem, "$displayableItem");
        Bundle bundle = new Bundle();
        // Each click wraps the full item list, not just the tapped item; the receiver gets the
        // tapped item and index separately.
        bundle.putParcelable("BUNDLE_KEY_GAMES_DICTIONARY_WRAPPER", Parcels.wrap(list));
        bundle.putBoolean(BUNDLE_KEY_INFINITE_SCROLL, true);

        if (itemClickListener != null) {
            itemClickListener.onItemClick(displayableItem, position, bundle);
        }
        // Analytics is tagged even when there is no listener, and the cast throws unless the item
        // is a GameDictionary.
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagGame(AnalyticsTags.Events.GAME_POD_TAPPED.getTag(), (GameDictionary) displayableItem);
    }

}
