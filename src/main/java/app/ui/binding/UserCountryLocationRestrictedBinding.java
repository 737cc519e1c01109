/*
 * Binds the location-restricted screen layout: four guidelines, two text views and a logos frame
 * inside a ConstraintLayout root. inflate creates the view and passes it to bind, which resolves
 * the children in a fixed order and throws at the first missing id. The root itself is exposed
 * twice, as the private rootView returned by getRoot and as the public scrollView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCountryLocationRestrictedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guidelineLogos;

  public final Guideline guidelineMessageEnd;

  public final Guideline guidelineMessageStart;

  public final Guideline guidelineMessagesViewGroup;

  /**
   * Not a child view: bind assigns the root cast to ConstraintLayout, so this is the same object
   * that getRoot returns.
   */
  public final ConstraintLayout scrollView;

  public final TextView textViewDownload;

  public final TextView textViewUnavailable;

  public final FrameLayout viewGroupLogos;

  private UserCountryLocationRestrictedBinding(ConstraintLayout rootView,
      Guideline guidelineLogos, Guideline guidelineMessageEnd,
      Guideline guidelineMessageStart, Guideline guidelineMessagesViewGroup,
      ConstraintLayout scrollView, TextView textViewDownload, TextView textViewUnavailable,
      FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.guidelineLogos = guidelineLogos;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.guidelineMessagesViewGroup = guidelineMessagesViewGroup;
    this.scrollView = scrollView;
    this.textViewDownload = textViewDownload;
    this.textViewUnavailable = textViewUnavailable;
    this.viewGroupLogos = viewGroupLogos;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserCountryLocationRestrictedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters; attachToParent true then adds the
   * view with addView, which needs a non-null parent.
   */
  public static UserCountryLocationRestrictedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.user_country_location_restricted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserCountryLocationRestrictedBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Seven lookups run in order: the four guidelines, then textViewDownload, textViewUnavailable
    // and viewGroupLogos. Each failure leaves id on the view that was being looked up.
    missingId: {
      id = ViewIds.guideline_logos;
      Guideline guidelineLogos = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_end;
      Guideline guidelineMessageEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_start;
      Guideline guidelineMessageStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = ViewIds.guideline_messages_viewGroup;
      Guideline guidelineMessagesViewGroup = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessagesViewGroup == null) {
        break missingId;
      }

      // This cast sits between lookups but assigns no id, so a missing view later in the sequence
      // is still reported by its own id; a root that is not a ConstraintLayout throws
      // ClassCastException here, before the text views are checked.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.textViewDownload;
      TextView textViewDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = ViewIds.textViewUnavailable;
      TextView textViewUnavailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      // Example: if everything but viewGroupLogos is present, the six earlier checks pass, id ends
      // as ViewIds.viewGroupLogos, and the exception names it.
      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      // Every field passed here was checked non-null or is the root itself.
      return new UserCountryLocationRestrictedBinding((ConstraintLayout) rootView,
          guidelineLogos, guidelineMessageEnd, guidelineMessageStart, guidelineMessagesViewGroup,
          scrollView, textViewDownload, textViewUnavailable, viewGroupLogos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
