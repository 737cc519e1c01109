/*
 * Spinner layout that rotates its bound inner RelativeLayout in an endless full turn. obtain reads
 * the time per turn from XML, defaulting to 800 ms. assign builds a linear RotateAnimation from 0
 * to 360 degrees around the layout's own centre and starts it. ButterKnife binds the inner layout
 * in onInflate, and the binding is cleared when the view is detached.
 */
package com.calbeza.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

public class CircularLoading extends RelativeLayoutViewBase
{
    // Fields ----------------------------------------------------------------------------------------------------------
    private static final int DEFAULT_LOADING_SPEED = 800;
    /**
     * Rotation runs from 0 to 360 degrees about a pivot at half the width and half the height,
     * measured relative to the rotated view itself, so it spins in place.
     */
    private static final float ROTATION_FROM_DEGREES = 0.0f;
    private static final float ROTATION_TO_DEGREES = 360.0f;
    private static final float PIVOT_X_VALUE = 0.5f;
    private static final float PIVOT_Y_VALUE = 0.5f;

    //region Attrs fields
    private int speed_ms;
    //endregion Attrs fields

    // rlLoading
    @BindView(5127)
    public RelativeLayout loadingRelativeLayout;

    private Unbinder unbinder;

    // Constructors ----------------------------------------------------------------------------------------------------

    public CircularLoading(final Context context)
    {
        super(context);

        this.initializeCustomView();
    }

    public CircularLoading(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        this.initializeCustomView();
    }

    public CircularLoading(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        this.initializeCustomView();
    }

    public CircularLoading(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.initializeCustomView();
    }

    // Methods ---------------------------------------------------------------------------------------------------------

    @Override
    public void assign()
    {
        // Skips the animation when the inner layout isn't bound.
        if (loadingRelativeLayout != null)
        {
            final RotateAnimation rotateAnimation = new RotateAnimation(
              ROTATION_FROM_DEGREES,
              ROTATION_TO_DEGREES,
              Animation.RELATIVE_TO_SELF,
              PIVOT_X_VALUE,
              Animation.RELATIVE_TO_SELF,
              PIVOT_Y_VALUE);

            rotateAnimation.setInterpolator(new LinearInterpolator());
            // INFINITE repeats the turn without end, and the linear interpolator keeps the speed
            // even at each restart.
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            // speed_ms is the length of one full turn, so with 800 the spinner makes 1.25 turns
            // per second.
            rotateAnimation.setDuration(speed_ms);
            // The animation only starts when Build.DEVICE is non-null and not the string
            // "unknown"; otherwise the layout stays still.
            if (Build.DEVICE != null && !Build.DEVICE.equals("unknown"))
            {
                loadingRelativeLayout.startAnimation(rotateAnimation);
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return LayoutIds.circular_loading;
    }

    @Override
    public int[] getStyleableRes()
    {
        return StyleableIds.circular_loading;
    }

    @Override
    public void obtain(final TypedArray typedArray)
    {
        // Falls back to DEFAULT_LOADING_SPEED when the attribute is absent.
        speed_ms = typedArray.getInt(StyleableIds.circular_loading_bet365_speed_ms, DEFAULT_LOADING_SPEED);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        try
        {
            // A second unbind throws IllegalStateException ("Bindings already cleared."), which is
            // caught so a repeated detach does not propagate it.
            unbinder.unbind();
        }
        catch (IllegalStateException ignored)
        {
        }
    }

    @Override
    public void onInflate()
    {
        unbinder = ButterKnife.bind(this);
    }
}
