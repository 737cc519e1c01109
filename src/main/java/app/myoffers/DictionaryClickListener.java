/*
 * Bridges a row's MyOffersClickListener to the list's ItemClickListener. A new instance is built
 * on each bind with the item and its adapter position, and it forwards any Bundle the row passes
 * together with those two values. With a null ItemClickListener a click does nothing.
 */
package app.myoffers;

import android.os.Bundle;

import app.adapter.ItemClickListener;

import offers.PromotionItem;

public final class DictionaryClickListener implements MyOffersAdapter.MyOffersClickListener {
            public final PromotionItem dictionary;
            public final ItemClickListener onItemClickListener;
            public final int position;

            public DictionaryClickListener(PromotionItem promotionItem, ItemClickListener itemClickListener, int i) {
                this.dictionary = promotionItem;
                this.onItemClickListener = itemClickListener;
                this.position = i;
            }

    @Override
    public void onItemClicked(Bundle bundle) {
        PromotionItem promotionItem = this.dictionary;
        ItemClickListener itemClickListener = this.onItemClickListener;
        int i = this.position;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(promotionItem, i, bundle);
        }
    }
}
