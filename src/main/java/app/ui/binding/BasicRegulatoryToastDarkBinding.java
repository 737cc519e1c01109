/*
 * Binds the basic_regulatory_toast_dark layout and exposes its label and value text views as final
 * fields next to the ConstraintLayout root. inflate builds the view tree from the layout and
 * passes its root to bind, which finds both children and constructs the binding. The instance
 * never changes afterwards.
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

public final class BasicRegulatoryToastDarkBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView regulatoryItemDetail;
    public final TextView regulatoryItemDetailValue;

    private BasicRegulatoryToastDarkBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.regulatoryItemDetail = textView;
        this.regulatoryItemDetailValue = textView2;
    }

    public static BasicRegulatoryToastDarkBinding bind(View view) {
        int id = ViewIds.regulatoryItemDetail;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = ViewIds.regulatoryItemDetailValue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                return new BasicRegulatoryToastDarkBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BasicRegulatoryToastDarkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater give the root the parent's
     * layout params while putting off attachment. Attachment happens here only when attachToParent
     * is true, and in that case viewGroup must be non-null for addView.
     */
    public static BasicRegulatoryToastDarkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.basic_regulatory_toast_dark, viewGroup, false);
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
