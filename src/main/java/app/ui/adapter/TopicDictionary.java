/*
 * Holds a topic's numeric id, URL-friendly name and description as a mutable list item that the
 * adapter layer can show and that can be saved in a Parcel or a Bundle. Gson maps the fields from
 * the short JSON keys "ID", "UFN" and "D". The masked constructor supplies the defaults 0 and
 * null, and the no-argument constructor uses it to clear all three fields. The parcel stores the
 * fields as an int and then two strings, and TopicCreator reads them back in that same order.
 */
package app.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.adapter.DisplayableItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopicDictionary implements DisplayableItem, Parcelable {

    /**
     * The annotation makes Gson read and write this field under the JSON key "ID" rather than
     * under its Java name.
     */
    @SerializedName("ID")
    private int id;

    @SerializedName("UFN")
    private String urlFriendlyName;

    @SerializedName("D")
    private String description;

    public TopicDictionary() {
        // Mask 7 is 1 | 2 | 4, so every argument is replaced: id becomes 0 and both strings become
        // null.
        this(0, null, null, 7, null);
    }

    public TopicDictionary(int id, String urlFriendlyName, String description) {
        this.id = id;
        this.urlFriendlyName = urlFriendlyName;
        this.description = description;
    }

    // Each bit set in mask replaces the matching argument with its default value
    public TopicDictionary(int id, String urlFriendlyName, String description, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given id and description and sets urlFriendlyName to null.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : urlFriendlyName, (mask & 4) != 0 ? null : description);
    }

    public static final class TopicCreator implements Parcelable.Creator<TopicDictionary> {
        @Override
        public TopicDictionary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments from left to right, so the reads follow the write order
            // of id, name and then description; null strings come back as null.
            return new TopicDictionary(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public TopicDictionary[] newArray(int size) {
            return new TopicDictionary[size];
        }
    }

    public static final Parcelable.Creator<TopicDictionary> CREATOR;

    static {
        CREATOR = new TopicCreator();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getUrlFriendlyName() {
        return urlFriendlyName;
    }

    public final void setUrlFriendlyName(String urlFriendlyName) {
        this.urlFriendlyName = urlFriendlyName;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Changing this order or adding a field also requires the same change in
        // TopicCreator.createFromParcel.
        parcel.writeInt(id);
        parcel.writeString(urlFriendlyName);
        parcel.writeString(description);
    }
}
