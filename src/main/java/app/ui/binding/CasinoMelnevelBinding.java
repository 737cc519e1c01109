/*
 * Wraps the casino_melnevel layout in typed fields: a jackpot TextView, an ImageView and a
 * CheckBox info button, plus the root ConstraintLayout. The inflate overloads create the tree and
 * delegate to bind. bind resolves each required child and throws a NullPointerException that names
 * the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for casino_melnevel. melneVelElement and getRoot() return the same ConstraintLayout.
 */
public final class CasinoMelnevelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by ViewIds.casinoPodJackpot; it is the first child checked, so a missing jackpot view
     * is reported ahead of any other problem.
     */
    public final TextView casinoPodJackpot;
    public final ConstraintLayout melneVelElement;
    public final ImageView melneVelImageView;
    public final CheckBox melneVelInfoButton;
    private CasinoMelnevelBinding(ConstraintLayout rootView, TextView casinoPodJackpot,
            ConstraintLayout melneVelElement, ImageView melneVelImageView,
            CheckBox melneVelInfoButton) {
        this.rootView = rootView;
        this.casinoPodJackpot = casinoPodJackpot;
        this.melneVelElement = melneVelElement;
        this.melneVelImageView = melneVelImageView;
        this.melneVelInfoButton = melneVelInfoButton;
    }

    /**
     * Checked in the order jackpot, image, info button. melneVelElement is the root itself, so it
     * is never looked up or reported missing.
     */
    public static CasinoMelnevelBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            id = ViewIds.casinoPodJackpot;
            TextView casinoPodJackpot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (casinoPodJackpot != null) {
                // The cast happens only after the jackpot view is found. If the jackpot is
                // missing, the error names casinoPodJackpot even when the root is the wrong type.
                ConstraintLayout melneVelElement2 = (ConstraintLayout) rootView;
                id = ViewIds.melneVelImageView;
                ImageView melneVelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (melneVelImageView != null) {
                    id = ViewIds.melneVelInfoButton;
                    // The info button must be a CheckBox; a plain Button under this id would fail
                    // the cast, not the null check.
                    CheckBox melneVelInfoButton = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                    if (melneVelInfoButton != null) {
                        return new CasinoMelnevelBinding((ConstraintLayout) rootView, casinoPodJackpot, melneVelElement2, melneVelImageView, melneVelInfoButton);
                    }
                    // Exits only when the info button is missing. A missing image view skips both
                    // this line and the return, and ends at the same throw with id set to
                    // ViewIds.melneVelImageView.
                    break missingId;
                }
            }
        }
        // Resolving the name needs the root's Resources, which is why the root is used here rather
        // than any child.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static CasinoMelnevelBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    public static CasinoMelnevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching; attachment is done below only when
        // requested, so bind always receives the layout's own root.
        View root = inflater.inflate(LayoutIds.casino_melnevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
