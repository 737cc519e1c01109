/*
 * Shows a text line and a points line, each hidden whenever its string is null or empty. obtain
 * copies both strings from XML attributes into fields, onInflate creates and attaches the view
 * binding, and assign pushes the stored strings through setText and setPoints. Both setters throw
 * while the binding is unset, so onInflate has to run before assign or any setter call. SavedState
 * carries the two fields through onSaveInstanceState and back in onRestoreInstanceState, which
 * then applies them again.
 */
package com.calbeza.component.components.gameinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.resources2.StyleableIds;

import app.ui.binding.GameInfoItemBinding;

import com.calbeza.component.widgets.LinearLayoutViewVBBase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class GameInfoItem extends LinearLayoutViewVBBase {

    /**
     * Stored text value, filled by obtain or by a restore and written out by onSaveInstanceState;
     * the public setText does not change it.
     */
    private String text;

    /**
     * Stored points value, kept in the same way as text.
     */
    private String points;

    public GameInfoItem(Context context) {
        // Mask 14 sets bits 2, 4 and 8, so the style attributes, defStyle and lid become null, 0
        // and -1.
        this(context, null, 0, 0, 14, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GameInfoItem(Context context, AttributeSet attributeSet) {
        // Mask 12 keeps the given attributeSet and defaults defStyle to 0 and lid to -1.
        this(context, attributeSet, 0, 0, 12, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GameInfoItem(Context context, AttributeSet attributeSet, int defStyle) {
        // Mask 8 keeps attributeSet and defStyle and defaults only lid to -1.
        this(context, attributeSet, defStyle, 0, 8, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GameInfoItem(Context context, AttributeSet attributeSet, int defStyle, int lid) {
        super(context, attributeSet, defStyle, lid);
        Intrinsics.checkNotNullParameter(context, "context");

        initializeCustomView();
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public GameInfoItem(Context context, AttributeSet attributeSet, int defStyle, int lid, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so context always passes through; for example mask 12 with any
        // style and lid gives (context, attributeSet, 0, -1).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle, (mask & 8) != 0 ? -1 : lid);
    }

    /**
     * Null until onInflate runs; both setters throw an uninitialized-property exception while it
     * is null.
     */
    private GameInfoItemBinding gameInfoItemBinding;

    @Override
    public void obtain(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        // getString returns null when the attribute is absent, and the setters then hide that
        // TextView.
        text = typedArray.getString(StyleableIds.GameInfoItem_text);
        points = typedArray.getString(StyleableIds.GameInfoItem_points);
    }

    @Override
    public void onInflate() {
        GameInfoItemBinding binding = GameInfoItemBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this, true)");
        gameInfoItemBinding = binding;
    }

    @Override
    public void assign() {
        // Both go through the setters, so each line's visibility follows its value.
        setText(text);
        setPoints(points);
    }

    @Override
    public int[] getStyleableRes() {
        // The GameInfoItem_text and GameInfoItem_points indexes that obtain reads refer to this
        // attribute array.
        int[] styleable = StyleableIds.GameInfoItem;
        Intrinsics.checkNotNullExpressionValue(styleable, "GameInfoItem");
        return styleable;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // State that is not a SavedState goes unchanged to super and leaves the fields as they
        // are.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        // Super gets the state that was wrapped, not the wrapper, because it only knows its own
        // state type.
        super.onRestoreInstanceState(savedState.getSuperState());

        text = savedState.getText();
        points = savedState.getPoints();

        // Applied again so the visibility matches the restored strings; this needs the binding to
        // be inflated already.
        setText(text);
        setPoints(points);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // Wraps super's state so the two strings are written after it in the same parcel.
        SavedState savedState = new SavedState(superState);
        savedState.setText(text);
        savedState.setPoints(points);

        return savedState;
    }

    /**
     * Saved view state that puts the text and points strings after the base state in a parcel;
     * both may be null.
     */
    public static final class SavedState
            extends BaseSavedState {

        public static final SavedStateCompanion Companion = new SavedStateCompanion(null);

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel inParcel) {
                Intrinsics.checkNotNullParameter(inParcel, "inParcel");
                return new SavedState(inParcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private String text;

        private String points;

        public SavedState(Parcelable source) {
            super(source);
        }

        public SavedState(Parcel source) {
            super(source);
            Intrinsics.checkNotNullParameter(source, "source");

            // Reads text and then points, the same order writeToParcel uses; swapping one side
            // would exchange the two values.
            text = source.readString();
            points = source.readString();
        }

        public final String getPoints() {
            return points;
        }

        public final String getText() {
            return text;
        }

        public final void setPoints(String str) {
            points = str;
        }

        public final void setText(String str) {
            text = str;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");

            // Super writes first, matching the reading constructor, where super(source) consumes
            // the base state before the two strings.
            super.writeToParcel(out, flags);

            out.writeString(text);
            out.writeString(points);
        }

        public static final class SavedStateCompanion {

            private SavedStateCompanion() {
            }

            public SavedStateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }
    }

    public final void setPoints(String str) {
        GameInfoItemBinding itemBinding = gameInfoItemBinding;
        if (itemBinding == null) {
            // throwUninitializedPropertyAccessException always throws, so throw null is never
            // reached.
            Intrinsics.throwUninitializedPropertyAccessException("gameInfoItemBinding");
            throw null;
        }
        // For example null or "" gives GONE, and "12" gives VISIBLE with that text.
        itemBinding.txtViewGameItemPoints.setVisibility(str == null || str.length() == 0 ? View.GONE : View.VISIBLE);
        itemBinding.txtViewGameItemPoints.setText(str);
    }

    public final void setText(String str) {
        GameInfoItemBinding itemBinding = gameInfoItemBinding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameInfoItemBinding");
            throw null;
        }
        // Same rule as setPoints: an empty text hides the line and any other value shows it.
        itemBinding.txtViewGameItemText.setVisibility(str == null || str.length() == 0 ? View.GONE : View.VISIBLE);
        itemBinding.txtViewGameItemText.setText(str);
    }

}
