/*
 * Describes which PINs are rejected: an optional nested PinPatterns from "invalid_pin_patterns"
 * and a non-null list of specific forbidden PINs from "specific_invalid_pins". The no-argument
 * constructor leaves the patterns null and starts the list empty. In the parcel, the patterns sit
 * inline behind an int presence marker and are followed by the string list.
 * Creator.createFromParcel reads the marker, calls PinPatterns.CREATOR only when the marker is
 * nonzero, and then reads the list, so any layout change must be made on both sides.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;
import app.config.FeedResponseBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PinPolicy extends FeedResponseBase implements Parcelable {

    @SerializedName("invalid_pin_patterns")
    private PinPatterns invalidPinPatternsData;

    @SerializedName("specific_invalid_pins")
    private List<String> specificInvalidPins;
    public static final Parcelable.Creator<PinPolicy> CREATOR = new Creator();

    public PinPolicy() {
        // Mask 3 defaults the patterns to null and the list to EmptyList.INSTANCE, which passes
        // the list's not-null check.
        this(null, null, 3, null);
    }

    public PinPolicy(PinPatterns pinPatterns, List<String> specificInvalidPins) {
        super(null, null, 3, null);
        // Only the list is checked here; the patterns are allowed to be null.
        Intrinsics.checkNotNullParameter(specificInvalidPins, "specificInvalidPins");
        this.invalidPinPatternsData = pinPatterns;
        this.specificInvalidPins = specificInvalidPins;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final PinPatterns getInvalidPinPatternsData() {
        return this.invalidPinPatternsData;
    }

    public final List<String> getSpecificInvalidPins() {
        return this.specificInvalidPins;
    }

    public final void setInvalidPinPatternsData(PinPatterns pinPatterns) {
        this.invalidPinPatternsData = pinPatterns;
    }

    public final void setSpecificInvalidPins(List<String> specificInvalidPins) {
        Intrinsics.checkNotNullParameter(specificInvalidPins, "<set-?>");
        this.specificInvalidPins = specificInvalidPins;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // A leading 0/1 marks whether the nested patterns follow.
        PinPatterns pinPatterns = this.invalidPinPatternsData;
        if (pinPatterns == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The patterns add their three strings to this same parcel, so the reader must take
            // them in place before it reads the list.
            pinPatterns.writeToParcel(out, flags);
        }
        out.writeStringList(this.specificInvalidPins);
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public PinPolicy(PinPatterns pinPatterns, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 keeps the given patterns and puts an empty list in place of the given
        // one.
        this((mask & 1) != 0 ? null : pinPatterns, (mask & 2) != 0 ? EmptyList.INSTANCE : list);
    }

    public static final class Creator implements Parcelable.Creator<PinPolicy> {
        @Override // android.os.Parcelable.Creator
        public final PinPolicy createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the marker and any nested strings are read
            // before createStringArrayList. For example, a marker of 0 gives null patterns, and
            // the very next item read is the list.
            return new PinPolicy(parcel.readInt() == 0 ? null : PinPatterns.CREATOR.createFromParcel(parcel), parcel.createStringArrayList());
        }

        @Override // android.os.Parcelable.Creator
        public final PinPolicy[] newArray(int size) {
            return new PinPolicy[size];
        }
    }
}
