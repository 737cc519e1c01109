/*
 * Holds one promotion's data as a mutable record that Gson fills from short JSON keys, that
 * Android parcels between components, and that can find itself in a list of DisplayableItem
 * entries. Every field except noOffersData and isGamesAreaVisible carries a @SerializedName key.
 * All 41 fields are written to the parcel in one fixed order, and createFromParcel reads them back
 * in that same order. The no-argument constructor goes through the mask constructor, so every
 * field starts at a default. List lookups treat two offers as the same item when promotion ID and
 * promotion state both match, ignoring every other field.
 */
package offers;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.DisplayableItem;
import app.config.GameTokenImage;
import app.device2.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are reachable through setters and the constructors, so an instance is fully mutable and a
 * change made through any reference is seen by every holder of it.
 */
public final class PromotionOffer implements PromotionItem {

    /**
     * Gson maps each annotated field from the short key in its annotation, so the keys must match
     * the JSON being read, not the Java field names.
     */
    @SerializedName("BFA")
    private double bonusFundsAmount;
    @SerializedName("BFT")
    private String bonusFundsTitle;
    @SerializedName("FT")
    private String myFundsTitle;
    @SerializedName("OCIP")
    private String offerCompletedImagePath;
    @SerializedName("ID")
    private String promotionId;
    @SerializedName("TY")
    private int promotionType;
    @SerializedName("CCLBT")
    private String cancelButtonText;
    @SerializedName("CCLBD")
    private String cancelButtonDestination;
    @SerializedName("CCLCT")
    private String cancelButtonConfirmationTitle;
    @SerializedName("CCLCM")
    private String cancelButtonConfirmationMessage;
    @SerializedName("CCLCB")
    private String cancelButtonConfirmationText;
    @SerializedName("EDT")
    private String expiryDateTime;
    @SerializedName("T")
    private String title;
    @SerializedName("VR")
    private int valueRemaining;
    @SerializedName("FA")
    private double myFundsAmount;
    /**
     * Stored as given; nothing in this class clamps or validates the value.
     */
    @SerializedName("PC")
    private double percentageCompleted;
    @SerializedName("CBT")
    private String claimButtonText;
    @SerializedName("CBD")
    private String claimButtonDestination;
    @SerializedName("NCD")
    private String notClaimedDescription;
    @SerializedName("CD")
    private String claimedDescription;
    @SerializedName("VT")
    private String valueTitle;
    @SerializedName("TCS")
    private String tcsSummary;
    @SerializedName("SDB")
    private boolean showDepositButton;
    @SerializedName("TCSLT")
    private String tcsLinkText;
    @SerializedName("TCSLD")
    private String tcsLinkDestination;
    @SerializedName("BFTX")
    private String bonusFundsInfoText;
    @SerializedName("FTX")
    private String myFundsInfoText;
    @SerializedName("WP")
    private String wageringProgress;
    @SerializedName("OES")
    private String offerExpiresText;
    @SerializedName("CT")
    private String cancellationText;
    @SerializedName("OC")
    private String offerCompletedText;
    @SerializedName("OCD")
    private String offerCompletedDescription;
    @SerializedName("OED")
    private String offerExpiredText;
    @SerializedName("OEDD")
    private String offerExpiredDescription;
    @SerializedName("EGT")
    private String eligibleGamesTitle;
    /**
     * Kept non-null by both constructors and by setEligibleGames; writeToParcel calls size() on it
     * with no null check.
     */
    @SerializedName("G")
    private List<GameTokenImage> eligibleGames;
    @SerializedName("VAT")
    private String viewAllTitle;
    @SerializedName("PGT")
    private String playGameTitle;
    /**
     * No JSON key is declared here; the value arrives through a constructor or setNoOffersData and
     * may be null, which the parcel records with a 0 presence flag.
     */
    private NoOffersDisplayableItem noOffersData;
    /**
     * Like noOffersData it has no declared key; it is changed through setGamesAreaVisible and
     * parcelled as 1 or 0.
     */
    private boolean isGamesAreaVisible;
    /**
     * Together with promotionId this forms the identity used by hasSameIdAndState, so two offers
     * with equal IDs but different states do not match.
     */
    @SerializedName("ST")
    private int promotionState;
    /**
     * Rebuilds an offer by reading the parcel in exactly the order writeToParcel wrote it; moving,
     * adding or dropping one read shifts every later value onto the wrong field, for example a
     * double read where a string was written.
     */
    public static final Parcelable.Creator<PromotionOffer> CREATOR = new Parcelable.Creator<PromotionOffer>() {
        @Override // android.os.Parcelable.Creator
        public PromotionOffer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String promotionId = parcel.readString();
            int promotionType = parcel.readInt();
            int promotionState = parcel.readInt();
            String title = parcel.readString();
            String tcsLinkText = parcel.readString();
            String tcsLinkDestination = parcel.readString();
            String notClaimedDescription = parcel.readString();
            String tcsSummary = parcel.readString();
            // Booleans travel as ints: writeToParcel stores 1 or 0, and any non-zero value reads
            // back as true.
            boolean showDepositButton = parcel.readInt() != 0;
            String claimButtonText = parcel.readString();
            String claimButtonDestination = parcel.readString();
            String claimedDescription = parcel.readString();
            String cancelButtonText = parcel.readString();
            String cancelButtonDestination = parcel.readString();
            String cancelButtonConfirmationTitle = parcel.readString();
            String cancelButtonConfirmationMessage = parcel.readString();
            String cancelButtonConfirmationText = parcel.readString();
            String valueTitle = parcel.readString();
            int valueRemaining = parcel.readInt();
            String myFundsTitle = parcel.readString();
            double myFundsAmount = parcel.readDouble();
            String myFundsInfoText = parcel.readString();
            String bonusFundsTitle = parcel.readString();
            double bonusFundsAmount = parcel.readDouble();
            String bonusFundsInfoText = parcel.readString();
            String wageringProgress = parcel.readString();
            double percentageCompleted = parcel.readDouble();
            String expiryDateTime = parcel.readString();
            String offerExpiresText = parcel.readString();
            String cancellationText = parcel.readString();
            String offerCompletedText = parcel.readString();
            String offerCompletedDescription = parcel.readString();
            String offerCompletedImagePath = parcel.readString();
            String offerExpiredText = parcel.readString();
            String offerExpiredDescription = parcel.readString();
            String eligibleGamesTitle = parcel.readString();
            // The games list is prefixed by its element count; a count of 0 yields an empty list,
            // which the constructor's non-null check accepts.
            int gameCount = parcel.readInt();
            ArrayList eligibleGames = new ArrayList(gameCount);
            for (int index = 0; index != gameCount; index++) {
                // Each game is read by its own CREATOR, which must consume exactly the bytes
                // GameTokenImage.writeToParcel produced, or the next element and every later field
                // will be misread.
                eligibleGames.add(GameTokenImage.CREATOR.createFromParcel(parcel));
            }
            // The last five reads happen inside the argument list, which Java evaluates left to
            // right: viewAllTitle, playGameTitle, the visibility flag, then a presence flag where
            // 0 gives null and anything else reads a NoOffersDisplayableItem from the following
            // bytes.
            return new PromotionOffer(promotionId, promotionType, promotionState, title, tcsLinkText, tcsLinkDestination, notClaimedDescription, tcsSummary, showDepositButton, claimButtonText, claimButtonDestination, claimedDescription, cancelButtonText, cancelButtonDestination, cancelButtonConfirmationTitle, cancelButtonConfirmationMessage, cancelButtonConfirmationText, valueTitle, valueRemaining, myFundsTitle, myFundsAmount, myFundsInfoText, bonusFundsTitle, bonusFundsAmount, bonusFundsInfoText, wageringProgress, percentageCompleted, expiryDateTime, offerExpiresText, cancellationText, offerCompletedText, offerCompletedDescription, offerCompletedImagePath, offerExpiredText, offerExpiredDescription, eligibleGamesTitle, eligibleGames, parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() == 0 ? null : NoOffersDisplayableItem.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        public PromotionOffer[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new PromotionOffer[size];
        }
    };

    /**
     * Passing mask0 = -1 sets all 32 bits, and mask1 = 511 (binary 111111111) sets the low nine
     * bits, one for each remaining parameter from offerCompletedImagePath to noOffersData. All 41
     * parameters therefore take defaults: null strings, 0 numbers, false flags and a fresh empty
     * games list. Gson uses a no-argument constructor when one exists, so keys absent from the
     * JSON keep these defaults.
     */
    public PromotionOffer() {
        this(null, 0, 0, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, 0.0d, null, null, 0.0d, null, null, 0.0d, null, null, null, null, null, null, null, null, null, null, null, null, false, null, -1, 511, null);
    }

    /**
     * Assigns every field from its argument without copying; the games list reference is stored as
     * given, so later changes to that list by the caller show through getEligibleGames and the
     * parcel.
     */
    public PromotionOffer(String promotionId, int promotionType, int promotionState, String title, String tcsLinkText, String tcsLinkDestination, String notClaimedDescription, String tcsSummary, boolean showDepositButton, String claimButtonText, String claimButtonDestination, String claimedDescription, String cancelButtonText, String cancelButtonDestination, String cancelButtonConfirmationTitle, String cancelButtonConfirmationMessage, String cancelButtonConfirmationText, String valueTitle, int valueRemaining, String myFundsTitle, double myFundsAmount, String myFundsInfoText, String bonusFundsTitle, double bonusFundsAmount, String bonusFundsInfoText, String wageringProgress, double percentageCompleted, String expiryDateTime, String offerExpiresText, String cancellationText, String offerCompletedText, String offerCompletedDescription, String offerCompletedImagePath, String offerExpiredText, String offerExpiredDescription, String eligibleGamesTitle, List<GameTokenImage> eligibleGames, String viewAllTitle, String playGameTitle, boolean isGamesAreaVisible, NoOffersDisplayableItem noOffersData) {
        // Throws NullPointerException for a null games list; every other reference argument may be
        // null.
        Intrinsics.checkNotNullParameter(eligibleGames, "eligibleGames");
        this.promotionId = promotionId;
        this.promotionType = promotionType;
        this.promotionState = promotionState;
        this.title = title;
        this.tcsLinkText = tcsLinkText;
        this.tcsLinkDestination = tcsLinkDestination;
        this.notClaimedDescription = notClaimedDescription;
        this.tcsSummary = tcsSummary;
        this.showDepositButton = showDepositButton;
        this.claimButtonText = claimButtonText;
        this.claimButtonDestination = claimButtonDestination;
        this.claimedDescription = claimedDescription;
        this.cancelButtonText = cancelButtonText;
        this.cancelButtonDestination = cancelButtonDestination;
        this.cancelButtonConfirmationTitle = cancelButtonConfirmationTitle;
        this.cancelButtonConfirmationMessage = cancelButtonConfirmationMessage;
        this.cancelButtonConfirmationText = cancelButtonConfirmationText;
        this.valueTitle = valueTitle;
        this.valueRemaining = valueRemaining;
        this.myFundsTitle = myFundsTitle;
        this.myFundsAmount = myFundsAmount;
        this.myFundsInfoText = myFundsInfoText;
        this.bonusFundsTitle = bonusFundsTitle;
        this.bonusFundsAmount = bonusFundsAmount;
        this.bonusFundsInfoText = bonusFundsInfoText;
        this.wageringProgress = wageringProgress;
        this.percentageCompleted = percentageCompleted;
        this.expiryDateTime = expiryDateTime;
        this.offerExpiresText = offerExpiresText;
        this.cancellationText = cancellationText;
        this.offerCompletedText = offerCompletedText;
        this.offerCompletedDescription = offerCompletedDescription;
        this.offerCompletedImagePath = offerCompletedImagePath;
        this.offerExpiredText = offerExpiredText;
        this.offerExpiredDescription = offerExpiredDescription;
        this.eligibleGamesTitle = eligibleGamesTitle;
        this.eligibleGames = eligibleGames;
        this.viewAllTitle = viewAllTitle;
        this.playGameTitle = playGameTitle;
        this.isGamesAreaVisible = isGamesAreaVisible;
        this.noOffersData = noOffersData;
    }

    // Each bit set in mask0 and mask1 replaces the matching parameter with its default value.
    public PromotionOffer(String promotionId, int promotionType, int promotionState, String title, String tcsLinkText, String tcsLinkDestination, String notClaimedDescription, String tcsSummary, boolean showDepositButton, String claimButtonText, String claimButtonDestination, String claimedDescription, String cancelButtonText, String cancelButtonDestination, String cancelButtonConfirmationTitle, String cancelButtonConfirmationMessage, String cancelButtonConfirmationText, String valueTitle, int valueRemaining, String myFundsTitle, double myFundsAmount, String myFundsInfoText, String bonusFundsTitle, double bonusFundsAmount, String bonusFundsInfoText, String wageringProgress, double percentageCompleted, String expiryDateTime, String offerExpiresText, String cancellationText, String offerCompletedText, String offerCompletedDescription, String offerCompletedImagePath, String offerExpiredText, String offerExpiredDescription, String eligibleGamesTitle, List eligibleGames, String viewAllTitle, String playGameTitle, boolean isGamesAreaVisible, NoOffersDisplayableItem noOffersData, int mask0, int mask1, DefaultConstructorMarker marker) {
        // Bit n of mask0 stands for parameter n+1 counting from promotionId, with
        // Integer.MIN_VALUE as bit 31 for offerCompletedDescription, and mask1 continues from
        // offerCompletedImagePath. For example, mask0 = 8 replaces only title with null, and mask1
        // = 16 swaps eligibleGames for a new empty ArrayList, which lets a null games argument
        // pass the check in the delegate. The marker argument is not read.
        this((mask0 & 1) != 0 ? null : promotionId, (mask0 & 2) != 0 ? 0 : promotionType, (mask0 & 4) != 0 ? 0 : promotionState, (mask0 & 8) != 0 ? null : title, (mask0 & 16) != 0 ? null : tcsLinkText, (mask0 & 32) != 0 ? null : tcsLinkDestination, (mask0 & 64) != 0 ? null : notClaimedDescription, (mask0 & 128) != 0 ? null : tcsSummary, (mask0 & 256) != 0 ? false : showDepositButton, (mask0 & 512) != 0 ? null : claimButtonText, (mask0 & 1024) != 0 ? null : claimButtonDestination, (mask0 & 2048) != 0 ? null : claimedDescription, (mask0 & 4096) != 0 ? null : cancelButtonText, (mask0 & 8192) != 0 ? null : cancelButtonDestination, (mask0 & 16384) != 0 ? null : cancelButtonConfirmationTitle, (mask0 & 32768) != 0 ? null : cancelButtonConfirmationMessage, (mask0 & 65536) != 0 ? null : cancelButtonConfirmationText, (mask0 & 131072) != 0 ? null : valueTitle, (mask0 & 262144) != 0 ? 0 : valueRemaining, (mask0 & 524288) != 0 ? null : myFundsTitle, (mask0 & 1048576) != 0 ? 0.0d : myFundsAmount, (mask0 & 2097152) != 0 ? null : myFundsInfoText, (mask0 & 4194304) != 0 ? null : bonusFundsTitle, (mask0 & 8388608) != 0 ? 0.0d : bonusFundsAmount, (mask0 & 16777216) != 0 ? null : bonusFundsInfoText, (mask0 & 33554432) != 0 ? null : wageringProgress, (mask0 & 67108864) != 0 ? 0.0d : percentageCompleted, (mask0 & 134217728) != 0 ? null : expiryDateTime, (mask0 & 268435456) != 0 ? null : offerExpiresText, (mask0 & 536870912) != 0 ? null : cancellationText, (mask0 & 1073741824) != 0 ? null : offerCompletedText, (mask0 & Integer.MIN_VALUE) != 0 ? null : offerCompletedDescription, (mask1 & 1) != 0 ? null : offerCompletedImagePath, (mask1 & 2) != 0 ? null : offerExpiredText, (mask1 & 4) != 0 ? null : offerExpiredDescription, (mask1 & 8) != 0 ? null : eligibleGamesTitle, (mask1 & 16) != 0 ? new ArrayList(0) : eligibleGames, (mask1 & 32) != 0 ? null : viewAllTitle, (mask1 & 64) != 0 ? null : playGameTitle, (mask1 & 128) != 0 ? false : isGamesAreaVisible, (mask1 & 256) != 0 ? null : noOffersData);
    }

    /**
     * Two IDs count as equal when both are null, or when both are non-null and equal; one null
     * against one non-null fails. Only then are the int states compared. Example: IDs null and
     * null with states 2 and 2 match, while IDs "5" and "5" with states 1 and 2 do not.
     */
    private final boolean hasSameIdAndState(PromotionOffer promotionOffer) {
        // The first clause skips the ID test when both IDs are null; the second rejects a single
        // null or two unequal strings.
        if ((promotionOffer.getPromotionId() != null || getPromotionId() != null) && (promotionOffer.getPromotionId() == null || getPromotionId() == null || !Intrinsics.areEqual(promotionOffer.getPromotionId(), getPromotionId()))) {
            return false;
        }
        return promotionOffer.getPromotionState() == getPromotionState();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // offers.PromotionItem
    public double getBonusFundsAmount() {
        return this.bonusFundsAmount;
    }

    @Override // offers.PromotionItem
    public String getBonusFundsInfoText() {
        return this.bonusFundsInfoText;
    }

    @Override // offers.PromotionItem
    public String getBonusFundsTitle() {
        return this.bonusFundsTitle;
    }

    public final String getCancelButtonConfirmationMessage() {
        return this.cancelButtonConfirmationMessage;
    }

    public final String getCancelButtonConfirmationText() {
        return this.cancelButtonConfirmationText;
    }

    public final String getCancelButtonConfirmationTitle() {
        return this.cancelButtonConfirmationTitle;
    }

    @Override // offers.PromotionItem
    public String getCancelButtonDestination() {
        return this.cancelButtonDestination;
    }

    @Override // offers.PromotionItem
    public String getCancelButtonText() {
        return this.cancelButtonText;
    }

    @Override // offers.PromotionItem
    public String getCancellationText() {
        return this.cancellationText;
    }

    @Override // offers.PromotionItem
    public String getClaimButtonDestination() {
        return this.claimButtonDestination;
    }

    @Override // offers.PromotionItem
    public String getClaimButtonText() {
        return this.claimButtonText;
    }

    @Override // offers.PromotionItem
    public String getClaimedDescription() {
        return this.claimedDescription;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this offer and what
     * writeToParcel writes.
     */
    @Override // offers.PromotionItem
    public List<GameTokenImage> getEligibleGames() {
        return this.eligibleGames;
    }

    @Override // offers.PromotionItem
    public String getEligibleGamesTitle() {
        return this.eligibleGamesTitle;
    }

    @Override // offers.PromotionItem
    public String getExpiryDateTime() {
        return this.expiryDateTime;
    }

    @Override // offers.PromotionItem
    public String getFormattedExpiryDateTime() {
        String expiryDateTime = getExpiryDateTime();
        // A missing expiry returns null instead of passing null on to StringUtils.
        if (expiryDateTime == null) {
            return null;
        }
        // Formatting is left entirely to StringUtils.getAsLocaleFormattedTime; this class does not
        // parse the string itself.
        return StringUtils.getAsLocaleFormattedTime(expiryDateTime);
    }

    /**
     * Scans in list order and returns the first PromotionOffer with the same ID and state, or null
     * when none matches or the list is empty. Entries of other DisplayableItem kinds are passed
     * over. The result may be this very object if it sits in the list.
     */
    @Override // offers.PromotionItem
    public PromotionOffer getMatchingItem(List<? extends DisplayableItem> items) {
        // A null list throws here, unlike getMatchingItemPos, which returns -1 for null.
        Intrinsics.checkNotNullParameter(items, "items");
        Object found = null;
        for (Object item : items) {
            DisplayableItem displayableItem = (DisplayableItem) item;
            if ((displayableItem instanceof PromotionOffer) && hasSameIdAndState((PromotionOffer) displayableItem)) {
                found = item;
                break;
            }
        }
        // found is only ever set to a PromotionOffer, so this check serves as the test for no
        // match.
        if (found instanceof PromotionOffer) {
            return (PromotionOffer) found;
        }
        return null;
    }

    /**
     * Returns the index of the first element that matches by ID and state. A null list gives -1,
     * but a non-null list with no match, including an empty one, throws NoSuchElementException.
     * Other DisplayableItem kinds are skipped.
     */
    @Override // offers.PromotionItem
    public int getMatchingItemPos(List<? extends DisplayableItem> list) {
        int index;
        if (list == null) {
            index = -1;
        } else {
            // Walks indices 0 to size-1 and reads each element with list.get, so the lowest
            // matching index wins when several entries share the ID and state. Example: this offer
            // has ID "7" and state 2, and the list holds another item kind at 0 and an offer with
            // ID "7", state 2 at 1, so the loop stops with index 1.
            Iterator<Integer> iterator = CollectionsKt.getIndices(list).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    // The cast to IntIterator lets nextInt return the index as a primitive int.
                    index = ((IntIterator) iterator).nextInt();
                    if ((list.get(index) instanceof PromotionOffer) && hasSameIdAndState((PromotionOffer) list.get(index))) {
                        break;
                    }
                } else {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
            }
        }
        // Reached either from the null branch with -1 or from the break on a match.
        return index;
    }

    @Override // offers.PromotionItem
    public double getMyFundsAmount() {
        return this.myFundsAmount;
    }

    @Override // offers.PromotionItem
    public String getMyFundsInfoText() {
        return this.myFundsInfoText;
    }

    @Override // offers.PromotionItem
    public String getMyFundsTitle() {
        return this.myFundsTitle;
    }

    /**
     * May be null; the parcel marks that case with a 0 flag.
     */
    @Override // offers.PromotionItem
    public NoOffersDisplayableItem getNoOffersData() {
        return this.noOffersData;
    }

    @Override // offers.PromotionItem
    public String getNotClaimedDescription() {
        return this.notClaimedDescription;
    }

    @Override // offers.PromotionItem
    public String getOfferCompletedDescription() {
        return this.offerCompletedDescription;
    }

    @Override // offers.PromotionItem
    public String getOfferCompletedImagePath() {
        return this.offerCompletedImagePath;
    }

    @Override // offers.PromotionItem
    public String getOfferCompletedText() {
        return this.offerCompletedText;
    }

    @Override // offers.PromotionItem
    public String getOfferExpiredDescription() {
        return this.offerExpiredDescription;
    }

    @Override // offers.PromotionItem
    public String getOfferExpiredText() {
        return this.offerExpiredText;
    }

    @Override // offers.PromotionItem
    public String getOfferExpiresText() {
        return this.offerExpiresText;
    }

    @Override // offers.PromotionItem
    public double getPercentageCompleted() {
        return this.percentageCompleted;
    }

    @Override // offers.PromotionItem
    public String getPlayGameTitle() {
        return this.playGameTitle;
    }

    @Override // offers.PromotionItem
    public String getPromotionId() {
        return this.promotionId;
    }

    @Override // offers.PromotionItem
    public int getPromotionState() {
        return this.promotionState;
    }

    @Override // offers.PromotionItem
    public int getPromotionType() {
        return this.promotionType;
    }

    @Override // offers.PromotionItem
    public boolean getShowDepositButton() {
        return this.showDepositButton;
    }

    @Override // offers.PromotionItem
    public String getTcsLinkDestination() {
        return this.tcsLinkDestination;
    }

    @Override // offers.PromotionItem
    public String getTcsLinkText() {
        return this.tcsLinkText;
    }

    @Override // offers.PromotionItem
    public String getTcsSummary() {
        return this.tcsSummary;
    }

    @Override // offers.PromotionItem
    public String getTitle() {
        return this.title;
    }

    @Override // offers.PromotionItem
    public int getValueRemaining() {
        return this.valueRemaining;
    }

    @Override // offers.PromotionItem
    public String getValueTitle() {
        return this.valueTitle;
    }

    @Override // offers.PromotionItem
    public String getViewAllTitle() {
        return this.viewAllTitle;
    }

    @Override // offers.PromotionItem
    public String getWageringProgress() {
        return this.wageringProgress;
    }

    @Override // offers.PromotionItem
    public boolean isGamesAreaVisible() {
        return this.isGamesAreaVisible;
    }

    public void setBonusFundsAmount(double bonusFundsAmount) {
        this.bonusFundsAmount = bonusFundsAmount;
    }

    public void setBonusFundsInfoText(String bonusFundsInfoText) {
        this.bonusFundsInfoText = bonusFundsInfoText;
    }

    public void setBonusFundsTitle(String bonusFundsTitle) {
        this.bonusFundsTitle = bonusFundsTitle;
    }

    public final void setCancelButtonConfirmationMessage(String cancelButtonConfirmationMessage) {
        this.cancelButtonConfirmationMessage = cancelButtonConfirmationMessage;
    }

    public final void setCancelButtonConfirmationText(String cancelButtonConfirmationText) {
        this.cancelButtonConfirmationText = cancelButtonConfirmationText;
    }

    public final void setCancelButtonConfirmationTitle(String cancelButtonConfirmationTitle) {
        this.cancelButtonConfirmationTitle = cancelButtonConfirmationTitle;
    }

    public void setCancelButtonDestination(String cancelButtonDestination) {
        this.cancelButtonDestination = cancelButtonDestination;
    }

    public void setCancelButtonText(String cancelButtonText) {
        this.cancelButtonText = cancelButtonText;
    }

    public void setCancellationText(String cancellationText) {
        this.cancellationText = cancellationText;
    }

    public void setClaimButtonDestination(String claimButtonDestination) {
        this.claimButtonDestination = claimButtonDestination;
    }

    public void setClaimButtonText(String claimButtonText) {
        this.claimButtonText = claimButtonText;
    }

    public void setClaimedDescription(String claimedDescription) {
        this.claimedDescription = claimedDescription;
    }

    /**
     * Rejects null with NullPointerException, which keeps the list non-null for writeToParcel; the
     * list is stored without copying.
     */
    public void setEligibleGames(List<GameTokenImage> eligibleGames) {
        Intrinsics.checkNotNullParameter(eligibleGames, "<set-?>");
        this.eligibleGames = eligibleGames;
    }

    public void setEligibleGamesTitle(String eligibleGamesTitle) {
        this.eligibleGamesTitle = eligibleGamesTitle;
    }

    /**
     * Holds the raw string that getFormattedExpiryDateTime formats; null makes that method return
     * null.
     */
    public void setExpiryDateTime(String expiryDateTime) {
        this.expiryDateTime = expiryDateTime;
    }

    @Override // offers.PromotionItem
    public void setGamesAreaVisible(boolean isGamesAreaVisible) {
        this.isGamesAreaVisible = isGamesAreaVisible;
    }

    public void setMyFundsAmount(double myFundsAmount) {
        this.myFundsAmount = myFundsAmount;
    }

    public void setMyFundsInfoText(String myFundsInfoText) {
        this.myFundsInfoText = myFundsInfoText;
    }

    public void setMyFundsTitle(String myFundsTitle) {
        this.myFundsTitle = myFundsTitle;
    }

    @Override // offers.PromotionItem
    public void setNoOffersData(NoOffersDisplayableItem noOffersData) {
        this.noOffersData = noOffersData;
    }

    public void setNotClaimedDescription(String notClaimedDescription) {
        this.notClaimedDescription = notClaimedDescription;
    }

    public void setOfferCompletedDescription(String offerCompletedDescription) {
        this.offerCompletedDescription = offerCompletedDescription;
    }

    public void setOfferCompletedImagePath(String offerCompletedImagePath) {
        this.offerCompletedImagePath = offerCompletedImagePath;
    }

    public void setOfferCompletedText(String offerCompletedText) {
        this.offerCompletedText = offerCompletedText;
    }

    public void setOfferExpiredDescription(String offerExpiredDescription) {
        this.offerExpiredDescription = offerExpiredDescription;
    }

    public void setOfferExpiredText(String offerExpiredText) {
        this.offerExpiredText = offerExpiredText;
    }

    public void setOfferExpiresText(String offerExpiresText) {
        this.offerExpiresText = offerExpiresText;
    }

    public void setPercentageCompleted(double percentageCompleted) {
        this.percentageCompleted = percentageCompleted;
    }

    public void setPlayGameTitle(String playGameTitle) {
        this.playGameTitle = playGameTitle;
    }

    /**
     * Changing the ID changes which list entries getMatchingItem and getMatchingItemPos treat as
     * this offer.
     */
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    @Override // offers.PromotionItem
    public void setPromotionState(int promotionState) {
        this.promotionState = promotionState;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public void setShowDepositButton(boolean showDepositButton) {
        this.showDepositButton = showDepositButton;
    }

    public void setTcsLinkDestination(String tcsLinkDestination) {
        this.tcsLinkDestination = tcsLinkDestination;
    }

    public void setTcsLinkText(String tcsLinkText) {
        this.tcsLinkText = tcsLinkText;
    }

    public void setTcsSummary(String tcsSummary) {
        this.tcsSummary = tcsSummary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValueRemaining(int valueRemaining) {
        this.valueRemaining = valueRemaining;
    }

    public void setValueTitle(String valueTitle) {
        this.valueTitle = valueTitle;
    }

    public void setViewAllTitle(String viewAllTitle) {
        this.viewAllTitle = viewAllTitle;
    }

    public void setWageringProgress(String wageringProgress) {
        this.wageringProgress = wageringProgress;
    }

    /**
     * Writes every field in a fixed order that createFromParcel mirrors with one read per write.
     * Each scalar uses the matching typed call, so changing a field's type or position means
     * updating both sides together.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Throws for a null parcel before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.promotionId);
        out.writeInt(this.promotionType);
        out.writeInt(this.promotionState);
        out.writeString(this.title);
        out.writeString(this.tcsLinkText);
        out.writeString(this.tcsLinkDestination);
        out.writeString(this.notClaimedDescription);
        out.writeString(this.tcsSummary);
        // Encoded as 1 or 0, matching the reader's != 0 test.
        out.writeInt(this.showDepositButton ? 1 : 0);
        out.writeString(this.claimButtonText);
        out.writeString(this.claimButtonDestination);
        out.writeString(this.claimedDescription);
        out.writeString(this.cancelButtonText);
        out.writeString(this.cancelButtonDestination);
        out.writeString(this.cancelButtonConfirmationTitle);
        out.writeString(this.cancelButtonConfirmationMessage);
        out.writeString(this.cancelButtonConfirmationText);
        out.writeString(this.valueTitle);
        out.writeInt(this.valueRemaining);
        out.writeString(this.myFundsTitle);
        out.writeDouble(this.myFundsAmount);
        out.writeString(this.myFundsInfoText);
        out.writeString(this.bonusFundsTitle);
        out.writeDouble(this.bonusFundsAmount);
        out.writeString(this.bonusFundsInfoText);
        out.writeString(this.wageringProgress);
        out.writeDouble(this.percentageCompleted);
        out.writeString(this.expiryDateTime);
        out.writeString(this.offerExpiresText);
        out.writeString(this.cancellationText);
        out.writeString(this.offerCompletedText);
        out.writeString(this.offerCompletedDescription);
        out.writeString(this.offerCompletedImagePath);
        out.writeString(this.offerExpiredText);
        out.writeString(this.offerExpiredDescription);
        out.writeString(this.eligibleGamesTitle);
        List<GameTokenImage> list = this.eligibleGames;
        // The size goes first so the reader knows how many GameTokenImage entries follow; an empty
        // list writes just 0.
        out.writeInt(list.size());
        Iterator<GameTokenImage> iterator = list.iterator();
        while (iterator.hasNext()) {
            // The same flags are passed on to each game's own writer.
            iterator.next().writeToParcel(out, flags);
        }
        // These three values follow the games, matching the trailing reads in createFromParcel's
        // argument list.
        out.writeString(this.viewAllTitle);
        out.writeString(this.playGameTitle);
        out.writeInt(this.isGamesAreaVisible ? 1 : 0);
        NoOffersDisplayableItem noOffersDisplayableItem = this.noOffersData;
        // A 0 flag on its own marks a missing item; 1 is followed by the item's own data, which
        // the reader consumes only when the flag is non-zero.
        if (noOffersDisplayableItem == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            noOffersDisplayableItem.writeToParcel(out, flags);
        }
    }
}
