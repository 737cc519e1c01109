/*
 * Adapter delegate for MiriZoItem rows: it inflates a row container, wraps it in a
 * MiriZoRowViewHolder and binds the item's pod list into it. One Bundle holds the inner carousel's
 * state. Rows write into it when they detach or when onSaveInstanceState runs, and read from it
 * when they attach. The host must pass its own save and restore Bundles through
 * onSaveInstanceState and onRestoreInstanceState, which nest that state under a fixed key.
 */
package app.mirizo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.MiriZoRowContainerBinding;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MiriZoRowDelegate extends AdapterDelegate<List<? extends DisplayableItem>> {
    /**
     * Key under which the carousel Bundle is nested in the host's Bundle; save and restore must
     * both use it.
     */
    private static final String BUNDLE_KEY_LAYOUT_MANAGER_MIRIZO_ROW_STATE = "BUNDLE_KEY_LAYOUT_MANAGER_MIRIZO_ROW_STATE";
    public static final MiriZoRowCompanion Companion = new MiriZoRowCompanion((DefaultConstructorMarker) null);
    /**
     * Starts empty, so a row attached before any restore gets an empty Bundle; only
     * onRestoreInstanceState replaces it.
     */
    private Bundle internalSavedInstanceState = new Bundle();
    /**
     * Each onCreateViewHolder overwrites this, so with several holders onSaveInstanceState saves
     * only the last one created; it is null before the first creation.
     */
    private MiriZoRowViewHolder miriZoRowViewHolder;

    private final Bundle getInternalSavedInstanceState() {
        return this.internalSavedInstanceState;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> list, int i) {
        Intrinsics.checkNotNullParameter(list, "items");
        return list.get(i) instanceof MiriZoItem;
    }

    /**
     * Relies on isForViewType having matched this position to a MiriZoItem and on the holder
     * coming from this delegate's onCreateViewHolder, since both casts are unchecked.
     */
    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> list, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int i, RecyclerView.ViewHolder holder, List<? extends Object> list2) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list2, "payloads");
        ((MiriZoRowViewHolder) holder).bind(((MiriZoItem) list.get(i)).getPromotionsPagePodList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MiriZoRowContainerBinding inflate = MiriZoRowContainerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        MiriZoRowViewHolder miriZoRowViewHolder2 = new MiriZoRowViewHolder(inflate);
        this.miriZoRowViewHolder = miriZoRowViewHolder2;
        return miriZoRowViewHolder2;
    }

    public final void onRestoreInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        // A missing key leaves the current Bundle in place rather than clearing it.
        Bundle bundle2 = bundle.getBundle(BUNDLE_KEY_LAYOUT_MANAGER_MIRIZO_ROW_STATE);
        if (bundle2 != null) {
            this.internalSavedInstanceState = bundle2;
        }
    }

    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        MiriZoRowViewHolder miriZoRowViewHolder2 = this.miriZoRowViewHolder;
        if (miriZoRowViewHolder2 != null) {
            if (miriZoRowViewHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("miriZoRowViewHolder");
            }
            miriZoRowViewHolder2.onSaveInstanceState(getInternalSavedInstanceState());
        }
        bundle.putBundle(BUNDLE_KEY_LAYOUT_MANAGER_MIRIZO_ROW_STATE, getInternalSavedInstanceState());
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Restores after super, from the shared Bundle; the holder ignores it until bind has built
        // its MiriZo.
        super.onViewAttachedToWindow(holder);
        ((MiriZoRowViewHolder) holder).onRestoreInstanceState(getInternalSavedInstanceState());
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Detaching writes the row's current state back, so a later attach or onSaveInstanceState
        // sees it.
        super.onViewDetachedFromWindow(holder);
        ((MiriZoRowViewHolder) holder).onSaveInstanceState(getInternalSavedInstanceState());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The holder drops its MiriZo here, so saves and restores on it do nothing until it is
        // bound again.
        super.onViewRecycled(viewHolder);
        ((MiriZoRowViewHolder) viewHolder).onViewRecycled();
    }

    public static final class MiriZoRowCompanion {
        private MiriZoRowCompanion() {
        }

        public MiriZoRowCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
