/*
 * A checkbox drawn as an image next to a label, styled from XML attributes. obtain reads the two
 * state images, the initial checked flag, the label text, colour and size, the image size and the
 * gap; assign then applies them to the bound image and text views. A click anywhere on the view
 * flips the state, swaps the image and notifies the optional listener, while setChecked changes
 * the state and image without notifying anyone. onSaveInstanceState and onRestoreInstanceState
 * carry the state through the nested SavedState so it survives the view being recreated.
 */
package com.calbeza.orchestrator.auth.ui.views;

import widget.AbstractLayoutView;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.resources.ColorResources;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StyleableIds;

import app.display.DisplayUtils;

import androidx.core.content.ContextCompat;

public class ImgCheckbox extends AbstractLayoutView {

    @BindView(R.id.custom_checkbox_imageview)
    public ImageView imageView;
    @BindView(R.id.custom_checkbox_text)
    public TextView textView;
    /**
     * Optional; when it is null, clicks still toggle the state but nobody is told.
     */
    public OnCheckedChangeListener onCheckedChangeListener;
    private int uncheckedImgRes;
    private int checkedImgRes;
    private boolean checked;
    private String text;
    private float txtSize;
    private int txtColor;
    private int imgWidth;
    private int imgHeight;
    /**
     * Left margin of the label in pixels, which sets the space between the image and the text.
     */
    private int gap_img_txt;

    @Override
    public int getLayoutId() {
        return LayoutIds.auth_custom_checkbox;
    }

    public ImgCheckbox(Context context) {
        super(context);
    }

    public ImgCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public ImgCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ImgCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int[] getStyleableRes() {
        return StyleableIds.auth_ImgCheckbox;
    }

    /**
     * Getting all custom attributes and assign them.
     * @param typedArray
     */
    @Override
    public void obtain(TypedArray typedArray) {
        uncheckedImgRes = typedArray.getResourceId(StyleableIds.auth_ImgCheckbox_auth_unchecked_img, DrawableIds.keep_me_logged_in_unchecked);
        checkedImgRes = typedArray.getResourceId(StyleableIds.auth_ImgCheckbox_auth_checked_img, DrawableIds.keep_me_logged_in_checked);
        checked = typedArray.getBoolean(StyleableIds.auth_ImgCheckbox_auth_checked, false);
        text = typedArray.getString(StyleableIds.auth_ImgCheckbox_auth_text);
        DisplayUtils displayUtils = DisplayUtils.get();
        displayUtils.init(getContext().getApplicationContext());
        // The text size is stored in pixels (12 sp by default) and later applied with
        // COMPLEX_UNIT_PX.
        txtSize = typedArray.getDimensionPixelSize(StyleableIds.auth_ImgCheckbox_auth_text_size, displayUtils.convertSpToPx(12));
        // Stored as a colour resource id and resolved to a colour value in assign.
        txtColor = typedArray.getResourceId(StyleableIds.auth_ImgCheckbox_auth_text_color, ColorResources.auth_bet365green);
        imgWidth = typedArray.getDimensionPixelSize(StyleableIds.auth_ImgCheckbox_auth_img_width, displayUtils.convertDpToPx(20));
        imgHeight = typedArray.getDimensionPixelSize(StyleableIds.auth_ImgCheckbox_auth_img_height, displayUtils.convertDpToPx(20));
        // The default gap is 10 when there is a label and 0 when there isn't; it is converted as
        // dp, so "Remember" gives a 10 dp gap.
        int gapSpValue = text == null || text.isEmpty() ? 0 : 10;
        gap_img_txt = typedArray.getDimensionPixelSize(StyleableIds.auth_ImgCheckbox_auth_gap_img_txt, displayUtils.convertDpToPx(gapSpValue));
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void assign() {
        setImgWidth(imgWidth);
        setImgHeight(imgHeight);
        // The starting image follows the checked flag from XML, which defaults to unchecked.
        setImgResource(checked ? checkedImgRes : uncheckedImgRes);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
        textView.setTextColor(ContextCompat.getColor(getContext(), txtColor));
        setGap_Img_Txt(gap_img_txt);
    }

    public void setImgResource(int res) {
        loadImgIntoView(res, imageView);
    }

    /**
     * Writes straight into the image's current layout params without requesting a new layout.
     */
    public void setImgWidth(int widthPixelValue) {
        imageView.getLayoutParams().width = widthPixelValue;
    }

    public void setImgHeight(int heightPixelValue){
        imageView.getLayoutParams().height = heightPixelValue;
    }

    /**
     * Only the left margin changes; the cast requires the label's params to be MarginLayoutParams.
     */
    public void setGap_Img_Txt(int marginLeft) {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)textView.getLayoutParams();
        marginParams.setMargins(marginLeft, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
    }

    @OnClick
    public void onClickView() {
        // XOR with true flips the flag.
        checked ^= true;
        loadImgIntoView(checked ? checkedImgRes : uncheckedImgRes, imageView);
        // The listener is called after the image has been swapped and receives the new state.
        if (onCheckedChangeListener != null)
            onCheckedChangeListener.onCheckedChanged(this, isChecked());
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Unlike a click, this updates the image but does not call onCheckedChangeListener.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        loadImgIntoView(checked ? checkedImgRes : uncheckedImgRes, imageView);
    }

    /**
     * Only stores the id; the image shown doesn't change until the next toggle or setChecked call.
     */
    public void setCheckedImgRes(int checkedImgRes) {
        this.checkedImgRes = checkedImgRes;
    }

    public void setUncheckedImgRes(int uncheckedImgRes) {
        this.uncheckedImgRes = uncheckedImgRes;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checked = this.checked;
        ss.defImageRes = this.uncheckedImgRes;
        ss.checkedImageRes = this.checkedImgRes;
        ss.text = this.text;
        ss.txtSize = this.txtSize;
        ss.txtColor = this.txtColor;
        ss.imgWidth = this.imgWidth;
        ss.imgHeight = this.imgHeight;
        ss.gap_img_txt = this.gap_img_txt;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of any other type is passed unchanged to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        // The superclass gets its nested state back first, before this view's own fields are
        // restored.
        super.onRestoreInstanceState(ss.getSuperState());
        this.checked = ss.checked;
        this.uncheckedImgRes = ss.defImageRes;
        this.checkedImgRes = ss.checkedImageRes;
        this.text = ss.text;
        this.txtSize = ss.txtSize;
        // The view is redrawn from the restored checked flag, images, text and text size.
        setImgResource(checked ? checkedImgRes : uncheckedImgRes);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
    }

    /**
     * Parcelable holder for the checkbox state; the Parcel constructor reads the fields in exactly
     * the order writeToParcel writes them, so the two must stay in step.
     */
    public static class SavedState extends BaseSavedState {

        private boolean checked;
        private int defImageRes;
        private int checkedImageRes;
        private int txtColor;
        private String typeface;
        private String text;
        private float txtSize;
        private float imgWidth;
        private float imgHeight;
        private float gap_img_txt;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The checked flag travels as one byte: 1 for checked, 0 for unchecked.
            checked = in.readByte() > 0;
            defImageRes = in.readInt();
            checkedImageRes = in.readInt();
            txtColor = in.readInt();
            typeface = in.readString();
            text = in.readString();
            txtSize = in.readFloat();
            imgWidth = in.readFloat();
            imgHeight = in.readFloat();
            gap_img_txt = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (this.checked ? 1 : 0));
            out.writeInt(this.defImageRes);
            out.writeInt(this.checkedImageRes);
            out.writeInt(this.txtColor);
            out.writeString(this.typeface);
            out.writeString(this.text);
            out.writeFloat(this.txtSize);
            out.writeFloat(this.imgWidth);
            out.writeFloat(this.imgHeight);
            out.writeFloat(this.gap_img_txt);
        }

        /**
         * Parcelable requires a static CREATOR so the framework can rebuild a SavedState from a
         * parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public interface OnCheckedChangeListener {
        /**
         * Receives the checkbox view and its state after a click has toggled it.
         */
        void onCheckedChanged(View view, boolean checked);
    }
}
