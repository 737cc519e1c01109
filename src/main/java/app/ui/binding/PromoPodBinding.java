/*
 * Binds the promo pod layout, a ConstraintLayout root, to seven child views: two images, a
 * guideline and four text views. inflate always inflates detached, optionally adds the root to the
 * given parent, and returns what bind produces. bind resolves the seven children by id one at a
 * time in field order. The first one that is absent aborts the labeled block, so the id being
 * looked up can be named in a NullPointerException. No field is the root itself; the root is
 * reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoPodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPromoPod;

  @NonNull
  public final ImageView miriZoGradient;

  @NonNull
  public final Guideline miriZoGradientGuideline;

  @NonNull
  public final TextView txtViewActionButton;

  @NonNull
  public final TextView txtViewLegalText;

  @NonNull
  public final TextView txtViewTC;

  @NonNull
  public final TextView txtViewTitle;

  private PromoPodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPromoPod, @NonNull ImageView miriZoGradient,
      @NonNull Guideline miriZoGradientGuideline, @NonNull TextView txtViewActionButton,
      @NonNull TextView txtViewLegalText, @NonNull TextView txtViewTC,
      @NonNull TextView txtViewTitle) {
    this.rootView = rootView;
    this.imageViewPromoPod = imageViewPromoPod;
    this.miriZoGradient = miriZoGradient;
    this.miriZoGradientGuideline = miriZoGradientGuideline;
    this.txtViewActionButton = txtViewActionButton;
    this.txtViewLegalText = txtViewLegalText;
    this.txtViewTC = txtViewTC;
    this.txtViewTitle = txtViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment.
   */
  @NonNull
  public static PromoPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.promopod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoPodBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id tracks the lookup in progress. If txtViewTC is absent, the first five lookups succeed and
    // id is ViewIds.txtViewTC at the break, so txtViewTitle is never looked up.
    missingId: {
      id = ViewIds.imageViewPromoPod;
      ImageView imageViewPromoPod = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromoPod == null) {
        break missingId;
      }

      id = ViewIds.miriZoGradient;
      ImageView miriZoGradient = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (miriZoGradient == null) {
        break missingId;
      }

      id = ViewIds.miriZoGradientGuideline;
      // A Guideline is found like any other child view; a view of another type under this id fails
      // the cast with ClassCastException, not with the missing-view error.
      Guideline miriZoGradientGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (miriZoGradientGuideline == null) {
        break missingId;
      }

      id = ViewIds.txtViewActionButton;
      TextView txtViewActionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewActionButton == null) {
        break missingId;
      }

      id = ViewIds.txtViewLegalText;
      TextView txtViewLegalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewLegalText == null) {
        break missingId;
      }

      id = ViewIds.txtViewTC;
      TextView txtViewTC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewTC == null) {
        break missingId;
      }

      id = ViewIds.txtViewTitle;
      TextView txtViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of the wrong type fails only
      // once every child was found.
      return new PromoPodBinding((ConstraintLayout) rootView, imageViewPromoPod, miriZoGradient,
          miriZoGradientGuideline, txtViewActionButton, txtViewLegalText, txtViewTC,
          txtViewTitle);
    }
    // Reached only via a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
