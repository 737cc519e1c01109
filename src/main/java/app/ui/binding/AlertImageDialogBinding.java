/*
 * Wraps the views of the LayoutIds.alert_image_dialog layout in one object, so callers reach the
 * OK button, title image and title text as typed fields instead of repeated lookups. Either
 * inflate overload creates the layout and passes its root to bind. bind finds each required child
 * and throws a NullPointerException naming the first absent id. Otherwise it builds the holder,
 * whose fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertImageDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LoadingButton buttonOK;

    public final ImageView imageViewTitle;

    public final TextView textViewTitle;

    /**
     * Not a child lookup: bind fills this with the root itself, so it is the same object getRoot
     * returns.
     */
    public final RelativeLayout wrapperLayout;

    private AlertImageDialogBinding(RelativeLayout rootView, LoadingButton buttonOK,
            ImageView imageViewTitle, TextView textViewTitle, RelativeLayout wrapperLayout) {
        this.rootView = rootView;
        this.buttonOK = buttonOK;
        this.imageViewTitle = imageViewTitle;
        this.textViewTitle = textViewTitle;
        this.wrapperLayout = wrapperLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AlertImageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlertImageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching is done by hand below, and a true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.alert_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlertImageDialogBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = ViewIds.buttonOK;
            LoadingButton buttonOK = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonOK == null) {
                break missingId;
            }

            id = ViewIds.imageViewTitle;
            ImageView imageViewTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewTitle == null) {
                break missingId;
            }

            id = ViewIds.textViewTitle;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast, not searched for, so id is left unchanged. A root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-view error.
            RelativeLayout wrapperLayout = (RelativeLayout) rootView;

            return new AlertImageDialogBinding((RelativeLayout) rootView, buttonOK, imageViewTitle,
                    textViewTitle, wrapperLayout);
        }
        // Reached only by a break, so id holds the first absent child. For example, if buttonOK is
        // found but imageViewTitle is not, the message names the imageViewTitle resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
