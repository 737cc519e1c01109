/*
 * Models one game category as read from the feed, with each field mapped to a short JSON key by
 * Gson's SerializedName. Whether the category has an active image comes from
 * getHasActiveImagePath, which combines a stored flag with a check of the current path.
 */
package com.calbeza.component.components.categories;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Parcel
public final class GameCategoryDictionary {
    @SerializedName(value = "AI")
    private String activeImagePath;
    @SerializedName(value = "D")
    private String description;

    /**
     * Stored override. The getter ORs it with the path check, so setting it to false never hides a
     * non-empty path.
     */
    private boolean hasActiveImagePath = false;
    @SerializedName(value = "ID")
    private int id;
    @SerializedName(value = "I")
    private String imagePath;

    @SerializedName(value = "UFN")
    private String urlFriendlyName;

    /**
     * The flag is set once, here, before the feed sets any field. getHasActiveImagePath also
     * reports true for a non-empty active image path, and setHasActiveImagePath can force it on.
     */
    public GameCategoryDictionary() {
        String str = this.activeImagePath;
        // Field initializers run before this body and activeImagePath has none, so str is null
        // here and the flag always ends false.
        this.hasActiveImagePath = (str == null || Intrinsics.areEqual(str, "")) ? false : true;
    }

    public final String getActiveImagePath() {
        String str = this.activeImagePath;
        return str;
    }

    public final String getDescription() {
        String str = this.description;
        return str;
    }

    public final boolean getHasActiveImagePath() {
        String str = this.activeImagePath;
        // Flag false with path "a.png" gives true. Flag false with path "" or null gives false.
        // Flag true gives true whatever the path.
        boolean result = this.hasActiveImagePath || !(str == null || Intrinsics.areEqual(str, ""));
        return result;
    }

    public final int getId() {
        int temp = this.id;
        return temp;
    }

    public final String getImagePath() {
        String str = this.imagePath;
        return str;
    }

    public final String getUrlFriendlyName() {
        String str = this.urlFriendlyName;
        return str;
    }

    public final void setActiveImagePath(String str) {
        this.activeImagePath = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setHasActiveImagePath(boolean hasActiveImagePath) {
        this.hasActiveImagePath = hasActiveImagePath;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setImagePath(String str) {
        this.imagePath = str;
    }

    public final void setUrlFriendlyName(String str) {
        this.urlFriendlyName = str;
    }
}
