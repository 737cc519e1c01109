/*
 * Holds an authentication token string and its expiry date string, filled by Gson from JSON and
 * passed between Android components as a Parcelable. Either field may be null, because the
 * defaults are null and no setter checks its argument. writeToParcel writes the token and then the
 * expiry date, and Creator.createFromParcel reads them in that same order, so reordering either
 * side swaps the two values.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AuthToken extends FeedResponseBase implements Parcelable {

    @SerializedName("authentication_token")
    private String authenticationToken;

    @SerializedName("expiry_date")
    private String expiryDate;
    public static final Parcelable.Creator<AuthToken> CREATOR = new Creator();

    public AuthToken() {
        // Mask 3 sets bits 1 and 2, so the token and the expiry date both default to null.
        this(null, null, 3, null);
    }

    public AuthToken(String authenticationToken, String expiryDate) {
        super(null, null, 3, null);
        this.authenticationToken = authenticationToken;
        this.expiryDate = expiryDate;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getAuthenticationToken() {
        return this.authenticationToken;
    }

    public final String getExpiryDate() {
        return this.expiryDate;
    }

    public final void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public final void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.authenticationToken);
        out.writeString(this.expiryDate);
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public AuthToken(String authenticationToken, String expiryDate, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 2 with a given token and expiry keeps the token and replaces the expiry
        // with null.
        this((mask & 1) != 0 ? null : authenticationToken, (mask & 2) != 0 ? null : expiryDate);
    }

    public static final class Creator implements Parcelable.Creator<AuthToken> {
        @Override // android.os.Parcelable.Creator
        public final AuthToken createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString supplies the token
            // and the second the expiry, matching the write order.
            return new AuthToken(parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final AuthToken[] newArray(int size) {
            return new AuthToken[size];
        }
    }
}
