/*
 * Gives typed access to an inflated layout whose root is a LinearLayout holding one required
 * TextView. Both inflate methods build the view tree and pass it to bind, which finds the child by
 * ID and creates the binding. Code that already holds the view calls bind directly. The fields are
 * final and set once, so a binding always reflects the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the casino_game_info_feature_container layout.
 */
public final class CasinoGameInfoFeatureBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#gameFeatureText}
   */
  public final TextView gameFeatureText;
  
  private final LinearLayout rootView;
  
  
  private CasinoGameInfoFeatureBinding(LinearLayout rootView, TextView gameFeatureText) {
    this.rootView = rootView;
    this.gameFeatureText = gameFeatureText;
  }
  
  public static CasinoGameInfoFeatureBinding bind(View view) {
    
    int id = ViewIds.gameFeatureText;
    // The ID is searched for below view, not on view itself. If it is absent, the resource name is
    // looked up only to build the error message.
    TextView gameFeatureText = (TextView) ViewBindings.findChildViewById(view, id);
    if (gameFeatureText == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    return new CasinoGameInfoFeatureBinding((LinearLayout) view, gameFeatureText);
  }
  
  public static CasinoGameInfoFeatureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static CasinoGameInfoFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View layoutView = inflater.inflate(LayoutIds.casino_game_info_feature_container, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
  
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  
}
