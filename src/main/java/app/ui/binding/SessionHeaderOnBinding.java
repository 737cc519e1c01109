/*
 * Wraps the session_header_on layout, a RelativeLayout holding one elapsed-time LinearLayout.
 * inflate builds the tree and bind resolves that single child, throwing if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionHeaderOnBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The only child, looked up by ViewIds.elapsed_time_link, the same id the session_header_nl
     * binding resolves.
     */
    public final LinearLayout elapsedTimeLink;
    private SessionHeaderOnBinding(RelativeLayout rootView, LinearLayout elapsedTimeLink) {
        this.rootView = rootView;
        this.elapsedTimeLink = elapsedTimeLink;
    }

    public static SessionHeaderOnBinding bind(View rootView) {
        int id = ViewIds.elapsed_time_link;
        LinearLayout elapsedTimeLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        // With a single required view, the check throws at once instead of going through a
        // labelled block.
        if (elapsedTimeLink == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any type other than RelativeLayout fails at this cast after the child is
        // found.
        return new SessionHeaderOnBinding((RelativeLayout) rootView, elapsedTimeLink);
    }

    public static SessionHeaderOnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionHeaderOnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent shapes the layout parameters, while attachment is left to the flag.
        View root = inflater.inflate(LayoutIds.session_header_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
