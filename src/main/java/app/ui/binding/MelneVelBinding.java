/*
 * Gives typed access to a ConstraintLayout-rooted item view holding a card, three images and three
 * text views, each found by id under the root and checked before the binding is built. inflate
 * produces the view and delegates to bind, so both paths run the same checks. bind walks the
 * lookups in a fixed order inside a labelled block. Any failed lookup breaks out to a shared error
 * path, and success returns from inside the block, so the throw at the end is reached only on
 * failure.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the melnevel layout, with a ConstraintLayout root and eight exposed views, all
 * required.
 */
public final class MelneVelBinding implements ViewBinding {
    /**
     * Same object as melneVelElement. It is kept with its concrete type so getRoot can return
     * ConstraintLayout instead of plain View.
     */
    private final ConstraintLayout rootView;

    public final CardView melneVelContainer;

    public final TextView melneVelCopyrightTextView;

    public final ConstraintLayout melneVelElement;

    public final ImageView melneVelExclusiveImageView;

    public final ImageView melneVelImageView;

    public final ImageView melneVelNewImageView;

    public final TextView melneVelTitleTextView;

    public final TextView txtBonusValue;

    private MelneVelBinding(ConstraintLayout rootView, CardView melneVelContainer,
            TextView melneVelCopyrightTextView, ConstraintLayout melneVelElement,
            ImageView melneVelExclusiveImageView, ImageView melneVelImageView,
            ImageView melneVelNewImageView, TextView melneVelTitleTextView,
            TextView txtBonusValue) {
        this.rootView = rootView;
        this.melneVelContainer = melneVelContainer;
        this.melneVelCopyrightTextView = melneVelCopyrightTextView;
        this.melneVelElement = melneVelElement;
        this.melneVelExclusiveImageView = melneVelExclusiveImageView;
        this.melneVelImageView = melneVelImageView;
        this.melneVelNewImageView = melneVelNewImageView;
        this.melneVelTitleTextView = melneVelTitleTextView;
        this.txtBonusValue = txtBonusValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MelneVelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MelneVelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When parent is given, it only supplies layout parameters to the inflater. Attaching
        // happens afterwards with addView, so passing true with a null parent fails there.
        View root = inflater.inflate(LayoutIds.melnevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MelneVelBinding bind(View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // break missingId jumps to the statement after this block with id still holding the failed
        // lookup. The only other way out is the return at the end of the block.
        missingId: {
            id = ViewIds.melneVelContainer;
            // If a view is found under this id but is of another class, the cast throws
            // ClassCastException instead of the missing-view error.
            CardView melneVelContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (melneVelContainer == null) {
                break missingId;
            }

            id = ViewIds.melneVelCopyrightTextView;
            TextView melneVelCopyrightTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (melneVelCopyrightTextView == null) {
                break missingId;
            }

            // melneVelElement is the root itself, not a lookup. id is not updated here, and this
            // view can never be the one reported missing.
            ConstraintLayout melneVelElement = (ConstraintLayout) rootView;

            id = ViewIds.melneVelExclusiveImageView;
            ImageView melneVelExclusiveImageView =
                    (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (melneVelExclusiveImageView == null) {
                break missingId;
            }

            id = ViewIds.melneVelImageView;
            ImageView melneVelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (melneVelImageView == null) {
                break missingId;
            }

            id = ViewIds.melneVelNewImageView;
            ImageView melneVelNewImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (melneVelNewImageView == null) {
                break missingId;
            }

            id = ViewIds.melneVelTitleTextView;
            TextView melneVelTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (melneVelTitleTextView == null) {
                break missingId;
            }

            // Lookups run in field order. If both the title and txtBonusValue are absent, only the
            // title's id reaches the error message.
            id = ViewIds.txtBonusValue;
            TextView txtBonusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtBonusValue == null) {
                break missingId;
            }

            // melneVelElement and getRoot() refer to the same object.
            return new MelneVelBinding((ConstraintLayout) rootView, melneVelContainer,
                    melneVelCopyrightTextView, melneVelElement, melneVelExclusiveImageView,
                    melneVelImageView, melneVelNewImageView, melneVelTitleTextView, txtBonusValue);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
