/*
 * A navigation bar entry made of an icon and a text label, whose label color, weight and icon
 * opacity follow its pressed and selected states. Attributes read in obtain are kept in public
 * fields, pushed onto the two bound child views in assign, and reused by setPressed and
 * setSelected, which recompute the styling on every change. Touch release and the Enter key are
 * turned into performClick here, and onNavBarItemSelected lets a group of items select only the
 * chosen one. The fields and the selection survive recreation through the Parcelable SavedState.
 */
package com.calbeza.component.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import app.rooms.PragmaticBingoHelper;

import app.device2.AppUtils;

import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

public class NavigationItem extends LinearLayoutViewBase
{
    /**
     * Icon opacity used when pressed or selected, when the bingo flag is on, and as the default
     * for the image_alpha attribute.
     */
    public static final float DEFAULT_IMAGE_ALPHA = 1.0f;

    @BindView(R.id.navigationItemImageView)
    public ImageView navigationImageView;

    @BindView(R.id.navigationItemTextView)
    public TextView navigationTextView;

    public String text;
    public float textSize;
    /**
     * The three text colors hold color resource ids, not color values; they are resolved with
     * ContextCompat.getColor each time they are applied.
     */
    public int textColor;
    public int textColorSelected;
    public int textColorPressed;
    public int imageWidth;
    public int imageHeight;
    /**
     * Pixel size used as the icon's minimum width and maximum height, and the fallback for image
     * width and height.
     */
    public int imageMinSize;
    /**
     * Pixel top margin of the label.
     */
    public int gapImageText;
    public int imageSrc;
    /**
     * Icon opacity when idle; ignored while pressed, selected or with the bingo flag on.
     */
    public float imageAlpha;

    public NavigationItem(final Context context)
    {
        super(context);
        initializeCustomView();
    }

    public NavigationItem(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initializeCustomView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public NavigationItem(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        initializeCustomView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavigationItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeCustomView();
    }

    @Override
    public int getLayoutId()
    {
        return LayoutIds.navigation_item;
    }

    @Override
    public int[] getStyleableRes()
    {
        return StyleableIds.NavigationItem;
    }

    @Override
    public void obtain(TypedArray typedArr)
    {
        // A missing image_src falls back to a framework close icon.
        imageSrc = typedArr.getResourceId(StyleableIds.NavigationItem_image_src, android.R.drawable.ic_menu_close_clear_cancel);
        imageAlpha = typedArr.getFloat(StyleableIds.NavigationItem_image_alpha, DEFAULT_IMAGE_ALPHA);
        // All three color attributes fall back to the same accent color resource when missing.
        textColor = typedArr.getResourceId(StyleableIds.NavigationItem_text_color, ColorResources.legacyColorAccent);
        textColorSelected = typedArr.getResourceId(StyleableIds.NavigationItem_text_color_selected, ColorResources.legacyColorAccent);
        textColorPressed = typedArr.getResourceId(StyleableIds.NavigationItem_text_color_pressed, ColorResources.legacyColorAccent);
        text = typedArr.getString(StyleableIds.NavigationItem_text);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        gapImageText = typedArr.getDimensionPixelSize(StyleableIds.NavigationItem_gap_image_text, 0);
        // imageMinSize is read first because it is the fallback for both image dimensions below;
        // with no size attributes the icon is 20dp in each direction, converted to pixels with the
        // display metrics.
        imageMinSize = typedArr.getDimensionPixelSize(StyleableIds.NavigationItem_image_min_size, AppUtils.convertDpToPx(20.0f, metrics));
        imageWidth = typedArr.getDimensionPixelSize(StyleableIds.NavigationItem_image_width, imageMinSize);
        imageHeight = typedArr.getDimensionPixelSize(StyleableIds.NavigationItem_image_height, imageMinSize);
        // Pixel size stored as a float and applied with COMPLEX_UNIT_PX in assign, defaulting to
        // 12dp.
        textSize = typedArr.getDimensionPixelSize(StyleableIds.NavigationItem_text_size, AppUtils.convertDpToPx(12.0f, metrics));
    }

    @Override
    public void onInflate()
    {
        ButterKnife.bind(this);
    }

    @Override
    public void assign()
    {
        // Needs the views bound in onInflate; both getters return null before that.
        setImageWidth(imageWidth);
        setImageHeight(imageHeight);
        setImageMinSize(imageMinSize);
        getImageView().setImageResource(imageSrc);
        getImageView().setAlpha(imageAlpha);
        getTextView().setText(text);
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        getTextView().setTextColor(ContextCompat.getColor(getContext(), textColor));
        setGapImageText(gapImageText);
    }

    public ImageView getImageView()
    {
        return navigationImageView;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
    {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_UP)
        {
            // Releasing Enter clicks the item, so key navigation activates it like a tap; the
            // event still continues through the dispatch below.
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            {
                performClick();
            }
        }

        // The key event is also handed to both child views directly, in addition to the normal
        // dispatch through super.
        getImageView().dispatchKeyEvent(event);
        getTextView().dispatchKeyEvent(event);

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Pressed only while the finger is down or moving; UP and CANCEL both clear it, bringing
        // back the selected or normal look.
        setPressed(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE);

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // UP is consumed here as a click and never passes through super, so the child views do
            // not see the release.
            return performClick();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setPressed(boolean pressed)
    {
        getImageView().setPressed(pressed);
        getTextView().setPressed(pressed);

        int selectedTextColor = textColor;
        Typeface typeFace = Typeface.DEFAULT;
        int textStyle = Typeface.NORMAL;
        // Selection counts as active too, so releasing a selected item keeps it bold and only
        // switches color: pressed uses textColorPressed, selected but not pressed uses
        // textColorSelected, otherwise textColor.
        boolean hasPressedStateSelect = pressed || getTextView().isSelected();

        if (hasPressedStateSelect)
        {
            selectedTextColor = pressed ? textColorPressed : textColorSelected;
            typeFace = Typeface.DEFAULT_BOLD;
            textStyle = Typeface.BOLD;
        }

        updateImageAlpha(hasPressedStateSelect);

        // A color id that does not resolve leaves the previous label color in place; the typeface
        // below is still updated.
        try {
            getTextView().setTextColor(ContextCompat.getColor(getContext(), selectedTextColor));
        } catch (Resources.NotFoundException ignored) {}

        getTextView().setTypeface(typeFace, textStyle);

        super.setPressed(pressed);
    }

    @Override
    public void setSelected(boolean selected)
    {
        getImageView().setSelected(selected);
        getTextView().setSelected(selected);

        int selectedTextColor = textColor;
        Typeface typeFace = Typeface.DEFAULT;
        int textStyle = Typeface.NORMAL;

        // Same styling rules as setPressed but only selection is considered, so a pressed color
        // left from a touch is replaced by the selected or normal color.
        if (selected)
        {
            selectedTextColor = textColorSelected;
            typeFace = Typeface.DEFAULT_BOLD;
            textStyle = Typeface.BOLD;
        }

        updateImageAlpha(selected);

        // The icon tint is set only when the bingo flag is on; otherwise no color filter is set
        // here.
        try {
            // bingo app tints the icon green when selected, purple otherwise
            if(PragmaticBingoHelper.Companion.isBingoAppEnabled()) {
                getImageView().setColorFilter(getContext().getColor(selected ? ColorResources.Green28FFBB : ColorResources.PurpleDEC6FF));
            }

            getTextView().setTextColor(ContextCompat.getColor(getContext(), selectedTextColor));
        } catch (Resources.NotFoundException ignored) {}

        getTextView().setTypeface(typeFace, textStyle);

        // super runs last, after the children and styling, and sets the selected flag that
        // onSaveInstanceState reads through isSelected.
        super.setSelected(selected);
    }

    private void updateImageAlpha(final boolean hasPressedStateSelect)
    {
        // With the bingo flag on, the icon is always fully opaque; otherwise it is opaque when
        // active and uses the configured alpha when idle, e.g. imageAlpha 0.5 gives 0.5 for an
        // idle item and 1.0 once pressed or selected.
        final float imageAlpha = PragmaticBingoHelper.Companion.isBingoAppEnabled() ? DEFAULT_IMAGE_ALPHA : hasPressedStateSelect ? DEFAULT_IMAGE_ALPHA : this.imageAlpha;
        getImageView().setAlpha(imageAlpha);
    }

    public void setImageMinSize(int minSize)
    {
        // One value sets both the minimum width and the maximum height of the icon.
        getImageView().setMinimumWidth(minSize);
        getImageView().setMaxHeight(minSize);
    }

    public void onNavBarItemSelected(NavigationItem navItem)
    {
        // Called on each item with the chosen one; only the item equal to navItem becomes selected
        // and every other one is deselected.
        this.setSelected(navItem.equals(this) ? true : false);
    }

    public TextView getTextView()
    {
        return navigationTextView;
    }

    public void setGapImageText(int gapImageText)
    {
        // Requires the label's layout params to be MarginLayoutParams; the gap replaces only the
        // top margin and keeps the other three.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getTextView().getLayoutParams();
        params.setMargins(params.leftMargin, gapImageText, params.rightMargin, params.bottomMargin);
    }

    public void setImageHeight(int iconHeight)
    {
        // Edits the icon's current layout params object in place rather than setting new params.
        getImageView().getLayoutParams().height = iconHeight;
    }

    public void setImageWidth(int iconWidth)
    {
        getImageView().getLayoutParams().width = iconWidth;
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // Every configuration field and the selection are saved, so a restored item can be
        // restyled without re-reading attributes.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.text = text;
        savedState.textSize = textSize;

        savedState.textColor = textColor;
        savedState.textColorSelected = textColorSelected;
        savedState.textColorPressed = textColorPressed;

        savedState.imageWidth = imageWidth;
        savedState.imageHeight = imageHeight;
        savedState.imageMinSize = imageMinSize;

        savedState.gapImageText = gapImageText;
        savedState.imageSrc = imageSrc;
        savedState.imageAlpha = imageAlpha;

        savedState.isSelected = isSelected();
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable restoreState)
    {
        if(!(restoreState instanceof SavedState))
        {
            super.onRestoreInstanceState(restoreState);
            return;
        }

        SavedState savedState = (SavedState) restoreState;
        // The superclass gets its own nested state before the fields are overwritten.
        super.onRestoreInstanceState(savedState.getSuperState());

        text = savedState.text;
        textSize = savedState.textSize;

        textColor = savedState.textColor;
        textColorSelected = savedState.textColorSelected;
        textColorPressed = savedState.textColorPressed;

        imageWidth = savedState.imageWidth;
        imageHeight = savedState.imageHeight;
        imageMinSize = savedState.imageMinSize;

        gapImageText = savedState.gapImageText;
        imageSrc = savedState.imageSrc;
        imageAlpha = savedState.imageAlpha;

        // setSelected reapplies the selection colors, bold style and icon alpha from the restored
        // fields.
        setSelected(savedState.isSelected);
    }

    /**
     * Parcelable holder for the item's fields; the reads in the Parcel constructor must follow the
     * writes in writeToParcel field for field, or every later value lands in the wrong field.
     */
    public static class SavedState extends View.BaseSavedState
    {
        private String text;
        private float textSize;

        private int textColor;
        private int textColorSelected;
        private int textColorPressed;

        private int imageWidth;
        private int imageHeight;
        private int imageMinSize;

        private int gapImageText;
        private int imageSrc;
        private float imageAlpha;

        public boolean isSelected;

        /**
         * Used by the framework to rebuild the state from a Parcel through the private
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(Parcel source)
            {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size)
            {
                return new SavedState[size];
            }
        };

        private SavedState(Parcel source)
        {
            super(source);

            text = source.readString();
            textSize = source.readFloat();

            textColor = source.readInt();
            textColorSelected = source.readInt();
            textColorPressed = source.readInt();

            imageWidth = source.readInt();
            imageHeight = source.readInt();
            imageMinSize = source.readInt();

            gapImageText = source.readInt();
            imageSrc = source.readInt();
            imageAlpha = source.readFloat();

            // The selection flag travels as one byte, 1 for selected and 0 otherwise.
            isSelected = source.readByte() > 0 ? true : false;
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);

            out.writeString(text);
            out.writeFloat(textSize);

            out.writeInt(textColor);
            out.writeInt(textColorSelected);
            out.writeInt(textColorPressed);

            out.writeInt(imageWidth);
            out.writeInt(imageHeight);
            out.writeInt(imageMinSize);

            out.writeInt(gapImageText);
            out.writeInt(imageSrc);
            out.writeFloat(imageAlpha);

            out.writeByte((byte)(isSelected ? 0x01 : 0x00));
        }
    }
}
