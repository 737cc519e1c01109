/*
 * Binds the members_menu_header_row layout, a RelativeLayout root, to typed fields for the
 * username and balance texts, the balance column, a refresh ImageButton and the deposit control.
 * inflate produces the root and delegates to bind. bind finds the five children in field order and
 * either builds the object or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * ViewBinding class for the members_menu_header_row layout.
 * Contains a direct reference to the root view, and a direct reference to all views with Ids.
 * A direct reference of the root view is on the 'getRoot()' method.
 */
public final class MembersMenuHeaderRowBinding implements ViewBinding {

  /**
   * Root view
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, not a button. bind casts whatever view carries this id, so the layout
   * must declare it as a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout buttonDeposit;

  @NonNull
  public final ImageButton imageButtonRefreshBalance;

  @NonNull
  public final RelativeLayout relativeLayoutBalanceColumn;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewUsername;

  private MembersMenuHeaderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonDeposit, @NonNull ImageButton imageButtonRefreshBalance,
      @NonNull RelativeLayout relativeLayoutBalanceColumn, @NonNull TextView textViewBalance,
      @NonNull TextView textViewUsername) {
    this.rootView = rootView;
    this.buttonDeposit = buttonDeposit;
    this.imageButtonRefreshBalance = imageButtonRefreshBalance;
    this.relativeLayoutBalanceColumn = relativeLayoutBalanceColumn;
    this.textViewBalance = textViewBalance;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersMenuHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersMenuHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives the row root, not the parent. Attaching
    // happens through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.members_menu_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersMenuHeaderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // All five lookups must succeed. Because one id variable is reassigned before each lookup, the
    // throw reports the lookup that returned null, never an earlier one that succeeded.
    missingId: {
      id = ViewIds.buttonDeposit;
      LinearLayout buttonDeposit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeposit == null) {
        break missingId;
      }

      id = ViewIds.imageButtonRefreshBalance;
      ImageButton imageButtonRefreshBalance = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonRefreshBalance == null) {
        break missingId;
      }

      id = ViewIds.relativeLayoutBalanceColumn;
      RelativeLayout relativeLayoutBalanceColumn = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBalanceColumn == null) {
        break missingId;
      }

      id = ViewIds.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = ViewIds.textViewUsername;
      TextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // shows as a ClassCastException rather than as a missing view.
      return new MembersMenuHeaderRowBinding((RelativeLayout) rootView, buttonDeposit,
          imageButtonRefreshBalance, relativeLayoutBalanceColumn, textViewBalance, textViewUsername
      );
    }
    // getResourceName builds the message text from id. If it cannot resolve the id,
    // Resources.NotFoundException replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
