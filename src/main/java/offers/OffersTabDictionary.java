/*
 * Holds an offers tab's list of PromotionOffer items together with the text and menu link for the
 * empty case, and carries them between components as a Parcelable. The data is read from JSON
 * under the short keys P, NOT and NOL. The list is kept non-null: the main constructor and the
 * setter reject null, and the no-argument constructor supplies an empty list. For that reason the
 * parcel format writes the list size directly with no presence flag, so it is not interchangeable
 * with NullableOffersTabDictionary's format.
 */
package offers;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.DisplayableItem;
import app.config.FeedDataBase;
import app.config.MenuLink;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class OffersTabDictionary extends FeedDataBase implements OffersTabInfo {
    public static final Parcelable.Creator<OffersTabDictionary> CREATOR;

    @SerializedName("P")
    private List<PromotionOffer> myOffersTabDictionaryList;

    @SerializedName("NOL")
    private MenuLink noOffersLink;

    @SerializedName("NOT")
    private String noOffersText;

    static {
        CREATOR = new Creator();
    }

    private static final class Creator implements Parcelable.Creator<OffersTabDictionary> {
        @Override
        public final OffersTabDictionary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter((Object) parcel, "parcel");
            // No null flag comes first, so the first int is the size; e.g. 0 for an empty list,
            // followed straight by the text.
            int size = parcel.readInt();
            ArrayList list = new ArrayList<>(size);
            for (int index = 0; index != size; index++) {
                list.add(PromotionOffer.CREATOR.createFromParcel(parcel));
            }
            String str = parcel.readString();
            // A 0 flag means no link; otherwise a MenuLink record follows.
            MenuLink menuLink = (MenuLink) (parcel.readInt() == 0 ? null : MenuLink.CREATOR.createFromParcel(parcel));
            return new OffersTabDictionary(list, str, menuLink);
        }

        @Override
        public final OffersTabDictionary[] newArray(int size) {
            return new OffersTabDictionary[size];
        }
    }

    /**
     * Mask 7 replaces all three arguments, giving an empty list and a null text and link.
     */
    public OffersTabDictionary() {
        this((List) null, (String) null, (MenuLink) null, 7, (DefaultConstructorMarker) null);
    }

    public OffersTabDictionary(List<PromotionOffer> myOffersTabDictionaryList, String noOffersText, MenuLink noOffersLink) {
        super(null, null, 3, (DefaultConstructorMarker) null);
        // Throws if the list is null, so an instance built through any constructor here starts
        // with a list.
        Intrinsics.checkNotNullParameter((Object) myOffersTabDictionaryList, "myOffersTabDictionaryList");
        this.myOffersTabDictionaryList = myOffersTabDictionaryList;
        this.noOffersText = noOffersText;
        this.noOffersLink = noOffersLink;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public OffersTabDictionary(List list, String str, MenuLink menuLink, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : menuLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<PromotionOffer> getMyOffersTabDictionaryList() {
        return this.myOffersTabDictionaryList;
    }

    @Override
    public MenuLink getNoOffersLink() {
        return this.noOffersLink;
    }

    @Override
    public String getNoOffersText() {
        return this.noOffersText;
    }

    @Override
    public void removeDictionary(DisplayableItem displayableItem) {
        Intrinsics.checkNotNullParameter((Object) displayableItem, "dictionary");
        // Any item that is not a PromotionOffer fails this cast with ClassCastException.
        int matchingItemPos = ((PromotionOffer) displayableItem).getMatchingItemPos(this.myOffersTabDictionaryList);
        // Only a non-negative position removes an item; no null check is made because the
        // constructors and the setter reject a null list.
        if (matchingItemPos > -1) {
            this.myOffersTabDictionaryList.remove(matchingItemPos);
        }
    }

    public final void setMyOffersTabDictionaryList(List<PromotionOffer> list) {
        // Rejects null so removeDictionary and writeToParcel can use the list without checking it.
        Intrinsics.checkNotNullParameter((Object) list, "<set-?>");
        this.myOffersTabDictionaryList = list;
    }

    @Override
    public void setNoOffersLink(MenuLink menuLink) {
        this.noOffersLink = menuLink;
    }

    @Override
    public void setNoOffersText(String str) {
        this.noOffersText = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter((Object) parcel, "out");
        List<PromotionOffer> list = this.myOffersTabDictionaryList;
        // Writes the size, each PromotionOffer, the text, then a link flag and the link, in the
        // order createFromParcel reads them; e.g. one offer and no link give 1, offer, text, 0.
        parcel.writeInt(list.size());
        for (PromotionOffer feed : list) {
            feed.writeToParcel(parcel, i);
        }
        parcel.writeString(this.noOffersText);
        MenuLink menuLink = this.noOffersLink;
        // The early return after the 0 flag leaves no link record.
        if (menuLink == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        menuLink.writeToParcel(parcel, i);
    }
}
