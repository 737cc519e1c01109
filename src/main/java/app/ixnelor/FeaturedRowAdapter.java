/*
 * Adapter delegate for the featured row. It claims list positions holding a
 * FeaturedDisplayableItem and inflates the row layout. On each bind it wraps that item's games in
 * an anonymous data source and feeds it to a new InfiniteScrollAdapter whose GAME_POD slot uses
 * the shared MelneVelAdapter. The row's scroll state lives in one Bundle: detaching a row view
 * saves into it, attaching restores from it, and onSaveInstanceState and onRestoreInstanceState
 * carry it through the host's Bundle under one key.
 */
package app.ixnelor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.FeaturedRowBinding;

import com.calbeza.component.adapter_framework.ViewHolderType;
import com.calbeza.component.components.featured_slider.FeaturedRowViewHolder;
import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeaturedRowAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {

    public static final FeaturedRowAdapterCompanion Companion = new FeaturedRowAdapterCompanion(null);
    /**
     * One MelneVelAdapter instance is shared by every inner adapter made in onBindViewHolder. The
     * double cast only changes the generic type.
     */
    private final AdapterDelegate<List<DisplayableItem>> delegate = (AdapterDelegate<List<DisplayableItem>>) (AdapterDelegate) new MelneVelAdapter();
    /**
     * Key under which the whole row state Bundle is nested in the host's saved state.
     */
    private static final String BUNDLE_KEY_LAYOUT_MANAGER_FEATURED_ROW_STATE = "BUNDLE_KEY_LAYOUT_MANAGER_FEATURED_ROW_STATE";
    /**
     * Latest holder made by onCreateViewHolder; while it is null, onSaveInstanceState only writes
     * the stored Bundle.
     */
    private FeaturedRowViewHolder featuredRowViewHolder;

    /**
     * Starts empty, so attaching a row before any save or restore hands the holder an empty
     * Bundle.
     */
    private Bundle internalSavedInstanceState = new Bundle();

    private final Bundle getInternalSavedInstanceState() {
        return internalSavedInstanceState;
    }

    @Override
    public boolean isForViewType(@NotNull List<? extends DisplayableItem> items, int position) {
        Intrinsics.checkNotNullParameter(items, "items");
        // Items of other types return false so another delegate handles them; a position outside
        // items throws from get.
        return items.get(position) instanceof FeaturedDisplayableItem;
    }

    @Override
    public void onBindViewHolder(@NotNull List<? extends DisplayableItem> items, @Nullable ItemClickListener itemClickListener,
                                 @Nullable Bundle bundle,
                                 @Nullable DataSetProvider dataSetProvider,
                                 int position, @NotNull RecyclerView.ViewHolder holder, @NotNull List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        FeaturedRowViewHolder featuredRowViewHolder = (FeaturedRowViewHolder) holder;
        FeaturedDisplayableItem featuredItem = (FeaturedDisplayableItem) items.get(position);

        // The item's list is read each time getDataSet is called, not captured now; the casts only
        // change the generic type.
        BaseDataSource dataSet = new BaseDataSource() {
            @Override
            public <T> List<DisplayableItem> getDataSet() {
                List<GameDictionary> list = featuredItem == null ? null : featuredItem.getFeaturedDisplayableItemsList();
                return list == null ? (List<DisplayableItem>) (List) EmptyList.INSTANCE : (List<DisplayableItem>) (List) list;
            }
        };

        // A new inner adapter is built on every bind, with the shared delegate registered under
        // GAME_POD.
        InfiniteScrollAdapter infiniteAdapter = new InfiniteScrollAdapter(dataSet, itemClickListener);
        infiniteAdapter.getDelegatesManager().addDelegate(ViewHolderType.GAME_POD, this.delegate);

        featuredRowViewHolder.bind(infiniteAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FeaturedRowBinding binding = FeaturedRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        // Overwrites any earlier holder, so onSaveInstanceState asks only the most recently
        // created row for its state.
        this.featuredRowViewHolder = new FeaturedRowViewHolder(binding);
        return featuredRowViewHolder;
    }

    public static final class FeaturedRowAdapterCompanion {
        private FeaturedRowAdapterCompanion() {
        }

        public FeaturedRowAdapterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Adopts the nested Bundle only when present; otherwise the current one, empty at first, is
     * kept.
     */
    public final void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        Bundle bundle = savedInstanceState.getBundle(BUNDLE_KEY_LAYOUT_MANAGER_FEATURED_ROW_STATE);
        if (bundle != null) {
            this.internalSavedInstanceState = bundle;
        }
    }

    /**
     * The live holder is handed the shared Bundle first, then that same Bundle is nested into
     * outState, so the saved value reflects the row as currently shown.
     */
    public final void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        if (this.featuredRowViewHolder != null) {
            FeaturedRowViewHolder holder = this.featuredRowViewHolder;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("featuredRowViewHolder");
                throw null;
            }
            holder.onSaveInstanceState(getInternalSavedInstanceState());
        }

        outState.putBundle(BUNDLE_KEY_LAYOUT_MANAGER_FEATURED_ROW_STATE, this.getInternalSavedInstanceState());
    }

    @Override
    public void onViewAttachedToWindow(@NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewAttachedToWindow(viewHolder);
        FeaturedRowViewHolder holder = (FeaturedRowViewHolder) viewHolder;
        // Holders are reused, so each attach hands the shared Bundle back; this pairs with the
        // save in onViewDetachedFromWindow.
        holder.onRestoreInstanceState(getInternalSavedInstanceState());
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        super.onViewDetachedFromWindow(viewHolder);
        FeaturedRowViewHolder holder = (FeaturedRowViewHolder) viewHolder;
        // Saving here keeps the Bundle current when the row scrolls off screen.
        holder.onSaveInstanceState(getInternalSavedInstanceState());
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewRecycled(viewHolder);
        FeaturedRowViewHolder holder = (FeaturedRowViewHolder) viewHolder;
        holder.onViewRecycled();
    }
}
