/*
 * Binds the casino_navbar_upper_layout, whose root is a BlurView, to typed fields for its icons,
 * header bar, view flipper and three included navbar containers. inflate inflates the layout and
 * passes the root to bind. bind resolves each child in field order; for each included container it
 * finds the include's root view and passes it to that container's own bind, so the whole nested
 * binding tree is built in one call. The root is used twice, as getRoot and as lnNavBar. A missing
 * view ends the call with a NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.utilities.BlurView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CasinoNavbarUpperLayoutBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgViewOffersIcon;

  @NonNull
  public final ImageView imgViewRecentIcon;

  @NonNull
  public final ImageView imgViewSearchIcon;

  /**
   * Same object as rootView. bind casts the root to BlurView for this field rather than looking it
   * up.
   */
  @NonNull
  public final BlurView lnNavBar;

  /**
   * Nested binding for an included layout; its views are reached through this object's own fields.
   */
  @NonNull
  public final CasinoNavbarLoggedInBinding navBarLoggedInContainer;

  @NonNull
  public final CasinoNavbarLoggedOutBinding navBarLoggedOutContainer;

  @NonNull
  public final CasinoNavbarSessionCheckContainerBinding navBarSessionCheckContainer;

  @NonNull
  public final FrameLayout sessionHeaderBar;

  @NonNull
  public final ViewFlipper viewFlipperNavBarLoggedInOut;

  private CasinoNavbarUpperLayoutBinding(@NonNull BlurView rootView, @NonNull LinearLayout content,
      @NonNull ImageView imgViewOffersIcon, @NonNull ImageView imgViewRecentIcon,
      @NonNull ImageView imgViewSearchIcon, @NonNull BlurView lnNavBar,
      @NonNull CasinoNavbarLoggedInBinding navBarLoggedInContainer,
      @NonNull CasinoNavbarLoggedOutBinding navBarLoggedOutContainer,
      @NonNull CasinoNavbarSessionCheckContainerBinding navBarSessionCheckContainer,
      @NonNull FrameLayout sessionHeaderBar, @NonNull ViewFlipper viewFlipperNavBarLoggedInOut) {
    this.rootView = rootView;
    this.content = content;
    this.imgViewOffersIcon = imgViewOffersIcon;
    this.imgViewRecentIcon = imgViewRecentIcon;
    this.imgViewSearchIcon = imgViewSearchIcon;
    this.lnNavBar = lnNavBar;
    this.navBarLoggedInContainer = navBarLoggedInContainer;
    this.navBarLoggedOutContainer = navBarLoggedOutContainer;
    this.navBarSessionCheckContainer = navBarSessionCheckContainer;
    this.sessionHeaderBar = sessionHeaderBar;
    this.viewFlipperNavBarLoggedInOut = viewFlipperNavBarLoggedInOut;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoNavbarUpperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoNavbarUpperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.casino_navbar_upper_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoNavbarUpperLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if content and
    // imgViewOffersIcon are found but imgViewRecentIcon is not, id holds ViewIds.imgViewRecentIcon
    // when control reaches the throw.
    missingId: {
      id = ViewIds.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.imgViewOffersIcon;
      ImageView imgViewOffersIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewOffersIcon == null) {
        break missingId;
      }

      id = ViewIds.imgViewRecentIcon;
      ImageView imgViewRecentIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRecentIcon == null) {
        break missingId;
      }

      id = ViewIds.imgViewSearchIcon;
      ImageView imgViewSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSearchIcon == null) {
        break missingId;
      }

      // There is no lookup and no id update here, because the root itself is lnNavBar. A root of
      // another type raises ClassCastException instead of the missing-view exception.
      BlurView lnNavBar = (BlurView) rootView;

      id = ViewIds.navBarLoggedInContainer;
      View navBarLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBarLoggedInContainer == null) {
        break missingId;
      }
      // The nested bind runs on the include's root and checks its own children. If one of those is
      // missing, the exception thrown there names the inner id, not navBarLoggedInContainer.
      CasinoNavbarLoggedInBinding binding_navBarLoggedInContainer = CasinoNavbarLoggedInBinding.bind(navBarLoggedInContainer);

      id = ViewIds.navBarLoggedOutContainer;
      View navBarLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBarLoggedOutContainer == null) {
        break missingId;
      }
      CasinoNavbarLoggedOutBinding binding_navBarLoggedOutContainer = CasinoNavbarLoggedOutBinding.bind(navBarLoggedOutContainer);

      id = ViewIds.navBarSessionCheckContainer;
      View navBarSessionCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBarSessionCheckContainer == null) {
        break missingId;
      }
      CasinoNavbarSessionCheckContainerBinding binding_navBarSessionCheckContainer = CasinoNavbarSessionCheckContainerBinding.bind(navBarSessionCheckContainer);

      id = ViewIds.sessionHeaderBar;
      FrameLayout sessionHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderBar == null) {
        break missingId;
      }

      id = ViewIds.viewFlipperNavBarLoggedInOut;
      ViewFlipper viewFlipperNavBarLoggedInOut = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperNavBarLoggedInOut == null) {
        break missingId;
      }

      return new CasinoNavbarUpperLayoutBinding((BlurView) rootView, content, imgViewOffersIcon,
          imgViewRecentIcon, imgViewSearchIcon, lnNavBar, binding_navBarLoggedInContainer,
          binding_navBarLoggedOutContainer, binding_navBarSessionCheckContainer, sessionHeaderBar,
          viewFlipperNavBarLoggedInOut);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // the resources cannot resolve throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
