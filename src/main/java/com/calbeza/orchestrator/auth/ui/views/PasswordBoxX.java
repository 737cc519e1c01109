/*
 * Specializes the inherited edit box into a password field with a show/hide eye toggle. obtain
 * reads styled attributes into inherited and local fields, using dp and sp defaults. assign then
 * uses them to hide the inherited clear image and configure the eye checkbox. The eye's listener
 * switches the EditText between masked and plain text. The eye is shown only while the field holds
 * text, driven by the text watcher that the view binding installs.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.calbeza.orchestrator.auth.R;

import app.resources2.AnimIds;
import app.resources.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

import app.display.DisplayUtils;

public class PasswordBoxX extends EditBoxX {
    /**
     * Image for the eye's unchecked state, which is also the image it starts with; defaults to the
     * show icon.
     */
    private int img_eye_empty_txt_res;
    /**
     * Image for the eye's checked state, when the password is displayed; defaults to the hide
     * icon.
     */
    private int img_eye_non_empty_txt_res;
    private int img_eye_height;
    private int img_eye_width;
    private int img_eye_margin_right;

    @BindView(R.id.editTxtPassword) public EditText editTxt;
    @BindView(R.id.chkBoxEye) public ImgCheckbox eyeChkBox;

    public PasswordBoxX(Context context) {
        super(context);
    }

    public PasswordBoxX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordBoxX(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PasswordBoxX(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.auth_passwordbox_x_layout;
    }

    @Override
    public int[] getStyleableRes() {
        return StyleableIds.auth_password_box_x_v8;
    }

    @Override
    public void obtain(TypedArray typedArray) {
        // The display helper is initialised with the application context before any dp or sp
        // conversion below uses it.
        DisplayUtils displayUtils = DisplayUtils.get();
        displayUtils.init(getContext().getApplicationContext());
        txt = typedArray.getString(StyleableIds.auth_password_box_x_v8_auth_text);
        hint = typedArray.getString(StyleableIds.auth_password_box_x_v8_auth_hint);

        txtHintColor = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_hint_color, ColorResources.auth_dialog_edit_text_hint_v8);
        txtSize = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_text_size, displayUtils.convertSpToPx(15.0F));
        txtColor = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_text_color, ColorResources.auth_dialog_edit_text_v8);

        // -1 is the fallback when no empty-text image is styled, unlike the non-empty image, which
        // falls back to a dark x icon.
        img_x_empty_txt_res = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_img_x_empty_txt, -1);
        img_x_non_empty_txt_res = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_img_x_non_empty_txt, DrawableIds.x_icon_dark);
        img_x_width = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_img_x_width, displayUtils.convertDpToPx(37.0F));

        img_x_height = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_img_x_height, displayUtils.convertDpToPx(44.0F));
        // Without an explicit height attribute the box takes the clear image's height, which is
        // 44dp unless overridden.
        height = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_height, img_x_height);

        backgroundRes = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_background_drawable, DrawableIds.auth_editbox_background);
        errorBackgroundRes = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_error_background_drawable, DrawableIds.auth_editbox_background_errored);
        animationShakeRes = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_shake_animation, AnimIds.auth_shake);
        // The clear image is active, with a 10dp right margin, only when the styled text is
        // non-empty; with no text it becomes inactive with 0dp. An explicit margin attribute still
        // overrides this computed default.
        isActiveX = true;
        int marginRight = 10;
        if (txt == null || txt.isEmpty()) {
            isActiveX = false;
            marginRight = 0;
        }
        img_x_margin_right = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_img_x_margin_right, displayUtils.convertDpToPx(marginRight));

        img_eye_empty_txt_res = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_img_eye_empty_txt, DrawableIds.eye_icon_show);
        img_eye_non_empty_txt_res = typedArray.getResourceId(StyleableIds.auth_password_box_x_v8_auth_img_eye_non_empty_txt, DrawableIds.eye_icon_hide);
        img_eye_width = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_img_eye_width, displayUtils.convertDpToPx(20.0F));
        img_eye_height = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_img_eye_height, displayUtils.convertDpToPx(20.0F));

        // Same rule for the eye's gap: 10dp when styled text exists, otherwise 0dp.
        marginRight = 10;
        if (txt == null || txt.isEmpty()) {
            marginRight = 0;
        }
        img_eye_margin_right = typedArray.getDimensionPixelSize(StyleableIds.auth_password_box_x_v8_auth_img_eye_gap_right, displayUtils.convertDpToPx(marginRight));
    }

    @Override
    public void assign() {
        // The parent's setup runs first; then the clear image is hidden and made unfocusable,
        // which leaves the eye as the only trailing control.
        super.assign();

        if (imgXView != null) {
            imgXView.setVisibility(View.GONE);
            imgXView.setFocusable(false);
        }
        if (eyeChkBox != null) {
            eyeChkBox.setCheckedImgRes(img_eye_non_empty_txt_res);
            eyeChkBox.setUncheckedImgRes(img_eye_empty_txt_res);
            eyeChkBox.setImgHeight(img_eye_height);
            eyeChkBox.setImgWidth(img_eye_width);
            eyeChkBox.setGap_Img_Txt(img_eye_margin_right);
            // The eye is shown first with the unchecked image.
            eyeChkBox.setImgResource(img_eye_empty_txt_res);
            initEye();
        }
    }

    private void initEye() {
        eyeChkBox.setOnCheckedChangeListener(new ImgCheckbox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View v, boolean isChecked) {
                // The caret end is captured before the transformation method is swapped and
                // reapplied afterwards, so toggling visibility leaves the caret where it was.
                int selection = getEdTxt().getSelectionEnd();
                // Checked means plain visible text (no transformation); unchecked masks the text.
                if (isChecked) {
                    getEdTxt().setTransformationMethod(null);
                }
                else {
                    getEdTxt().setTransformationMethod(new PasswordTransformationMethod());
                }
                getEdTxt().setSelection(selection);
            }
        });
    }

    @Override
    public EditText getEdTxt() {
        return editTxt;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The eye follows the field's enabled state, so the toggle is disabled together with the
        // field.
        super.setEnabled(enabled);
        eyeChkBox.setEnabled(enabled);
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.editTxtPassword)
    public void afterPasswordTextChanged(Editable passwordTxtBox) {
        // With an empty field the eye is removed from layout and focus order; any text brings it
        // back.
        if (passwordTxtBox.length() == 0) {
            eyeChkBox.setFocusable(false);
            eyeChkBox.setVisibility(View.GONE);
        } else {
            eyeChkBox.setFocusable(true);
            eyeChkBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hidden is inferred from any non-null transformation method, not only
     * PasswordTransformationMethod.
     */
    public boolean getIsPasswordHidden() {
        return (editTxt.getTransformationMethod() != null);
    }

    /**
     * Calls the eye's listener directly with the inverse flag; for example,
     * setPasswordHidden(true) passes isChecked=false and installs masking. The listener shown
     * above does not touch the checkbox's own checked state.
     */
    public void setPasswordHidden(boolean hidden) {
        eyeChkBox.onCheckedChangeListener.onCheckedChanged(eyeChkBox, !hidden);
    }
}
