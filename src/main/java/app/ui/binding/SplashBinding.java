/*
 * Binds the layout named incentive_view_holder_background: a ConstraintLayout root with a plain
 * View, three ImageViews and two included character images. bind resolves each child by id in
 * field order. It wraps both includes with IncentiveCharacterImageBinding.bind, so each side gets
 * its own nested binding over separate views. It throws a NullPointerException naming the first id
 * it cannot find. inflate loads that layout and passes its root to bind.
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

public final class SplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as View with no cast, so a view of any type with this id satisfies bind.
     */
    @NonNull
    public final View centerView;

    @NonNull
    public final ImageView imageViewBackground;

    /**
     * Left and right are separate instances of the same binding class, each over its own included
     * view.
     */
    @NonNull
    public final IncentiveCharacterImageBinding imageViewCharacterLeft;

    @NonNull
    public final IncentiveCharacterImageBinding imageViewCharacterRight;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final ImageView imageViewSplash;

    private SplashBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View centerView,
        @NonNull ImageView imageViewBackground,
        @NonNull IncentiveCharacterImageBinding imageViewCharacterLeft,
        @NonNull IncentiveCharacterImageBinding imageViewCharacterRight,
        @NonNull ImageView imageViewLogo,
        @NonNull ImageView imageViewSplash
    ) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.imageViewBackground = imageViewBackground;
        this.imageViewCharacterLeft = imageViewCharacterLeft;
        this.imageViewCharacterRight = imageViewCharacterRight;
        this.imageViewLogo = imageViewLogo;
        this.imageViewSplash = imageViewSplash;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: there is no container to supply layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The layout id differs from the class name. attachToRoot is false so the inflated root,
        // not parent, is returned for bind.
        View root = inflater.inflate(LayoutIds.incentive_view_holder_background, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashBinding bind(@NonNull View view) {
        // Set before each lookup so missingId names the id that failed. The first miss stops
        // binding.
        int id;

        id = ViewIds.centerView;
        View centerView = ViewBindings.findChildViewById(view, id);
        if (centerView == null) {
            throw missingId(view, id);
        }

        id = ViewIds.imageViewBackground;
        ImageView imageViewBackground = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageViewBackground == null) {
            throw missingId(view, id);
        }

        id = ViewIds.imageViewCharacterLeft;
        View imageViewCharacterLeft = ViewBindings.findChildViewById(view, id);
        if (imageViewCharacterLeft == null) {
            throw missingId(view, id);
        }
        // Binds the included view's own children, and can throw if an id inside it is missing.
        IncentiveCharacterImageBinding imageViewCharacterLeftView = IncentiveCharacterImageBinding.bind(imageViewCharacterLeft);

        id = ViewIds.imageViewCharacterRight;
        View imageViewCharacterRight = ViewBindings.findChildViewById(view, id);
        if (imageViewCharacterRight == null) {
            throw missingId(view, id);
        }
        IncentiveCharacterImageBinding imageViewCharacterRightView = IncentiveCharacterImageBinding.bind(imageViewCharacterRight);

        id = ViewIds.imageViewLogo;
        ImageView imageViewLogo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageViewLogo == null) {
            throw missingId(view, id);
        }

        id = ViewIds.imageViewSplash;
        ImageView imageViewSplash = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageViewSplash == null) {
            throw missingId(view, id);
        }

        // Throws ClassCastException if view is not a ConstraintLayout.
        return new SplashBinding(
            (ConstraintLayout) view,
            centerView,
            imageViewBackground,
            imageViewCharacterLeftView,
            imageViewCharacterRightView,
            imageViewLogo,
            imageViewSplash
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // getResourceName yields package:type/entry, for example package:id/imageViewLogo. It
        // throws Resources.NotFoundException for an unknown id.
        String name = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
