package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;

/**
 * ViewBinding class for the game_not_found_viewholder layout.
 * Contains a direct reference to the root view, and a direct reference to all views with Ids.
 * A direct reference of the root view is on the 'getRoot()' method.
 */
public final class GameNotFoundViewholderBinding implements ViewBinding {

  /**
   * Root view
   */
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root: the layout is a single TextView, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final TextView txtViewNoResultsFound;

  private GameNotFoundViewholderBinding(@NonNull TextView rootView,
      @NonNull TextView txtViewNoResultsFound) {
    this.rootView = rootView;
    this.txtViewNoResultsFound = txtViewNoResultsFound;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameNotFoundViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameNotFoundViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.game_not_found_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameNotFoundViewholderBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a TextView.
    return new GameNotFoundViewholderBinding((TextView) rootView, (TextView) rootView
    );
  }
}
