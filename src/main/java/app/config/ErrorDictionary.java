/*
 * Holds one error reply (a numeric code, a description, an optional list of auxiliary entries and
 * a domain) that Gson fills from the keys "C", "D" and "A", and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep one field
 * order: code, description, a presence flag followed by size and values for the list, then domain.
 * The domain has no serialized name, so it keeps whatever value the constructor set. For the
 * no-argument constructor that is the built-in default domain string.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.feeds.AuxiliaryData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorDictionary implements Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A 0 flag before the list yields
     * a null list, which stays distinct from an empty one. Each element is restored with readValue
     * using this class's loader, so elements must be types Parcel.writeValue can handle.
     */
    public static final Parcelable.Creator<ErrorDictionary> CREATOR = new Parcelable.Creator<ErrorDictionary>() {
        public ErrorDictionary createFromParcel(Parcel parcel) {
            int errorCode = parcel.readInt();
            String errorDescription = parcel.readString();
            ArrayList auxiliaryData;
            if (parcel.readInt() == 0) {
                auxiliaryData = null;
            } else {
                int size = parcel.readInt();
                auxiliaryData = new ArrayList(size);
                // The loop compares with != against the stored size, so a size of 3 adds exactly
                // three values and a size of 0 leaves an empty list.
                for (int i = 0; i != size; i++) {
                    auxiliaryData.add(parcel.readValue(ErrorDictionary.class.getClassLoader()));
                }
            }
            String errorDomain = parcel.readString();
            return new ErrorDictionary(errorCode, errorDescription, auxiliaryData, errorDomain);
        }

        public ErrorDictionary[] newArray(int size) {
            return new ErrorDictionary[size];
        }
    };
    @SerializedName("A")
    private List<? extends AuxiliaryData> auxiliaryData;
    @SerializedName("C")
    private int errorCode;
    @SerializedName("D")
    private String errorDescription;
    /**
     * Has no SerializedName, so Gson matches it under its own field name.
     */
    private String errorDomain;

    /**
     * Mask 15 (1+2+4+8) selects every default: code 0, null description, null list and the
     * built-in domain string.
     */
    public ErrorDictionary() {
        this(0, (String) null, (List) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    public ErrorDictionary(int errorCode, String errorDescription, List<? extends AuxiliaryData> auxiliaryData, String errorDomain) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.auxiliaryData = auxiliaryData;
        this.errorDomain = errorDomain;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ErrorDictionary(int errorCode, String errorDescription, List auxiliaryData, String errorDomain, int mask, DefaultConstructorMarker marker) {
        // Example: mask 8 keeps the given code, description and list but replaces errorDomain with
        // the built-in domain string, while mask 0 passes all four arguments through unchanged.
        this((mask & 1) != 0 ? 0 : errorCode, (mask & 2) != 0 ? null : errorDescription, (mask & 4) != 0 ? null : auxiliaryData, (mask & 8) != 0 ? "com.calbeza.bet365APIErrorDomain" : errorDomain);
    }

    /**
     * Starts from all defaults and then overwrites domain, code and description, so auxiliaryData
     * stays null.
     */
    public ErrorDictionary(String domain, int errorCode, String errorDescription) {
        this(0, (String) null, (List) null, (String) null, 15, (DefaultConstructorMarker) null);
        this.errorDomain = domain;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Unchecked cast of the wildcard list that returns the stored list object itself, or null.
     */
    public final List<AuxiliaryData> getAuxiliaryData() {
        return (List<AuxiliaryData>) this.auxiliaryData;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final String getErrorDomain() {
        return this.errorDomain;
    }

    public final void setAuxiliaryData(List<? extends AuxiliaryData> auxiliaryData) {
        this.auxiliaryData = auxiliaryData;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public final void setErrorDomain(String errorDomain) {
        this.errorDomain = errorDomain;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ErrorDictionary{errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorDomain='");
        builder.append(this.errorDomain);
        builder.append("', errorDescription='");
        builder.append(this.errorDescription);
        builder.append("', auxilaryData=");
        builder.append(this.auxiliaryData);
        builder.append('}');
        return builder.toString();
    }

    /**
     * The list is written as a 0 flag when null, otherwise as 1, its size, then each element via
     * writeValue. createFromParcel depends on this exact sequence.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorDescription);
        List<? extends AuxiliaryData> auxiliaryData = this.auxiliaryData;
        if (auxiliaryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(auxiliaryData.size());
            Iterator iterator = auxiliaryData.iterator();
            while (iterator.hasNext()) {
                parcel.writeValue(iterator.next());
            }
        }
        parcel.writeString(this.errorDomain);
    }
}
