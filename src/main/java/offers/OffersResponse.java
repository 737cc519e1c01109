/*
 * Feed response holding the list of promotion offers from key "P", plus a requested item that is
 * set separately; both travel through parcels. The parcel holds a presence flag, the list size and
 * each offer written inline, followed by the requested item with its class. createFromParcel reads
 * these fields in the same order. getResponseDictionary returns the first offer.
 */
package offers;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import app.config.FeedDataBase;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class OffersResponse extends FeedDataBase implements RequestedDictionaryHolder {
    @SerializedName("P")
    private List<PromotionOffer> myOffersTabDictionaryList;
    /**
     * Not annotated for Gson; set through the constructor or setRequestedDictionary.
     */
    private PromotionItem requestedDictionary;
    public static final Parcelable.Creator<OffersResponse> CREATOR =
            new Parcelable.Creator<OffersResponse>() {
                @Override
                public final OffersResponse createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    List offers = null;
                    // A leading zero marks a null list
                    if (parcel.readInt() != 0) {
                        // After the flag comes the count, then that many offers with no class
                        // headers, so each is read directly through PromotionOffer.CREATOR.
                        int length = parcel.readInt();
                        offers = new ArrayList(length);

                        for(int index = 0; index != length; ++index) {
                            Object offer = PromotionOffer.CREATOR.createFromParcel(parcel);
                            offers.add(offer);
                        }
                    }

                    // Written with writeParcelable, so it carries its class name and needs a class
                    // loader to read; it may be null.
                    PromotionItem requested = (PromotionItem)parcel.readParcelable(OffersResponse.class.getClassLoader());
                    return new OffersResponse(offers, requested);
                }

                @Override
                public final OffersResponse[] newArray(int size) {
                    return new OffersResponse[size];
                }
            };

    public OffersResponse(List<PromotionOffer> myOffersTabDictionaryList, PromotionItem requestedDictionary) {
        super(null, null, 3, null);
        this.myOffersTabDictionaryList = myOffersTabDictionaryList;
        this.requestedDictionary = requestedDictionary;
    }

    public OffersResponse() {
        // Mask 3 sets bits 0 and 1, so both fields start null.
        this(null, null, 3, null);
    }

    // Default-argument constructor: each mask bit selects null for the matching parameter.
    public OffersResponse(List myOffersTabDictionaryList, PromotionItem requestedDictionary, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : myOffersTabDictionaryList, (mask & 2) != 0 ? null : requestedDictionary);
    }

    public final List<PromotionOffer> getMyOffersTabDictionaryList() {
        return myOffersTabDictionaryList;
    }

    @Override
    public PromotionItem getRequestedDictionary() {
        return this.requestedDictionary;
    }

    public final PromotionItem getResponseDictionary() {
        List offers = this.myOffersTabDictionaryList;
        // Null when the list is null or empty; otherwise the offer at index 0, for example the
        // first of three.
        return offers == null ? null : (PromotionOffer) CollectionsKt.getOrNull(offers, 0);
    }

    public final void setMyOffersTabDictionaryList(List<PromotionOffer> myOffersTabDictionaryList) {
        this.myOffersTabDictionaryList = myOffersTabDictionaryList;
    }

    @Override
    public void setRequestedDictionary(PromotionItem requestedDictionary) {
        this.requestedDictionary = requestedDictionary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List offers = this.myOffersTabDictionaryList;
        // For two offers the parcel holds 1, 2, the fields of offer one, the fields of offer two,
        // then the requested item; a null list writes only 0 before the requested item.
        if (offers == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(offers.size());
            Iterator iterator = offers.iterator();

            while(iterator.hasNext()) {
                Object element = iterator.next();
                PromotionOffer item = (PromotionOffer)element;
                // Written inline without a type marker, so every element must be a PromotionOffer
                // for createFromParcel to decode it.
                item.writeToParcel(out, flags);
            }
        }

        out.writeParcelable(requestedDictionary, flags);
    }
}
