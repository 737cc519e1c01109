/*
 * Binds the logged-in navbar container and keeps typed references to its RelativeLayout root, a
 * LinearLayout balance container, a dropdown ImageView and a balance TextView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind resolves the three children in
 * order and stops at the first one that is absent, so the binding exists only when all three are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NavbarLoggedInContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountViewBalanceContainer;

  @NonNull
  public final ImageView imgViewAccountDropdown;

  @NonNull
  public final TextView txtViewAccountBalanceValue;

  private NavbarLoggedInContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountViewBalanceContainer,
      @NonNull ImageView imgViewAccountDropdown, @NonNull TextView txtViewAccountBalanceValue) {
    this.rootView = rootView;
    this.accountViewBalanceContainer = accountViewBalanceContainer;
    this.imgViewAccountDropdown = imgViewAccountDropdown;
    this.txtViewAccountBalanceValue = txtViewAccountBalanceValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarLoggedInContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and stays detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarLoggedInContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only because attachToRoot is false. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.navbar_logged_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarLoggedInContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // A break here jumps to the throw with id set to the failing lookup. For example, if only
    // txtViewAccountBalanceValue is missing, the first two lookups succeed and the message names
    // txtViewAccountBalanceValue.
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

      // The root is cast to RelativeLayout, unlike the LinearLayout roots of the dialog bindings;
      // a root of another type throws ClassCastException after all lookups succeed.
      return new NavbarLoggedInContainerBinding((RelativeLayout) rootView,
          accountViewBalanceContainer, imgViewAccountDropdown, txtViewAccountBalanceValue);
    }
    // Reached only by a break from the block above; getResourceName gives the readable name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
