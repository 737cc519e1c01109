/*
 * Declares the offer calls a caller can make: read the current offer list, claim or decline an
 * offer, and request offer data or unclaimed offers by type.
 */
package offers2;

import com.calbeza.component.components.offers.PromotionType;
import com.calbeza.component.enums.OfferType;

public interface OffersRequests {
    OfferListResponse getOfferData();

    void sendClaimOfferActionRequest(String str, PromotionType promotionType);

    void sendNotInterestedInOfferActionRequest(String str);

    void sendOffersDataRequest(int id, String str);

    void sendUnclaimedOffersRequest(OfferType offerType);
}
