/*
 * Binds the session_header_se layout: a ConstraintLayout root with a buttons LinearLayout and a
 * session TextView. inflate creates the tree and delegates to bind. bind checks buttonsContainer,
 * then elapsed_time_session_textview, and throws naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionHeaderSeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Checked first, so when both children are absent the error names buttonsContainer.
     */
    public final LinearLayout buttonsContainer;
    /**
     * Found by ViewIds.elapsed_time_session_textview, the same id the session_header_nl binding
     * reads.
     */
    public final TextView elapsedTimeSessionTextview;
    private SessionHeaderSeBinding(ConstraintLayout rootView, LinearLayout buttonsContainer,
            TextView elapsedTimeSessionTextview) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.elapsedTimeSessionTextview = elapsedTimeSessionTextview;
    }

    public static SessionHeaderSeBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            id = ViewIds.buttonsContainer;
            LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer != null) {
                id = ViewIds.elapsed_time_session_textview;
                TextView elapsedTimeSessionTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (elapsedTimeSessionTextview != null) {
                    // The root must be a ConstraintLayout here, where the other session header
                    // layouts use a RelativeLayout root; the cast is done only after both children
                    // are found.
                    return new SessionHeaderSeBinding((ConstraintLayout) rootView, buttonsContainer, elapsedTimeSessionTextview);
                }
                // Exits when the text view is missing; a missing container falls out of the block
                // through its unmet if, and both paths end at the same throw.
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static SessionHeaderSeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionHeaderSeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; addView below attaches only on request,
        // so bind receives the inflated root.
        View root = inflater.inflate(LayoutIds.session_header_se, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
