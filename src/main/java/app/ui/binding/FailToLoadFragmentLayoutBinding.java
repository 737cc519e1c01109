/*
 * Binds the fail_to_load_fragment_layout to typed fields. Its ConstraintLayout root holds a
 * try-again button, a warning image, an unavailable message, a logos container and three
 * Guidelines. inflate inflates the layout and gives the root to bind. bind checks each child in
 * turn and either builds the object or throws a NullPointerException that names the first id not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class FailToLoadFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  /**
   * Guidelines are looked up like any other child, so removing one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgViewWarning;

  /**
   * Despite its name, this is the ConstraintLayout root, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewUnavailable;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private FailToLoadFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTryAgain, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLogos, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgViewWarning, @NonNull ConstraintLayout scrollView,
      @NonNull TextView textViewUnavailable, @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLogos = guidelineLogos;
    this.guidelineStart = guidelineStart;
    this.imgViewWarning = imgViewWarning;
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
  public static FailToLoadFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailToLoadFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, since attachToRoot is false.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fail_to_load_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailToLoadFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Eight fields are set from seven lookups. scrollView alone comes from the root, so this block
    // can only exit early for the seven children it searches for.
    missingId: {
      id = ViewIds.buttonTryAgain;
      AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineLogos;
      Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.imgViewWarning;
      ImageView imgViewWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgViewWarning == null) {
        break missingId;
      }

      // Cast rather than looked up, so id still holds ViewIds.imgViewWarning at this point. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.textViewUnavailable;
      TextView textViewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      return new FailToLoadFragmentLayoutBinding((ConstraintLayout) rootView, buttonTryAgain,
          guidelineEnd, guidelineLogos, guidelineStart, imgViewWarning, scrollView,
          textViewUnavailable, viewGroupLogos);
    }
    // Reached only through break, with id naming the view that was not found. For example, it
    // holds ViewIds.viewGroupLogos if every earlier lookup succeeded and that one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
