/*
 * Decides what a tap on the no-offers button does, using the item, position, outer click listener
 * and adapter captured when the row was bound.
 */
package app.myoffers;

import android.os.Bundle;

import app.adapter.ItemClickListener;
import app.config.MenuLink;

import offers.PromotionItem;

public final class NoOffersClickListener implements MyOffersAdapter.MyOffersClickListener {

    public final PromotionItem dictionary;
    public final ItemClickListener onItemClickListener;
    public final int position;
    public final NoOffersAdapter adapter;

    public NoOffersClickListener(PromotionItem dictionary, ItemClickListener onItemClickListener, int position, NoOffersAdapter adapter) {
        this.dictionary = dictionary;
        this.onItemClickListener = onItemClickListener;
        this.position = position;
        this.adapter = adapter;
    }

    // Opens the configured link if there is one, otherwise the offers tab.
    @Override
    public void onItemClicked(Bundle data) {
        // Missing no-offers data counts the same as a missing link, so control goes to
        // openOffersTab.
        final MenuLink menuLink = dictionary.getNoOffersData() == null? null : dictionary.getNoOffersData().getNoOffersLink();

        if (menuLink != null) {
            // With a link but no outer listener the tap does nothing; it does not fall back to
            // openOffersTab.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(menuLink, position, data);
            }
        }
        else{
            adapter.openOffersTab();
        }
    }
}
