/*
 * Holds one casino category as a mutable bean. Gson fills it from JSON using the short keys in the
 * SerializedName annotations. The @Parcel marker pairs it with CategoryListItem$$Parcelable, which
 * rebuilds it through the no-arg constructor and the setters. Every field is an Integer or String,
 * and no constructor or setter checks its input, so any field may be null.
 */
package com.calbeza.component.components.casino.categories;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.adapter.DisplayableItem;

@Parcel
public final class CategoryListItem implements DisplayableItem {

    /**
     * JSON key "ID". Renaming the Java field keeps the wire name, but changing this string stops
     * existing payloads from filling the field.
     */
    @SerializedName("ID")
    private Integer id;

    @SerializedName("D")
    private String description;

    @SerializedName("UFN")
    private String urlFriendlyName;

    @SerializedName("I")
    private String imagePath;

    @SerializedName("AI")
    private String activeImagePath;

    /**
     * The parcel reader relies on this constructor: it creates an empty item and then calls each
     * setter.
     */
    public CategoryListItem() {
        this(null, null, null, null, null);
    }

    public CategoryListItem(final Integer id, final String description, final String urlFriendlyName, final String imagePath, final String activeImagePath) {
        this.id = id;
        this.description = description;
        this.urlFriendlyName = urlFriendlyName;
        this.imagePath = imagePath;
        this.activeImagePath = activeImagePath;
    }

    // Each set bit in i replaces the matching argument with null.
    public CategoryListItem(Integer id, String description, String urlFriendlyName, String imagePath, String activeImagePath, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: i = 3 sets bits 1 and 2, so id and description become null and the other three
        // arguments are kept. i = 0x1F nulls all five, which gives the same result as the no-arg
        // constructor. The marker argument is ignored.
        this((i & 1) != 0 ? null : id, (i & 2) != 0 ? null : description, (i & 4) != 0 ? null : urlFriendlyName, (i & 8) != 0 ? null : imagePath,
                (i & 0x10) != 0 ? null : activeImagePath);
    }

    public String getActiveImagePath() {
        return activeImagePath;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrlFriendlyName() {
        return urlFriendlyName;
    }

    public void setActiveImagePath(String activeImagePath) {
        this.activeImagePath = activeImagePath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrlFriendlyName(String urlFriendlyName) {
        this.urlFriendlyName = urlFriendlyName;
    }
}
