/*
 * Measures text as usual, then shrinks the view to its widest laid-out line plus compound padding,
 * so wrapped text leaves no empty space beside its box.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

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

    private float getMaxLineWidth(Layout layout) {
        float max_width = 0.0f;

        int lineCount = layout.getLineCount();
        for (int pos = 0; pos < lineCount; pos++) {
            if (layout.getLineWidth(pos) > max_width) {
                max_width = layout.getLineWidth(pos);
            }
        }

        return max_width;
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            int max_width = (int) Math.ceil(getMaxLineWidth(layout));
            max_width += getCompoundPaddingLeft() + getCompoundPaddingRight();

            if (max_width < getMeasuredWidth()) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(max_width, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
            }
        }
    }
}
