/*
 * Marks a position in the offers list that EmptyOffersAdapter draws as a divider; it holds no data
 * but can be written to and restored from a Parcel.
 */
package app.myoffers;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.DisplayableItem;

public final class EmptyOffersItem implements DisplayableItem, Parcelable {
    public static final Creator<EmptyOffersItem> CREATOR = new EmptyOffersItemCreator();

    public EmptyOffersItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A single placeholder int is written, and createFromParcel reads it back so reads and
        // writes stay in step.
        out.writeInt(1);
    }

    private static final class EmptyOffersItemCreator implements Creator<EmptyOffersItem> {
        @Override
        public final EmptyOffersItem createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new EmptyOffersItem();
        }

        @Override
        public final EmptyOffersItem[] newArray(int size) {
            return new EmptyOffersItem[size];
        }
    }
}
