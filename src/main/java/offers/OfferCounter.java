/*
 * Parcelable feed record holding a single offer count, which Gson reads from key "C". Only the
 * count goes through a parcel, and createFromParcel rebuilds the object through the one-argument
 * constructor.
 */
package offers;

import android.os.Parcel;
import android.os.Parcelable;

import app.config.FeedDataBase;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class OfferCounter extends FeedDataBase implements Parcelable {
    @SerializedName("C")
    private int count;
    public static final Parcelable.Creator<OfferCounter> CREATOR =
            new Parcelable.Creator<OfferCounter>() {
                @Override
                public final OfferCounter createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    return new OfferCounter(parcel.readInt());
                }

                @Override
                public final OfferCounter[] newArray(int size) {
                    return new OfferCounter[size];
                }
            };

    public OfferCounter(final int count) {
        super(null, null, 3, null);
        this.count = count;
    }

    public OfferCounter() {
        // Mask 1 sets bit 0, so the count becomes 0 whatever value is passed.
        this(0, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask selects the default count.
    public OfferCounter(int count, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : count);
    }

    public final int getCount() {
        return count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Must stay in step with createFromParcel, which reads exactly one int.
        out.writeInt(this.count);
    }
}
