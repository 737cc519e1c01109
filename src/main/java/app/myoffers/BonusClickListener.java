/*
 * Routes a click on either fund row of the bonus area to the matching static info handler of
 * ClaimedOffersViewHolder, passing on the bonus binding and the holder it was built with. One
 * class serves both rows. The holder creates two instances, one with kind 0 and one with kind 1,
 * and the switch in onClick picks the handler.
 */
package app.myoffers;

import android.view.View;

import app.ui.binding.MyOffersTabBonusBinding;

public final class BonusClickListener implements View.OnClickListener {
    // 0 opens the my funds info, anything else the bonus funds info
    public final int kind;
    public final MyOffersTabBonusBinding bonusBinding;
    public final ClaimedOffersAdapter.ClaimedOffersViewHolder owner;

    public BonusClickListener(MyOffersTabBonusBinding myOffersTabBonusBinding, ClaimedOffersAdapter.ClaimedOffersViewHolder claimedOffersViewHolder, int i) {
        this.kind = i;
        this.bonusBinding = myOffersTabBonusBinding;
        this.owner = claimedOffersViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClaimedOffersAdapter.ClaimedOffersViewHolder.onMyFundsInfoClicked(this.bonusBinding, this.owner, view);
                return;
            default:
                ClaimedOffersAdapter.ClaimedOffersViewHolder.onBonusFundsInfoClicked(this.bonusBinding, this.owner, view);
                return;
        }
    }
}
