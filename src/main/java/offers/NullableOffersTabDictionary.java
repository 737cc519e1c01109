/*
 * Holds an offers tab's list of MyOffer items together with the text and menu link for the empty
 * case, and carries them between components as a Parcelable. Unlike OffersTabDictionary, the list
 * may be null. writeToParcel and the Creator both mark whether the list is present with a leading
 * int flag. removeDictionary drops an item only when the list exists and a match is found.
 */
package offers;

import android.os.Parcel;
import android.os.Parcelable;


import app.adapter.DisplayableItem;
import app.config.FeedDataBase;
import app.config.MenuLink;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class NullableOffersTabDictionary extends FeedDataBase implements OffersTabInfo {
    /**
     * Rebuilds instances from a Parcel; the Creator must read fields in exactly the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<NullableOffersTabDictionary> CREATOR;
    /**
     * Bound to the JSON key "offers"; this field may hold null, unlike the empty list the
     * no-argument constructor supplies.
     */
    @SerializedName("offers")
    private List<MyOffer> myOffersTabDictionaryList;
    private MenuLink noOffersLink;
    private String noOffersText;

    static {
        CREATOR = new Creator();
    }

    private static final class Creator implements Parcelable.Creator<NullableOffersTabDictionary> {
        @Override
        public final NullableOffersTabDictionary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter((Object) parcel, "parcel");
            // A zero flag means the list was null when written; any other value means a size and
            // that many MyOffer records follow.
            int hasList = parcel.readInt();
            ArrayList list;
            if (hasList == 0) {
                list = null;
            } else {
                // Presizes the list to the written count; e.g. a header of 1 then 2 is followed by
                // two MyOffer records.
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    list.add(MyOffer.CREATOR.createFromParcel(parcel));
                }
            }
            String str = parcel.readString();
            // The link also has a presence flag in front: 0 means null, otherwise a MenuLink
            // record follows.
            MenuLink menuLink = (MenuLink) (parcel.readInt() != 0 ? MenuLink.CREATOR.createFromParcel(parcel) : null);
            return new NullableOffersTabDictionary(list, str, menuLink);
        }

        @Override
        public final NullableOffersTabDictionary[] newArray(int size) {
            return new NullableOffersTabDictionary[size];
        }
    }

    /**
     * Mask 7 sets all three bits, so the list starts empty rather than null and both the text and
     * the link start null.
     */
    public NullableOffersTabDictionary() {
        this((List) null, (String) null, (MenuLink) null, 7, (DefaultConstructorMarker) null);
    }

    public NullableOffersTabDictionary(List<MyOffer> list, String str, MenuLink menuLink) {
        super(null, null, 3, (DefaultConstructorMarker) null);
        this.myOffersTabDictionaryList = list;
        this.noOffersText = str;
        this.noOffersLink = menuLink;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public NullableOffersTabDictionary(List list, String str, MenuLink menuLink, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : menuLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<MyOffer> getMyOffersTabDictionaryList() {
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
        // Any item that is not a MyOffer fails this cast with ClassCastException.
        int matchingItemPos = ((MyOffer) displayableItem).getMatchingItemPos(this.myOffersTabDictionaryList);
        // Only a non-negative position removes an item; -1 or lower leaves the list unchanged.
        if (matchingItemPos > -1) {
            List<MyOffer> list = this.myOffersTabDictionaryList;
            // The list may be null here, in which case nothing is removed.
            if (list != null) {
                list.remove(matchingItemPos);
            }
        }
    }

    public final void setMyOffersTabDictionaryList(List<MyOffer> list) {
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
        List<MyOffer> list = this.myOffersTabDictionaryList;
        // The order is list flag and contents, then text, then link flag and link, and
        // createFromParcel relies on it; e.g. two offers, a text and no link give 1, 2, offer,
        // offer, text, 0.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((MyOffer) iterator.next()).writeToParcel(parcel, i);
            }
        }
        parcel.writeString(this.noOffersText);
        MenuLink menuLink = this.noOffersLink;
        if (menuLink == null) {
            parcel.writeInt(0);
            // Returning early means no link record follows the 0 flag.
            return;
        }
        parcel.writeInt(1);
        menuLink.writeToParcel(parcel, i);
    }
}
