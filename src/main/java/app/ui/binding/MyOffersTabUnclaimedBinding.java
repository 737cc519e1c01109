/*
 * Binds an offer layout whose root LinearLayout holds an accept button and four TextViews for
 * title, description, terms summary and terms link, all required. bind checks each child by ID in
 * field order and throws on the first one missing, so no binding is ever built over an incomplete
 * tree. The inflate methods create the tree from the unclaimed offers layout and delegate to bind.
 * bind is also the entry point for a view inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the my_offers_tab_unclaimed layout.
 */
public final class MyOffersTabUnclaimedBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#buttonAccept}
   */
  public final AppCompatButton buttonAccept;
  /**
   * ID {@value app.resources2.ViewIds#textViewDesc}
   */
  public final TextView textViewDesc;
  /**
   * ID {@value app.resources2.ViewIds#textViewTCLink}
   */
  public final TextView textViewTCLink;
  /**
   * ID {@value app.resources2.ViewIds#textViewTCSummary}
   */
  public final TextView textViewTCSummary;
  /**
   * ID {@value app.resources2.ViewIds#textViewTitle}
   */
  public final TextView textViewTitle;
  
  private final LinearLayout rootView;
  
  
  private MyOffersTabUnclaimedBinding(LinearLayout rootView, AppCompatButton buttonAccept, TextView textViewDesc,
      TextView textViewTCLink, TextView textViewTCSummary, TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.textViewDesc = textViewDesc;
    this.textViewTCLink = textViewTCLink;
    this.textViewTCSummary = textViewTCSummary;
    this.textViewTitle = textViewTitle;
  }
  
  public static MyOffersTabUnclaimedBinding bind(View view) {
    
    // The local id is reassigned before each lookup and read again in the error branch, so the
    // message always names the ID of the lookup that just failed.
    int id = ViewIds.buttonAccept;
    // The ID must resolve to an AppCompatButton or a subclass. A view of another type fails this
    // cast with ClassCastException instead of reaching the null check.
    AppCompatButton buttonAccept = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    if (buttonAccept == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.textViewDesc;
    TextView textViewDesc = (TextView) ViewBindings.findChildViewById(view, id);
    if (textViewDesc == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.textViewTCLink;
    TextView textViewTCLink = (TextView) ViewBindings.findChildViewById(view, id);
    if (textViewTCLink == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.textViewTCSummary;
    TextView textViewTCSummary = (TextView) ViewBindings.findChildViewById(view, id);
    if (textViewTCSummary == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.textViewTitle;
    TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
    if (textViewTitle == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The root is cast only here, after all five lookups succeed. A wrong root type therefore
    // surfaces as ClassCastException only when all the children are present.
    return new MyOffersTabUnclaimedBinding((LinearLayout) view, buttonAccept, textViewDesc, textViewTCLink, textViewTCSummary,
        textViewTitle);
  }
  
  public static MyOffersTabUnclaimedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static MyOffersTabUnclaimedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. The inflater then
    // returns the layout root rather than parent, so bind receives the right view.
    View layoutView = inflater.inflate(LayoutIds.my_offers_tab_unclaimed, parent, false);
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
