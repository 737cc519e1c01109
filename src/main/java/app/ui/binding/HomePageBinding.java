/*
 * Maps the views of the LayoutIds.home_page_container layout onto final fields: a child container,
 * upper and lower nav-bar containers, a progress bar and its container, a plain View guide, and
 * the root RelativeLayout. inflate builds the tree and passes the root to bind. bind finds each
 * child in order and throws a NullPointerException naming the first missing id. As a result, every
 * field of a built holder is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePageBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout homeScreenChildContainer;

    /**
     * Filled by casting the root, so it is the same RelativeLayout that getRoot returns.
     */
    public final RelativeLayout homeScreenMainContainer;

    /**
     * Typed only as View, so any view class with this id satisfies bind, and no cast can fail for
     * it.
     */
    public final View membersMenuGuide;

    public final FrameLayout navBarLowerContainer;

    public final FrameLayout navBarUpperContainer;

    public final ProgressBar progressBar;

    public final FrameLayout progressBarContainer;

    private HomePageBinding(RelativeLayout rootView, FrameLayout homeScreenChildContainer,
            RelativeLayout homeScreenMainContainer, View membersMenuGuide,
            FrameLayout navBarLowerContainer, FrameLayout navBarUpperContainer,
            ProgressBar progressBar, FrameLayout progressBarContainer) {
        this.rootView = rootView;
        this.homeScreenChildContainer = homeScreenChildContainer;
        this.homeScreenMainContainer = homeScreenMainContainer;
        this.membersMenuGuide = membersMenuGuide;
        this.navBarLowerContainer = navBarLowerContainer;
        this.navBarUpperContainer = navBarUpperContainer;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only provides layout params during inflation. It is attached to only through
        // the addView below, and a true attachToParent with a null parent fails there.
        View root = inflater.inflate(LayoutIds.home_page_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomePageBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = ViewIds.homeScreenChildContainer;
            FrameLayout homeScreenChildContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeScreenChildContainer == null) {
                break missingId;
            }

            // No lookup and no change to id. A root of another type throws ClassCastException
            // before membersMenuGuide is searched.
            RelativeLayout homeScreenMainContainer = (RelativeLayout) rootView;

            id = ViewIds.membersMenuGuide;
            View membersMenuGuide = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuGuide == null) {
                break missingId;
            }

            id = ViewIds.navBarLowerContainer;
            FrameLayout navBarLowerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (navBarLowerContainer == null) {
                break missingId;
            }

            id = ViewIds.navBarUpperContainer;
            FrameLayout navBarUpperContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (navBarUpperContainer == null) {
                break missingId;
            }

            // progressBar is searched before progressBarContainer, so when both are absent the
            // error names progressBar.
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.progressBarContainer;
            FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            return new HomePageBinding((RelativeLayout) rootView, homeScreenChildContainer,
                    homeScreenMainContainer, membersMenuGuide, navBarLowerContainer,
                    navBarUpperContainer, progressBar, progressBarContainer);
        }
        // Reached only by break, with id holding the failed lookup. For example, it is
        // ViewIds.navBarUpperContainer when the lookups before it succeeded and that one did not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
