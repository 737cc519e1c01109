/*
 * Turns unclaimed-offer download results into ServiceCallback calls. Both outcomes wrap the
 * response with OfferListResponse.Companion.wrap, tagged with OfferDataSource.UNCLAIMED. Success
 * reports SUCCESS_ACK and failure reports FAILURE_NAK; cancellation reports nothing.
 */
package app.galteria;

import app.comms.ServiceCallback;
import offers2.OfferListResponse;
import com.calbeza.component.enums.OfferDataSource;
import net.melsatia.ResultCallback2;

public final class UnclaimedOffersDownloadCallback extends ResultCallback2<OfferListResponse> {
    public final ServiceCallback downloadStatus;

    public UnclaimedOffersDownloadCallback(ServiceCallback downloadStatus) {
        this.downloadStatus = downloadStatus;
    }


    @Override
    public void onCancelled() {
    }

    @Override
    public void onFailure(final OfferListResponse response) {
        this.downloadStatus.failure(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getFAILURE_NAK(), OfferListResponse.Companion.wrap(response, OfferDataSource.UNCLAIMED));
    }

    @Override
    public void onSuccess(final OfferListResponse response) {
        this.downloadStatus.success(UnclaimedOffersFeed.UnclaimedOffersMessages.INSTANCE.getSUCCESS_ACK(), OfferListResponse.Companion.wrap(response, OfferDataSource.UNCLAIMED));
    }
}
