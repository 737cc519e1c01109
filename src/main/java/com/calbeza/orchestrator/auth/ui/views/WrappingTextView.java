/*
 * Shrinks a text view's measured width to fit its widest laid-out line plus compound padding,
 * measuring a second time only when that total is narrower than the first result.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView like the standard TextView, except it wraps its width to the longest visible line.
 */
public class WrappingTextView extends AppCompatTextView {
    public WrappingTextView(Context context) {
        super(context);
    }

    public WrappingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrappingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the widest line width in pixels, or 0 when the layout has no lines.
     */
    private float getMaxLineWidth(Layout layout) {
        float maxWidth = 0.0f;
        int lines = layout.getLineCount();
        for (int i = 0; i < lines; i++) {
            if (layout.getLineWidth(i) > maxWidth)
                maxWidth = layout.getLineWidth(i);
        }
        return maxWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getLayout can be null before any text is laid out; in that case the first measurement
        // stands.
        Layout layout = getLayout();
        if (layout != null) {
            int width = (int) Math.ceil(getMaxLineWidth(layout)) + getCompoundPaddingLeft() + getCompoundPaddingRight();
            // Example: a measured width of 300px, a widest line of 180.4px and paddings of 10px
            // each give ceil 181 + 20 = 201. The view then re-measures at 201 with the original
            // spec mode; a result at or above 300 keeps the first pass.
            if (width < getMeasuredWidth()) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            }
        }
    }
}
