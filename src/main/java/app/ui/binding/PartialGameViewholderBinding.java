/*
 * Binds a game tile layout with a constraint-layout root: an image group holding the preview and
 * an exclusive icon, plus a header text view. The root is also exposed as searchItemViewContainer.
 * inflate feeds the tree to bind, which checks the four required children in order. It throws with
 * the resource name of the first one that is absent; otherwise every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartialGameViewholderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout imageGroup;

    public final ImageView imageViewExclusiveIcon;

    public final ImageView imageViewGamePreview;

    /**
     * Not a child: bind assigns the root itself, so this field and getRoot return one object.
     */
    public final ConstraintLayout searchItemViewContainer;

    public final TextView textViewHeader;

    private PartialGameViewholderBinding(ConstraintLayout rootView,
        ConstraintLayout imageGroup, ImageView imageViewExclusiveIcon,
        ImageView imageViewGamePreview,
        ConstraintLayout searchItemViewContainer, TextView textViewHeader) {
        this.rootView = rootView;
        this.imageGroup = imageGroup;
        this.imageViewExclusiveIcon = imageViewExclusiveIcon;
        this.imageViewGamePreview = imageViewGamePreview;
        this.searchItemViewContainer = searchItemViewContainer;
        this.textViewHeader = textViewHeader;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PartialGameViewholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PartialGameViewholderBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the explicit addView below controls attachment. Passing true
        // for attachToParent with a null parent throws NullPointerException there.
        View root = inflater.inflate(LayoutIds.partial_game_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PartialGameViewholderBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        // Lookup order decides which missing view is reported. If both the exclusive icon and the
        // header are absent, the break comes after the icon lookup and the message names
        // ViewIds.imageViewExclusiveIcon.
        missingId: {
            id = ViewIds.imageGroup;
            ConstraintLayout imageGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = ViewIds.imageViewExclusiveIcon;
            ImageView imageViewExclusiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewExclusiveIcon == null) {
                break missingId;
            }

            id = ViewIds.imageViewGamePreview;
            ImageView imageViewGamePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewGamePreview == null) {
                break missingId;
            }

            // Taken from rootView without a lookup and without touching id, so the header check
            // that follows still reports its own ID.
            ConstraintLayout searchItemViewContainer = (ConstraintLayout) rootView;

            id = ViewIds.textViewHeader;
            TextView textViewHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            return new PartialGameViewholderBinding((ConstraintLayout) rootView, imageGroup,
                    imageViewExclusiveIcon, imageViewGamePreview, searchItemViewContainer,
                    textViewHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
