/*
 * Holds typed references to the views of the bonus dialog layout, whose root is a FrameLayout.
 * Callers either inflate the layout through one of the inflate overloads, which hand the new root
 * to bind, or call bind on a root that already exists. bind looks up each required child by id and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set. The nested buttons area gets its own binding, so its views are reached through
 * includeButtonsArea.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class BelleRioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Binding for the included buttons area, built by BelleRioButtonsAreaBinding.bind on the
   * included view rather than kept as a raw view.
   */
  @NonNull
  public final BelleRioButtonsAreaBinding includeButtonsArea;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTermsConditions;

  @NonNull
  public final TextView textViewTitle;

  private BelleRioBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewClose,
      @NonNull BelleRioButtonsAreaBinding includeButtonsArea,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTermsConditions,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.includeButtonsArea = includeButtonsArea;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.textViewDescription = textViewDescription;
    this.textViewTermsConditions = textViewTermsConditions;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelleRioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelleRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters. Attachment is left
    // to the explicit addView below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(LayoutIds.bonus_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelleRioBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever id was looked up last, and each break jumps past the return to the throw
    // below, so the message names the first missing view. For example, if the close icon is found
    // but includeButtonsArea is not, id equals ViewIds.includeButtonsArea when the exception is
    // built.
    missingId: {
      id = ViewIds.imageViewClose;
      ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = ViewIds.includeButtonsArea;
      View includeButtonsArea = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsArea == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      BelleRioButtonsAreaBinding binding_includeButtonsArea = BelleRioButtonsAreaBinding.bind(includeButtonsArea);

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = ViewIds.textViewDescription;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = ViewIds.textViewTermsConditions;
      TextView textViewTermsConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditions == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; any other type fails
      // here with a ClassCastException.
      return new BelleRioBinding((FrameLayout) rootView, imageViewClose,
          binding_includeButtonsArea, progressBarContainer, progressBarSpinner, textViewDescription,
          textViewTermsConditions, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
