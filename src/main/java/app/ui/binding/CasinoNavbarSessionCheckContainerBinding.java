/*
 * Wraps the casino_navbar_session_check_container layout, a LinearLayout root holding one
 * ProgressBar, so callers get both views as typed fields. Either inflate overload inflates the
 * layout and hands the root to bind, which finds the spinner and builds the object. bind can also
 * be called on a view that is already inflated, as CasinoNavbarUpperLayoutBinding does for its
 * included container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CasinoNavbarSessionCheckContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarSpinner;

  private CasinoNavbarSessionCheckContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarSpinner) {
    this.rootView = rootView;
    this.progressBarSpinner = progressBarSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoNavbarSessionCheckContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoNavbarSessionCheckContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while the
    // returned view stays the layout root that bind needs. When attachToParent is true, parent
    // must not be null, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.casino_navbar_session_check_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoNavbarSessionCheckContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // break leaves this block with id still set to the failed lookup and falls through to the
    // throw below. The LinearLayout cast throws ClassCastException if rootView is some other view
    // type.
    missingId: {
      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      return new CasinoNavbarSessionCheckContainerBinding((LinearLayout) rootView,
          progressBarSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
