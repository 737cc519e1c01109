/*
 * Custom input field that wraps an inflated edit text with an error message, a red underline and a
 * make-deposit link. Layout attributes flow through obtain into fields, and assign then copies
 * them onto the inner edit text. onInflate must have set binding first, since every method that
 * touches the views throws while binding is null. displayError shows the error views and sets
 * isShowError. Because the view registers itself as the edit text's watcher, the next text change
 * calls hideError to clear them.
 */
package com.calbeza.component.components.slots.slot_spain_edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.ui.binding.SlotSpainEditTextBinding;

import com.calbeza.component.widgets.ConstraintLayoutVBViewBase;

import app.resources2.ColorResources;
import app.resources2.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

public final class SlotEditText extends ConstraintLayoutVBViewBase implements TextWatcher {

    private int inputType;
    /**
     * -1 means no length limit.
     */
    private int inputLength;
    private int imeOption;
    private String inputHint;
    /**
     * Read with getInt, so a color value given straight in the layout works. If it is absent,
     * Grey11 is used.
     */
    private int textColor;
    private SlotSpainEditTextBinding binding;
    /**
     * Controls whether displayError also shows the make-deposit link.
     */
    private boolean isShowMakeDeposit;
    /**
     * True while the error is shown, so that only the first text change after displayError hides
     * it.
     */
    private boolean isShowError;

    public SlotEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // Runs the base class setup, which is expected to call onInflate, obtain and assign.
        initializeCustomView();
    }

    private final void setInputType(int type) {
        SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
        if (slotSpainEditTextBinding != null) {
            slotSpainEditTextBinding.textInput.setInputType(type);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * With -1 no filter is set. Otherwise the filter array is replaced by one LengthFilter, so a
     * maxLength of 6 stops input at six characters and drops any earlier filters.
     */
    private final void setInputLength(int length) {
        if (length != -1) {
            InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(length)};
            SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
            if (slotSpainEditTextBinding != null) {
                slotSpainEditTextBinding.textInput.setFilters(inputFilterArr);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Shows the message and red line (0 is VISIBLE). The make-deposit link appears only when
     * isShowMakeDeposit is true, and it is never hidden here.
     */
    public final void displayError(String customErrorMessage) {
        Intrinsics.checkNotNullParameter(customErrorMessage, "customErrorMessage");
        SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
        if (slotSpainEditTextBinding != null) {
            SlotSpainEditTextBinding slotSpainEditTextBinding2 = slotSpainEditTextBinding;
            slotSpainEditTextBinding2.errorMessage.setVisibility(0);
            slotSpainEditTextBinding2.errorMessage.setText(customErrorMessage);
            if (isShowMakeDeposit()) {
                slotSpainEditTextBinding2.makeDeposit.setVisibility(0);
            }
            slotSpainEditTextBinding2.errorRedLine.setVisibility(0);
            // Arms onTextChanged to clear the error on the next edit.
            isShowError = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public int[] getStyleableRes() {
        int[] styleableIdsSlotEditText = StyleableIds.SlotEditText;
        Intrinsics.checkNotNullExpressionValue(styleableIdsSlotEditText, "SlotEditText");
        return styleableIdsSlotEditText;
    }

    @Override
    public void obtain(TypedArray typedArray) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        // The values stored here are only applied when assign runs, so obtain must run first.
        textColor = typedArray.getInt(StyleableIds.SlotEditText_slotTextColor, ContextCompat.getColor(getContext(), ColorResources.Grey11));
        isShowMakeDeposit = typedArray.getBoolean(StyleableIds.SlotEditText_isShowMakeDeposit, false);
        // Defaults to no suggestions when the layout sets no inputType.
        inputType = typedArray.getInt(StyleableIds.SlotEditText_android_inputType, InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        inputLength = typedArray.getInt(StyleableIds.SlotEditText_android_maxLength, -1);
        imeOption = typedArray.getInt(StyleableIds.SlotEditText_android_imeOptions, EditorInfo.IME_ACTION_NEXT);
        // Null when the layout gives no hint.
        inputHint = typedArray.getString(StyleableIds.SlotEditText_android_hint);
    }

    @Override
    public void assign() {
        setInputLength(inputLength);
        setInputType(inputType);
        SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
        if (slotSpainEditTextBinding != null) {
            AppCompatEditText appCompatEditText = slotSpainEditTextBinding.textInput;
            appCompatEditText.setTextColor(textColor);
            appCompatEditText.setImeOptions(imeOption);
            appCompatEditText.setHint(inputHint);
            // The view is its own watcher, which is how typing clears a shown error.
            appCompatEditText.addTextChangedListener(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Gives callers the inner field to read or change the text directly.
     */
    public final EditText getEditText() {
        SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
        if (slotSpainEditTextBinding != null) {
            AppCompatEditText appCompatEditText = slotSpainEditTextBinding.textInput;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.textInput");
            return appCompatEditText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final TextView getMakeDeposit() {
        SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
        if (slotSpainEditTextBinding != null) {
            TextView textView = slotSpainEditTextBinding.makeDeposit;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.makeDeposit");
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Uses 8 (GONE), so the error views take no space. The make-deposit link is hidden whatever
     * the flag says.
     */
    public final void hideError() {
        SlotSpainEditTextBinding slotSpainEditTextBinding = binding;
        if (slotSpainEditTextBinding != null) {
            SlotSpainEditTextBinding slotSpainEditTextBinding2 = slotSpainEditTextBinding;
            slotSpainEditTextBinding2.errorMessage.setVisibility(8);
            slotSpainEditTextBinding2.errorRedLine.setVisibility(8);
            slotSpainEditTextBinding2.makeDeposit.setVisibility(8);
            isShowError = false;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final boolean isShowMakeDeposit() {
        return isShowMakeDeposit;
    }

    /**
     * Takes effect only on the next displayError call. A link already on screen stays until
     * hideError.
     */
    public final void setShowMakeDeposit(boolean isShowMakeDeposit) {
        this.isShowMakeDeposit = isShowMakeDeposit;
    }

    @Override
    public void onInflate() {
        // Passing true attaches the inflated layout to this view as its child.
        SlotSpainEditTextBinding slotSpainEditTextBindingInflate = SlotSpainEditTextBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(slotSpainEditTextBindingInflate, "inflate(LayoutInflater.from(context), this, true)");
        binding = slotSpainEditTextBindingInflate;
    }

    /**
     * Empty because TextWatcher requires it. Only onTextChanged has work to do.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Fires on every edit, including text set from code. After displayError("Invalid"), the first
     * typed character calls hideError, and later edits skip it because isShowError is false.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (isShowError) {
            hideError();
        }
    }
}
