/*
 * Binds the game_info layout: a LinearLayout root, a ViewPager, and an included top bar that gets
 * its own GameInfoTopBarBinding. inflate builds the tree, and bind resolves the pager first, then
 * the include. bind hands the include's root to GameInfoTopBarBinding.bind, so any required view
 * the top bar lacks also stops construction here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the root itself, the same object getRoot() returns, and it is never looked up by id.
     */
    public final LinearLayout controlsContainer;
    public final ViewPager fragmentPagerContainer;
    /**
     * A nested binding, not a view; its own fields reach the top bar's children.
     */
    public final GameInfoTopBarBinding includeTopBar;
    private GameInfoBinding(LinearLayout rootView, LinearLayout controlsContainer,
            ViewPager fragmentPagerContainer, GameInfoTopBarBinding includeTopBar) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.fragmentPagerContainer = fragmentPagerContainer;
        this.includeTopBar = includeTopBar;
    }

    public static GameInfoBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            // A root that is not a LinearLayout fails at this cast, before any lookup.
            LinearLayout controlsContainer2 = (LinearLayout) rootView;
            id = ViewIds.fragmentPagerContainer;
            ViewPager fragmentPagerContainer = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (fragmentPagerContainer != null) {
                id = ViewIds.includeTopBar;
                // Taken as a plain View with no cast, because the included layout's root is passed
                // whole to GameInfoTopBarBinding.bind.
                View includeTopBar = ViewBindings.findChildViewById(rootView, id);
                if (includeTopBar != null) {
                    // GameInfoTopBarBinding.bind runs its own checks on this subtree, and its
                    // exception passes straight out of this method uncaught.
                    GameInfoTopBarBinding includeTopBar2 = GameInfoTopBarBinding.bind(includeTopBar);
                    // There is no break in this block: a missing pager or include makes control
                    // fall past the ifs to the throw, with id on the failing view.
                    return new GameInfoBinding((LinearLayout) rootView, controlsContainer2, fragmentPagerContainer, includeTopBar2);
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static GameInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so parent shapes the root's layout parameters
        // without adding it.
        View root = inflater.inflate(LayoutIds.game_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
