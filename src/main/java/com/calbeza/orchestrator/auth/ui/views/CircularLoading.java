/*
 * Shows a loading indicator by spinning the inflated layout endlessly around its own centre.
 * obtain reads the time for one full turn, in milliseconds, from the XML attributes and falls back
 * to 800 when the attribute is absent. assign then builds a linear, infinitely repeating 0-to-360
 * degree rotation with that duration and starts it on the bound layout. assign relies on speed_ms
 * having been filled in by obtain first.
 */
package com.calbeza.orchestrator.auth.ui.views;

import widget.AbstractLayoutView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

public class CircularLoading extends AbstractLayoutView {

    /**
     * Pivot values are fractions of the view's own size (RELATIVE_TO_SELF), so 0.5 and 0.5 put the
     * pivot at its centre.
     */
    private static final float PIVOT_X_VALUE = 0.5f;
    private static final float PIVOT_Y_VALUE = 0.5f;
    /**
     * Default time in milliseconds for one full turn when auth_speed_ms is not set.
     */
    private static final int DEFAULT_LOADING_SPEED = 800;

    private static final float ROTATION_FROM_DEGREES = 0f;
    private static final float ROTATION_TO_DEGREES = 360f;

    @BindView(R.id.rlLoading)
    public RelativeLayout loadingRelativeLayout;

    /**
     * Duration of one full revolution in milliseconds; written by obtain and read by assign.
     */
    private int speed_ms;

    public CircularLoading(Context context) {
        super(context);
    }

    public CircularLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircularLoading(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.auth_circular_loading;
    }

    @Override
    public int[] getStyleableRes() {
        return StyleableIds.auth_circular_loading;
    }

    @Override
    public void obtain(TypedArray typedArray) {
        // For example, auth_speed_ms="400" gives a turn every 400 ms, twice as fast as the 800 ms
        // default.
        speed_ms = typedArray.getInt(StyleableIds.auth_circular_loading_auth_speed_ms, DEFAULT_LOADING_SPEED);
    }

    @Override
    public void assign() {
        // The layout exists only once the binding has filled the field; without it nothing is
        // animated.
        if (loadingRelativeLayout != null) {
            RotateAnimation anim = new RotateAnimation(ROTATION_FROM_DEGREES, ROTATION_TO_DEGREES,
                    Animation.RELATIVE_TO_SELF, PIVOT_X_VALUE,
                    Animation.RELATIVE_TO_SELF, PIVOT_Y_VALUE);

            // A linear interpolator keeps the angular speed constant, so the spinner doesn't slow
            // down where one repeat meets the next.
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setDuration(speed_ms);
            // The animation starts only when Build.DEVICE is set and isn't the literal "unknown";
            // otherwise the layout stays still.
            if (android.os.Build.DEVICE != null && !android.os.Build.DEVICE.equals("unknown")) {
                loadingRelativeLayout.startAnimation(anim);
            }

        }
    }
}
