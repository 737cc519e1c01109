/*
 * Abstract layout base that inflates the dual_drop_container layout and reads the
 * DualDropDefaultAttrs attribute set. Subclasses must supply assign and obtain. The shorter
 * constructors route through a mask-based constructor that swaps unset arguments for defaults
 * before the full four-argument constructor runs.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

public abstract class DualDropTextViewBase extends RelativeLayoutViewBase {
    public DualDropTextViewBase(Context context) {
        // Mask 14 has bits 2, 4 and 8 set, so the attribute set becomes null, defStyle 0 and
        // defStyleRes -1; the 12 and 8 masks below keep the passed attribute set, and 8 also keeps
        // defStyle.
        this(context, null, 0, 0, 14, null);
    }

    public DualDropTextViewBase(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 0, 12, null);
    }

    public DualDropTextViewBase(Context context, AttributeSet attributeSet, int defStyle) {
        this(context, attributeSet, defStyle, 0, 8, null);
    }

    public DualDropTextViewBase(Context context, AttributeSet attributeSet, int defStyle,
        int defStyleRes) {
        super(context, attributeSet, defStyle, defStyleRes);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public DualDropTextViewBase(Context context, AttributeSet attributeSet, int defStyle,
        int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // The bit values are 2 for the attribute set, 4 for defStyle and 8 for defStyleRes; a
        // replaced defStyleRes becomes -1, not 0.
        this(context,
                (mask & 2) != 0 ? null : attributeSet,
                (mask & 4) != 0 ? 0 : defStyle,
                (mask & 8) != 0 ? -1 : defStyleRes
        );
    }

    @Override
    public abstract void assign();

    @Override
    public int getLayoutId() {
        return LayoutIds.dual_drop_container;
    }

    @Override
    public int[] getStyleableRes() {
        // Every subclass shares this attribute set unless it overrides the method.
        int[] iArr = StyleableIds.DualDropDefaultAttrs;
        return iArr;
    }

    @Override
    public abstract void obtain(TypedArray typedArray);
}
