/*
 * Binds the slots session header: a clock icon and five text views for remaining time, balance, a
 * link, stakes and wins, under a linear-layout root. Both inflate overloads end in bind. bind
 * fetches the six children in a fixed order and builds the object only when all are present.
 * Otherwise it throws naming the first ID that was not found, so a caller never receives a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionHeaderSlotsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView clockIcon;

    public final TextView remainingTimeSessionTextView;

    public final TextView sessionBalanceTextView;

    public final TextView sessionLinkTextView;

    public final TextView sessionStakesTextView;

    public final TextView sessionWinsTextView;

    private SessionHeaderSlotsBinding(LinearLayout rootView,
        ImageView clockIcon, TextView remainingTimeSessionTextView,
        TextView sessionBalanceTextView, TextView sessionLinkTextView,
        TextView sessionStakesTextView, TextView sessionWinsTextView) {
        this.rootView = rootView;
        this.clockIcon = clockIcon;
        this.remainingTimeSessionTextView = remainingTimeSessionTextView;
        this.sessionBalanceTextView = sessionBalanceTextView;
        this.sessionLinkTextView = sessionLinkTextView;
        this.sessionStakesTextView = sessionStakesTextView;
        this.sessionWinsTextView = sessionWinsTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SessionHeaderSlotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SessionHeaderSlotsBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Only layout parameters come from parent here. Attaching is done below, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.session_header_slots, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SessionHeaderSlotsBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        // The six lookups share one id variable. For example, if the balance and wins text views
        // are both missing, the break after the balance lookup leaves id at
        // ViewIds.sessionBalanceTextView, and the wins lookup never runs.
        missingId: {
            id = ViewIds.clockIcon;
            ImageView clockIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clockIcon == null) {
                break missingId;
            }

            id = ViewIds.remainingTimeSessionTextView;
            TextView remainingTimeSessionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remainingTimeSessionTextView == null) {
                break missingId;
            }

            id = ViewIds.sessionBalanceTextView;
            TextView sessionBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionBalanceTextView == null) {
                break missingId;
            }

            id = ViewIds.sessionLinkTextView;
            TextView sessionLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionLinkTextView == null) {
                break missingId;
            }

            id = ViewIds.sessionStakesTextView;
            TextView sessionStakesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionStakesTextView == null) {
                break missingId;
            }

            id = ViewIds.sessionWinsTextView;
            TextView sessionWinsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionWinsTextView == null) {
                break missingId;
            }

            // Constructor arguments are passed by position and five of them are TextViews, so
            // reordering either list would assign views to the wrong fields without a compile
            // error.
            return new SessionHeaderSlotsBinding((LinearLayout) rootView, clockIcon,
                    remainingTimeSessionTextView, sessionBalanceTextView, sessionLinkTextView,
                    sessionStakesTextView, sessionWinsTextView);
        }
        // getResourceName converts the stored numeric ID into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
