/*
 * Holds the list of authentication method names read by Gson from the "authentication_methods"
 * JSON field, and passes that list between Android components as a Parcelable. The no-argument
 * constructor goes through the mask constructor, so a new instance starts with an empty list
 * rather than null. writeToParcel writes only the string list, and Creator.createFromParcel reads
 * it back with createStringArrayList, so the two must change together.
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

public class AuthMethods extends FeedResponseBase implements Parcelable {

    @SerializedName("authentication_methods")
    private List<String> authenticationMethods;
    /**
     * Android finds this field by name when it rebuilds instances from a parcel, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<AuthMethods> CREATOR = new Creator();

    public AuthMethods() {
        // Mask 1 picks the default for the only argument, so the null passed here becomes
        // EmptyList.INSTANCE before the not-null check in the main constructor.
        this(null, 1, null);
    }

    public AuthMethods(List<String> authenticationMethods) {
        super(null, null, 3, null);
        // Throws if the list is null, so every constructed instance holds a non-null list.
        Intrinsics.checkNotNullParameter(authenticationMethods, "authenticationMethods");
        this.authenticationMethods = authenticationMethods;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final List<String> getAuthenticationMethods() {
        return this.authenticationMethods;
    }

    public final void setAuthenticationMethods(List<String> authenticationMethods) {
        Intrinsics.checkNotNullParameter(authenticationMethods, "<set-?>");
        this.authenticationMethods = authenticationMethods;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeStringList(this.authenticationMethods);
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default.
    public AuthMethods(List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 1 with a null list gives EmptyList.INSTANCE, and mask 0 passes the given
        // list through unchanged.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : list);
    }

    public static final class Creator implements Parcelable.Creator<AuthMethods> {
        @Override // android.os.Parcelable.Creator
        public final AuthMethods createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the single string list that writeToParcel wrote, into a new ArrayList.
            return new AuthMethods(parcel.createStringArrayList());
        }

        @Override // android.os.Parcelable.Creator
        public final AuthMethods[] newArray(int size) {
            return new AuthMethods[size];
        }
    }
}
