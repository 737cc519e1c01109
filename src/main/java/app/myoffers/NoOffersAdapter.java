/*
 * Supplies the no-offers row: it inflates the empty-state layout, reports the EMPTY promotion
 * state and binds a message and a button. onBindViewHolder casts the item to PromotionItem and
 * hands it to the holder together with a NoOffersClickListener for that position. The holder's
 * button tap goes to myOffersClickListener. NoOffersClickListener in turn either follows the
 * item's configured link or calls openOffersTab to create the offers-page event.
 */
package app.myoffers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.DataSetProvider;
import app.adapter.DisplayableItem;
import app.adapter.ItemClickListener;
import app.resources2.StringResources;
import app.ui.binding.MyOffersTabEmptyBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;
import com.calbeza.component.components.members_menu.myoffers_tab.UIEventMessage_MyOffersTabLanmeNoAdapter;
import com.calbeza.component.uiEvents.UIEventMessageType;

import offers.NoOffersDisplayableItem;
import offers.PromotionItem;

import java.util.List;

public final class NoOffersAdapter extends MyOffersAdapter {
    private final int promotionState = MyOffersTabPromotionState.EMPTY.getState();

    @Override
    public ViewBinding injectLayout(ViewGroup parent) {
        return MyOffersTabEmptyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public int getPromotionState() {
        return promotionState;
    }

    @Override
    public MyOffersViewHolder getMyOffersViewHolderInstance(ViewBinding binding) {
        return new NoOffersViewHolder((MyOffersTabEmptyBinding) binding);
    }

    public final class NoOffersViewHolder extends MyOffersViewHolder {
        private final MyOffersTabEmptyBinding binding;

        public NoOffersViewHolder(MyOffersTabEmptyBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void bind() {
            super.bind();
            MyOffersTabEmptyBinding binding = getBinding();
            NoOffersDisplayableItem noOffers = getDictionary().getNoOffersData();
            // Falls back to the built-in no-content string when the item has no no-offers data, or
            // its text is null or empty.
            String noOfferText = noOffers == null? null : noOffers.getNoOffersText();
            if (noOfferText == null || noOfferText.length() == 0) {
                noOfferText = binding.getRoot().getContext().getString(StringResources.members_tab_my_offers_no_content);
            }
            binding.textViewNoOffersText.setText(noOfferText);

            Button buttonNoOffersLink = binding.buttonNoOffersLink;
            NoOffersDisplayableItem noOffersLinkData = getDictionary().getNoOffersData();
            // The value is a string resource id: null selects the default view-offers resource,
            // otherwise the item's own id is looked up.
            Integer viewOffersText = noOffersLinkData == null? null : noOffersLinkData.getViewOffersText();
            buttonNoOffersLink.setText(binding.getRoot().getContext().getString(
                    viewOffersText == null? StringResources.members_tab_my_offers_view_offers : viewOffersText));
            // Forced visible on every bind, whatever state the view had before.
            buttonNoOffersLink.setVisibility(View.VISIBLE);

            buttonNoOffersLink.setOnClickListener(v -> {
                // The tap is dropped when no listener is set, and the listener receives null click
                // data.
                if (myOffersClickListener != null) {
                    myOffersClickListener.onItemClicked(null);
                }
            });
        }

        public final MyOffersTabEmptyBinding getBinding() {
            return binding;
        }
    }

    /**
     * Package-private entry used by NoOffersClickListener when the item has no link; creates a
     * MYOFFERS_TAB_CLICKED event with the root offers page URL from the app dependency component.
     */
    final void openOffersTab() {
        new UIEventMessage_MyOffersTabLanmeNoAdapter(
                (UIEventMessageType.MYOFFERS_TAB_CLICKED),
                AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsRootOffersPageUrlData().getUrl()
        );
    }

    @Override
    public void onBindViewHolder(List<? extends DisplayableItem> items,
                                 ItemClickListener itemClickListener,
                                 Bundle itemClickEventData,
                                 DataSetProvider dataSetProvider,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List<?> payloads) {

        // The cast throws ClassCastException for a non-PromotionItem at this position; a null item
        // leaves the holder unbound, and payloads are not used.
        PromotionItem noOffers = (PromotionItem) items.get(position);
        if(noOffers != null){
            ((MyOffersViewHolder) holder).onBind(
                    noOffers,
                    new NoOffersClickListener(
                            noOffers,
                            itemClickListener,
                            position,
                            NoOffersAdapter.this
                    )
            );
        }

    }
}
