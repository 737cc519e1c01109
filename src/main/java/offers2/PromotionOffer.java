/*
 * Holds one promotional offer as Gson reads it from JSON, with each field bound to the key in its
 * annotation, and moves it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel walk the thirteen fields in declaration order. That is also the
 * parameter order of the full constructor that rebuilds the object. The two object lists and the
 * promotion type are preceded by a 0/1 presence flag, so a null survives the round trip.
 */
package offers2;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.GameTokenImage;

import com.calbeza.component.components.offers.PromotionType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is mutable and may be null. Getters and setters hand out and store list references
 * as they are, so a caller changing a returned list changes this offer.
 */
public final class PromotionOffer implements Parcelable {

    @SerializedName("EGT")
    private String eligibleGamesTitle;

    @SerializedName("G")
    private List<GameTokenImage> eligibleGames;

    @SerializedName("OCT")
    private String offerClaimedText;

    @SerializedName("PT")
    private String promotionToken;

    /**
     * Parceled by its enum constant name.
     */
    @SerializedName("TY")
    private PromotionType promotionType;

    @SerializedName("VAD")
    private String viewAllLink;

    @SerializedName("VAT")
    private String viewAllTitle;

    @SerializedName("IP")
    private String imagePath;

    @SerializedName("T")
    private String title;

    @SerializedName("D")
    private String description;

    @SerializedName("TCT")
    private String termsConditionsTitle;

    /**
     * Parceled with writeStringList, unlike the two object lists, which carry their own presence
     * flag and size.
     */
    @SerializedName("TC")
    private List<String> termsConditionsList;

    /**
     * Each element is parceled through OfferCallToAction's own writeToParcel and CREATOR.
     */
    @SerializedName("CTAS")
    private List<OfferCallToAction> cTADictionaryList;

    public List<OfferCallToAction> getCTADictionaryList() {
        return cTADictionaryList;
    }

    public String getDescription() {
        return description;
    }

    public List<GameTokenImage> getEligibleGames() {
        return eligibleGames;
    }

    public String getEligibleGamesTitle() {
        return eligibleGamesTitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getOfferClaimedText() {
        return offerClaimedText;
    }

    public String getPromotionToken() {
        return promotionToken;
    }

    public PromotionType getPromotionType() {
        return promotionType;
    }

    public List<String> getTermsConditionsList() {
        return termsConditionsList;
    }

    public String getTermsConditionsTitle() {
        return termsConditionsTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getViewAllLink() {
        return viewAllLink;
    }

    public String getViewAllTitle() {
        return viewAllTitle;
    }

    public void setCTADictionaryList(List<OfferCallToAction> list) {
        this.cTADictionaryList = list;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setEligibleGames(List<GameTokenImage> list) {
        this.eligibleGames = list;
    }

    public void setEligibleGamesTitle(String str) {
        this.eligibleGamesTitle = str;
    }

    public void setImagePath(String str) {
        this.imagePath = str;
    }

    public void setOfferClaimedText(String str) {
        this.offerClaimedText = str;
    }

    public void setPromotionToken(String str) {
        this.promotionToken = str;
    }

    public void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public void setTermsConditionsList(List<String> list) {
        this.termsConditionsList = list;
    }

    public void setTermsConditionsTitle(String str) {
        this.termsConditionsTitle = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setViewAllLink(String str) {
        this.viewAllLink = str;
    }

    public void setViewAllTitle(String str) {
        this.viewAllTitle = str;
    }

    /**
     * Primary constructor. Its parameters follow field declaration order, and createFromParcel
     * relies on this when it passes back the values it read, in sequence.
     */
    public PromotionOffer(String str, List<GameTokenImage> list, String str2, String str3, PromotionType promotionType, String str4, String str5, String str6, String str7, String str8, String str9, List<String> list2, List<OfferCallToAction> list3) {
        this.eligibleGamesTitle = str;
        this.eligibleGames = list;
        this.offerClaimedText = str2;
        this.promotionToken = str3;
        this.promotionType = promotionType;
        this.viewAllLink = str4;
        this.viewAllTitle = str5;
        this.imagePath = str6;
        this.title = str7;
        this.description = str8;
        this.termsConditionsTitle = str9;
        this.termsConditionsList = list2;
        this.cTADictionaryList = list3;
    }

    public PromotionOffer() {
        // 8191 is 2^13 - 1, so all thirteen low bits are set and the mask constructor turns every
        // argument into null, giving an offer whose fields are all null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null);
    }

    // Each set bit in mask replaces the matching argument with null
    public PromotionOffer(String str, List list, String str2, String str3, PromotionType promotionType, String str4, String str5, String str6, String str7, String str8, String str9, List list2, List list3, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 2^k belongs to the k-th argument counting from zero. For example, mask 2 nulls
        // only eligibleGames and mask 4096 nulls only cTADictionaryList. Any unset bit keeps the
        // passed value.
        this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : list, (mask & 4) != 0 ? null : str2, (mask & 8) != 0 ? null : str3, (mask & 16) != 0 ? null : promotionType, (mask & 32) != 0 ? null : str4, (mask & 64) != 0 ? null : str5, (mask & 128) != 0 ? null : str6, (mask & 256) != 0 ? null : str7, (mask & 512) != 0 ? null : str8, (mask & 1024) != 0 ? null : str9, (mask & 2048) != 0 ? null : list2, (mask & 4096) != 0 ? null : list3);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws before anything is written if parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.eligibleGamesTitle);
        // A null list writes 0. Otherwise it writes 1, then the size, then each GameTokenImage in
        // list order, which is the layout createFromParcel expects.
        List<GameTokenImage> list = this.eligibleGames;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator gamesIterator = list.iterator();
            while (gamesIterator.hasNext()) {
                ((GameTokenImage) gamesIterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.offerClaimedText);
        parcel.writeString(this.promotionToken);
        // The enum gets the same 0/1 flag, followed by its constant name. Reading uses
        // PromotionType.valueOf, so the name must match a constant when the parcel is read.
        if (this.promotionType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeString(this.promotionType.name());
        }
        parcel.writeString(this.viewAllLink);
        parcel.writeString(this.viewAllTitle);
        parcel.writeString(this.imagePath);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.termsConditionsTitle);
        // No flag is written here, because writeStringList records a null list itself and
        // createStringArrayList reads it back as null.
        parcel.writeStringList(this.termsConditionsList);
        List<OfferCallToAction> list2 = this.cTADictionaryList;
        // This list is the last field, so the null case can return at once.
        if (list2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list2.size());
        Iterator ctaIterator = list2.iterator();
        while (ctaIterator.hasNext()) {
            ((OfferCallToAction) ctaIterator.next()).writeToParcel(parcel, flags);
        }
    }

    /**
     * Android looks this field up by name. It must read values in exactly the order writeToParcel
     * wrote them, or every later field shifts.
     */
    public static final Parcelable.Creator<PromotionOffer> CREATOR = new Parcelable.Creator<PromotionOffer>() {
        @Override // android.os.Parcelable.Creator
        public PromotionOffer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            ArrayList arrayList = null;
            // 0 means the list was written as null. Otherwise the next int is its size.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(readInt);
                int index = 0;
                // Counts up to the stored size, reading one GameTokenImage per pass. A size of 3
                // reads three elements and leaves the parcel at offerClaimedText.
                while (index != readInt) {
                    index++;
                    arrayList2.add(GameTokenImage.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList2;
            }
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // Reads the presence flag, then reads the name only when the flag is non-zero,
            // matching the write side.
            PromotionType valueOf = parcel.readInt() == 0 ? null : PromotionType.valueOf(parcel.readString());
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            String readString7 = parcel.readString();
            String readString8 = parcel.readString();
            String readString9 = parcel.readString();
            // Gives null when a null list was written.
            ArrayList createStringArrayList = parcel.createStringArrayList();
            ArrayList arrayList3 = null;
            // Uses the same flag, size and elements layout as the games list, for the
            // call-to-action list.
            if (parcel.readInt() != 0) {
                int readInt2 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt2);
                int ctaIndex = 0;
                while (ctaIndex != readInt2) {
                    ctaIndex++;
                    arrayList4.add(OfferCallToAction.CREATOR.createFromParcel(parcel));
                }
                arrayList3 = arrayList4;
            }
            // Arguments follow the primary constructor's order, which is the field order.
            return new PromotionOffer(readString, arrayList, readString2, readString3, valueOf, readString4, readString5, readString6, readString7, readString8, readString9, createStringArrayList, arrayList3);
        }

        @Override // android.os.Parcelable.Creator
        public PromotionOffer[] newArray(int size) {
            return new PromotionOffer[size];
        }
    };
}
