/*
 * Declares the offers-tab operations: three getters returning a count, a claim-action holder and
 * tab info, plus four send-request methods, two of which take a PromotionItem.
 */
package offers;

public interface MyOffersTab {
    Integer getMyOffersTabAvailableCount();

    RequestedDictionaryHolder getMyOffersTabClaimActionData();

    OffersTabInfo getMyOffersTabData();

    void sendMyOffersTabAvailableCountRequest();

    void sendMyOffersTabCancelActionRequest(PromotionItem promotionItem);

    void sendMyOffersTabClaimActionRequest(PromotionItem promotionItem);

    void sendMyOffersTabDataRequest();
}
