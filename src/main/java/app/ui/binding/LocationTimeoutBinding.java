/*
 * Binds a layout whose root ConstraintLayout holds a try-again button, two guidelines, an
 * unavailable-message TextView and a FrameLayout of logos, all required. bind resolves the five
 * children by ID in field order. It casts the root once and uses it as both rootView and the
 * scrollView field, then builds the binding. The inflate methods create the tree and route it
 * through bind, adding it to a parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the location_timeout layout.
 */
public final class LocationTimeoutBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#buttonTryAgain}
   */
  public final AppCompatButton buttonTryAgain;
  /**
   * ID {@value app.resources2.ViewIds#guidelineCenterVertical}
   */
  public final Guideline guidelineCenterVertical;
  /**
   * ID {@value app.resources2.ViewIds#guidelineLogos}
   */
  public final Guideline guidelineLogos;
  /**
   * The root view of the layout.
   */
  public final ConstraintLayout scrollView;
  /**
   * ID {@value app.resources2.ViewIds#textViewUnavailable}
   */
  public final TextView textViewUnavailable;
  /**
   * ID {@value app.resources2.ViewIds#viewGroupLogos}
   */
  public final FrameLayout viewGroupLogos;
  
  private final ConstraintLayout rootView;
  
  
  private LocationTimeoutBinding(ConstraintLayout rootView, AppCompatButton buttonTryAgain,
      Guideline guidelineCenterVertical, Guideline guidelineLogos, ConstraintLayout scrollView, TextView textViewUnavailable,
      FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLogos = guidelineLogos;
    this.scrollView = scrollView;
    this.textViewUnavailable = textViewUnavailable;
    this.viewGroupLogos = viewGroupLogos;
  }
  
  public static LocationTimeoutBinding bind(View view) {
    
    int id = ViewIds.buttonTryAgain;
    // The cast is to AppCompatButton, so the ID must resolve to that class or a subclass. A plain
    // Button there would fail with ClassCastException rather than the missing-view error.
    AppCompatButton buttonTryAgain = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    if (buttonTryAgain == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.guidelineCenterVertical;
    // Guidelines are views inside ConstraintLayout, so they are found by ID like any other child
    // and are required just as strictly.
    Guideline guidelineCenterVertical = (Guideline) ViewBindings.findChildViewById(view, id);
    if (guidelineCenterVertical == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.guidelineLogos;
    Guideline guidelineLogos = (Guideline) ViewBindings.findChildViewById(view, id);
    if (guidelineLogos == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // scrollView is the root ConstraintLayout itself, cast directly with no lookup. Its name does
    // not make it a scrolling view.
    ConstraintLayout scrollView = (ConstraintLayout) view;
    
    id = ViewIds.textViewUnavailable;
    TextView textViewUnavailable = (TextView) ViewBindings.findChildViewById(view, id);
    if (textViewUnavailable == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.viewGroupLogos;
    FrameLayout viewGroupLogos = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (viewGroupLogos == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // scrollView fills both the rootView and scrollView parameters, so getRoot() and the
    // scrollView field always return the same ConstraintLayout.
    return new LocationTimeoutBinding(scrollView, buttonTryAgain, guidelineCenterVertical, guidelineLogos, scrollView,
        textViewUnavailable, viewGroupLogos);
  }
  
  public static LocationTimeoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static LocationTimeoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters from parent.
    // The explicit add below requires parent to be non-null when attachToParent is true.
    View layoutView = inflater.inflate(LayoutIds.location_timeout, parent, false);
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
