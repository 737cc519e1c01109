/*
 * Builds a typed holder for one social-icon footer entry, made of a LinearLayout root with an
 * image, a text view and an inner container. Inflating or binding an existing root both end in
 * bind, which finds each child by ID and fails with a named NullPointerException at the first
 * absent one. The root is exposed both through getRoot and as the public socialLinkOuterContainer
 * field, since it is the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for {@code resources/layout/footer_social_icon_container}. */
public final class FooterSocialIconContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewSocialIcon;

  @NonNull
  public final LinearLayout socialLinkInnerContainer;

  /**
   * Identical to rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout socialLinkOuterContainer;

  @NonNull
  public final TextView txtViewSocialIcon;

  private FooterSocialIconContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewSocialIcon, @NonNull LinearLayout socialLinkInnerContainer,
      @NonNull LinearLayout socialLinkOuterContainer, @NonNull TextView txtViewSocialIcon) {
    this.rootView = rootView;
    this.imgViewSocialIcon = imgViewSocialIcon;
    this.socialLinkInnerContainer = socialLinkInnerContainer;
    this.socialLinkOuterContainer = socialLinkOuterContainer;
    this.txtViewSocialIcon = txtViewSocialIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSocialIconContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSocialIconContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of parent because attachToParent is forced false here; the
    // parent only supplies LayoutParams.
    View root = inflater.inflate(LayoutIds.footer_social_icon_container, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSocialIconContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Success returns from inside the block; each missing view breaks out with id naming it,
    // leading to the throw below.
    missingId: {
      id = ViewIds.imgViewSocialIcon;
      ImageView imgViewSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSocialIcon == null) {
        break missingId;
      }

      id = ViewIds.socialLinkInnerContainer;
      LinearLayout socialLinkInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkInnerContainer == null) {
        break missingId;
      }

      // The root is cast directly because the lookup only searches beneath the root. A root that
      // is not a LinearLayout throws ClassCastException at this point, before txtViewSocialIcon is
      // checked.
      LinearLayout socialLinkOuterContainer = (LinearLayout) rootView;

      id = ViewIds.txtViewSocialIcon;
      TextView txtViewSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSocialIcon == null) {
        break missingId;
      }

      // rootView appears twice: as the private root and as socialLinkOuterContainer.
      return new FooterSocialIconContainerBinding((LinearLayout) rootView, imgViewSocialIcon,
          socialLinkInnerContainer, socialLinkOuterContainer, txtViewSocialIcon);
    }
    // Reached only via a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
