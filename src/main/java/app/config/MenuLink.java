/*
 * Models one menu link: id, text, url, icon, a feature list, an optional order, and three enums
 * for type, position and source, mapped from short JSON keys. Nested Gson TypeAdapters convert
 * those enums to and from their wire values, type as an int and position and source as strings.
 * The Parcelable code instead stores enums by name() and restores them with valueOf, so
 * writeToParcel and CREATOR must keep the same field order. The Companion strips one leading slash
 * from a url.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.DisplayableItem2;
import com.calbeza.component.enums.LinkPosition;
import com.calbeza.component.enums.LinkSource;
import com.calbeza.component.enums.LinkType;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuLink implements DisplayableItem2, Parcelable {
    public static final Parcelable.Creator<MenuLink> CREATOR = new Parcelable.Creator<MenuLink>() {
        public MenuLink createFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, matching the write order: id, text, url, type
            // name, order flag and value, position name, icon, feature list, then source flag and
            // name. A zero flag skips the next read, leaving order or source null. valueOf throws
            // IllegalArgumentException for a name the enum does not have.
            return new MenuLink(parcel.readString(), parcel.readString(), parcel.readString(), LinkType.valueOf(parcel.readString()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), LinkPosition.valueOf(parcel.readString()), parcel.readString(), parcel.createStringArrayList(), parcel.readInt() == 0 ? null : LinkSource.valueOf(parcel.readString()));
        }

        public MenuLink[] newArray(int size) {
            return new MenuLink[size];
        }
    };
    public static final Companion Companion = new Companion(null);
    /**
     * Equals the length of urlPrefix, so substring removes exactly the one-character prefix.
     */
    private static final int prefixLength = 1;
    private static final String urlPrefix = "/";
    @SerializedName("ID")
    public String id;
    @SerializedName("T")
    public String text;
    @SerializedName("L")
    private String url;
    @SerializedName("F")
    public List<String> features;
    @SerializedName("I")
    public String icon;
    /**
     * Boxed so that an absent "O" key can stay null rather than 0. getDisplayOrder turns null into
     * 0.
     */
    @SerializedName("O")
    private Integer order;
    @SerializedName("P")
    public LinkPosition position;
    @SerializedName("TY")
    public LinkType type;
    /**
     * Has no SerializedName, so Gson uses "source" as the key.
     */
    public LinkSource source;

    public MenuLink() {
        // Mask 511 sets all nine bits. Every argument becomes null except type and position, which
        // become their UNKNOWN constants.
        this((String) null, (String) null, (String) null, (LinkType) null, (Integer) null, (LinkPosition) null, (String) null, (List) null, (LinkSource) null, 511, (DefaultConstructorMarker) null);
    }

    public MenuLink(String id, String text, String url, LinkType type, Integer order, LinkPosition position, String icon, List<String> features, LinkSource source) {
        this.id = id;
        this.text = text;
        this.url = url;
        this.type = type;
        this.order = order;
        this.position = position;
        this.icon = icon;
        this.features = features;
        this.source = source;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public MenuLink(String id, String text, String url, LinkType type, Integer order, LinkPosition position, String icon, List features, LinkSource source, int mask, DefaultConstructorMarker marker) {
        // Example: mask 40 (8+32) keeps every other argument and replaces type with
        // LINK_TYPE_UNKNOWN and position with LINK_POSITION_UNKNOWN.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? null : url, (mask & 8) != 0 ? LinkType.LINK_TYPE_UNKNOWN : type, (mask & 16) != 0 ? null : order, (mask & 32) != 0 ? LinkPosition.LINK_POSITION_UNKNOWN : position, (mask & 64) != 0 ? null : icon, (mask & 128) != 0 ? null : features, (mask & 256) != 0 ? null : source);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * A null order gives 0, so a link with no order and a link with order 0 report the same
     * display order.
     */
    public int getDisplayOrder() {
        Integer order = this.order;
        if (order == null) {
            return 0;
        }
        return order.intValue();
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Always boxes the value, so getOrder returns non-null until setOrder(null) is called.
     */
    public void setDisplayOrder(int order) {
        this.order = Integer.valueOf(order);
    }

    public final void setOrder(Integer order) {
        this.order = order;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.text);
        parcel.writeString(this.url);
        // Enums are stored by name() and read back with valueOf, so renaming a constant stops
        // parcels that hold the old name from being read.
        parcel.writeString(this.type.name());
        Integer order = this.order;
        if (order == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(order.intValue());
        }
        parcel.writeString(this.position.name());
        parcel.writeString(this.icon);
        // writeStringList records a null list in a form that createStringArrayList reads back as
        // null.
        parcel.writeStringList(this.features);
        LinkSource source = this.source;
        // Returns right after the 0 flag, and the reader then skips reading a source name.
        if (source == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(source.name());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Removes a leading slash from the given url, if present.
        public final String getUrl(String url) {
            if (url != null && url.startsWith(urlPrefix)) {
                url = url.substring(prefixLength);
            }
            return url;
        }
    }

    /**
     * Reads type as a JSON integer mapped through LinkType.Companion.fromInt. Writes the enum's
     * getValue, or a JSON null when type is null.
     */
    public static final class LinkTypeAdapter extends TypeAdapter<LinkType> {
        @Override
        public LinkType read(JsonReader input) throws IOException {
            return LinkType.Companion.fromInt(input.nextInt());
        }

        @Override
        public void write(JsonWriter out, LinkType type) throws IOException {
            out.value(type == null ? null : type.getValue());
        }
    }

    /**
     * Position travels as a JSON string, read through LinkPosition.Companion.fromString and
     * written from getValue, or as null when position is null.
     */
    public static final class LinkPositionAdapter extends TypeAdapter<LinkPosition> {
        @Override
        public LinkPosition read(JsonReader input) throws IOException {
            String value = input.nextString();
            return LinkPosition.Companion.fromString(value);
        }

        @Override
        public void write(JsonWriter out, LinkPosition position) throws IOException {
            out.value(position == null ? null : position.getValue());
        }
    }

    /**
     * Source travels as a JSON string, read through LinkSource.Companion.fromString and written
     * from getValue, or as null when source is null.
     */
    public static final class LinkSourceAdapter extends TypeAdapter<LinkSource> {
        @Override
        public LinkSource read(JsonReader input) throws IOException {
            String value = input.nextString();
            return LinkSource.Companion.fromString(value);
        }

        @Override
        public void write(JsonWriter out, LinkSource source) throws IOException {
            out.value(source == null ? null : source.getValue());
        }
    }
}
