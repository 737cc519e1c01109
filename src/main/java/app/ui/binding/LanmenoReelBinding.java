/*
 * Binds a reel layout whose root RelativeLayout holds a frame image, a shadow image and a
 * LinearLayout item container, all required. bind looks up the three children by ID, then casts
 * the root and stores it twice: as rootView and as the public reelsView field. The inflate methods
 * create the tree and pass it to bind, so every binding, however obtained, has passed the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the lanmeno_reel layout.
 */
public final class LanmenoReelBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#reelFrame}
   */
  public final ImageView reelFrame;
  /**
   * ID {@value app.resources2.ViewIds#reelItemContainer}
   */
  public final LinearLayout reelItemContainer;
  /**
   * ID {@value app.resources2.ViewIds#reelShadow}
   */
  public final ImageView reelShadow;
  /**
   * The root view of the layout.
   */
  public final RelativeLayout reelsView;
  
  private final RelativeLayout rootView;
  
  
  private LanmenoReelBinding(RelativeLayout rootView, ImageView reelFrame, LinearLayout reelItemContainer,
      ImageView reelShadow, RelativeLayout reelsView) {
    this.rootView = rootView;
    this.reelFrame = reelFrame;
    this.reelItemContainer = reelItemContainer;
    this.reelShadow = reelShadow;
    this.reelsView = reelsView;
  }
  
  public static LanmenoReelBinding bind(View view) {
    
    // Lookups run in field order and the first absent ID throws. A layout missing both reelFrame
    // and reelShadow therefore reports only reelFrame.
    int id = ViewIds.reelFrame;
    ImageView reelFrame = (ImageView) ViewBindings.findChildViewById(view, id);
    if (reelFrame == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.reelItemContainer;
    LinearLayout reelItemContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (reelItemContainer == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.reelShadow;
    ImageView reelShadow = (ImageView) ViewBindings.findChildViewById(view, id);
    if (reelShadow == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The root is not searched for, because view itself is the reels view. A view that is not a
    // RelativeLayout fails this cast.
    RelativeLayout reelsView = (RelativeLayout) view;
    
    // reelsView is passed in both the rootView and reelsView positions, so getRoot() and reelsView
    // refer to one object.
    return new LanmenoReelBinding(reelsView, reelFrame, reelItemContainer, reelShadow, reelsView);
  }
  
  public static LanmenoReelBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with false leaves the root detached and without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }
  
  public static LanmenoReelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View layoutView = inflater.inflate(LayoutIds.lanmeno_reel, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
  
  
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  
}
