/*
 * Binds the footer_greece_container layout: a ConstraintLayout root holding two plain border
 * views, an image and a text view. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the four children in a fixed order and either returns a fully populated binding or
 * throws, naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FooterGreeceContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only generic View operations are available on the border views
     * without a cast.
     */
    @NonNull
    public final View bottomBorderView;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View topBorderView;

    private FooterGreeceContainerBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull View bottomBorderView, @NonNull ImageView footerImage, @NonNull TextView footerText,
                                         @NonNull View topBorderView) {
        this.rootView = rootView;
        this.bottomBorderView = bottomBorderView;
        this.footerImage = footerImage;
        this.footerText = footerText;
        this.topBorderView = topBorderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterGreeceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterGreeceContainerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only contributes layout parameters; addView below
        // attaches the view when asked.
        View root = inflater.inflate(LayoutIds.footer_greece_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterGreeceContainerBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the shared failure path after the labeled block
        // can name the view that was missing.
        int id;
        missingId: {
            // Order matters for error reporting. bottomBorderView is checked first, then
            // footerImage, footerText and topBorderView, and only the first missing one is
            // reported.
            id = ViewIds.bottomBorderView;
            View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBorderView == null) {
                break missingId;
            }

            id = ViewIds.footerImage;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.topBorderView;
            View topBorderView = ViewBindings.findChildViewById(rootView, id);
            if (topBorderView == null) {
                break missingId;
            }

            return new FooterGreeceContainerBinding((ConstraintLayout) rootView, bottomBorderView,
                    footerImage, footerText, topBorderView);
        }
        // If footerText is missing while the first two views were found, id holds
        // ViewIds.footerText and the NullPointerException names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
