/*
 * Binds an inline session header with a clock icon and text views for remaining time, balance,
 * stakes and wins, so session figures can be written to fixed fields. bind searches for the five
 * children in that order and throws at the first one missing, naming it. Only when all five are
 * present is the root cast to LinearLayout and the binding built. The two inflate overloads create
 * session_header_game_inline_slots and delegate to bind, so both routes apply the same checks.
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

public final class SessionHeaderGameInlineSlotsBinding implements ViewBinding {
    public final ImageView clockIcon;
    public final TextView remainingTimeSessionTextView;
    /**
     * This is the inflated layout itself. Unlike the other fields, it is reachable only through
     * getRoot.
     */
    private final LinearLayout rootView;
    public final TextView sessionBalanceTextView;
    public final TextView sessionStakesTextView;
    public final TextView sessionWinsTextView;

    private SessionHeaderGameInlineSlotsBinding(LinearLayout linearLayout, ImageView imageView, TextView remainingTimeTextView, TextView balanceTextView, TextView stakesTextView, TextView winsTextView) {
        this.rootView = linearLayout;
        this.clockIcon = imageView;
        this.remainingTimeSessionTextView = remainingTimeTextView;
        this.sessionBalanceTextView = balanceTextView;
        this.sessionStakesTextView = stakesTextView;
        this.sessionWinsTextView = winsTextView;
    }

    public static SessionHeaderGameInlineSlotsBinding bind(View view) {
        // viewId tracks the current lookup. With the clock icon, remaining time and balance found
        // but stakes missing, the message names sessionStakesTextView and the wins view is never
        // searched.
        int viewId = ViewIds.clockIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
        if (imageView != null) {
            viewId = ViewIds.remainingTimeSessionTextView;
            TextView remainingTimeTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (remainingTimeTextView != null) {
                viewId = ViewIds.sessionBalanceTextView;
                TextView balanceTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (balanceTextView != null) {
                    viewId = ViewIds.sessionStakesTextView;
                    TextView stakesTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (stakesTextView != null) {
                        viewId = ViewIds.sessionWinsTextView;
                        TextView winsTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (winsTextView != null) {
                            // The argument order must match the constructor parameters. Four of
                            // them share the TextView type, so a swap would compile but bind the
                            // wrong views.
                            return new SessionHeaderGameInlineSlotsBinding((LinearLayout) view, imageView, remainingTimeTextView, balanceTextView, stakesTextView, winsTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static SessionHeaderGameInlineSlotsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SessionHeaderGameInlineSlotsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent requires a non-null viewGroup, because the view is added to it
        // explicitly after inflation.
        View inflate = layoutInflater.inflate(LayoutIds.session_header_game_inline_slots, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
