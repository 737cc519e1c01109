/*
 * Gives typed access to the logged-in navbar layout. The inflate methods build the view tree from
 * its layout resource and pass the root to bind. bind looks up the balance container, the dropdown
 * image and the balance text by id, then wraps them together with the root. bind can also be
 * called on a tree inflated elsewhere. If any of the three children is absent, binding stops with
 * a NullPointerException naming that id. The instance holds only references, so its fields stay
 * tied to the one tree it was built from.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CasinoNavbarLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountViewBalanceContainer;

  @NonNull
  public final ImageView imgViewAccountDropdown;

  @NonNull
  public final TextView txtViewAccountBalanceValue;

  private CasinoNavbarLoggedInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountViewBalanceContainer, @NonNull ImageView imgViewAccountDropdown,
      @NonNull TextView txtViewAccountBalanceValue) {
    this.rootView = rootView;
    this.accountViewBalanceContainer = accountViewBalanceContainer;
    this.imgViewAccountDropdown = imgViewAccountDropdown;
    this.txtViewAccountBalanceValue = txtViewAccountBalanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoNavbarLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflation only so the root gets layout params from it. Attaching is
   * done by the manual addView below, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static CasinoNavbarLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_navbar_logged_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoNavbarLoggedInBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block straight to the error code. At that point
    // id still holds the id that was being searched for. For example, a missing dropdown image
    // leaves id at ViewIds.imgViewAccountDropdown.
    missingId: {
      id = ViewIds.accountViewBalanceContainer;
      LinearLayout accountViewBalanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountViewBalanceContainer == null) {
        break missingId;
      }

      id = ViewIds.imgViewAccountDropdown;
      ImageView imgViewAccountDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgViewAccountDropdown == null) {
        break missingId;
      }

      id = ViewIds.txtViewAccountBalanceValue;
      TextView txtViewAccountBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewAccountBalanceValue == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a root that is not a
      // LinearLayout throws ClassCastException here rather than the missing-view error.
      return new CasinoNavbarLoggedInBinding((LinearLayout) rootView, accountViewBalanceContainer,
          imgViewAccountDropdown, txtViewAccountBalanceValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and concat appends it
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
