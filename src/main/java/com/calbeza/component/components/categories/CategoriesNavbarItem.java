/*
 * Categories navbar button built on NavigationItem: it gives the base class its layout and
 * styleable ids and fills the inherited image, text and color fields from XML attributes in
 * obtain. Missing attributes fall back to a 20dp square image, 12sp text, a zero gap and the
 * legacy accent color for all three text states. Focus is turned off after the base assign runs.
 */
package com.calbeza.component.components.categories;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.calbeza.component.widgets.NavigationItem;

import app.device2.DisplayUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

public final class CategoriesNavbarItem extends NavigationItem {

    /**
     * Holds no members; it exists only as the class's companion instance.
     */
    public static final CategoriesNavbarItem.Companion Companion = new CategoriesNavbarItem.Companion(null);
    /**
     * Same values as the literals passed to fromDpToPx, fromSpToPx and the gap fallback in obtain.
     */
    private static final float DEFAULT_IMAGE_SIZE_DP = 20.0F;
    private static final int DEFAULT_IMAGE_TEXT_GAP_PX = 0;
    private static final float DEFAULT_TEXT_SIZE_SP = 12.0F;

    public CategoriesNavbarItem(final Context context) {
        super(context);
    }

    public CategoriesNavbarItem(final Context context, final AttributeSet attr) {
        super(context, attr);
    }

    public CategoriesNavbarItem(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * The float pixel result is truncated by the int cast, so 52.7 becomes 52.
     */
    private final int getDefaultImageSize() {
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int)DisplayUtilsKt.fromDpToPx(resources, 20.0F);
    }

    /**
     * Text size is converted from sp, so it follows the user's font scale setting as well as
     * density.
     */
    private final int getDefaultTextSize() {
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        return (int)DisplayUtilsKt.fromSpToPx(resources, 12.0F);
    }

    /**
     * super.assign runs first so this focusable setting overrides whatever the base sets.
     */
    @Override
    public void assign() {
        super.assign();
        this.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.categories_navbar_item;
    }

    @Override
    public int[] getStyleableRes() {
        return StyleableIds.CategoriesNavbarItem;
    }

    /**
     * Each fallback applies only when the attribute is absent from the TypedArray.
     */
    @Override
    public void obtain(TypedArray ta) {
        Intrinsics.checkNotNullParameter(ta, "ta");
        // A missing image_src falls back to the platform close icon.
        this.imageSrc = ta.getResourceId(StyleableIds.CategoriesNavbarItem_image_src, android.R.drawable.ic_menu_close_clear_cancel);
        // Defaults to 1.0, fully opaque.
        this.imageAlpha = ta.getFloat(StyleableIds.CategoriesNavbarItem_image_alpha, 1.0F);
        int textColorIndex = StyleableIds.CategoriesNavbarItem_text_color;
        // One accent resource serves as the fallback for normal, selected and pressed text colors.
        int legacyColorAccent = ColorResources.legacyColorAccent;
        // Stores the color resource id, not a resolved color value.
        this.textColor = ta.getResourceId(textColorIndex, legacyColorAccent);
        this.textColorSelected = ta.getResourceId(StyleableIds.CategoriesNavbarItem_text_color_selected, legacyColorAccent);
        this.textColorPressed = ta.getResourceId(StyleableIds.CategoriesNavbarItem_text_color_pressed, legacyColorAccent);
        // Null when the attribute is not set.
        this.text = ta.getString(StyleableIds.CategoriesNavbarItem_text);
        this.gapImageText = ta.getDimensionPixelSize(StyleableIds.CategoriesNavbarItem_gap_image_text, 0);
        // Width and height each default to the 20dp size independently, so setting only one keeps
        // the other at 20dp.
        this.imageWidth = ta.getDimensionPixelSize(StyleableIds.CategoriesNavbarItem_image_width, this.getDefaultImageSize());
        this.imageHeight = ta.getDimensionPixelSize(StyleableIds.CategoriesNavbarItem_image_height, this.getDefaultImageSize());
        // Stored in pixels, not sp.
        this.textSize = ta.getDimensionPixelSize(StyleableIds.CategoriesNavbarItem_text_size, this.getDefaultTextSize());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
   }
}
