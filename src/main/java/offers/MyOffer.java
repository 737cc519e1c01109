/*
 * Models one member offer as read from JSON through Gson's @SerializedName keys, and carries it
 * between Android components as a Parcelable. The companion's updateMainValues turns the raw offer
 * id, type and status into promotionId, promotionType and promotionState. The two list lookups
 * compare only promotionId and promotionState, so they see an offer's identity only after those
 * fields have been set by updateMainValues, a setter or a constructor. writeToParcel and CREATOR
 * walk one fixed field order and must change together. Two extra constructors fill defaults from
 * bit masks, and the no-argument one leaves every field at its default.
 */
package offers;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.DisplayableItem;
import app.config.GameImageDetails;
import app.device2.StringUtils;

import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersTabPromotionState;
import com.calbeza.component.components.offers.PromotionType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;

/**
 * Implements PromotionItem; getMatchingItem and getMatchingItemPos take lists of DisplayableItem,
 * so an offer can be found among items of mixed types.
 */
public final class MyOffer implements PromotionItem {
    /**
     * Single shared holder of updateMainValues, built through the marker constructor with null,
     * whose argument is ignored.
     */
    public static final MyOfferUpdater Companion = new MyOfferUpdater(null);

    /**
     * Rebuilds an offer by reading values in exactly the order writeToParcel wrote them; one read
     * too many or too few shifts every later field, so both sides must list the fields
     * identically.
     */
    public static final Parcelable.Creator<MyOffer> CREATOR = new Parcelable.Creator<MyOffer>() {
        @Override
        public final MyOffer createFromParcel(Parcel parcel) {
            // Fails before any read when the parcel is null.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A nullable number travels as a presence int, then the value only when present: 0
            // means null and nothing more is read, so an offer id of 42 arrives as the ints 1 then
            // 42.
            Integer offerId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String offerToken = parcel.readString();
            String offerCategory = parcel.readString();
            String offerType = parcel.readString();
            String offerStatus = parcel.readString();
            String title = parcel.readString();
            String tcsLinkText = parcel.readString();
            String tcsLinkDestination = parcel.readString();
            String tcsLinkTooltip = parcel.readString();
            String offerExpiredText = parcel.readString();
            String offerExpiredDescription = parcel.readString();
            String expiryDateTime = parcel.readString();
            String offerCompletedText = parcel.readString();
            String offerCompletedDescription = parcel.readString();
            String offerCompletedImagePath = parcel.readString();
            String claimedDescription = parcel.readString();
            String valueTitle = parcel.readString();
            Integer offerValueInitial = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            // Primitive fields carry no presence flag and are read directly.
            int valueRemaining = parcel.readInt();
            String wageringProgress = parcel.readString();
            double percentageCompleted = parcel.readDouble();
            String offerExpiresText = parcel.readString();
            String cancelButtonText = parcel.readString();
            String cancelButtonDestination = parcel.readString();
            String cancellationText = parcel.readString();
            // The list arrives as its size followed by that many game records; a size of 0 skips
            // the loop and gives an empty list, never null, which the constructor's non-null check
            // on eligibleGames requires.
            int gameCount = parcel.readInt();
            ArrayList<GameImageDetails> eligibleGames = new ArrayList<>(gameCount);
            for (int index = 0; index != gameCount; index++) {
                eligibleGames.add(GameImageDetails.CREATOR.createFromParcel(parcel));
            }
            String eligibleGamesTitle = parcel.readString();
            String viewAllTitle = parcel.readString();
            String playGameTitle = parcel.readString();
            // Two ints: the presence flag, then 1 or 0, so null, false and true come back as null,
            // false and true.
            Boolean isSingleGame = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            String notClaimedDescription = parcel.readString();
            String tcsSummary = parcel.readString();
            String claimButtonText = parcel.readString();
            String claimButtonDestination = parcel.readString();
            String bonusFundsInfoText = parcel.readString();
            String bonusFundsTitle = parcel.readString();
            double bonusFundsAmount = parcel.readDouble();
            String bonusFundsAmountFormatted = parcel.readString();
            String myFundsInfoText = parcel.readString();
            String myFundsTitle = parcel.readString();
            double myFundsAmount = parcel.readDouble();
            // Same presence flag as the Integer fields, but the value after it is a double,
            // matching writeDouble in writeToParcel.
            Double ringfencedFundsAmountFormatted = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            boolean showDepositButton = parcel.readInt() != 0;
            // The flag decides whether a nested NoOffersDisplayableItem record follows. With 0, the next
            // int read belongs to isGamesAreaVisible.
            NoOffersDisplayableItem noOffersData = (NoOffersDisplayableItem) (parcel.readInt() == 0 ? null : NoOffersDisplayableItem.CREATOR.createFromParcel(parcel));
            // The three promotion fields come last, so a parceled copy keeps the values
            // updateMainValues derived without running it again.
            boolean isGamesAreaVisible = parcel.readInt() != 0;
            String promotionId = parcel.readString();
            int promotionType = parcel.readInt();
            int promotionState = parcel.readInt();
            // All 48 values go straight to the primary constructor in declaration order; no
            // defaults are applied on this path.
            return new MyOffer(offerId, offerToken, offerCategory, offerType, offerStatus, title, tcsLinkText,
                    tcsLinkDestination, tcsLinkTooltip, offerExpiredText, offerExpiredDescription, expiryDateTime,
                    offerCompletedText, offerCompletedDescription, offerCompletedImagePath, claimedDescription,
                    valueTitle, offerValueInitial, valueRemaining, wageringProgress, percentageCompleted,
                    offerExpiresText, cancelButtonText, cancelButtonDestination, cancellationText, eligibleGames,
                    eligibleGamesTitle, viewAllTitle, playGameTitle, isSingleGame, notClaimedDescription, tcsSummary,
                    claimButtonText, claimButtonDestination, bonusFundsInfoText, bonusFundsTitle, bonusFundsAmount,
                    bonusFundsAmountFormatted, myFundsInfoText, myFundsTitle, myFundsAmount,
                    ringfencedFundsAmountFormatted, showDepositButton, noOffersData, isGamesAreaVisible, promotionId,
                    promotionType, promotionState);
        }

        @Override
        public final MyOffer[] newArray(int size) {
            // Slots start as null; each element is filled through createFromParcel.
            return new MyOffer[size];
        }
    };

    /**
     * Nullable, so a missing or null offer_id stays apart from 0; updateMainValues turns it into
     * the string promotionId.
     */
    @SerializedName("offer_id")
    private Integer offerId;
    @SerializedName("offer_token")
    private String offerToken;
    @SerializedName("offer_category")
    private String offerCategory;
    @SerializedName("offer_type")
    private String offerType;
    @SerializedName("offer_status")
    private String offerStatus;
    @SerializedName("title")
    private String title;
    @SerializedName("terms_conditions_link_text")
    private String tcsLinkText;
    @SerializedName("terms_conditions_link_destination")
    private String tcsLinkDestination;
    @SerializedName("terms_conditions_link_tooltip")
    private String tcsLinkTooltip;
    @SerializedName("offer_expired_text")
    private String offerExpiredText;
    @SerializedName("offer_expired_description")
    private String offerExpiredDescription;
    /**
     * Kept as the raw server string; getFormattedExpiryDateTime converts it for display on every
     * call.
     */
    @SerializedName("offer_expiry_time")
    private String expiryDateTime;
    @SerializedName("offer_completed_text")
    private String offerCompletedText;
    @SerializedName("offer_completed_description")
    private String offerCompletedDescription;
    @SerializedName("offer_completed_image")
    private String offerCompletedImagePath;
    @SerializedName("offer_claimed_description")
    private String claimedDescription;
    @SerializedName("offer_value_title")
    private String valueTitle;
    @SerializedName("offer_value_initial")
    private Integer offerValueInitial;
    /**
     * Primitive, so a missing key leaves 0 rather than null; percentageCompleted and the two funds
     * amounts likewise stay at 0.0 when absent.
     */
    @SerializedName("offer_value_remaining")
    private int valueRemaining;
    @SerializedName("wagering_progress_text")
    private String wageringProgress;
    /**
     * Stored as sent; no range is enforced anywhere in this class.
     */
    @SerializedName("percentage_complete")
    private double percentageCompleted;
    @SerializedName("offer_expires_text")
    private String offerExpiresText;
    @SerializedName("cancel_offer_button_text")
    private String cancelButtonText;
    @SerializedName("cancel_offer_button_destination")
    private String cancelButtonDestination;
    @SerializedName("cancel_message_text")
    private String cancellationText;
    /**
     * Kept non-null: the constructor and setter reject null and writeToParcel calls size() on it;
     * the no-argument constructor starts it as an empty list, so a payload without eligible_games
     * still leaves a list.
     */
    @SerializedName("eligible_games")
    private List<GameImageDetails> eligibleGames;
    @SerializedName("eligible_games_text")
    private String eligibleGamesTitle;
    @SerializedName("view_all_games_text")
    private String viewAllTitle;
    @SerializedName("play_game_text")
    private String playGameTitle;
    /**
     * Three-valued: null when the server sends nothing, and the parcel keeps null apart from
     * false.
     */
    @SerializedName("is_single_game")
    private Boolean isSingleGame;
    @SerializedName("offer_unclaimed_description")
    private String notClaimedDescription;
    @SerializedName("terms_conditions_summary")
    private String tcsSummary;
    @SerializedName("claim_offer_button_text")
    private String claimButtonText;
    @SerializedName("claim_offer_button_destination")
    private String claimButtonDestination;
    @SerializedName("bonus_funds_info_text")
    private String bonusFundsInfoText;
    @SerializedName("bonus_funds_title")
    private String bonusFundsTitle;
    @SerializedName("bonus_funds_amount")
    private double bonusFundsAmount;
    @SerializedName("bonus_funds_amount_formatted")
    private String bonusFundsAmountFormatted;
    /**
     * The three my-funds fields are fed from the ringfenced_funds keys.
     */
    @SerializedName("ringfenced_funds_info_text")
    private String myFundsInfoText;
    @SerializedName("ringfenced_funds_title")
    private String myFundsTitle;
    @SerializedName("ringfenced_funds_amount")
    private double myFundsAmount;
    /**
     * Nullable Double, parceled as a presence flag followed by a double.
     */
    @SerializedName("ringfenced_funds_amount_formatted")
    private Double ringfencedFundsAmountFormatted;
    /**
     * Read from the is_deposit_matched key and exposed through getShowDepositButton.
     */
    @SerializedName("is_deposit_matched")
    private boolean showDepositButton;
    private NoOffersDisplayableItem noOffersData;
    private boolean isGamesAreaVisible;
    /**
     * String form of offerId; together with promotionState it is the identity hasSameIdAndStatus
     * compares.
     */
    private String promotionId;
    /**
     * Code from PromotionType.fromTypeV2, or 0 when that lookup returns null.
     */
    private int promotionType;
    /**
     * Code from MyOffersTabPromotionState.fromStatus, or 0 when that lookup returns null; part of
     * the matching identity.
     */
    private int promotionState;

    // Companion Updater
    public static final class MyOfferUpdater {
        private MyOfferUpdater() {}

        /**
         * Takes the marker only to reach the private constructor; Companion passes null.
         */
        public MyOfferUpdater(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mutates and returns the same offer, so callers can use it inline; the three promotion
         * fields are all recomputed from offer id, type and status on each call.
         */
        public final MyOffer updateMainValues(final MyOffer offer) {
            // Rejects a null offer before any field is touched.
            Intrinsics.checkNotNullParameter(offer, "<this>");
            // String.valueOf on a null Integer resolves to the Object overload and yields the text
            // "null", so two offers without ids end up with equal promotionIds.
            offer.setPromotionId(String.valueOf(offer.getOfferId()));
            // A null result from the lookup is stored as 0, the same value the empty constructor
            // uses.
            Integer promoType = PromotionType.Companion.fromTypeV2(offer.getOfferType());
            offer.setPromotionType(promoType == null ? 0 : promoType.intValue());
            // Same fallback: a null state code becomes 0, which hasSameIdAndStatus then compares
            // like any other state.
            Integer promoState = MyOffersTabPromotionState.Companion.fromStatus(offer.getOfferStatus());
            offer.setPromotionState(promoState != null ? promoState.intValue() : 0);
            return offer;
        }
    }

    // Primary Constructor
    public MyOffer(
        Integer offerId,
        String offerToken,
        String offerCategory,
        String offerType,
        String offerStatus,
        String title,
        String tcsLinkText,
        String tcsLinkDestination,
        String tcsLinkTooltip,
        String offerExpiredText,
        String offerExpiredDescription,
        String expiryDateTime,
        String offerCompletedText,
        String offerCompletedDescription,
        String offerCompletedImagePath,
        String claimedDescription,
        String valueTitle,
        Integer offerValueInitial,
        int valueRemaining,
        String wageringProgress,
        double percentageCompleted,
        String offerExpiresText,
        String cancelButtonText,
        String cancelButtonDestination,
        String cancellationText,
        List<GameImageDetails> eligibleGames,
        String eligibleGamesTitle,
        String viewAllTitle,
        String playGameTitle,
        Boolean isSingleGame,
        String notClaimedDescription,
        String tcsSummary,
        String claimButtonText,
        String claimButtonDestination,
        String bonusFundsInfoText,
        String bonusFundsTitle,
        double bonusFundsAmount,
        String bonusFundsAmountFormatted,
        String myFundsInfoText,
        String myFundsTitle,
        double myFundsAmount,
        Double ringfencedFundsAmountFormatted,
        boolean showDepositButton,
        NoOffersDisplayableItem noOffersData,
        boolean isGamesAreaVisible,
        String promotionId,
        int promotionType,
        int promotionState
    ) {
        // Only eligibleGames is checked; every other reference argument may be null. The list is
        // stored as given, so later changes to the caller's list show through this offer.
        Intrinsics.checkNotNullParameter(eligibleGames, "eligibleGames");
        this.offerId = offerId;
        this.offerToken = offerToken;
        this.offerCategory = offerCategory;
        this.offerType = offerType;
        this.offerStatus = offerStatus;
        this.title = title;
        this.tcsLinkText = tcsLinkText;
        this.tcsLinkDestination = tcsLinkDestination;
        this.tcsLinkTooltip = tcsLinkTooltip;
        this.offerExpiredText = offerExpiredText;
        this.offerExpiredDescription = offerExpiredDescription;
        this.expiryDateTime = expiryDateTime;
        this.offerCompletedText = offerCompletedText;
        this.offerCompletedDescription = offerCompletedDescription;
        this.offerCompletedImagePath = offerCompletedImagePath;
        this.claimedDescription = claimedDescription;
        this.valueTitle = valueTitle;
        this.offerValueInitial = offerValueInitial;
        this.valueRemaining = valueRemaining;
        this.wageringProgress = wageringProgress;
        this.percentageCompleted = percentageCompleted;
        this.offerExpiresText = offerExpiresText;
        this.cancelButtonText = cancelButtonText;
        this.cancelButtonDestination = cancelButtonDestination;
        this.cancellationText = cancellationText;
        this.eligibleGames = eligibleGames;
        this.eligibleGamesTitle = eligibleGamesTitle;
        this.viewAllTitle = viewAllTitle;
        this.playGameTitle = playGameTitle;
        this.isSingleGame = isSingleGame;
        this.notClaimedDescription = notClaimedDescription;
        this.tcsSummary = tcsSummary;
        this.claimButtonText = claimButtonText;
        this.claimButtonDestination = claimButtonDestination;
        this.bonusFundsInfoText = bonusFundsInfoText;
        this.bonusFundsTitle = bonusFundsTitle;
        this.bonusFundsAmount = bonusFundsAmount;
        this.bonusFundsAmountFormatted = bonusFundsAmountFormatted;
        this.myFundsInfoText = myFundsInfoText;
        this.myFundsTitle = myFundsTitle;
        this.myFundsAmount = myFundsAmount;
        this.ringfencedFundsAmountFormatted = ringfencedFundsAmountFormatted;
        this.showDepositButton = showDepositButton;
        this.noOffersData = noOffersData;
        this.isGamesAreaVisible = isGamesAreaVisible;
        this.promotionId = promotionId;
        this.promotionType = promotionType;
        this.promotionState = promotionState;
    }

    // Defaults Constructor: every argument whose bit is set in the masks takes its default value
    public MyOffer(
        Integer offerId,
        String offerToken,
        String offerCategory,
        String offerType,
        String offerStatus,
        String title,
        String tcsLinkText,
        String tcsLinkDestination,
        String tcsLinkTooltip,
        String offerExpiredText,
        String offerExpiredDescription,
        String expiryDateTime,
        String offerCompletedText,
        String offerCompletedDescription,
        String offerCompletedImagePath,
        String claimedDescription,
        String valueTitle,
        Integer offerValueInitial,
        int valueRemaining,
        String wageringProgress,
        double percentageCompleted,
        String offerExpiresText,
        String cancelButtonText,
        String cancelButtonDestination,
        String cancellationText,
        List eligibleGames,
        String eligibleGamesTitle,
        String viewAllTitle,
        String playGameTitle,
        Boolean isSingleGame,
        String notClaimedDescription,
        String tcsSummary,
        String claimButtonText,
        String claimButtonDestination,
        String bonusFundsInfoText,
        String bonusFundsTitle,
        double bonusFundsAmount,
        String bonusFundsAmountFormatted,
        String myFundsInfoText,
        String myFundsTitle,
        double myFundsAmount,
        Double ringfencedFundsAmountFormatted,
        boolean showDepositButton,
        NoOffersDisplayableItem noOffersData,
        boolean isGamesAreaVisible,
        String promotionId,
        int promotionType,
        int promotionState,
        int i1, int i2,
        DefaultConstructorMarker marker
    ) {
        // Each bit of i1 covers one of the first 32 arguments and each bit of i2 one of the last
        // 16; a set bit swaps the argument for null, 0, 0.0, false or, for eligibleGames, an empty
        // list. For example i1 = 6, which is 2 + 4, nulls offerToken and offerCategory and keeps
        // the rest; bit 31 of i1, tested as Integer.MIN_VALUE, covers tcsSummary.
        this(
            (i1 & 1) != 0 ? null : offerId,
            (i1 & 2) != 0 ? null : offerToken,
            (i1 & 4) != 0 ? null : offerCategory,
            (i1 & 8) != 0 ? null : offerType,
            (i1 & 16) != 0 ? null : offerStatus,
            (i1 & 32) != 0 ? null : title,
            (i1 & 64) != 0 ? null : tcsLinkText,
            (i1 & 128) != 0 ? null : tcsLinkDestination,
            (i1 & 256) != 0 ? null : tcsLinkTooltip,
            (i1 & 512) != 0 ? null : offerExpiredText,
            (i1 & 1024) != 0 ? null : offerExpiredDescription,
            (i1 & 2048) != 0 ? null : expiryDateTime,
            (i1 & 4096) != 0 ? null : offerCompletedText,
            (i1 & 8192) != 0 ? null : offerCompletedDescription,
            (i1 & 16384) != 0 ? null : offerCompletedImagePath,
            (i1 & 32768) != 0 ? null : claimedDescription,
            (i1 & 65536) != 0 ? null : valueTitle,
            (i1 & 131072) != 0 ? null : offerValueInitial,
            (i1 & 262144) != 0 ? 0 : valueRemaining,
            (i1 & 524288) != 0 ? null : wageringProgress,
            (i1 & 1048576) != 0 ? 0.0 : percentageCompleted,
            (i1 & 2097152) != 0 ? null : offerExpiresText,
            (i1 & 4194304) != 0 ? null : cancelButtonText,
            (i1 & 8388608) != 0 ? null : cancelButtonDestination,
            (i1 & 16777216) != 0 ? null : cancellationText,
            (i1 & 33554432) != 0 ? EmptyList.INSTANCE : eligibleGames,
            (i1 & 67108864) != 0 ? null : eligibleGamesTitle,
            (i1 & 134217728) != 0 ? null : viewAllTitle,
            (i1 & 268435456) != 0 ? null : playGameTitle,
            (i1 & 536870912) != 0 ? null : isSingleGame,
            (i1 & 1073741824) != 0 ? null : notClaimedDescription,
            (i1 & Integer.MIN_VALUE) != 0 ? null : tcsSummary,
            (i2 & 1) != 0 ? null : claimButtonText,
            (i2 & 2) != 0 ? null : claimButtonDestination,
            (i2 & 4) != 0 ? null : bonusFundsInfoText,
            (i2 & 8) != 0 ? null : bonusFundsTitle,
            (i2 & 16) != 0 ? 0.0 : bonusFundsAmount,
            (i2 & 32) != 0 ? null : bonusFundsAmountFormatted,
            (i2 & 64) != 0 ? null : myFundsInfoText,
            (i2 & 128) != 0 ? null : myFundsTitle,
            (i2 & 256) != 0 ? 0.0 : myFundsAmount,
            (i2 & 512) != 0 ? null : ringfencedFundsAmountFormatted,
            (i2 & 1024) != 0 ? false : showDepositButton,
            (i2 & 2048) != 0 ? null : noOffersData,
            (i2 & 4096) != 0 ? false : isGamesAreaVisible,
            (i2 & 8192) != 0 ? null : promotionId,
            (i2 & 16384) != 0 ? 0 : promotionType,
            (i2 & 32768) != 0 ? 0 : promotionState
        );
    }

    // Empty Constructor
    public MyOffer() {
        // Passes i1 = -1, all 32 bits set, and i2 = 65535, the low 16 bits set, so every argument
        // takes its default; the null given for eligibleGames becomes an empty list before the
        // primary constructor's non-null check. Gson can use this constructor to create an
        // instance before writing fields.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, 0, null, 0.0, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, 0.0,
            null, null, null, 0.0, null, false, null, false, null, 0, 0, -1, 65535, null);
    }

    // Equality Checker Helper
    private final boolean hasSameIdAndStatus(final MyOffer other) {
        // Two offers match when their promotionIds are both null or equal strings and their
        // promotionState codes are equal; offerStatus and every other field are ignored. Ids "7"
        // and "7" with states 2 and 3 do not match.
        return  ((other.getPromotionId() == null && getPromotionId() == null) ||
                (other.getPromotionId() != null && getPromotionId() != null && Intrinsics.areEqual(other.getPromotionId(), getPromotionId()))) &&
                other.getPromotionState() == getPromotionState();
    }

    // Item Matching Implementation
    @Override
    public MyOffer getMatchingItem(List<? extends DisplayableItem> list) {
        // A null list throws here, whereas getMatchingItemPos returns -1 for null.
        Intrinsics.checkNotNullParameter(list, "items");
        // Keeps list order, so with several matches the earliest wins; an empty list or no match
        // gives null.
        DisplayableItem found = list.stream()
            .filter(item -> item instanceof MyOffer && hasSameIdAndStatus((MyOffer) item))
            .findFirst()
            .orElse(null);
        // The filter has already checked the type, so this only narrows the result to MyOffer.
        return (found instanceof MyOffer) ? (MyOffer) found : null;
    }

    // Index of the first item with the same id and state; -1 for no list, throws when nothing matches
    @Override
    public int getMatchingItemPos(List<? extends DisplayableItem> list) {
        int index;
        // Null is the only input that gives -1; a list without a match throws instead.
        if (list == null) {
            index = -1;
        } else {
            // Walks indices 0 to size - 1 and stops at the first MyOffer matching by id and state;
            // for items [other, offer A, offer B] where A and B both match, the result is 1.
            IntIterator iterator = CollectionsKt.getIndices(list).iterator();
            do {
                // Running out of indices, as an empty list does at once, ends in
                // NoSuchElementException, so callers must know a match exists or catch it.
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                index = iterator.nextInt();
            } while (!(list.get(index) instanceof MyOffer && hasSameIdAndStatus((MyOffer) list.get(index))));
        }
        return index;
    }

    // Parcelable Implementation
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Presence flag then value, mirroring the reader in CREATOR; offerValueInitial,
        // isSingleGame and ringfencedFundsAmountFormatted follow the same pattern below.
        if (offerId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(offerId);
        }
        out.writeString(offerToken);
        out.writeString(offerCategory);
        out.writeString(offerType);
        out.writeString(offerStatus);
        out.writeString(title);
        out.writeString(tcsLinkText);
        out.writeString(tcsLinkDestination);
        out.writeString(tcsLinkTooltip);
        out.writeString(offerExpiredText);
        out.writeString(offerExpiredDescription);
        out.writeString(expiryDateTime);
        out.writeString(offerCompletedText);
        out.writeString(offerCompletedDescription);
        out.writeString(offerCompletedImagePath);
        out.writeString(claimedDescription);
        out.writeString(valueTitle);

        if (offerValueInitial == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(offerValueInitial);
        }
        out.writeInt(valueRemaining);
        out.writeString(wageringProgress);
        out.writeDouble(percentageCompleted);
        out.writeString(offerExpiresText);
        out.writeString(cancelButtonText);
        out.writeString(cancelButtonDestination);
        out.writeString(cancellationText);

        // Size goes first so the reader knows how many nested game records follow; each game
        // writes itself with the same flags.
        List<GameImageDetails> games = eligibleGames;
        out.writeInt(games.size());
        for (GameImageDetails item : games) {
            item.writeToParcel(out, flags);
        }
        out.writeString(eligibleGamesTitle);
        out.writeString(viewAllTitle);
        out.writeString(playGameTitle);
        // Null, false and true are written as (0), (1, 0) and (1, 1).
        if (isSingleGame == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isSingleGame ? 1 : 0);
        }
        out.writeString(notClaimedDescription);
        out.writeString(tcsSummary);
        out.writeString(claimButtonText);
        out.writeString(claimButtonDestination);
        out.writeString(bonusFundsInfoText);
        out.writeString(bonusFundsTitle);
        out.writeDouble(bonusFundsAmount);
        out.writeString(bonusFundsAmountFormatted);
        out.writeString(myFundsInfoText);
        out.writeString(myFundsTitle);
        out.writeDouble(myFundsAmount);
        // When present, a double follows the flag rather than an int.
        if (ringfencedFundsAmountFormatted == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(ringfencedFundsAmountFormatted);
        }
        // Plain booleans are written as 1 or 0 with no presence flag.
        out.writeInt(showDepositButton ? 1 : 0);

        // A present nested record is written in place right after its flag, so its own fields sit
        // between the flag and isGamesAreaVisible.
        if (noOffersData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            noOffersData.writeToParcel(out, flags);
        }
        out.writeInt(isGamesAreaVisible ? 1 : 0);
        // Written last, in the order CREATOR reads them back.
        out.writeString(promotionId);
        out.writeInt(promotionType);
        out.writeInt(promotionState);
    }

    // Property Getters & Setters
    public final Integer getOfferId() { return offerId; }
    /**
     * Setting offerId does not refresh promotionId; the lookups see a new id only after
     * updateMainValues runs again or setPromotionId is called.
     */
    public final void setOfferId(Integer value) { offerId = value; }
    public final String getOfferToken() { return offerToken; }
    public final void setOfferToken(String value) { offerToken = value; }
    public final String getOfferCategory() { return offerCategory; }
    public final void setOfferCategory(String value) { offerCategory = value; }
    public final String getOfferType() { return offerType; }
    /**
     * As with offerId, new type or status values reach promotionType and promotionState only when
     * updateMainValues runs again.
     */
    public final void setOfferType(String value) { offerType = value; }
    public final String getOfferStatus() { return offerStatus; }
    public final void setOfferStatus(String value) { offerStatus = value; }

    @Override
    public String getTitle() { return title; }
    public void setTitle(String value) { title = value; }
    @Override
    public String getTcsLinkText() { return tcsLinkText; }
    public void setTcsLinkText(String value) { tcsLinkText = value; }
    @Override
    public String getTcsLinkDestination() { return tcsLinkDestination; }
    public void setTcsLinkDestination(String value) { tcsLinkDestination = value; }
    public final String getTcsLinkTooltip() { return tcsLinkTooltip; }
    public final void setTcsLinkTooltip(String value) { tcsLinkTooltip = value; }
    @Override
    public String getOfferExpiredText() { return offerExpiredText; }
    public void setOfferExpiredText(String value) { offerExpiredText = value; }
    @Override
    public String getOfferExpiredDescription() { return offerExpiredDescription; }
    public void setOfferExpiredDescription(String value) { offerExpiredDescription = value; }
    @Override
    public String getExpiryDateTime() { return expiryDateTime; }
    public void setExpiryDateTime(String value) { expiryDateTime = value; }
    @Override
    public String getOfferCompletedText() { return offerCompletedText; }
    public void setOfferCompletedText(String value) { offerCompletedText = value; }
    @Override
    public String getOfferCompletedDescription() { return offerCompletedDescription; }
    public void setOfferCompletedDescription(String value) { offerCompletedDescription = value; }
    @Override
    public String getOfferCompletedImagePath() { return offerCompletedImagePath; }
    public void setOfferCompletedImagePath(String value) { offerCompletedImagePath = value; }
    @Override
    public String getClaimedDescription() { return claimedDescription; }
    public void setClaimedDescription(String value) { claimedDescription = value; }
    @Override
    public String getValueTitle() { return valueTitle; }
    public void setValueTitle(String value) { valueTitle = value; }
    public final Integer getOfferValueInitial() { return offerValueInitial; }
    public final void setOfferValueInitial(Integer value) { offerValueInitial = value; }
    @Override
    public int getValueRemaining() { return valueRemaining; }
    public void setValueRemaining(int value) { valueRemaining = value; }
    @Override
    public String getWageringProgress() { return wageringProgress; }
    public void setWageringProgress(String value) { wageringProgress = value; }
    @Override
    public double getPercentageCompleted() { return percentageCompleted; }
    public void setPercentageCompleted(double value) { percentageCompleted = value; }
    @Override
    public String getOfferExpiresText() { return offerExpiresText; }
    public void setOfferExpiresText(String value) { offerExpiresText = value; }
    @Override
    public String getCancelButtonText() { return cancelButtonText; }
    public void setCancelButtonText(String value) { cancelButtonText = value; }
    @Override
    public String getCancelButtonDestination() { return cancelButtonDestination; }
    public void setCancelButtonDestination(String value) { cancelButtonDestination = value; }
    @Override
    public String getCancellationText() { return cancellationText; }
    public void setCancellationText(String value) { cancellationText = value; }
    @Override
    public List<GameImageDetails> getEligibleGames() { return eligibleGames; }
    /**
     * Rejects null so eligibleGames keeps the non-null rule writeToParcel depends on.
     */
    public void setEligibleGames(List<GameImageDetails> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        eligibleGames = list;
    }
    @Override
    public String getEligibleGamesTitle() { return eligibleGamesTitle; }
    public void setEligibleGamesTitle(String value) { eligibleGamesTitle = value; }
    @Override
    public String getViewAllTitle() { return viewAllTitle; }
    public void setViewAllTitle(String value) { viewAllTitle = value; }
    @Override
    public String getPlayGameTitle() { return playGameTitle; }
    public void setPlayGameTitle(String value) { playGameTitle = value; }

    @Override
    public boolean isGamesAreaVisible() { return isGamesAreaVisible; }
    @Override
    public void setGamesAreaVisible(boolean value) { isGamesAreaVisible = value; }
    @Override
    public String getPromotionId() { return promotionId; }
    /**
     * Changing promotionId or promotionState changes which list entries the lookups treat as the
     * same offer.
     */
    public void setPromotionId(String value) { promotionId = value; }
    @Override
    public int getPromotionType() { return promotionType; }
    public void setPromotionType(int value) { promotionType = value; }
    @Override
    public int getPromotionState() { return promotionState; }
    @Override
    public void setPromotionState(int value) { promotionState = value; }
    /**
     * Returns the nullable Boolean as stored; callers must handle null as well as true and false.
     */
    public final Boolean isSingleGame() { return isSingleGame; }
    public final void setSingleGame(Boolean value) { isSingleGame = value; }
    @Override
    public String getTcsSummary() { return tcsSummary; }
    public void setTcsSummary(String value) { tcsSummary = value; }

    @Override
    public String getNotClaimedDescription() { return notClaimedDescription; }
    public void setNotClaimedDescription(String value) { notClaimedDescription = value; }

    @Override
    public String getClaimButtonText() { return claimButtonText; }
    public void setClaimButtonText(String value) { claimButtonText = value; }
    @Override
    public String getClaimButtonDestination() { return claimButtonDestination; }
    public void setClaimButtonDestination(String value) { claimButtonDestination = value; }
    @Override
    public String getBonusFundsInfoText() { return bonusFundsInfoText; }
    public void setBonusFundsInfoText(String value) { bonusFundsInfoText = value; }
    @Override
    public String getBonusFundsTitle() { return bonusFundsTitle; }
    public void setBonusFundsTitle(String value) { bonusFundsTitle = value; }
    @Override
    public double getBonusFundsAmount() { return bonusFundsAmount; }
    public void setBonusFundsAmount(double value) { bonusFundsAmount = value; }

    @Override
    public double getMyFundsAmount() { return myFundsAmount; }
    public void setMyFundsAmount(double value) { myFundsAmount = value; }
    @Override
    public String getMyFundsInfoText() { return myFundsInfoText; }
    public void setMyFundsInfoText(String value) { myFundsInfoText = value; }
    @Override
    public String getMyFundsTitle() { return myFundsTitle; }
    public void setMyFundsTitle(String value) { myFundsTitle = value; }
    /**
     * Nullable, unlike myFundsAmount, and round-trips through the parcel with its presence flag.
     */
    public final Double getRingfencedFundsAmountFormatted() { return ringfencedFundsAmountFormatted; }
    public final void setRingfencedFundsAmountFormatted(Double value) { ringfencedFundsAmountFormatted = value; }
    @Override
    public boolean getShowDepositButton() { return showDepositButton; }
    public void setShowDepositButton(boolean value) { showDepositButton = value; }

    @Override
    public NoOffersDisplayableItem getNoOffersData() { return noOffersData; }
    @Override
    public void setNoOffersData(NoOffersDisplayableItem value) { noOffersData = value; }

    /**
     * A null expiry is returned as null without calling the formatter; any other string is passed
     * to StringUtils.getAsLocaleFormattedTime on each call, with nothing cached.
     */
    @Override
    public String getFormattedExpiryDateTime() {
        String dt = getExpiryDateTime();
        return dt == null ? null : StringUtils.getAsLocaleFormattedTime(dt);
    }

    /**
     * Text form of the bonus amount, stored apart from bonusFundsAmount and not derived from it in
     * this class.
     */
    public final String getBonusFundsAmountFormatted() { return bonusFundsAmountFormatted; }

    public final void setBonusFundsAmountFormatted(String  value) { bonusFundsAmountFormatted = value; }

}
