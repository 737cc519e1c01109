/*
 * A button-like view that shows a text label, an optional tinted icon and a progress spinner, and
 * puts itself into a disabled, pressed, loading state as soon as it is clicked. The base-class
 * hooks supply the layout and styleable array, read text, size and style attributes in obtain,
 * bind the child views in onInflate and push the attributes onto the label in assign, so assign
 * depends on the bindings made in onInflate. The click wrapper, reset and the saved-state bundle
 * all work through the same isEnabled and isLoading flags, and the button stays locked after a
 * click until the caller invokes reset or the setters.
 */
package com.calbeza.component.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import androidx.core.content.ContextCompat;

import app.resources2.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

/**
 * @brief A bespoke Button implementation
 *        that contains a progress property for displaying the processing state.
 */

public class LoadingButton extends RelativeLayoutViewBase
{
    @BindView(R.id.rlOuterWrapper)
    public RelativeLayout rlOuterWrapper;
    @BindView(R.id.imageView)
    public ImageView imgView;
    @BindView(R.id.textView)
    public TextView txtView;
    @BindView(R.id.progressBarWrapperView)
    public LinearLayout progressBarWrapperView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Handle returned by binding; unbinding through it nulls every bound view field, which
     * onAttachedToWindow detects through txtView being null.
     */
    private Unbinder unbinder;

    /**
     * Own copy of the enabled flag, read by the click wrapper and saved with the state; setEnabled
     * keeps it in step with the View's flag.
     */
    private boolean isEnabled = true;
    /**
     * Whether the spinner is shown; saved and restored so a recreated button shows the same
     * spinner state.
     */
    private boolean isLoading = false;
    /**
     * Current label text, kept as a string even when set from a resource so it can be saved in the
     * bundle.
     */
    private String txt;
    private float textSize;
    private Integer textStyle;
    /**
     * Resource id of the icon; 0 means no icon and hides the image view.
     */
    private int drawableId;

    public LoadingButton(final Context context)
    {
        super(context);
        initializeCustomView();
    }

    public LoadingButton(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initializeCustomView();
    }

    public LoadingButton(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initializeCustomView();
    }

    @TargetApi(21)
    public LoadingButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeCustomView();
    }

    @Override
    public int getLayoutId()
    {
        return LayoutIds.loading_button_v8;
    }

    @Override
    public int[] getStyleableRes()
    {
        return StyleableIds.loading_button_v8;
    }

    @Override
    public void obtain(final TypedArray typedArr)
    {
        txt = typedArr.getString(StyleableIds.loading_button_v8_bet365_text);
        // getDimension returns pixels, so assign applies it with COMPLEX_UNIT_PX; a missing
        // attribute gives 0.
        textSize = typedArr.getDimension(StyleableIds.loading_button_v8_android_textSize, 0);
        // The default 0 matches Typeface.NORMAL; the value is passed straight to setTypeface as a
        // style.
        textStyle = typedArr.getInteger(StyleableIds.loading_button_v8_bet365_text_style, 0);
    }

    @Override
    public void onInflate()
    {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Bindings cleared by a previous detach are restored when the view is attached again.
        if (txtView == null)
        {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        try
        {
            // The binding throws IllegalStateException once its fields are already cleared, so a
            // second detach without a reattach in between is swallowed here.
            unbinder.unbind();
        }
        catch (IllegalStateException ignored)
        {}
    }

    @Override
    public void assign()
    {
        // Needs the views bound in onInflate; txtView is null before that.
        txtView.setText(txt);
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        txtView.setTypeface(txtView.getTypeface(), textStyle);
    }

    public TextView getTxt()
    {
        return txtView;
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public LinearLayout getProgressBarOuterWrapperView()
    {
        return progressBarWrapperView;
    }

    @Override
    public void setEnabled(final boolean isEnabled)
    {
        this.isEnabled = isEnabled;

        super.setEnabled(isEnabled);

        // Disabled buttons are dimmed to 70% opacity and stop taking clicks.
        setAlpha(this.isEnabled ? 1f : 0.7f);
        setClickable(this.isEnabled);
    }

    /**
     * Reverses the three changes made by onClick; after a click the button stays disabled with its
     * spinner until this is called.
     */
    public void reset()
    {
        setEnabled(true);
        setLoading(false);
        setPressed(false);
    }

    public void setDrawable(final int drawableId)
    {
        this.drawableId = drawableId;

        // A zero id hides the icon instead of loading a drawable, and is also what a restore from
        // a bundle without an icon passes in.
        if (drawableId != 0)
        {
            imgView.setImageDrawable(getResources().getDrawable(this.drawableId));
            // Every shown icon gets the same color tint, whatever its own colors are.
            imgView.setColorFilter(ContextCompat.getColor(getContext(), ColorResources.green_button_text));
            imgView.setVisibility(View.VISIBLE);
        }
        else
        {
            imgView.setVisibility(View.GONE);
        }
    }

    public RelativeLayout getBtnOuterWrapper()
    {
        return rlOuterWrapper;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener)
    {
        if (listener == null)
        {
            super.setOnClickListener(null);
            return;
        }
        // The caller's listener is wrapped so the enabled check and the loading transition run
        // first; a null listener clears click handling without wrapping.
        super.setOnClickListener(view -> handleClick(listener, view));
    }

    // listener handling
    private void handleClick(View.OnClickListener listener, View view)
    {
        // Clicks while disabled, including every click after the first one until reset, are
        // dropped without calling the listener.
        if (isEnabled)
        {
            // The loading state is entered before the listener runs, so the listener already sees
            // the button disabled and can undo it with reset or setLoading.
            onClick();

            listener.onClick(view);
        }
    }

    private void onClick()
    {
        setPressed(true);

        // show spinner
        setLoading(true);

        // don't allow further tampering
        setEnabled(false);
    }

    // set spinner visibility
    public void setLoading(final boolean isLoading)
    {
        this.isLoading = isLoading;

        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    public void setText(final String txt)
    {
        this.txt = txt;
        txtView.setText(txt);
    }

    public void setText(final int textResId)
    {
        // The resolved string is stored so the saved state holds the text itself, not a resource
        // id.
        this.txt = getResources().getString(textResId);
        txtView.setText(textResId);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // Only a Bundle from onSaveInstanceState is unpacked; any other state goes straight to the
        // superclass.
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;

            // Missing keys read as false, null and 0, so an empty bundle restores an enabled, idle
            // button with empty text and a hidden icon.
            final boolean isEnabled = bundle.getBoolean("IS_ENABLED_KEY");
            txt = bundle.getString("TXT_KEY");
            final Parcelable superState = bundle.getParcelable("SUPER_STATE");
            final boolean isLoading = bundle.getBoolean("IS_LOADING_KEY");

            txtView.setText(txt);

            // Restoring through the setters re-applies alpha, clickability and spinner visibility,
            // not just the flags.
            setEnabled(isEnabled);
            setLoading(isLoading);

            // if button is disabled and loading, keep it pressed
            if (!isEnabled && isLoading)
            {
                setPressed(true);
            }

            setDrawable(bundle.getInt("DRAWABLE_KEY"));

            // The superclass is handed only its own nested state, not the wrapper bundle.
            state = superState;
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Bundle bundle = new Bundle();

        // The superclass state is nested under its own key so onRestoreInstanceState can hand it
        // back unchanged.
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState());
        bundle.putBoolean("IS_ENABLED_KEY", isEnabled);
        bundle.putString("TXT_KEY", txt);
        bundle.putBoolean("IS_LOADING_KEY", isLoading);
        bundle.putInt("DRAWABLE_KEY", drawableId);

        return bundle;
    }
}
