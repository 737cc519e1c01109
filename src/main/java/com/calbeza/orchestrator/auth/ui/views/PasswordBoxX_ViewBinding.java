/*
 * Extends the parent binding with the password EditText and the eye checkbox. It also hooks a
 * TextWatcher that forwards each completed edit to afterPasswordTextChanged. The parent binding
 * runs first in the constructor and last in unbind.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.resources.ViewIds;

import butterknife.internal.Utils;

public class PasswordBoxX_ViewBinding extends EditBoxX_ViewBinding {
    private PasswordBoxX target;

    /**
     * Kept apart from target.editTxt so that the watcher can still be removed after the target's
     * fields are nulled.
     */
    private View editTxtView;
    private TextWatcher editTxtWatcher;

    public PasswordBoxX_ViewBinding(PasswordBoxX target) {
        this(target, target);
    }

    public PasswordBoxX_ViewBinding(PasswordBoxX view, View source) {
        super(view, source);
        this.target = view;

        // Found as a plain View first, so the same reference serves both the field assignment and
        // the watcher registration.
        View editText = Utils.findRequiredView(source, ViewIds.editTxtPassword, "field 'editTxt' and method 'afterPasswordTextChanged'");
        view.editTxt = Utils.castView(editText, ViewIds.editTxtPassword, "field 'editTxt'", EditText.class);
        editTxtView = editText;
        // Only afterTextChanged forwards to the view; the other two callbacks do nothing.
        editTxtWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                view.afterPasswordTextChanged(editable);
            }
        };
        ((TextView) editText).addTextChangedListener(editTxtWatcher);

        view.eyeChkBox = Utils.findRequiredViewAsType(source, ViewIds.chkBoxEye, "field 'eyeChkBox'", ImgCheckbox.class);
    }

    @Override
    public void unbind() {
        PasswordBoxX target = this.target;
        // Throws on a second unbind, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Subclass fields are cleared and the watcher detached before super.unbind runs, which
        // reverses the constructor's order.
        target.editTxt = null;
        target.eyeChkBox = null;

        ((TextView) editTxtView).removeTextChangedListener(editTxtWatcher);
        editTxtWatcher = null;
        editTxtView = null;

        super.unbind();
    }
}
