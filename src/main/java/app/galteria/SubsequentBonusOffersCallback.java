/*
 * Relays the unclaimed subsequent bonus offers download result to the ServiceCallback as an ACK on
 * success or a NAK on failure. Either way the response is wrapped with
 * OfferDataSource.SUBSEQUENT_BONUS before it is passed on, and cancellation sends nothing.
 */
package app.galteria;

import com.calbeza.component.enums.OfferDataSource;

import app.comms.ServiceCallback;
import net.melsatia.ResultCallback2;
import offers2.OfferListResponse;

public final class SubsequentBonusOffersCallback extends ResultCallback2<OfferListResponse> {

    private final ServiceCallback downloadStatus;

    public SubsequentBonusOffersCallback(ServiceCallback downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void onSuccess(OfferListResponse offerListResponse) {
        downloadStatus.success(SubsequentBonusOffersFeed.SubsequentBonusOffersMessages.INSTANCE.getSUCCESS_ACK(), OfferListResponse.Companion.wrap(offerListResponse, OfferDataSource.SUBSEQUENT_BONUS));
    }

    @Override
    public void onFailure(OfferListResponse offerListResponse) {
        // The failed response is wrapped the same way, so receivers see the same source tag on
        // both outcomes.
        downloadStatus.failure(SubsequentBonusOffersFeed.SubsequentBonusOffersMessages.INSTANCE.getFAILURE_NAK(), OfferListResponse.Companion.wrap(offerListResponse, OfferDataSource.SUBSEQUENT_BONUS));
    }

    @Override
    public void onCancelled() {

    }
}
