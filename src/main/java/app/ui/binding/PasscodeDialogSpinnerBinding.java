/*
 * Wraps the passcode dialog spinner layout, whose linear-layout root is the only view it exposes,
 * under both getRoot and pinSpinnerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class PasscodeDialogSpinnerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout pinSpinnerLayout;

    private PasscodeDialogSpinnerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.pinSpinnerLayout = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PasscodeDialogSpinnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PasscodeDialogSpinnerBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.passcode_dialog_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasscodeDialogSpinnerBinding bind(View rootView) {
        // With no children to look up, this explicit check is what rejects a null root, with a
        // message naming the parameter. A root that is not a LinearLayout fails at the cast
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PasscodeDialogSpinnerBinding((LinearLayout) rootView);
    }
}
