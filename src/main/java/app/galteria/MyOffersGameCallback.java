/*
 * Adapts the my-offers-game download to a ServiceCallback. Success and failure both wrap the
 * OfferListResponse, tagged with OfferDataSource.MY_OFFERS, and report it under the ACK or NAK
 * type. Cancellation reports nothing.
 */
package app.galteria;

import app.comms.ServiceCallback;

import com.calbeza.component.enums.OfferDataSource;

import kotlin.jvm.internal.Intrinsics;

import net.melsatia.ResultCallback2;

import offers2.OfferListResponse;

public final class MyOffersGameCallback extends ResultCallback2<OfferListResponse> {
    public final ServiceCallback downloadStatus;

    public MyOffersGameCallback(ServiceCallback serviceCallback) {
        this.downloadStatus = serviceCallback;
    }

    @Override // net.melsatia.ResultCallback2
    public void onSuccess(OfferListResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        this.downloadStatus.success(MyOffersGameRequest.MyOffersGameMessages.INSTANCE.getSUCCESS_ACK(), OfferListResponse.Companion.wrap(response, OfferDataSource.MY_OFFERS));
    }

    @Override // net.melsatia.ResultCallback2
    public void onFailure(OfferListResponse response) {
        // Failure still wraps the response, so the receiver gets an offers object with its data
        // source set, as on success.
        this.downloadStatus.failure(MyOffersGameRequest.MyOffersGameMessages.INSTANCE.getFAILURE_NAK(), OfferListResponse.Companion.wrap(response, OfferDataSource.MY_OFFERS));
    }

    @Override // net.melsatia.ResultCallback2
    public void onCancelled() {
    }
}
