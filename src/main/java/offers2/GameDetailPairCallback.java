/*
 * Once a completion callback fires, runs the offer evaluation for a closing offers dialog, passing
 * the stored dialog and promotion offer.
 */
package offers2;

import app.navigation.CompletionCallback;

public final class GameDetailPairCallback implements CompletionCallback {
    // Selects which offer evaluation runs after completion.
    public final int type;
    public final OffersDialog offersDialog;
    public final PromotionOffer promotionOffer;

    public GameDetailPairCallback(OffersDialog offersDialog, PromotionOffer promotionOffer, int type) {
        this.type = type;
        this.offersDialog = offersDialog;
        this.promotionOffer = promotionOffer;
    }

    @Override
    public final void onComplete() {
        int i = this.type;
        OffersDialog offersDialog = this.offersDialog;
        PromotionOffer promotionOffer = this.promotionOffer;
        // Both branches make the same call, so every type value leads to the same evaluation with
        // the stored pair.
        switch (i) {
            case 0:
                OffersDialog.evaluateOffersOnClose(offersDialog, promotionOffer);
                break;
            default:
                OffersDialog.evaluateOffersOnClose(offersDialog, promotionOffer);
                break;
        }
    }
}
