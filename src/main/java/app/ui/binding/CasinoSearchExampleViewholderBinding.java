/*
 * Binds a one-view item layout: a LinearLayout root holding a single DualDropTextView for the
 * search term. inflate hands the inflated root to bind. bind fails with a NullPointerException
 * naming the id's resource if that child is absent, or with a ClassCastException if the root or
 * child has another type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.widgets.DualDropTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoSearchExampleViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DualDropTextView txtViewSearchTerm;

  private CasinoSearchExampleViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull DualDropTextView txtViewSearchTerm) {
    this.rootView = rootView;
    this.txtViewSearchTerm = txtViewSearchTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchExampleViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoSearchExampleViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.casino_search_example_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchExampleViewholderBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      id = ViewIds.txtViewSearchTerm;
      DualDropTextView txtViewSearchTerm = (DualDropTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewSearchTerm == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeded, so the binding never holds null.
      return new CasinoSearchExampleViewholderBinding((LinearLayout) rootView, txtViewSearchTerm);
    }
    // Runs only after the break; id is then always ViewIds.txtViewSearchTerm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
