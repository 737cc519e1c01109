/*
 * Wraps the navbar_session_check_container layout: a LinearLayout root holding one ProgressBar.
 * inflate builds the tree and bind resolves the single child, throwing with that id's resource
 * name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavbarSessionCheckContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The only child resolved, found by ViewIds.progressBarSpinner.
     */
    public final ProgressBar progressBarSpinner;
    private NavbarSessionCheckContainerBinding(LinearLayout rootView,
            ProgressBar progressBarSpinner) {
        this.rootView = rootView;
        this.progressBarSpinner = progressBarSpinner;
    }

    public static NavbarSessionCheckContainerBinding bind(View rootView) {
        int id = ViewIds.progressBarSpinner;
        ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        // With one lookup, no labelled block is needed; the null check throws at once.
        if (progressBarSpinner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast follows the lookup, so a missing spinner is reported before a wrong root
        // type.
        return new NavbarSessionCheckContainerBinding((LinearLayout) rootView, progressBarSpinner);
    }

    public static NavbarSessionCheckContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavbarSessionCheckContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the root can be attached once, by
        // addView.
        View root = inflater.inflate(LayoutIds.navbar_session_check_container, parent, false);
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
