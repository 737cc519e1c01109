/*
 * Holds the views of the casino_sort_fragment layout for a caller. It is a LinearLayout root
 * holding a SwitchWithText and an AppCompatButton. inflate builds the view tree, and bind looks up
 * each child by id. bind fails at once if either view is absent, so a built instance always has
 * both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.widgets.SwitchWithText;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Holds the views of the casino sort preferences (CasinoSortFragment): the sort button and the
 * grid-size switch under a LinearLayout root.
 */
public final class MyOffersActionFeed implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchWithText sizeSwitch;

  @NonNull
  public final AppCompatButton sortButton;

  private MyOffersActionFeed(@NonNull LinearLayout rootView, @NonNull SwitchWithText sizeSwitch,
      @NonNull AppCompatButton sortButton) {
    this.rootView = rootView;
    this.sizeSwitch = sizeSwitch;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersActionFeed inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersActionFeed inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent's layout params still apply, then adds the view by
    // hand when asked.
    View root = inflater.inflate(LayoutIds.casino_sort_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersActionFeed bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error. id keeps the first id
    // that was not found; for example, a missing sortButton leaves id at ViewIds.sortButton.
    missingId: {
      id = ViewIds.sizeSwitch;
      SwitchWithText sizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sizeSwitch == null) {
        break missingId;
      }

      id = ViewIds.sortButton;
      AppCompatButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyOffersActionFeed((LinearLayout) rootView, sizeSwitch, sortButton);
    }
    // Turns the missing id into its resource name, so the exception names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
