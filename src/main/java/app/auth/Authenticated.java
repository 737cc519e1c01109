/*
 * Carries a single authenticated flag, read by Gson from the "authenticated" JSON field, and
 * passes it between Android components as a Parcelable. The flag starts as false when the
 * no-argument constructor is used. In the parcel the boolean travels as an int, written by
 * writeToParcel and decoded by Creator.createFromParcel.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class Authenticated extends FeedResponseBase implements Parcelable {

    @SerializedName("authenticated")
    private boolean authenticated;
    public static final Parcelable.Creator<Authenticated> CREATOR = new Creator();

    public Authenticated() {
        // Mask 1 picks the default for the flag, so the result is false no matter what value is
        // passed.
        this(false, 1, null);
    }

    public Authenticated(boolean authenticated) {
        super(null, null, 3, null);
        this.authenticated = authenticated;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final boolean getAuthenticated() {
        return this.authenticated;
    }

    public final void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // True is written as 1 and false as 0, and createFromParcel treats any nonzero int as
        // true.
        out.writeInt(this.authenticated ? 1 : 0);
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public Authenticated(boolean authenticated, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : authenticated);
    }

    public static final class Creator implements Parcelable.Creator<Authenticated> {
        @Override // android.os.Parcelable.Creator
        public final Authenticated createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Authenticated(parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        public final Authenticated[] newArray(int size) {
            return new Authenticated[size];
        }
    }
}
