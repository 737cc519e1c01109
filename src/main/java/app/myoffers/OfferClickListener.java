/*
 * Routes a click from a claimed-offer row to one of two static handlers of
 * ClaimedOffersViewHolder, chosen by kind and given the holder it was built with. bind uses kind 0
 * for the cancel text and kind 1 for the view-all text, whose handler raises the T&C link event.
 */
package app.myoffers;

import android.view.View;

public final class OfferClickListener implements View.OnClickListener {
    // 0 handles the cancel offer click, anything else the view all click
    public final int kind;
    public final ClaimedOffersAdapter.ClaimedOffersViewHolder owner;

    public OfferClickListener(ClaimedOffersAdapter.ClaimedOffersViewHolder claimedOffersViewHolder, int i) {
        this.kind = i;
        this.owner = claimedOffersViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClaimedOffersAdapter.ClaimedOffersViewHolder.onCancelClicked(this.owner, view);
                return;
            default:
                ClaimedOffersAdapter.ClaimedOffersViewHolder.onTcsLinkClicked(this.owner, view);
                return;
        }
    }
}
