/*
 * Binds a dialog layout whose root LinearLayout holds positive and negative buttons, a title, a
 * message and a LinearLayout named group1, all required. bind looks up the five children by ID in
 * field order. It builds an immutable binding only when every one is present and of the expected
 * type. The inflate methods create the tree and hand it to bind, which also serves callers that
 * inflated the layout themselves.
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
 * View binding for the withholding_tax_dialog layout.
 */
public final class WithholdingTaxDialogBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#buttonNegative}
   */
  public final AppCompatButton buttonNegative;
  /**
   * ID {@value app.resources2.ViewIds#buttonPositive}
   */
  public final AppCompatButton buttonPositive;
  /**
   * ID {@value app.resources2.ViewIds#group1}
   */
  public final LinearLayout group1;
  /**
   * ID {@value app.resources2.ViewIds#message_text}
   */
  public final TextView messageText;
  /**
   * ID {@value app.resources2.ViewIds#title_text}
   */
  public final TextView titleText;
  
  private final LinearLayout rootView;
  
  
  private WithholdingTaxDialogBinding(LinearLayout rootView, AppCompatButton buttonNegative,
      AppCompatButton buttonPositive, LinearLayout group1, TextView messageText, TextView titleText) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.group1 = group1;
    this.messageText = messageText;
    this.titleText = titleText;
  }
  
  public static WithholdingTaxDialogBinding bind(View view) {
    
    // The first missing ID throws and ends binding, so a layout lacking both buttons reports only
    // buttonNegative.
    int id = ViewIds.buttonNegative;
    AppCompatButton buttonNegative = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    if (buttonNegative == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.buttonPositive;
    AppCompatButton buttonPositive = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    if (buttonPositive == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.group1;
    // group1 is fetched like the others and is required, even though it is a container rather than
    // a control. Removing it from the layout makes bind throw.
    LinearLayout group1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (group1 == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // message_text and title_text are snake_case resource IDs mapped to the camelCase fields
    // messageText and titleText.
    id = ViewIds.message_text;
    TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
    if (messageText == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.title_text;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleText == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The root cast comes last, after all five children were found. A root that is not a
    // LinearLayout throws ClassCastException here.
    return new WithholdingTaxDialogBinding((LinearLayout) view, buttonNegative, buttonPositive, group1, messageText,
        titleText);
  }
  
  public static WithholdingTaxDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }
  
  public static WithholdingTaxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View layoutView = inflater.inflate(LayoutIds.withholding_tax_dialog, parent, false);
    // Adding the unattached root here means the returned binding wraps the layout root, not
    // parent, whichever way attachToParent is set.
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
