/*
 * Binds the offers bonus tab. Its LinearLayout root holds two parallel groups of funds views,
 * bonus funds and my funds, each with an info icon, a layout, a title and a value. It also holds a
 * lanmeNoLayout container and two value text views. bind walks the required ids in declaration
 * order, stops at the first absent one, and passes every found view into the private constructor.
 * The myOffersTabBonus field is never looked up: it is the root view itself, so the field and
 * getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the my_offers_tab_bonus layout.
 *
 */
public final class MyOffersTabBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bonusFundsInfo;

  @NonNull
  public final LinearLayout bonusFundsLayout;

  @NonNull
  public final TextView bonusFundsTitle;

  @NonNull
  public final TextView bonusFundsValue;

  @NonNull
  public final LinearLayout lanmeNoLayout;

  @NonNull
  public final ImageView myFundsInfo;

  @NonNull
  public final LinearLayout myFundsLayout;

  @NonNull
  public final TextView myFundsTitle;

  @NonNull
  public final TextView myFundsValue;

  /**
   * This is the same object as rootView, taken from the root in bind rather than found among the
   * children.
   */
  @NonNull
  public final LinearLayout myOffersTabBonus;

  @NonNull
  public final TextView textViewValueRemaining;

  @NonNull
  public final TextView textViewValueTitle;

  private MyOffersTabBonusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bonusFundsInfo, @NonNull LinearLayout bonusFundsLayout,
      @NonNull TextView bonusFundsTitle, @NonNull TextView bonusFundsValue,
      @NonNull LinearLayout lanmeNoLayout, @NonNull ImageView myFundsInfo,
      @NonNull LinearLayout myFundsLayout, @NonNull TextView myFundsTitle,
      @NonNull TextView myFundsValue, @NonNull LinearLayout myOffersTabBonus,
      @NonNull TextView textViewValueRemaining, @NonNull TextView textViewValueTitle) {
    this.rootView = rootView;
    this.bonusFundsInfo = bonusFundsInfo;
    this.bonusFundsLayout = bonusFundsLayout;
    this.bonusFundsTitle = bonusFundsTitle;
    this.bonusFundsValue = bonusFundsValue;
    this.lanmeNoLayout = lanmeNoLayout;
    this.myFundsInfo = myFundsInfo;
    this.myFundsLayout = myFundsLayout;
    this.myFundsTitle = myFundsTitle;
    this.myFundsValue = myFundsValue;
    this.myOffersTabBonus = myOffersTabBonus;
    this.textViewValueRemaining = textViewValueRemaining;
    this.textViewValueTitle = textViewValueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached, and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach stays false, so the inflater can use the parent for layout
    // params while addView below decides whether the view is really attached. A null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(LayoutIds.my_offers_tab_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersTabBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup follows one pattern. Store the id, search rootView's descendants, and on null
      // break out of the labeled block so the code after it can report that id.
      id = ViewIds.bonusFundsInfo;
      ImageView bonusFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsInfo == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsLayout;
      LinearLayout bonusFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsLayout == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsTitle;
      TextView bonusFundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsTitle == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsValue;
      TextView bonusFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsValue == null) {
        break missingId;
      }

      id = ViewIds.lanmeNoLayout;
      LinearLayout lanmeNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lanmeNoLayout == null) {
        break missingId;
      }

      id = ViewIds.myFundsInfo;
      ImageView myFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (myFundsInfo == null) {
        break missingId;
      }

      id = ViewIds.myFundsLayout;
      LinearLayout myFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFundsLayout == null) {
        break missingId;
      }

      id = ViewIds.myFundsTitle;
      TextView myFundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFundsTitle == null) {
        break missingId;
      }

      id = ViewIds.myFundsValue;
      TextView myFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (myFundsValue == null) {
        break missingId;
      }

      // The root needs no search and cannot be missing, so id is left unchanged here. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout myOffersTabBonus = (LinearLayout) rootView;

      id = ViewIds.textViewValueRemaining;
      TextView textViewValueRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueRemaining == null) {
        break missingId;
      }

      id = ViewIds.textViewValueTitle;
      TextView textViewValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueTitle == null) {
        break missingId;
      }

      return new MyOffersTabBonusBinding((LinearLayout) rootView, bonusFundsInfo, bonusFundsLayout,
          bonusFundsTitle, bonusFundsValue, lanmeNoLayout, myFundsInfo, myFundsLayout, myFundsTitle,
          myFundsValue, myOffersTabBonus, textViewValueRemaining, textViewValueTitle);
    }
    // For example, if every view through myFundsValue is found but textViewValueRemaining is not,
    // id holds ViewIds.textViewValueRemaining, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
