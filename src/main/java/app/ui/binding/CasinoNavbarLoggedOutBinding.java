/*
 * Wraps the logged-out navbar layout, exposing its join and login buttons alongside the
 * LinearLayout root. inflate creates the tree and hands it to bind. bind requires both buttons,
 * checks join before login, and builds the instance only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CasinoNavbarLoggedOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final AppCompatButton btnLogin;

  private CasinoNavbarLoggedOutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnJoin, @NonNull AppCompatButton btnLogin) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoNavbarLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoNavbarLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.casino_navbar_logged_out_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoNavbarLoggedOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnJoin;
      // Finding and casting happen in one step, so a view of another class under this id throws
      // ClassCastException instead of breaking to the missing-view error.
      AppCompatButton btnJoin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = ViewIds.btnLogin;
      AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      return new CasinoNavbarLoggedOutBinding((LinearLayout) rootView, btnJoin, btnLogin);
    }
    // This is reached only via break, with id naming the first button not found. With both buttons
    // absent, the message reports btnJoin because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
