/*
 * Binds the customisable_close_dialog layout: a LinearLayout root with negative and positive
 * AppCompatButtons and message and title TextViews. inflate creates and optionally attaches the
 * tree, then calls bind. bind checks the four children in a fixed order and fails on the first one
 * that is absent. Callers set texts and click handlers through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomisableCloseDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Found by ViewIds.buttonNegative, the first of the four lookups.
     */
    public final AppCompatButton buttonNegative;
    public final AppCompatButton buttonPositive;
    /**
     * Its resource id is ViewIds.message_text; the snake_case id is read into this camelCase
     * field.
     */
    public final TextView messageText;
    /**
     * Read from ViewIds.title_text, the last id checked.
     */
    public final TextView titleText;
    private CustomisableCloseDialogBinding(LinearLayout rootView, AppCompatButton buttonNegative,
            AppCompatButton buttonPositive, TextView messageText, TextView titleText) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public static CustomisableCloseDialogBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            id = ViewIds.buttonNegative;
            // The order is negative button, positive button, message, title. With two views
            // missing, the error names whichever comes first in that order.
            AppCompatButton buttonNegative = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonNegative != null) {
                id = ViewIds.buttonPositive;
                AppCompatButton buttonPositive = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (buttonPositive != null) {
                    id = ViewIds.message_text;
                    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (messageText != null) {
                        id = ViewIds.title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root cast is done last, after all four children are found, so a
                            // wrong root type surfaces only when every child is present.
                            return new CustomisableCloseDialogBinding((LinearLayout) rootView, buttonNegative, buttonPositive, messageText, titleText);
                        }
                        // Exits only when the title is missing. Earlier misses leave the block by
                        // falling past their unmet ifs, with id already holding the failing view's
                        // id.
                        break missingId;
                    }
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static CustomisableCloseDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomisableCloseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes take effect, while false defers
        // attachment to the explicit addView below.
        View root = inflater.inflate(LayoutIds.customisable_close_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
