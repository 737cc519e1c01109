/*
 * Gives typed access to a ConstraintLayout-rooted drop-down made of an AppCompatSpinner, an error
 * line image and an error text, all required. inflate builds the view and hands it to bind. bind
 * looks the three views up by id in a fixed order inside a labelled block, breaking out to one
 * shared throw at the first absent view. The exception therefore names exactly one id even when
 * several are missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlotsSpainDropDownBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Like the two error views below, this field is non-null, because the private constructor is
     * reached only after every lookup has succeeded.
     */
    public final AppCompatSpinner dropDownMenu;

    public final ImageView spinnerErrorLine;

    public final TextView spinnerErrorText;

    private SlotsSpainDropDownBinding(ConstraintLayout rootView,
            AppCompatSpinner dropDownMenu, ImageView spinnerErrorLine, TextView spinnerErrorText) {
        this.rootView = rootView;
        this.dropDownMenu = dropDownMenu;
        this.spinnerErrorLine = spinnerErrorLine;
        this.spinnerErrorText = spinnerErrorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SlotsSpainDropDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SlotsSpainDropDownBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.slots_spain_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SlotsSpainDropDownBinding bind(View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        missingId: {
            id = ViewIds.dropDownMenu;
            // If the view under this id is a plain Spinner rather than an AppCompatSpinner, this
            // cast throws ClassCastException instead of the missing-view error.
            AppCompatSpinner dropDownMenu = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (dropDownMenu == null) {
                break missingId;
            }

            id = ViewIds.spinnerErrorLine;
            ImageView spinnerErrorLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerErrorLine == null) {
                break missingId;
            }

            // Example: with the error line present but no error text, id ends as spinnerErrorText
            // and that name reaches the message.
            id = ViewIds.spinnerErrorText;
            TextView spinnerErrorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerErrorText == null) {
                break missingId;
            }

            return new SlotsSpainDropDownBinding((ConstraintLayout) rootView, dropDownMenu,
                    spinnerErrorLine, spinnerErrorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
