/*
 * Binds the session_header_nl layout: a RelativeLayout root with an elapsed-time LinearLayout link
 * and a session TextView. The inflate overloads create the tree and pass it to bind. bind checks
 * elapsed_time_link, then elapsed_time_session_textview, and throws with the name of the first id
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionHeaderNlBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Read from ViewIds.elapsed_time_link; the snake_case id maps to this camelCase field.
     */
    public final LinearLayout elapsedTimeLink;
    public final TextView elapsedTimeSessionTextview;
    private SessionHeaderNlBinding(RelativeLayout rootView, LinearLayout elapsedTimeLink, TextView elapsedTimeSessionTextview) {
        this.rootView = rootView;
        this.elapsedTimeLink = elapsedTimeLink;
        this.elapsedTimeSessionTextview = elapsedTimeSessionTextview;
    }

    public static SessionHeaderNlBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        // The label and the local String on the throw path share the name missingId. Java keeps
        // labels in a separate namespace, so the two do not clash.
        missingId: {
            id = ViewIds.elapsed_time_link;
            LinearLayout elapsedTimeLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (elapsedTimeLink != null) {
                id = ViewIds.elapsed_time_session_textview;
                TextView elapsedTimeSessionTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (elapsedTimeSessionTextview != null) {
                    return new SessionHeaderNlBinding((RelativeLayout) rootView, elapsedTimeLink, elapsedTimeSessionTextview);
                }
                // Exits when the text view is missing; a missing link leaves the block by falling
                // past its if, with id still on elapsed_time_link.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SessionHeaderNlBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionHeaderNlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment happens below only when attachToParent is true, so bind always sees the
        // layout's own root.
        View root = inflater.inflate(LayoutIds.session_header_nl, parent, false);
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
