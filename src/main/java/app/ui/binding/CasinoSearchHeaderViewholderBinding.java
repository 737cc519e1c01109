/*
 * Binds the casino_search_header_viewholder layout, a LinearLayout root holding a single required
 * text view. inflate creates the view tree and passes it to bind, which checks for that child and
 * returns the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CasinoSearchHeaderViewholderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtViewNoResultsFound;

    private CasinoSearchHeaderViewholderBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.txtViewNoResultsFound = textView;
    }

    /**
     * findChildViewById searches beneath the root, not the root itself. A null result throws
     * NullPointerException naming the resource, and a root that is not a LinearLayout fails the
     * cast with ClassCastException.
     */
    public static CasinoSearchHeaderViewholderBinding bind(View view) {
        int id = ViewIds.txtViewNoResultsFound;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new CasinoSearchHeaderViewholderBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * This overload inflates with no parent and never attaches, so the caller must add getRoot()
     * to a hierarchy itself.
     */
    public static CasinoSearchHeaderViewholderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CasinoSearchHeaderViewholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.casino_search_header_viewholder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
