/*
 * Binds the upper navigation bar layout, a LinearLayout root, to typed fields for the logo and
 * search icons, two session header frames, a ViewFlipper, and three included containers, each
 * wrapped in its own binding class. bind finds each view by ID in a fixed order, binding each
 * included container as soon as it is found, and throws a NullPointerException naming the first ID
 * it cannot find. The root doubles as lnNavBar, and the inflate overloads route through bind, so
 * every view bind looks up is non-null in a returned instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class NavbarUpperLayoutBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final ImageView imgViewLogo;
    
    public final ImageView imgViewSearchIcon;
    
    /**
     * Same object as the root returned by getRoot; bind assigns it from the root, not from a
     * lookup.
     */
    public final LinearLayout lnNavBar;
    
    /**
     * Nested binding for the included logged-in container, built by
     * NavbarLoggedInContainerBinding.bind.
     */
    public final NavbarLoggedInContainerBinding navBarLoggedInContainer;
    
    public final NavbarLoggedOutContainerBinding navBarLoggedOutContainer;
    
    public final NavbarSessionCheckContainerBinding navBarSessionCheckContainer;
    
    public final FrameLayout sessionHeaderBar;
    
    public final FrameLayout sessionHeaderTopBar;
    
    public final ViewFlipper viewFlipperNavBarLoggedInOut;
    
    private NavbarUpperLayoutBinding(
            LinearLayout rootView,
            ImageView imgViewLogo,
            ImageView imgViewSearchIcon,
            LinearLayout lnNavBar,
            NavbarLoggedInContainerBinding navBarLoggedInContainer,
            NavbarLoggedOutContainerBinding navBarLoggedOutContainer,
            NavbarSessionCheckContainerBinding navBarSessionCheckContainer,
            FrameLayout sessionHeaderBar,
            FrameLayout sessionHeaderTopBar,
            ViewFlipper viewFlipperNavBarLoggedInOut) {
        this.rootView = rootView;
        this.imgViewLogo = imgViewLogo;
        this.imgViewSearchIcon = imgViewSearchIcon;
        this.lnNavBar = lnNavBar;
        this.navBarLoggedInContainer = navBarLoggedInContainer;
        this.navBarLoggedOutContainer = navBarLoggedOutContainer;
        this.navBarSessionCheckContainer = navBarSessionCheckContainer;
        this.sessionHeaderBar = sessionHeaderBar;
        this.sessionHeaderTopBar = sessionHeaderTopBar;
        this.viewFlipperNavBarLoggedInOut = viewFlipperNavBarLoggedInOut;
    }
    
    /**
     * Order matters for error reporting: icons first, then the three included containers, then the
     * header frames and flipper, so only the earliest missing ID in that order appears in the
     * message.
     */
    public static NavbarUpperLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.imgViewLogo;
            
            ImageView imgViewLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgViewLogo == null) {
                break missingId;
            }
            
            id = ViewIds.imgViewSearchIcon;
            
            ImageView imgViewSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgViewSearchIcon == null) {
                break missingId;
            }
            
            id = ViewIds.navBarLoggedInContainer;
            
            View navBarLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarLoggedInContainer == null) {
                break missingId;
            }
            // Each nested bind runs as soon as its container is found, so an exception from inside
            // one of these bind calls propagates out of this method before the later views here
            // are looked up.
            NavbarLoggedInContainerBinding binding_navBarLoggedInContainer = NavbarLoggedInContainerBinding.bind(navBarLoggedInContainer);
            
            id = ViewIds.navBarLoggedOutContainer;
            
            View navBarLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarLoggedOutContainer == null) {
                break missingId;
            }
            NavbarLoggedOutContainerBinding binding_navBarLoggedOutContainer = NavbarLoggedOutContainerBinding.bind(navBarLoggedOutContainer);
            
            id = ViewIds.navBarSessionCheckContainer;
            
            View navBarSessionCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarSessionCheckContainer == null) {
                break missingId;
            }
            NavbarSessionCheckContainerBinding binding_navBarSessionCheckContainer = NavbarSessionCheckContainerBinding.bind(navBarSessionCheckContainer);
            
            id = ViewIds.sessionHeaderBar;
            
            FrameLayout sessionHeaderBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sessionHeaderBar == null) {
                break missingId;
            }
            
            id = ViewIds.sessionHeaderTopBar;
            
            FrameLayout sessionHeaderTopBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (sessionHeaderTopBar == null) {
                break missingId;
            }
            
            id = ViewIds.viewFlipperNavBarLoggedInOut;
            
            ViewFlipper viewFlipperNavBarLoggedInOut = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperNavBarLoggedInOut == null) {
                break missingId;
            }
            
            // The root is passed twice, as the binding's root and as lnNavBar; both casts to
            // LinearLayout happen only after every lookup and nested bind has succeeded.
            return new NavbarUpperLayoutBinding((LinearLayout) rootView, imgViewLogo, imgViewSearchIcon,
                    (LinearLayout) rootView, binding_navBarLoggedInContainer,
                    binding_navBarLoggedOutContainer, binding_navBarSessionCheckContainer,
                    sessionHeaderBar, sessionHeaderTopBar, viewFlipperNavBarLoggedInOut);
        }
        // id still holds the ID that was being looked up when break missingId ran; getResourceName
        // converts it to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Shortcut with no parent and no attach; the caller adds the root to a hierarchy itself.
     */
    public static NavbarUpperLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static NavbarUpperLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred: inflate never attaches, and addView dereferences parent, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(LayoutIds.navbar_upper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout as lnNavBar.
        return rootView;
    }
}
