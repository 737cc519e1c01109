/*
 * Binds a layout that exposes no child views, only its LinearLayout root, so bind just checks the
 * given view for null and casts it. The inflate overloads create my_offers_tab_error and pass it
 * through the same path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class MyOffersTabErrorBinding implements ViewBinding {
    private final LinearLayout rootView;

    private MyOffersTabErrorBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static MyOffersTabErrorBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is "rootView". A view
        // that is not a LinearLayout fails at the cast below.
        Objects.requireNonNull(view, "rootView");
        return new MyOffersTabErrorBinding((LinearLayout) view);
    }

    public static MyOffersTabErrorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MyOffersTabErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.my_offers_tab_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
