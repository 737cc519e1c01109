/*
 * Supplies an inert row for EmptyOffersItem entries: it inflates the divider layout, reports the
 * EMPTY promotion state and binds nothing. Both binding entry points, the adapter's
 * onBindViewHolder and the holder's onBind, are overridden with empty bodies. As a result the row
 * shows only the inflated layout and carries no data or click handling.
 */
package app.myoffers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.ui.binding.MyOffersDividerBinding;

import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;

import offers.PromotionItem;

import java.util.List;

public final class EmptyOffersAdapter extends MyOffersAdapter {
    private final int promotionState = MyOffersTabPromotionState.EMPTY.getState();

    @Override
    public ViewBinding injectLayout(ViewGroup parent) {
        return MyOffersDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public int getPromotionState() {
        return promotionState;
    }

    @Override
    public boolean isForViewType(List<? extends DisplayableItem> items, int position) {
        // Claims a position only when its item is an EmptyOffersItem and returns false for any
        // other item.
        return items.get(position) instanceof EmptyOffersItem;
    }

    public final class EmptyOffersViewHolder extends MyOffersViewHolder {
        public EmptyOffersViewHolder(MyOffersDividerBinding binding) {
            super(binding);
        }

        @Override
        public void onBind(PromotionItem myOffersTabDictionary, MyOffersClickListener clickListener) {
        }
    }

    @Override
    public MyOffersViewHolder getMyOffersViewHolderInstance(ViewBinding binding) {
        // The cast relies on the binding coming from injectLayout; any other binding type throws
        // ClassCastException.
        return new EmptyOffersViewHolder((MyOffersDividerBinding) binding);
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items, ItemClickListener itemClickListener, Bundle itemClickEventData, DataSetProvider dataSetProvider, int position, RecyclerView.ViewHolder holder, List<?> payloads) {
    }
}
