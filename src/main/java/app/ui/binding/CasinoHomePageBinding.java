/*
 * Binds the casino home page layout, a CoordinatorLayout root, to typed fields for its containers,
 * progress bar, a guide view and the included categories drawer, which is wrapped in its own
 * CategoriesDrawerBinding. bind looks up each required view in a fixed order and stops at the
 * first one missing, throwing with that view's resource name. The inflate overloads inflate the
 * layout and then hand the root to bind. A returned instance therefore has every looked-up view
 * non-null, and getRoot returns the same view that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class CasinoHomePageBinding implements ViewBinding {
    
    private final CoordinatorLayout rootView;
    
    /**
     * Holds a nested binding rather than a plain view, so the drawer's own children are reached
     * through it.
     */
    public final CategoriesDrawerBinding categoriesDrawerInclude;
    
    public final FrameLayout homeScreenChildContainer;
    
    public final RelativeLayout homeScreenMainContainer;
    
    /**
     * Typed only as View, so no cast is made and any view class with this ID is accepted.
     */
    public final View membersMenuGuide;
    
    public final FrameLayout navBarLowerContainer;
    
    public final FrameLayout navBarSortMenuContainer;
    
    public final FrameLayout navBarUpperContainer;
    
    public final FrameLayout navBarUpperPreferencesContainer;
    
    public final ProgressBar progressBar;
    
    public final FrameLayout progressBarContainer;
    
    private CasinoHomePageBinding(
            CoordinatorLayout rootView,
            CategoriesDrawerBinding categoriesDrawerInclude,
            FrameLayout homeScreenChildContainer,
            RelativeLayout homeScreenMainContainer,
            View membersMenuGuide,
            FrameLayout navBarLowerContainer,
            FrameLayout navBarSortMenuContainer,
            FrameLayout navBarUpperContainer,
            FrameLayout navBarUpperPreferencesContainer,
            ProgressBar progressBar,
            FrameLayout progressBarContainer) {
        this.rootView = rootView;
        this.categoriesDrawerInclude = categoriesDrawerInclude;
        this.homeScreenChildContainer = homeScreenChildContainer;
        this.homeScreenMainContainer = homeScreenMainContainer;
        this.membersMenuGuide = membersMenuGuide;
        this.navBarLowerContainer = navBarLowerContainer;
        this.navBarSortMenuContainer = navBarSortMenuContainer;
        this.navBarUpperContainer = navBarUpperContainer;
        this.navBarUpperPreferencesContainer = navBarUpperPreferencesContainer;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
    }
    
    /**
     * The shared id variable is reassigned before each lookup; when a lookup returns null, break
     * missingId skips to the throw, and id still holds the failing ID. Lookups run in field order,
     * so when several views are missing only the first one in this order is reported.
     */
    public static CasinoHomePageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.categoriesDrawerInclude;
            
            View categoriesDrawerInclude = ViewBindings.findChildViewById(rootView, id);
            if (categoriesDrawerInclude == null) {
                break missingId;
            }
            // The included view is bound right after it is found, before the remaining lookups, so
            // any exception raised inside CategoriesDrawerBinding.bind comes out before the other
            // views of this layout are checked.
            CategoriesDrawerBinding binding_categoriesDrawerInclude = CategoriesDrawerBinding.bind(categoriesDrawerInclude);
            
            id = ViewIds.homeScreenChildContainer;
            
            FrameLayout homeScreenChildContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeScreenChildContainer == null) {
                break missingId;
            }
            
            id = ViewIds.homeScreenMainContainer;
            
            RelativeLayout homeScreenMainContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (homeScreenMainContainer == null) {
                break missingId;
            }
            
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
            
            id = ViewIds.navBarSortMenuContainer;
            
            FrameLayout navBarSortMenuContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (navBarSortMenuContainer == null) {
                break missingId;
            }
            
            id = ViewIds.navBarUpperContainer;
            
            FrameLayout navBarUpperContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (navBarUpperContainer == null) {
                break missingId;
            }
            
            id = ViewIds.navBarUpperPreferencesContainer;
            
            FrameLayout navBarUpperPreferencesContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (navBarUpperPreferencesContainer == null) {
                break missingId;
            }
            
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
            
            // The casts here and on each lookup throw ClassCastException if the layout holds a
            // view of another class under the same ID, rather than the missing-view error.
            return new CasinoHomePageBinding((CoordinatorLayout) rootView,
                    binding_categoriesDrawerInclude, homeScreenChildContainer, homeScreenMainContainer,
                    membersMenuGuide, navBarLowerContainer, navBarSortMenuContainer, navBarUpperContainer,
                    navBarUpperPreferencesContainer, progressBar, progressBarContainer);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message names
        // the view rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    public static CasinoHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static CasinoHomePageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params generated for it, but attach is
        // always false here; attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(LayoutIds.casino_home_page_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
