/*
 * Binds the members menu account grid layout, whose FrameLayout root holds a single RecyclerView.
 * The inflate overloads create the tree and call bind. With only one child to check, bind tests it
 * directly instead of using a labeled block and either returns the binding or throws with that
 * view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuAccountGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView membersMenuAccountGridRecyclerView;

  private MembersMenuAccountGridBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView membersMenuAccountGridRecyclerView) {
    this.rootView = rootView;
    this.membersMenuAccountGridRecyclerView = membersMenuAccountGridRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuAccountGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller adds getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuAccountGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.members_menu_account_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuAccountGridBinding bind(@NonNull View rootView) {
    int id = ViewIds.membersMenuAccountGridRecyclerView;
    RecyclerView membersMenuAccountGridRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (membersMenuAccountGridRecyclerView != null) {
      // The root is cast to FrameLayout, so any other root type throws ClassCastException here
      // even though the RecyclerView was found.
      return new MembersMenuAccountGridBinding((FrameLayout) rootView,
          membersMenuAccountGridRecyclerView);
    } else {
      // id can only hold the RecyclerView's id here, so the message always names that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
