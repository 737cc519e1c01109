/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding two required TextViews.
 * The inflate methods create the tree and delegate to bind, which resolves each child by ID in
 * field order. Only after both lookups succeed does it construct the binding, so a half-bound
 * instance never exists. bind casts the view it receives to the root type, so it must be given the
 * layout root itself rather than a parent above it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the casino_game_info_info_container layout.
 */
public final class CasinoGameInfoInfoContainerBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#gameInfoText1}
   */
  public final TextView gameInfoText1;
  /**
   * ID {@value app.resources2.ViewIds#gameInfoText2}
   */
  public final TextView gameInfoText2;
  
  private final ConstraintLayout rootView;
  
  
  private CasinoGameInfoInfoContainerBinding(ConstraintLayout rootView, TextView gameInfoText1,
      TextView gameInfoText2) {
    this.rootView = rootView;
    this.gameInfoText1 = gameInfoText1;
    this.gameInfoText2 = gameInfoText2;
  }
  
  public static CasinoGameInfoInfoContainerBinding bind(View view) {
    
    int id = ViewIds.gameInfoText1;
    TextView gameInfoText1 = (TextView) ViewBindings.findChildViewById(view, id);
    if (gameInfoText1 == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The same local id is reused for each lookup, so the error branch always reports the ID that
    // just failed. The first missing child stops binding before later ones are checked.
    id = ViewIds.gameInfoText2;
    TextView gameInfoText2 = (TextView) ViewBindings.findChildViewById(view, id);
    if (gameInfoText2 == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // Casting view here throws ClassCastException if bind was handed a view that is not a
    // ConstraintLayout.
    return new CasinoGameInfoInfoContainerBinding((ConstraintLayout) view, gameInfoText1, gameInfoText2);
  }
  
  public static CasinoGameInfoInfoContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static CasinoGameInfoInfoContainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View layoutView = inflater.inflate(LayoutIds.casino_game_info_info_container, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
  
  
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  
  
}
