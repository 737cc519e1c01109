/*
 * Binds the my_offers_divider layout, which exposes no child views; the binding only carries the
 * LinearLayout root. The inflate overloads inflate the layout and call bind, which checks the root
 * for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class MyOffersDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MyOffersDividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOffersDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyOffersDividerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout parameters; attaching happens
        // through addView when requested.
        View root = inflater.inflate(LayoutIds.my_offers_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOffersDividerBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException labelled rootView despite the NonNull
        // annotation. A root that is not a LinearLayout fails later, in the cast, with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MyOffersDividerBinding((LinearLayout) rootView);
    }
}
