/*
 * Binds the casino_search_melnevel layout, whose ConstraintLayout root also serves as
 * melneVelElement, along with two children: an ImageView and a CheckBox. inflate builds the tree
 * and delegates to bind. bind checks the two children in order and returns a binding only when
 * both exist; otherwise it throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CasinoSearchMelnevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout melneVelElement;

  @NonNull
  public final ImageView melneVelImageView;

  /**
   * Bound as a CheckBox; a view of another class under this ID fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox melneVelInfoButton;

  /**
   * Private: instances come only from bind, which has already checked every argument.
   */
  private CasinoSearchMelnevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout melneVelElement, @NonNull ImageView melneVelImageView,
      @NonNull CheckBox melneVelInfoButton) {
    this.rootView = rootView;
    this.melneVelElement = melneVelElement;
    this.melneVelImageView = melneVelImageView;
    this.melneVelInfoButton = melneVelInfoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent layout params.
   */
  @NonNull
  public static CasinoSearchMelnevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only when attachToParent is true, and parent must then be
   * non-null; inflation itself never attaches.
   */
  @NonNull
  public static CasinoSearchMelnevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_search_melnevel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchMelnevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // melneVelElement is the root itself, so it is never looked up or reported missing. A root of
      // another type fails this cast first.
      ConstraintLayout melneVelElement = (ConstraintLayout) rootView;

      // Setting id before each lookup is what lets the shared failure path below name the view
      // that was not found.
      id = ViewIds.melneVelImageView;
      ImageView melneVelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (melneVelImageView == null) {
        break missingId;
      }

      id = ViewIds.melneVelInfoButton;
      CheckBox melneVelInfoButton = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (melneVelInfoButton == null) {
        break missingId;
      }

      // rootView and melneVelElement hold the same view.
      return new CasinoSearchMelnevelBinding((ConstraintLayout) rootView, melneVelElement,
          melneVelImageView, melneVelInfoButton);
    }
    // id is the ID of whichever child lookup failed; the root itself can never be the one named
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
