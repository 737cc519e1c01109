/*
 * Text button with a chevron image that flips between down and up drawables on each click. obtain
 * reads the text, both drawable ids, the chevron visibility and the starting direction from XML,
 * and assign pushes them into the child views. assign also installs an internal listener that
 * flips the chevron. Any listener set with setOnClickListener is wrapped so the flip still runs
 * before it. State is saved into a Bundle under the string keys below, and on restore it is
 * applied again through assign.
 */
package com.calbeza.component.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.compat.ResourceCompat;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;
import app.resources2.ViewIds;

public class ChevronButton extends RelativeLayoutViewBase
{
    // Fields ----------------------------------------------------------------------------------------------------------

    private static final String IS_CHEVRON_DOWN = "IS_CHEVRON_DOWN";
    /**
     * Bundle keys; onSaveInstanceState and onRestoreInstanceState must use the same key for each
     * value.
     */
    private static final String TEXT = "TEXT";
    private static final String CHEVRON_VISIBILITY = "CHEVRON_VISIBILITY";
    private static final String CHEVRON_DOWN_SRC = "CHEVRON_DOWN_SRC";
    private static final String CHEVRON_UP_SRC = "CHEVRON_UP_SRC";
    private static final String SUPER_STATE = "SUPER_STATE";

    //region Attrs fields
    private String text;
    private int chevronVisibility;
    private boolean isChevronDown;
    private int chevronDownRes;
    private int chevronUpRes;
    //endregion Attrs fields

    private Unbinder unbinder;

    // Constructors ----------------------------------------------------------------------------------------------------

    public ChevronButton(final Context context)
    {
        super(context);
        initializeCustomView();
    }

    public ChevronButton(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initializeCustomView();
    }

    public ChevronButton(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        initializeCustomView();
    }

    @TargetApi(21)
    public ChevronButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initializeCustomView();
    }

    // Methods ---------------------------------------------------------------------------------------------------------
    @Override
    public void assign()
    {
        // assign installs the inner flip listener through super only while no listener is set, so
        // one set earlier through setOnClickListener, which flips the chevron too, stays on restore.
        setText(text);
        setChevronVisibility(chevronVisibility);
        updateChevronDirection();
        if (!hasOnClickListeners())
        {
            // The onClickListener field is set by its initializer before any constructor body runs
            // past super(), so it isn't null here.
            super.setOnClickListener(onClickListener);
        }
    }

    public ImageView getImageViewChevron()
    {
        return (ImageView) findViewById(ViewIds.imageViewChevron);
    }

    @Override
    public int getLayoutId()
    {
        return LayoutIds.chevron_button;
    }

    @Override
    public int[] getStyleableRes()
    {
        return StyleableIds.ChevronButton;
    }

    public TextView getTextViewChevron()
    {
        return (TextView) findViewById(ViewIds.textViewChevron);
    }

    public void invertChevronDirection()
    {
        // Toggles the stored direction, then reloads the matching drawable, so two calls bring
        // back the first image.
        isChevronDown = !isChevronDown;
        updateChevronDirection();
    }

    public void loadImgIntoView(int res, ImageView imgView)
    {
        imgView.setImageDrawable(ResourceCompat.loadDrawable(getContext(), res));
    }

    @Override
    public void obtain(final TypedArray typedArray)
    {
        text = typedArray.getString(StyleableIds.ChevronButton_bet365_text);
        // The two drawable ids fall back to the stock chevron_down and chevron_up drawables when
        // the attributes are absent.
        chevronDownRes = typedArray.getInt(StyleableIds.ChevronButton_chevron_down_src, DrawableIds.chevron_down);
        chevronUpRes = typedArray.getInt(StyleableIds.ChevronButton_chevron_up_src, DrawableIds.chevron_up);
        chevronVisibility = typedArray.getInt(StyleableIds.ChevronButton_chevron_visibility, View.VISIBLE);

        // With no attribute, the chevron starts pointing down.
        isChevronDown = typedArray.getBoolean(StyleableIds.ChevronButton_is_chevron_down, true);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        try
        {
            // unbind throws IllegalStateException when its bindings are already cleared; catching
            // it keeps a repeated detach from failing.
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

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (state instanceof Bundle)
        {
            final Bundle bundle = (Bundle) state;

            // Values come back from the keys written in onSaveInstanceState; a key that is missing
            // yields false, null or 0.
            isChevronDown = bundle.getBoolean(IS_CHEVRON_DOWN);
            text = bundle.getString(TEXT);
            chevronVisibility = bundle.getInt(CHEVRON_VISIBILITY);
            chevronDownRes = bundle.getInt(CHEVRON_DOWN_SRC);
            chevronUpRes = bundle.getInt(CHEVRON_UP_SRC);
            final Parcelable superState = bundle.getParcelable(SUPER_STATE);

            // Applies the restored values to the child views. Because setText skips null, a
            // missing text leaves the current label.
            assign();
            state = superState;
        }
        // For a Bundle, this is the parent's own saved state taken out of it; any other state
        // passes through unchanged.
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Bundle bundle = new Bundle();

        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState());
        bundle.putBoolean(IS_CHEVRON_DOWN, isChevronDown);
        // Saves what the views currently show, not the text and visibility fields, so changes made
        // through setText and setChevronVisibility survive.
        bundle.putString(TEXT, getTextViewChevron().getText().toString());
        bundle.putInt(CHEVRON_VISIBILITY, getImageViewChevron().getVisibility());
        bundle.putInt(CHEVRON_DOWN_SRC, chevronDownRes);
        bundle.putInt(CHEVRON_UP_SRC, chevronUpRes);

        return bundle;
    }

    private void notifyClickListeners(final OnClickListener onOnClickListener, final View v)
    {
        // The internal flip runs first, so the caller's listener already sees the new direction.
        onClickListener.onClick(v);
        onOnClickListener.onClick(v);
    }

    private void onChevronClick(final View v)
    {
        invertChevronDirection();
    }

    public void setChevronDirection(final boolean isChevronDown)
    {
        this.isChevronDown = isChevronDown;
        updateChevronDirection();
    }

    public void setChevronVisibility(final int visibility)
    {
        getImageViewChevron().setVisibility(visibility);
    }

    @Override
    public void setOnClickListener(final OnClickListener onOnClickListener)
    {
        // The caller's listener is wrapped rather than replacing the flip listener, so the chevron
        // keeps toggling on every click.
        super.setOnClickListener(v -> notifyClickListeners(onOnClickListener, v));
    }

    public void setText(final String text)
    {
        // A null text is ignored and the current label stays.
        if (text != null)
        {
            getTextViewChevron().setText(text);
        }
    }

    private void updateChevronDirection()
    {
        // Picks the down drawable when isChevronDown is true and the up drawable otherwise.
        loadImgIntoView(isChevronDown ? chevronDownRes : chevronUpRes, getImageViewChevron());
    }

    // Local Fields ----------------------------------------------------------------------------------------------------

    private final OnClickListener onClickListener = this::onChevronClick;
}
