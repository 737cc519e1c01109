/*
 * Holds three strings that describe forbidden PIN patterns, read by Gson from the JSON keys
 * "Consecutive", "SameDigitRepeating" and "PinNumeric", and parcels them. PinPolicy writes and
 * reads this object inline inside its own parcel. The constructor, writeToParcel and
 * createFromParcel all use the order consecutive, sameDigitRepeating, pinNumeric, which is not the
 * order in which the fields are declared. Keeping that one order on all three paths is what keeps
 * the values from being mixed up.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PinPatterns extends FeedResponseBase implements Parcelable {

    @SerializedName("Consecutive")
    private String consecutive;

    @SerializedName("PinNumeric")
    private String pinNumeric;

    @SerializedName("SameDigitRepeating")
    private String sameDigitRepeating;
    public static final Parcelable.Creator<PinPatterns> CREATOR = new Creator();

    public PinPatterns() {
        // Mask 7 sets bits 1, 2 and 4, so all three strings default to null.
        this(null, null, null, 7, null);
    }

    /**
     * The argument order is consecutive, sameDigitRepeating, pinNumeric, and Creator depends on
     * this order when it passes the three values it reads.
     */
    public PinPatterns(String consecutive, String sameDigitRepeating, String pinNumeric) {
        super(null, null, 3, null);
        this.consecutive = consecutive;
        this.sameDigitRepeating = sameDigitRepeating;
        this.pinNumeric = pinNumeric;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getConsecutive() {
        return this.consecutive;
    }

    public final String getPinNumeric() {
        return this.pinNumeric;
    }

    public final String getSameDigitRepeating() {
        return this.sameDigitRepeating;
    }

    public final void setConsecutive(String consecutive) {
        this.consecutive = consecutive;
    }

    public final void setPinNumeric(String pinNumeric) {
        this.pinNumeric = pinNumeric;
    }

    public final void setSameDigitRepeating(String sameDigitRepeating) {
        this.sameDigitRepeating = sameDigitRepeating;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the read order in createFromParcel. PinPolicy's parcel holds
        // these three strings directly after its presence marker and before its own list.
        out.writeString(this.consecutive);
        out.writeString(this.sameDigitRepeating);
        out.writeString(this.pinNumeric);
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public PinPatterns(String consecutive, String sameDigitRepeating, String pinNumeric, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 5 sets bits 1 and 4, so consecutive and pinNumeric become null while
        // sameDigitRepeating is kept.
        this((mask & 1) != 0 ? null : consecutive, (mask & 2) != 0 ? null : sameDigitRepeating, (mask & 4) != 0 ? null : pinNumeric);
    }

    public static final class Creator implements Parcelable.Creator<PinPatterns> {
        @Override // android.os.Parcelable.Creator
        public final PinPatterns createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Left-to-right evaluation lines up the three reads with the three writes.
            return new PinPatterns(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final PinPatterns[] newArray(int size) {
            return new PinPatterns[size];
        }
    }
}
