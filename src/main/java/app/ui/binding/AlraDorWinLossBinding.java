/*
 * Binds the win/loss subview layout to typed fields. inflate builds the view tree from
 * LayoutIds.reality_check_win_loss_subview and hands the root to bind. bind casts the root, finds
 * five TextView children by ID and passes them all to the private constructor. A binding is
 * returned only when every child was found, so each public field holds a view after a successful
 * bind. The root LinearLayout is stored twice, as rootView and as linearLayoutWinLoss.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class AlraDorWinLossBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type; it is the same object as
   * linearLayoutWinLoss.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutWinLoss;

  @NonNull
  public final TextView textViewWinLossGaming;

  @NonNull
  public final TextView textViewWinLossSports;

  @NonNull
  public final TextView txtViewWinLossGamingAmount;

  @NonNull
  public final TextView txtViewWinLossHeader;

  @NonNull
  public final TextView txtViewWinLossSportsAmount;

  /**
   * Private, so bind is the only way to get an instance; it stores the references exactly as
   * given, without checks.
   */
  private AlraDorWinLossBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutWinLoss, @NonNull TextView textViewWinLossGaming,
      @NonNull TextView textViewWinLossSports, @NonNull TextView txtViewWinLossGamingAmount,
      @NonNull TextView txtViewWinLossHeader, @NonNull TextView txtViewWinLossSportsAmount) {
    this.rootView = rootView;
    this.linearLayoutWinLoss = linearLayoutWinLoss;
    this.textViewWinLossGaming = textViewWinLossGaming;
    this.textViewWinLossSports = textViewWinLossSports;
    this.txtViewWinLossGamingAmount = txtViewWinLossGamingAmount;
    this.txtViewWinLossHeader = txtViewWinLossHeader;
    this.txtViewWinLossSportsAmount = txtViewWinLossSportsAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static AlraDorWinLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout params; the view is then
   * added by hand when attachToParent is true. In that case parent must be non-null, or addView
   * throws NullPointerException. The binding is built from the inflated root whether or not it was
   * attached.
   */
  @NonNull
  public static AlraDorWinLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.reality_check_win_loss_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlraDorWinLossBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException first, and this view is never reported as missing.
      LinearLayout linearLayoutWinLoss = (LinearLayout) rootView;

      id = ViewIds.textViewWinLossGaming;
      TextView textViewWinLossGaming = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWinLossGaming == null) {
        break missingId;
      }

      id = ViewIds.textViewWinLossSports;
      TextView textViewWinLossSports = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWinLossSports == null) {
        break missingId;
      }

      id = ViewIds.txtViewWinLossGamingAmount;
      TextView txtViewWinLossGamingAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewWinLossGamingAmount == null) {
        break missingId;
      }

      id = ViewIds.txtViewWinLossHeader;
      TextView txtViewWinLossHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewWinLossHeader == null) {
        break missingId;
      }

      id = ViewIds.txtViewWinLossSportsAmount;
      TextView txtViewWinLossSportsAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewWinLossSportsAmount == null) {
        break missingId;
      }

      // The root is cast a second time here; both fields end up referring to one view.
      return new AlraDorWinLossBinding((LinearLayout) rootView, linearLayoutWinLoss,
          textViewWinLossGaming, textViewWinLossSports, txtViewWinLossGamingAmount,
          txtViewWinLossHeader, txtViewWinLossSportsAmount);
    }
    // id still holds the ID that was being looked up when the block was left, so the message names
    // that view by its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
