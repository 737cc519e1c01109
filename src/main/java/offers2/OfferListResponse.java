/*
 * Carries a list of promotion offers from a feed, tagged with the source it came from. It moves
 * between components either as a Parcelable or as a Bundle built by wrap. Gson fills the list from
 * key M. wrap turns a null response into an empty one before tagging it with the given source. The
 * parcel layout writes a presence flag before the list and before the source, so a null in either
 * field survives a round trip.
 */
package offers2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.FeedDataBase;

import com.calbeza.component.enums.OfferDataSource;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class OfferListResponse extends FeedDataBase implements Parcelable {

    @SerializedName("M")
    private List<PromotionOffer> offerDictionaryList;
    private OfferDataSource dataSource;
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<OfferListResponse> CREATOR = new OfferListResponseCreator();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle wrap(OfferListResponse offerListResponse, OfferDataSource dataSource) {
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            // A null response becomes a fresh one with an empty list, so the payload still carries
            // a list and the given source.
            if (offerListResponse == null) {
                // Mask 3 defaults both arguments, giving an empty ArrayList and a null source; the
                // next line puts another empty list in its place.
                offerListResponse = new OfferListResponse(null, null, 3, null);
                offerListResponse.setOfferDictionaryList(new ArrayList<>());
            }
            offerListResponse.setDataSource(dataSource);
            return offerListResponse.getDataPayload();
        }
    }

    public static final class OfferListResponseCreator implements Parcelable.Creator<OfferListResponse> {
        @Override
        public OfferListResponse createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A leading 0 marks a null list; otherwise a count follows, then that many offers,
            // each read by PromotionOffer.CREATOR.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int i = parcel.readInt();
                ArrayList arrayList2 = new ArrayList(i);
                for (int i2 = 0; i2 != i; i2++) {
                    arrayList2.add(PromotionOffer.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList2;
            }
            // The source is stored by enum name after its own presence flag; valueOf throws
            // IllegalArgumentException if the name matches no constant.
            return new OfferListResponse(arrayList, parcel.readInt() == 0 ? null : OfferDataSource.valueOf(parcel.readString()));
        }

        @Override
        public OfferListResponse[] newArray(int size) {
            return new OfferListResponse[size];
        }
    }

    public OfferListResponse() {
        this(null, null, 3, null);
    }

    public static final Bundle wrap(OfferListResponse offerListResponse, OfferDataSource offerDataSource) {
        return Companion.wrap(offerListResponse, offerDataSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final OfferDataSource getDataSource() {
        return this.dataSource;
    }

    public final List<PromotionOffer> getOfferDictionaryList() {
        return this.offerDictionaryList;
    }

    public final void setDataSource(OfferDataSource offerDataSource) {
        this.dataSource = offerDataSource;
    }

    public final void setOfferDictionaryList(List<PromotionOffer> list) {
        this.offerDictionaryList = list;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<PromotionOffer> list = this.offerDictionaryList;
        // Example: a list of two offers writes 1, then 2, then both offers, while a null list
        // writes only 0; createFromParcel reads the same sequence.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((PromotionOffer) iterator.next()).writeToParcel(out, flags);
            }
        }
        OfferDataSource offerDataSource = this.dataSource;
        // The source flag comes after the whole list, matching the read order in createFromParcel.
        if (offerDataSource == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(offerDataSource.name());
        }
    }

    public OfferListResponse(List<PromotionOffer> offerDictionaryList, OfferDataSource offerDataSource) {
        super(null, null, 3, null);
        this.offerDictionaryList = offerDictionaryList;
        this.dataSource = offerDataSource;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public OfferListResponse(List list, OfferDataSource offerDataSource, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 1 swaps the list for a new empty ArrayList but keeps the given source;
        // mask 3, used by the no-arg constructor and by wrap, defaults both.
        this((mask & 1) != 0 ? new ArrayList() : list, (mask & 2) != 0 ? null : offerDataSource);
    }
}
