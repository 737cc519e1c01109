/*
 * Binds the footer_help_link_container layout, whose root is itself the only bound view, a
 * TextView. Both inflate overloads inflate the layout and call bind, which needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

public final class FooterHelpLinkContainerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txtViewFooterHelpLink;

    private FooterHelpLinkContainerBinding(@NonNull TextView rootView,
                                           @NonNull TextView txtViewFooterHelpLink) {
        this.rootView = rootView;
        this.txtViewFooterHelpLink = txtViewFooterHelpLink;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterHelpLinkContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterHelpLinkContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.footer_help_link_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterHelpLinkContainerBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException labelled rootView, even though the
        // parameter is annotated NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a TextView, or this cast throws ClassCastException.
        TextView textView = (TextView) rootView;

        // The same instance fills both rootView and txtViewFooterHelpLink, so getRoot() and the
        // public field always refer to one view.
        return new FooterHelpLinkContainerBinding(textView, textView);
    }
}
