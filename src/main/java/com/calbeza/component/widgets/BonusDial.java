/*
 * Custom layout that shows a percentage as both a progress bar and a "N%" label. The value comes
 * from the percentage XML attribute in obtain and is shown in assign. setPercentage only updates
 * the two child views. setPercentageAnimated runs a linear count from 0 up to the target, calling
 * setPercentage on each frame. The nested SavedState keeps the percentage field across view state
 * save and restore.
 */
package com.calbeza.component.widgets;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.resources2.IntegerRes;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;
import app.resources2.ViewIds;

public class BonusDial extends RelativeLayoutViewBase
{
    // Fields ----------------------------------------------------------------------------------------------------------
    private int percentage;

    // Constructors ----------------------------------------------------------------------------------------------------

    public BonusDial(final Context context)
    {
        super(context);

        this.initializeCustomView();
    }

    public BonusDial(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        this.initializeCustomView();
    }

    public BonusDial(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);

        this.initializeCustomView();
    }

    public BonusDial(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        this.initializeCustomView();
    }

    // Methods ---------------------------------------------------------------------------------------------------------

    private ProgressBar getProgressBar()
    {
        return (ProgressBar) this.findViewById(ViewIds.progressBar);
    }

    private TextView getTextView()
    {
        return (TextView) this.findViewById(ViewIds.textView);
    }

    @Override
    public void assign()
    {
        // Shows the percentage field, which holds the value read from attributes or from restored
        // state.
        this.setPercentage(this.percentage);
    }

    @Override
    public int getLayoutId()
    {
        return LayoutIds.bonus_dial;
    }

    @Override
    public int[] getStyleableRes()
    {
        return StyleableIds.BonusDial;
    }

    @Override
    public void obtain(final TypedArray typedArray)
    {
        // Defaults to 0 when the layout gives no percentage attribute.
        this.percentage = typedArray.getInt(StyleableIds.BonusDial_percentage, 0);
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state)
    {
        // A state that isn't this class's SavedState goes straight to the parent unchanged, and
        // the percentage stays as it is.
        if (!(state instanceof SavedState))
        {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;

        // The parent must get its own nested state, not the SavedState wrapper.
        super.onRestoreInstanceState(savedState.getSuperState());

        this.percentage = savedState.percentage;
        this.setPercentage(this.percentage);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);

        savedState.percentage = this.percentage;
        return savedState;
    }

    @SuppressLint("SetTextI18n")
    public void setPercentage(final int percentage)
    {
        // Builds the label from the number plus a percent sign, so 42 reads "42%".
        this.getTextView().setText(String.valueOf(percentage) + "%");
        this.getProgressBar().setProgress(percentage);
    }

    public void setPercentageAnimated(final int percentage)
    {
        // Always starts from 0, so a dial already showing 80 drops to 0 and climbs back to the new
        // value.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, percentage);

        valueAnimator.setInterpolator(new LinearInterpolator());
        // Each run's length comes from an integer resource, and a new animator is made on every
        // call.
        valueAnimator.setDuration(this.getResources().getInteger(IntegerRes.bonus_dial_animation_duration));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation)
            {
                // getAnimatedValue is a boxed Integer here because the animator was built with
                // ofInt.
                final int percentage = (int) animation.getAnimatedValue();

                BonusDial.this.setPercentage(percentage);
            }
        });

        valueAnimator.start();
    }

    // Static Classes --------------------------------------------------------------------------------------------------

    public static class SavedState extends View.BaseSavedState
    {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
        {
            @Override
            public SavedState createFromParcel(final Parcel parcel)
            {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(final int size)
            {
                return new SavedState[size];
            }
        };

        /**
         * Holds the dial value while the view's state is stored in a Parcel.
         */
        private int percentage;

        public SavedState(final Parcel parcel)
        {
            super(parcel);

            // Read after the parent fields, in the same order writeToParcel writes them.
            this.percentage = parcel.readInt();
        }

        public SavedState(final Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel parcelable, final int flags)
        {
            super.writeToParcel(parcelable, flags);

            // Written after the parent data so the Parcel constructor can read the parent part
            // first.
            parcelable.writeInt(this.percentage);
        }
    }
}
