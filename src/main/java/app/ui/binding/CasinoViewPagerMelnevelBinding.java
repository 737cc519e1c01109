/*
 * Binds the casino_view_pager_melnevel layout: a ConstraintLayout root, an image found beneath it,
 * and a nested details section wrapped in its own CasinoMelnevelDetailsBinding. Both inflate
 * overloads inflate the layout and pass the result to bind. bind looks the children up in a fixed
 * order and builds the binding only when both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Binds a game pod. melneVelElement is the root view itself; the image and the details layout are
 * its descendants.
 */
public final class CasinoViewPagerMelnevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout melneVelElement;

    @NonNull
    public final ImageView melneVelImageView;

    /**
     * Holds a child binding rather than a raw view, so the details subtree's own views are reached
     * through this object.
     */
    @NonNull
    public final CasinoMelnevelDetailsBinding melnevelDetails;

    private CasinoViewPagerMelnevelBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout melneVelElement, @NonNull ImageView melneVelImageView,
                                          @NonNull CasinoMelnevelDetailsBinding melnevelDetails) {
        this.rootView = rootView;
        this.melneVelElement = melneVelElement;
        this.melneVelImageView = melneVelImageView;
        this.melnevelDetails = melnevelDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoViewPagerMelnevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoViewPagerMelnevelBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes the layout parameters; attaching happens
        // through addView when requested.
        View root = inflater.inflate(LayoutIds.casino_view_pager_melnevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoViewPagerMelnevelBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here before searching. When a search returns null and control
        // breaks out of the labeled block, id still names the missing view.
        int id;
        missingId: {
            // No lookup is done for this field; the cast only requires the root to be a
            // ConstraintLayout.
            ConstraintLayout melneVelElement = (ConstraintLayout)rootView;

            id = ViewIds.melneVelImageView;
            ImageView melneVelImageView = ViewBindings.findChildViewById(rootView, id);
            if (melneVelImageView == null) {
                break missingId;
            }

            id = ViewIds.melnevelDetails;
            View melnevelDetails = ViewBindings.findChildViewById(rootView, id);
            if (melnevelDetails == null) {
                break missingId;
            }
            // The nested binding is built from the view found under the melnevelDetails id before
            // the outer constructor runs.
            CasinoMelnevelDetailsBinding melnevelDetailsBinding = CasinoMelnevelDetailsBinding.bind(melnevelDetails);

            // rootView and melneVelElement end up as the same instance.
            return new CasinoViewPagerMelnevelBinding((ConstraintLayout) rootView, melneVelElement,
                    melneVelImageView, melnevelDetailsBinding);
        }
        // Reached only through a break. For example, if the image is absent, id still equals
        // ViewIds.melneVelImageView and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
