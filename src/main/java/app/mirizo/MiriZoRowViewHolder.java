/*
 * Row holder that builds a MiriZo over the binding's inner RecyclerView, feeds it the bound items,
 * and forwards state saves, restores and recycling to it. bind must come first. Until then, and
 * again after onViewRecycled, there is no MiriZo and the state calls do nothing.
 */
package app.mirizo;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DisplayableItem;
import app.ui.binding.MiriZoRowContainerBinding;

import com.calbeza.component.components.promo_header.MiriZo;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for a row that hosts a MiriZo carousel over the bound pods.
 */
public final class MiriZoRowViewHolder extends RecyclerView.ViewHolder {
    private final MiriZoRowContainerBinding binding;
    /**
     * Empty until bind; the provider below reads this field on each call, so it sees whichever
     * list was bound last.
     */
    private List<? extends DisplayableItem> items = EmptyList.INSTANCE;
    private MiriZo miriZo;

    public MiriZoRowViewHolder(MiriZoRowContainerBinding miriZoRowContainerBinding) {
        super(miriZoRowContainerBinding.getRoot());
        this.binding = miriZoRowContainerBinding;
    }

    private final void initMiriZo() {
        RecyclerView recyclerView = this.binding.recyclerViewMiriZo;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerViewMiriZo");
        MiriZo.DataSetProvider itemsProvider = new MiriZo.DataSetProvider() {
            @Override
            @SuppressWarnings("unchecked")
            public List<DisplayableItem> getDataSet() {
                // The unchecked cast changes only the static type; the same list object is
                // returned.
                return (List<DisplayableItem>) MiriZoRowViewHolder.this.items;
            }
        };
        MiriZo miriZo2 = new MiriZo(recyclerView, itemsProvider);
        miriZo2.init();
        this.miriZo = miriZo2;
    }

    public final void bind(List<? extends DisplayableItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        // Every bind builds a new MiriZo on the row's RecyclerView, after the items are set.
        initMiriZo();
    }

    public final MiriZoRowContainerBinding getBinding() {
        return this.binding;
    }

    /**
     * Same as onSaveInstanceState except for the true flag; a null bundle or a missing MiriZo
     * makes it a no-op.
     */
    public final void onRestoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            MiriZo miriZo2 = this.miriZo;
            if (miriZo2 != null) {
                miriZo2.onInstanceState(bundle, true);
            }
        }
    }

    public final void onSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            MiriZo miriZo2 = this.miriZo;
            if (miriZo2 != null) {
                miriZo2.onInstanceState(bundle, false);
            }
        }
    }

    public final void onViewRecycled() {
        MiriZo miriZo2 = this.miriZo;
        if (miriZo2 != null) {
            miriZo2.onViewRecycled();
        }
        // Cleared so a recycled holder stops forwarding state calls until its next bind.
        this.miriZo = null;
    }
}
