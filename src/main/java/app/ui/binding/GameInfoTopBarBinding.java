/*
 * Binds the game info top bar layout: inflate builds the tree, and bind collects the favourite
 * checkbox and the close image by id. The root RelativeLayout is exposed twice, through getRoot
 * and through topBar. topBar is the root itself, assigned directly rather than looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class GameInfoTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxFavourite;

  @NonNull
  public final ImageView imageButtonClose;

  /**
   * This is the same object as rootView, so no lookup or missing-view check applies to it.
   */
  @NonNull
  public final RelativeLayout topBar;

  private GameInfoTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxFavourite, @NonNull ImageView imageButtonClose,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.checkBoxFavourite = checkBoxFavourite;
    this.imageButtonClose = imageButtonClose;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; the addView below does that when asked. Passing
    // attachToParent true with a null parent therefore fails there.
    View root = inflater.inflate(LayoutIds.game_info_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.checkBoxFavourite;
      // The lookup and the cast form one step, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view error.
      CheckBox checkBoxFavourite = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFavourite == null) {
        break missingId;
      }

      id = ViewIds.imageButtonClose;
      ImageView imageButtonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      // The root view is used for topBar rather than found by id. If the root is not a
      // RelativeLayout, this cast throws ClassCastException.
      RelativeLayout topBar = (RelativeLayout) rootView;

      return new GameInfoTopBarBinding((RelativeLayout) rootView, checkBoxFavourite,
          imageButtonClose, topBar);
    }
    // This is reached only via break. The checkbox is checked first, so if both views are missing
    // the message names checkBoxFavourite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
