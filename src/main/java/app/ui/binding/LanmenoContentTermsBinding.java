/*
 * Binds a layout whose root ConstraintLayout holds a FrameLayout named dummyPlayPauseButton and a
 * TextView for terms and conditions, both required. bind finds each by ID and throws on the first
 * that is absent. It then casts the root and builds the binding. The inflate methods produce the
 * tree and route it through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the lanmeno_content_terms layout.
 */
public final class LanmenoContentTermsBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#dummyPlayPauseButton}
   */
  public final FrameLayout dummyPlayPauseButton;
  /**
   * ID {@value app.resources2.ViewIds#termsAndConditionsTextView}
   */
  public final TextView termsAndConditionsTextView;
  
  private final ConstraintLayout rootView;
  
  
  private LanmenoContentTermsBinding(ConstraintLayout rootView, FrameLayout dummyPlayPauseButton,
      TextView termsAndConditionsTextView) {
    this.rootView = rootView;
    this.dummyPlayPauseButton = dummyPlayPauseButton;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
  }
  
  public static LanmenoContentTermsBinding bind(View view) {
    
    int id = ViewIds.dummyPlayPauseButton;
    // The FrameLayout cast means the ID must resolve to a FrameLayout or a subclass. Any other
    // view type fails with ClassCastException rather than the missing-view error.
    FrameLayout dummyPlayPauseButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (dummyPlayPauseButton == null) {
      // getResourceName turns the numeric ID into its resource name for the message, so the error
      // says which view the layout lacks.
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.termsAndConditionsTextView;
    TextView termsAndConditionsTextView = (TextView) ViewBindings.findChildViewById(view, id);
    if (termsAndConditionsTextView == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    return new LanmenoContentTermsBinding((ConstraintLayout) view, dummyPlayPauseButton, termsAndConditionsTextView);
  }
  
  public static LanmenoContentTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static LanmenoContentTermsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View layoutView = inflater.inflate(LayoutIds.lanmeno_content_terms, parent, false);
    // Adding here after inflating unattached gives the same result as letting the inflater attach.
    // It still returns the layout root rather than the parent.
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
