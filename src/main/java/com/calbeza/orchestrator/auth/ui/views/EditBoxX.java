/*
 * A text input with a clear ("X") image beside it, styled from XML attributes. obtain reads the
 * text, hint, colours, sizes, drawables and shake animation into fields, with defaults for each.
 * assign pushes those values onto the bound image and EditText, then adds a text watcher that
 * swaps or hides the clear image as the text turns empty or non-empty. Tapping the image empties
 * the field, which fires that watcher. onValidationFailed shakes the outer wrapper and gives the
 * input its error background.
 */
package com.calbeza.orchestrator.auth.ui.views;

import widget.AbstractLayoutView;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources2.AnimIds;
import app.resources.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

import app.display.DisplayUtils;

import androidx.core.content.ContextCompat;

public class EditBoxX extends AbstractLayoutView {

    @BindView(R.id.lnOuterWrapper)
    public RelativeLayout outerWrapper;
    public String txt;
    public String hint;
    public int backgroundRes;
    @BindView(R.id.imgViewX)
    public ImageView imgXView;
    /**
     * Drawable for the clear image while the text is empty; -1 means none, and the watcher then
     * hides the image.
     */
    public int img_x_empty_txt_res;
    /**
     * Drawable for the clear image while the field holds text; defaults to x_icon_dark.
     */
    public int img_x_non_empty_txt_res;
    /**
     * True when the XML text is non-empty; assign uses it to pick which drawable the image shows
     * first.
     */
    public boolean isActiveX;
    public int img_x_width;
    public int img_x_height;

    public int txtHintColor;

    public int txtColor;
    @BindView(R.id.inputEditTxt)
    public EditText edTxt;

    /**
     * Right margin of the clear image in pixels; it defaults to 10 dp when there is initial text
     * and to 0 when there is none.
     */
    public int img_x_margin_right;

    public int height;

    public int errorBackgroundRes;
    public int animationShakeRes;

    @Override
    public int getLayoutId() {
        return LayoutIds.auth_editbox_x_layout;
    }

    public EditText getEdTxt() {
        return edTxt;
    }

    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX so it is not scaled a second time.
     */
    public float txtSize;

    public EditBoxX(Context context) {
        super(context);
    }

    public EditBoxX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditBoxX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditBoxX(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int[] getStyleableRes() {
        return StyleableIds.auth_edit_box_x_v8;
    }

    /**
     * Getting all custom attributes and assign them.
     * @param typedArray TypedArray instance.
     */
    @Override
    public void obtain(TypedArray typedArray) {
        // DisplayUtils is initialised with the application context before the sp and dp
        // conversions below use it.
        DisplayUtils displayUtils = DisplayUtils.get();
        displayUtils.init(getContext().getApplicationContext());

        txt = typedArray.getString(StyleableIds.auth_edit_box_x_v8_auth_text);
        hint = typedArray.getString(StyleableIds.auth_edit_box_x_v8_auth_hint);
        // Colours are kept as resource ids and only resolved to colour values in assign, through
        // ContextCompat.getColor.
        txtHintColor = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_hint_color, ColorResources.auth_dialog_edit_text_hint_v8);
        txtSize = typedArray.getDimensionPixelSize(StyleableIds.auth_edit_box_x_v8_auth_text_size, displayUtils.convertSpToPx(15));
        txtColor = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_text_color, ColorResources.auth_dialog_edit_text_v8);
        // -1 marks "no empty-state image", so without this attribute the clear image is hidden
        // whenever the text is empty.
        img_x_empty_txt_res = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_img_x_empty_txt, -1);
        img_x_non_empty_txt_res = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_img_x_non_empty_txt, DrawableIds.x_icon_dark);
        img_x_width = typedArray.getDimensionPixelSize(StyleableIds.auth_edit_box_x_v8_auth_img_x_width, displayUtils.convertDpToPx(37));
        img_x_height = typedArray.getDimensionPixelSize(StyleableIds.auth_edit_box_x_v8_auth_img_x_height, displayUtils.convertDpToPx(44));
        // The height defaults to the resolved image height, for example 44 dp when neither
        // attribute is set.
        height = typedArray.getDimensionPixelSize(StyleableIds.auth_edit_box_x_v8_auth_height, img_x_height);
        backgroundRes = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_background_drawable, DrawableIds.auth_editbox_background);
        errorBackgroundRes = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_error_background_drawable, DrawableIds.auth_editbox_background_errored);
        animationShakeRes = typedArray.getResourceId(StyleableIds.auth_edit_box_x_v8_auth_shake_animation, AnimIds.auth_shake);
        isActiveX = true;
        int imgXMargin = 10;
        // With no initial text, the X starts inactive and its default margin shrinks to 0; for
        // example, txt="abc" keeps the 10 dp default.
        if (txt == null || txt.isEmpty()) {
            isActiveX = false;
            imgXMargin = 0;
        }
        img_x_margin_right = typedArray.getDimensionPixelSize(StyleableIds.auth_edit_box_x_v8_auth_img_x_margin_right, displayUtils.convertDpToPx(imgXMargin));
    }

    @Override
    public void assign() {
        if (imgXView != null) {
            imgXView.getBaseline();
            // The starting drawable has to come from the XML text, because the watcher only runs
            // once the text changes.
            int img_x_res = isActiveX ? img_x_non_empty_txt_res : img_x_empty_txt_res;
            if (img_x_res != -1)
                loadImgIntoView(img_x_res, imgXView);
            // Writes into the existing layout params, so the image must already have params from
            // the inflated layout.
            imgXView.getLayoutParams().width = img_x_width;
            imgXView.getLayoutParams().height = img_x_height;
            seImgX_MarginRight(img_x_margin_right);
        }

        if (getEdTxt() != null) {
            getEdTxt().setText(txt);
            getEdTxt().setHint(hint);
            // Resource ids are resolved here; an id that isn't a colour resource makes getColor
            // throw Resources.NotFoundException.
            getEdTxt().setHintTextColor(ContextCompat.getColor(getContext(), txtHintColor));
            getEdTxt().setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
            getEdTxt().setTextColor(ContextCompat.getColor(getContext(), txtColor));
            getEdTxt().setBackgroundResource(backgroundRes);
            // The watcher is added after setText, so the initial text doesn't trigger it.
            setXVisibilityListener();
        }
    }

    private void seImgX_MarginRight(int margin) {
        // The cast requires the image's layout params to be MarginLayoutParams, otherwise it
        // throws ClassCastException; only the right margin is replaced.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)imgXView.getLayoutParams();
        marginParams.setMargins(marginParams.leftMargin, marginParams.topMargin, margin, marginParams.bottomMargin);
    }

    private void setXVisibilityListener() {
        getEdTxt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text selects the empty-state drawable, and any text selects the non-empty
                // one.
                int img_x_res = s.length() == 0 ? img_x_empty_txt_res : img_x_non_empty_txt_res;
                if (imgXView != null) {
                    // When the id is -1 the image is made GONE and unfocusable, so it takes no
                    // space and cannot be tapped.
                    if (img_x_res != -1) {
                        loadImgIntoView(img_x_res, imgXView);
                        imgXView.setFocusable(true);
                        imgXView.setVisibility(VISIBLE);
                    }
                    else {
                        imgXView.setFocusable(false);
                        imgXView.setVisibility(GONE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.imgViewX)
    public void onClickX() {
        // Emptying the text fires the watcher, which swaps the image to the empty-state drawable
        // or hides it.
        getEdTxt().setText("");
    }

    /**
     * Shakes the box and switches it to the error background.
     */
    public void onValidationFailed() {
        animateShake();
        // The error background stays in place afterwards; typing again doesn't restore
        // backgroundRes in this class.
        getEdTxt().setBackgroundResource(errorBackgroundRes);
    }

    private void animateShake() {
        Animation shake = AnimationUtils.loadAnimation(getContext(), animationShakeRes);
        // The whole outer wrapper shakes, not just the input field.
        outerWrapper.startAnimation(shake);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // edTxt is bound optionally and may be null, so it is checked; imgXView is a required
        // binding and is used directly.
        if (getEdTxt() != null)
            getEdTxt().setEnabled(enabled);
        imgXView.setEnabled(enabled);
    }
}
