/*
 * Binds the holding page layout, a ConstraintLayout root, to four guidelines, a text view and a
 * logo container, plus the root itself under the name scrollView. Control runs from inflate to
 * bind, which resolves each child by id in a fixed order and builds the binding only when all six
 * lookups return a view. A null lookup exits the labeled block and is reported as a
 * NullPointerException carrying the resource name of the id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HoldingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineMessageEnd;

  @NonNull
  public final Guideline guidelineMessageStart;

  @NonNull
  public final Guideline guidelineMessagesViewGroup;

  /**
   * Holds the root ConstraintLayout itself; bind assigns it by cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewUnavailable;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private HoldingPageBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineLogos,
      @NonNull Guideline guidelineMessageEnd, @NonNull Guideline guidelineMessageStart,
      @NonNull Guideline guidelineMessagesViewGroup, @NonNull ConstraintLayout scrollView,
      @NonNull TextView textViewUnavailable, @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.guidelineLogos = guidelineLogos;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.guidelineMessagesViewGroup = guidelineMessagesViewGroup;
    this.scrollView = scrollView;
    this.textViewUnavailable = textViewUnavailable;
    this.viewGroupLogos = viewGroupLogos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching is left to the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.holding_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldingPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The fields are camel case while their ids use underscore names, e.g. guidelineLogos comes
      // from ViewIds.guideline_logos.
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

      // The root is cast here and again for the constructor's first argument; a root that is not a
      // ConstraintLayout fails here with ClassCastException after the guidelines were already
      // found.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.textViewUnavailable;
      TextView textViewUnavailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      return new HoldingPageBinding((ConstraintLayout) rootView, guidelineLogos, guidelineMessageEnd,
          guidelineMessageStart, guidelineMessagesViewGroup, scrollView, textViewUnavailable,
          viewGroupLogos);
    }
    // id keeps its last assigned value, e.g. ViewIds.viewGroupLogos when only the logo container
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
