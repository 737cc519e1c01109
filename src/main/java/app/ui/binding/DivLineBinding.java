/*
 * Wraps the div_line layout, which has no child views to resolve, so the binding only exposes its
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class DivLineBinding implements ViewBinding {
    private final LinearLayout rootView;

    private DivLineBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static DivLineBinding bind(View rootView) {
        // With no required children there are no id lookups. A null root is the only case reported
        // by name, and any other root type fails at the LinearLayout cast.
        if (rootView != null) {
            return new DivLineBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    public static DivLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DivLineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is attached below only when attachToParent is true; a true flag with a null
        // parent throws at addView.
        View root = inflater.inflate(LayoutIds.div_line, parent, false);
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
