/*
 * Wraps the inflated basic_regulatory_toast layout and holds typed references to its two text
 * views, so callers need no repeated findViewById lookups. Either inflate overload inflates the
 * layout and then passes the root to bind, which finds both children and builds the immutable
 * instance. bind can also be called directly on a view inflated elsewhere, as long as its root is
 * a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BasicRegulatoryToastBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView regulatoryItemDetail;
    public final TextView regulatoryItemDetailValue;

    private BasicRegulatoryToastBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.regulatoryItemDetail = textView;
        this.regulatoryItemDetailValue = textView2;
    }

    /**
     * Looks the children up in order and keeps id pointing at the last one tried, so the exception
     * names the first absent view. If the label is missing, the value view is never searched.
     */
    public static BasicRegulatoryToastBinding bind(View view) {
        int id = ViewIds.regulatoryItemDetail;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.regulatoryItemDetailValue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new BasicRegulatoryToastBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BasicRegulatoryToastBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BasicRegulatoryToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.basic_regulatory_toast, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
