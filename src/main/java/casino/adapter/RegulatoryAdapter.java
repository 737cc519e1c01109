/*
 * A RecyclerView adapter delegate that shows regulatory rows, each made of a detail label and an
 * optional value. onCreateViewHolder inflates the dark or the light toast layout, chosen by the
 * flag fixed at construction, and wraps it in a RegulatoryViewHolder. onBindViewHolder casts the
 * holder and passes it the item at the position. bind casts that item to RegulatoryItem and fills
 * whichever binding the holder has, hiding the value view when the value is null or empty.
 * isForViewType accepts every position, so this delegate handles every item in the list it is
 * given.
 */
package casino.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AdapterDelegate;
import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.BasicRegulatoryToastBinding;
import app.ui.binding.BasicRegulatoryToastDarkBinding;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RegulatoryAdapter extends AdapterDelegate<List<? extends DisplayableItem>> {

    /**
     * Holds one inflated row; whether its binding is the light or the dark type decides which
     * branch bind takes.
     */
    public final class RegulatoryViewHolder extends RecyclerView.ViewHolder {
        
        private final ViewBinding binding;

        public RegulatoryViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "binding");

            binding = viewBinding;
        }

        /**
         * Any DisplayableItem that is not a RegulatoryItem throws ClassCastException at the cast.
         * The listener and position are not read. A binding of neither known type leaves the row
         * untouched.
         */
        public final void bind(DisplayableItem displayableItem, ItemClickListener itemClickListener, int i) {

            Intrinsics.checkNotNullParameter(displayableItem, "regulatoryItem");

            RegulatoryItem item = (RegulatoryItem) displayableItem;

            if(binding instanceof BasicRegulatoryToastBinding) {
                BasicRegulatoryToastBinding toast = (BasicRegulatoryToastBinding)binding;
                toast.regulatoryItemDetail.setText(item.getDetail());

                // Null and "" both count as empty; clearing the text and using GONE keeps a
                // recycled holder from showing the previous row's value or leaving a blank gap.
                boolean isDetailNull = item.getDetailValue() == null || item.getDetailValue().length() == 0;
                if(isDetailNull)
                {
                    toast.regulatoryItemDetailValue.setText("");
                    toast.regulatoryItemDetailValue.setVisibility(View.GONE);
                }
                else {
                    toast.regulatoryItemDetailValue.setText(item.getDetailValue());
                    toast.regulatoryItemDetailValue.setVisibility(View.VISIBLE);
                }
            } else if (binding instanceof BasicRegulatoryToastDarkBinding) {
                BasicRegulatoryToastDarkBinding toast = (BasicRegulatoryToastDarkBinding)binding;
                toast.regulatoryItemDetail.setText(item.getDetail());

                boolean isDetailNull = item.getDetailValue() == null || item.getDetailValue().length() == 0;

                if(isDetailNull)
                {
                    toast.regulatoryItemDetailValue.setText("");
                    toast.regulatoryItemDetailValue.setVisibility(View.GONE);
                }
                else {
                    toast.regulatoryItemDetailValue.setText(item.getDetailValue());
                    toast.regulatoryItemDetailValue.setVisibility(View.VISIBLE);
                }

            }
        }

        public final ViewBinding getBinding() {
            return binding;
        }
    }

    /**
     * Set once per adapter, so every holder it creates uses the same theme.
     */
    private final boolean isDark;

    public RegulatoryAdapter(boolean z) {
        isDark = z;
    }

    public final boolean isDark() {
        return isDark;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> list, int i) {
        Intrinsics.checkNotNullParameter(list, "items");
        DisplayableItem displayableItem = list.get(i);
        return true;
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> list, ItemClickListener itemClickListener, Bundle bundle, DataSetProvider dataSetProvider, int i, RecyclerView.ViewHolder viewHolder, List<? extends Object> list2) {
        // The cast to RegulatoryViewHolder holds because onCreateViewHolder only creates that
        // type; payloads are not used, so each bind redraws the whole row.
        android.support.v4.media.Outlines.checkBindParameters(list, "items", viewHolder, "holder", list2, "payloads");
        ((RegulatoryViewHolder) viewHolder).bind(list.get(i), itemClickListener, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        ViewBinding inflate = null;

        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        if (isDark()) {
            inflate = BasicRegulatoryToastDarkBinding.inflate(from, viewGroup, false);
        } else {
            inflate = BasicRegulatoryToastBinding.inflate(from, viewGroup, false);
        }

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflator, parent, false)");
        return new RegulatoryViewHolder(inflate);

    }
}
