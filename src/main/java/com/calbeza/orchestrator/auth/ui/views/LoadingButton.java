/*
 * Provides a button-like view with a label, an optional tinted icon and a progress indicator,
 * inflated and bound through its base class. An enabled click first marks the view pressed, shows
 * progress and disables it, and only then passes the click to the caller's listener. Repeated taps
 * are therefore ignored until reset() is called. The label, icon id, enabled and loading flags and
 * alpha are saved to a Bundle and reapplied on restore, under keys that the save and restore
 * methods share.
 */
package com.calbeza.orchestrator.auth.ui.views;

import widget.AbstractLayoutView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbeza.orchestrator.auth.R;

import app.resources.ColorResources;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

import androidx.core.content.ContextCompat;

public class LoadingButton extends AbstractLayoutView {
    @Override
    public int getLayoutId() {
        return LayoutIds.auth_loading_button_v8;
    }

    @Override
    public int[] getStyleableRes() {
        return StyleableIds.auth_loading_button_v8;
    }

    @BindView(R.id.imageView) public ImageView imgView;
    @BindView(R.id.textView) public TextView txtView;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.rlOuterWrapper) public RelativeLayout rlOuterWrapper;
    @BindView(R.id.progressBarWrapperView) public LinearLayout progressBarWrapperView;

    /**
     * Label text is kept apart from the TextView so that it can be saved; it is set from the
     * styled attribute or by setText.
     */
    private String txt;
    /**
     * Icon resource id last passed to setDrawable; 0 means no icon, and this value is what gets
     * saved and restored.
     */
    private int drawableId;
    /**
     * Mirrors the progress bar's visibility so that it can be saved; it is changed only through
     * setLoading.
     */
    private boolean isLoading = false;
    /**
     * Gate checked by the click wrapper; a click that arrives while this is false is dropped
     * without reaching the listener.
     */
    private boolean isEnabled = true;

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void obtain(TypedArray typedArray) {
        txt = typedArray.getString(StyleableIds.auth_loading_button_v8_auth_text);
    }

    @Override
    public void assign() {
        txtView.setText(txt);
    }

    /**
     * A non-zero id shows the icon tinted with the green button text colour; 0 hides it with GONE
     * so that it takes no space.
     */
    public void setDrawable(int drawableRes) {
        drawableId = drawableRes;
        if(drawableRes != 0) {
            imgView.setImageDrawable(getResources().getDrawable(drawableId));
            imgView.setColorFilter(ContextCompat.getColor(this.getContext(), ColorResources.auth_green_button_text));
            imgView.setVisibility(View.VISIBLE);
            return;
        }
        imgView.setVisibility(View.GONE);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public RelativeLayout getBtnOuterWrapper() {
        return rlOuterWrapper;
    }

    public LinearLayout getProgressBarOuterWrapperView() {
        return progressBarWrapperView;
    }

    public TextView getTxt() {
        return txtView;
    }

    /**
     * Stores the resolved string as well, so the label survives onSaveInstanceState.
     */
    public void setText(int stringResource) {
        txt = getResources().getString(stringResource);
        txtView.setText(stringResource);
    }

    /**
     * The disabled state shows as a fade to 70% opacity plus no clickability; for example,
     * setEnabled(false) gives alpha 0.7.
     */
    @Override
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        super.setEnabled(enabled);
        setAlpha(isEnabled ? 1f : 0.7f);
        setClickable(isEnabled);
    }

    public void setLoading(boolean loading) {
        this.isLoading = loading;
        progressBar.setVisibility(loading ? VISIBLE : GONE);
    }

    /**
     * Runs before the caller's listener, so by the time that listener executes the button already
     * shows progress and ignores further taps.
     */
    private void onClick() {
        setPressed(true);
        setLoading(true);
        setEnabled(false);
    }

    /**
     * Undoes the three changes made by onClick, re-enabling clicks so the listener can fire again.
     */
    public void reset() {
        setEnabled(true);
        setLoading(false);
        setPressed(false);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Wraps the listener so each accepted click runs onClick first; the isEnabled check is
        // what makes a second tap during loading do nothing.
        super.setOnClickListener(view -> {
            if(isEnabled) {
                onClick();
                l.onClick(view);
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle is unpacked here; any other state goes straight to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            isEnabled = bundle.getBoolean("IS_ENABLED_KEY");
            txt = bundle.getString("TXT_KEY");
            // Swaps in the superclass's own saved state, so the call after this block receives
            // that state rather than the Bundle.
            state = bundle.getParcelable("SUPER_STATE");

            boolean isLoading = bundle.getBoolean("IS_LOADING_KEY");
            txtView.setText(txt);
            setEnabled(isEnabled);
            setLoading(isLoading);
            // A disabled, loading button is the state that onClick leaves behind, so the pressed
            // look is restored along with it.
            if(isEnabled == false && isLoading) {
                setPressed(true);
            }
            setDrawable(bundle.getInt("DRAWABLE_KEY"));
            // Applied last because setEnabled above has already set alpha to 1 or 0.7; the saved
            // value overrides it.
            setAlpha(bundle.getFloat("ALPHA_KEY"));
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState());
        bundle.putBoolean("IS_ENABLED_KEY", isEnabled);
        bundle.putString("TXT_KEY", txt);
        bundle.putBoolean("IS_LOADING_KEY", isLoading);
        bundle.putInt("DRAWABLE_KEY", drawableId);
        bundle.putFloat("ALPHA_KEY", getAlpha());
        return bundle;
    }
}
