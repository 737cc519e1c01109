/*
 * Models one group of menu links with an id, title text, display order and a list of MenuLink
 * entries taken from the JSON keys "ID", "T", "O" and "L". It also holds two values with no key of
 * their own: an expanded flag and an int type. As a DisplayableItem2 it exposes order through
 * getDisplayOrder and setDisplayOrder. As a Parcelable it writes and reads its fields in one fixed
 * sequence and hands each link to MenuLink's own parcel code, so the two formats nest inside one
 * another.
 */
package app.config;

import android.os.Parcel;
import android.os.Parcelable;

import app.adapter.DisplayableItem2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MenuGroup implements DisplayableItem2, Parcelable {
    /**
     * Named int values 0 to 2. The constructors default type to 0, the same value as
     * LINK_TYPE_GRID.
     */
    public static final int LINK_TYPE_GRID = 0;
    public static final int LINK_TYPE_LINKS = 1;
    public static final int LINK_TYPE_REGULATORY_LINKS = 2;
    public static final Companion Companion = new Companion(null);
    /**
     * Mirrors writeToParcel: id, text, order, a list flag with size and each MenuLink, then the
     * expanded flag and type. Any nonzero expanded value reads as true.
     */
    public static final Parcelable.Creator<MenuGroup> CREATOR = new Parcelable.Creator<MenuGroup>() {
        public MenuGroup createFromParcel(Parcel parcel) {
            String id = parcel.readString();
            String text = parcel.readString();
            int order = parcel.readInt();
            ArrayList menuLinks = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                menuLinks = new ArrayList(size);
                int i = 0;
                while (i != size) {
                    menuLinks.add(MenuLink.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            // Java evaluates constructor arguments left to right, so the expanded flag is read
            // before type, matching the write order.
            return new MenuGroup(id, text, order, menuLinks, parcel.readInt() != 0, parcel.readInt());
        }

        public MenuGroup[] newArray(int size) {
            return new MenuGroup[size];
        }
    };
    @SerializedName("ID")
    public String id;
    @SerializedName("L")
    public List<MenuLink> menuLinks;
    @SerializedName("O")
    public int order;
    @SerializedName("T")
    public String text;
    /**
     * Has no SerializedName, so Gson uses the field name itself as the key, as it also does for
     * type.
     */
    private boolean isGroupExpanded;
    private int type;

    public MenuGroup() {
        // Mask 63 sets all six bits, giving a null id, text and list, order 0, a collapsed group
        // and type 0.
        this((String) null, (String) null, 0, (List) null, false, 0, 63, (DefaultConstructorMarker) null);
    }

    public MenuGroup(String id, String text, int order, List<MenuLink> menuLinks, boolean isGroupExpanded, int type) {
        this.id = id;
        this.text = text;
        this.order = order;
        this.menuLinks = menuLinks;
        this.isGroupExpanded = isGroupExpanded;
        this.type = type;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public MenuGroup(String id, String text, int order, List menuLinks, boolean isGroupExpanded, int type, int mask, DefaultConstructorMarker marker) {
        // Example: mask 48 (16+32) keeps the first four arguments and forces isGroupExpanded to
        // false and type to 0.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? 0 : order, (mask & 8) != 0 ? null : menuLinks, (mask & 16) != 0 ? false : isGroupExpanded, (mask & 32) != 0 ? 0 : type);
    }

    public int describeContents() {
        return 0;
    }

    public int getDisplayOrder() {
        return this.order;
    }

    public final int getType() {
        return this.type;
    }

    public final boolean isGroupExpanded() {
        return this.isGroupExpanded;
    }

    public void setDisplayOrder(int order) {
        this.order = order;
    }

    public final void setGroupExpanded(boolean isGroupExpanded) {
        this.isGroupExpanded = isGroupExpanded;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.text);
        parcel.writeInt(this.order);
        List<MenuLink> menuLinks = this.menuLinks;
        if (menuLinks == null) {
            parcel.writeInt(0);
        } else {
            // The 1 flag is followed by the size and then each link's full parcel form, which
            // MenuLink.CREATOR reads back in turn.
            parcel.writeInt(1);
            parcel.writeInt(menuLinks.size());
            Iterator iterator = menuLinks.iterator();
            while (iterator.hasNext()) {
                ((MenuLink) iterator.next()).writeToParcel(parcel, flags);
            }
        }
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this.isGroupExpanded ? 1 : 0);
        parcel.writeInt(this.type);
    }

    /**
     * Has no members beyond its constructors. The public constructor taking the marker only
     * delegates to the private one and is what builds the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
