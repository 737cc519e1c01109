/*
 * Binds the dual-drop jackpot tickets layout: a DualDropTextView for the tickets and a plain
 * TextView for the timestamp, under a frame layout root. Both inflate overloads inflate the layout
 * and pass it to bind. bind fetches the two children in order and either builds the object or
 * throws naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbeza.component.widgets.DualDropTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DualdropJackpotTicketsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final DualDropTextView textViewJackpotTickets;

    public final TextView textViewJackpotTimestamp;

    private DualdropJackpotTicketsBinding(FrameLayout rootView,
        DualDropTextView textViewJackpotTickets,
        TextView textViewJackpotTimestamp) {
        this.rootView = rootView;
        this.textViewJackpotTickets = textViewJackpotTickets;
        this.textViewJackpotTimestamp = textViewJackpotTimestamp;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DualdropJackpotTicketsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DualdropJackpotTicketsBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from the parent's
        // layout parameters without adding it. If attachToParent is true and parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(LayoutIds.dualdrop_jackpot_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DualdropJackpotTicketsBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        missingId: {
            id = ViewIds.textViewJackpotTickets;
            // The cast assumes the child with this ID is a DualDropTextView; any other type raises
            // ClassCastException rather than the missing-view error.
            DualDropTextView textViewJackpotTickets = (DualDropTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotTickets == null) {
                break missingId;
            }

            id = ViewIds.textViewJackpotTimestamp;
            TextView textViewJackpotTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotTimestamp == null) {
                break missingId;
            }

            return new DualdropJackpotTicketsBinding((FrameLayout) rootView,
                    textViewJackpotTickets, textViewJackpotTimestamp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
