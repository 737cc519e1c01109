/*
 * Binds the casino game info popup and keeps typed references to a play button, two
 * ConstraintLayout Flow helpers, text views, an anchor image, an info ConstraintLayout and a
 * nested binding for an included item layout. Both inflate overloads build the view tree and pass
 * the root to bind. bind resolves the eight children in field order and stops at the first one
 * that is missing. The nested binding is built from the included view before the outer object
 * exists, so callers reach the item's views through topInfoContainer rather than by looking them
 * up again.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CasinoGameInfoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlay;

  @NonNull
  public final Flow featuresContainerFlow;

  @NonNull
  public final TextView featuresTextView;

  @NonNull
  public final Flow infoContainerFlow;

  @NonNull
  public final ConstraintLayout infoContainerRoot;

  @NonNull
  public final ImageView popupAnchor;

  @NonNull
  public final TextView popupLinkTextView;

  @NonNull
  public final CasinoGameInfoItemBinding topInfoContainer;

  private CasinoGameInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonPlay, @NonNull Flow featuresContainerFlow,
      @NonNull TextView featuresTextView, @NonNull Flow infoContainerFlow,
      @NonNull ConstraintLayout infoContainerRoot, @NonNull ImageView popupAnchor,
      @NonNull TextView popupLinkTextView, @NonNull CasinoGameInfoItemBinding topInfoContainer) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.featuresContainerFlow = featuresContainerFlow;
    this.featuresTextView = featuresTextView;
    this.infoContainerFlow = infoContainerFlow;
    this.infoContainerRoot = infoContainerRoot;
    this.popupAnchor = popupAnchor;
    this.popupLinkTextView = popupLinkTextView;
    this.topInfoContainer = topInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGameInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays detached until the caller adds getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. Attaching is done by
    // hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.casino_game_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameInfoPopupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Each lookup sets id before the null check, so the throw after this block always names the
    // view that was not found. For example, if the first five views exist and popupAnchor does
    // not, the message names popupAnchor and the last two lookups never run.
    missingId: {
      id = ViewIds.buttonPlay;
      AppCompatButton buttonPlay = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = ViewIds.featuresContainerFlow;
      Flow featuresContainerFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (featuresContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.featuresTextView;
      TextView featuresTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (featuresTextView == null) {
        break missingId;
      }

      id = ViewIds.infoContainerFlow;
      Flow infoContainerFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (infoContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.infoContainerRoot;
      ConstraintLayout infoContainerRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainerRoot == null) {
        break missingId;
      }

      id = ViewIds.popupAnchor;
      ImageView popupAnchor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (popupAnchor == null) {
        break missingId;
      }

      id = ViewIds.popupLinkTextView;
      TextView popupLinkTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popupLinkTextView == null) {
        break missingId;
      }

      id = ViewIds.topInfoContainer;
      // This view is fetched as a plain View with no cast because only the included layout's root
      // is needed; its children are resolved by the nested bind on the next line.
      View topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }
      // Runs only after the included root has been found. Any failure inside the nested bind
      // happens before the outer binding is constructed, so no half-built popup binding is
      // returned.
      CasinoGameInfoItemBinding binding_topInfoContainer = CasinoGameInfoItemBinding.bind(topInfoContainer);

      return new CasinoGameInfoPopupBinding((LinearLayout) rootView, buttonPlay,
          featuresContainerFlow, featuresTextView, infoContainerFlow, infoContainerRoot, popupAnchor,
          popupLinkTextView, binding_topInfoContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message. The failure is
    // thrown as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
