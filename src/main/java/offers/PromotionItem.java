/*
 * Contract for one promotion offer as the offers screens show it: labels, link text and targets,
 * fund amounts, wagering progress and eligible games. Because it extends both DisplayableItem and
 * Parcelable, an item can sit in adapter lists and be written with writeParcelable, as
 * OffersResponse does. PromotionOffer implements it, since OffersResponse returns one as a
 * PromotionItem.
 */
package offers;

import android.os.Parcelable;

import app.adapter.DisplayableItem;
import app.config.ImageSource;

import java.util.List;

public interface PromotionItem extends DisplayableItem, Parcelable {

    /**
     * Visibility flag with a setter; setGamesAreaVisible, setPromotionState and setNoOffersData
     * are the only mutators declared here.
     */
    boolean isGamesAreaVisible();

    void setGamesAreaVisible(boolean visible);

    int getPromotionType();

    String getPromotionId();

    String getTitle();

    String getCancellationText();

    String getExpiryDateTime();

    String getFormattedExpiryDateTime();

    String getCancelButtonText();

    String getCancelButtonDestination();

    String getClaimButtonText();

    String getClaimButtonDestination();

    int getValueRemaining();

    String getValueTitle();

    int getPromotionState();

    void setPromotionState(int promotionState);

    boolean getShowDepositButton();

    String getOfferExpiredDescription();

    String getOfferCompletedDescription();

    String getNotClaimedDescription();

    String getClaimedDescription();

    String getBonusFundsTitle();

    double getBonusFundsAmount();

    String getBonusFundsInfoText();

    String getMyFundsTitle();

    double getMyFundsAmount();

    String getMyFundsInfoText();

    String getPlayGameTitle();

    List<? extends ImageSource> getEligibleGames();

    double getPercentageCompleted();

    String getWageringProgress();

    String getEligibleGamesTitle();

    String getViewAllTitle();

    String getTcsLinkText();

    String getTcsLinkDestination();

    String getTcsSummary();

    String getOfferCompletedText();

    String getOfferCompletedImagePath();

    String getOfferExpiredText();

    String getOfferExpiresText();

    /**
     * Both matchers accept any list of displayable items; this one returns a position, the next
     * returns the item itself.
     */
    int getMatchingItemPos(List<? extends DisplayableItem> list);

    PromotionItem getMatchingItem(List<? extends DisplayableItem> list);

    void setNoOffersData(NoOffersDisplayableItem noOffersDisplayableItem);

    NoOffersDisplayableItem getNoOffersData();
}
