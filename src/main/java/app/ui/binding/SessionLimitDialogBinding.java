/*
 * Binds the session limit dialog layout, which has a ConstraintLayout root and 27 required child
 * views: a loading button, a guideline, a divider-like view, an inner ConstraintLayout and many
 * text views. The inflate methods build the tree from one fixed layout resource and pass it to
 * bind. bind looks up every child by id in a fixed order and builds the instance only if all are
 * found. The first absent child ends binding with a NullPointerException naming its id, so a
 * partly bound dialog is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SessionLimitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is kept as a plain View with no cast, so any widget type carrying this id passes the
   * check; only its absence fails binding.
   */
  @NonNull
  public final View bottomLine;

  /**
   * In bind this view is cast to the loading button type, which throws ClassCastException if the
   * view with this id is of another class.
   */
  @NonNull
  public final LoadingButton bttContinue;

  /**
   * The guideline is bound like any other child, even though it has no content of its own, so its
   * absence still fails the whole binding.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Each label and value field is final and set once by the constructor. No method rebinds to
   * another tree, so a new dialog view needs a fresh inflate or bind.
   */
  @NonNull
  public final TextView lblAmountTitle;

  @NonNull
  public final TextView lblCurrentDespositLimitsTitle;

  @NonNull
  public final TextView lblCurrentMaximumBalance;

  @NonNull
  public final TextView lblCurrentSessionLimitDaily;

  @NonNull
  public final TextView lblCurrentSessionLimitMonthy;

  @NonNull
  public final TextView lblCurrentSessionLimitWeekly;

  @NonNull
  public final TextView lblCurrentSessionLimitsTitle;

  @NonNull
  public final TextView lblDurationTitle;

  @NonNull
  public final TextView lblDurationTitle2;

  @NonNull
  public final TextView lblLimitTitle;

  @NonNull
  public final TextView lblResponsibleGamblingLink;

  @NonNull
  public final TextView lblSessionLimitTitle;

  @NonNull
  public final TextView lblSessionLimitsAdvice;

  @NonNull
  public final TextView lblSevenDay;

  @NonNull
  public final TextView lblThirtyDay;

  @NonNull
  public final TextView lblTwentyForHour;

  /**
   * This layout is looked up by id like any other child, so it is held separately from rootView,
   * and getRoot does not return it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtCurrentMaximumBalance;

  @NonNull
  public final TextView txtCurrentSessionLimitDaily;

  @NonNull
  public final TextView txtCurrentSessionLimitMonthy;

  @NonNull
  public final TextView txtCurrentSessionLimitWeekly;

  @NonNull
  public final TextView txtSevenDay;

  @NonNull
  public final TextView txtThirtyDay;

  @NonNull
  public final TextView txtTwentyForHour;

  /**
   * The constructor takes its 27 child views by position, most of them as TextView. Two swapped
   * arguments still compile and silently tie a field to the wrong view, so the call at the end of
   * bind must keep this exact parameter order.
   */
  private SessionLimitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull LoadingButton bttContinue, @NonNull Guideline centerGuideline,
      @NonNull TextView lblAmountTitle, @NonNull TextView lblCurrentDespositLimitsTitle,
      @NonNull TextView lblCurrentMaximumBalance, @NonNull TextView lblCurrentSessionLimitDaily,
      @NonNull TextView lblCurrentSessionLimitMonthy,
      @NonNull TextView lblCurrentSessionLimitWeekly,
      @NonNull TextView lblCurrentSessionLimitsTitle, @NonNull TextView lblDurationTitle,
      @NonNull TextView lblDurationTitle2, @NonNull TextView lblLimitTitle,
      @NonNull TextView lblResponsibleGamblingLink, @NonNull TextView lblSessionLimitTitle,
      @NonNull TextView lblSessionLimitsAdvice, @NonNull TextView lblSevenDay,
      @NonNull TextView lblThirtyDay, @NonNull TextView lblTwentyForHour,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView txtCurrentMaximumBalance,
      @NonNull TextView txtCurrentSessionLimitDaily,
      @NonNull TextView txtCurrentSessionLimitMonthy,
      @NonNull TextView txtCurrentSessionLimitWeekly, @NonNull TextView txtSevenDay,
      @NonNull TextView txtThirtyDay, @NonNull TextView txtTwentyForHour) {
    // These lines only assign. No view is checked here, because bind has already stopped on any
    // missing child before calling the constructor.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bttContinue = bttContinue;
    this.centerGuideline = centerGuideline;
    this.lblAmountTitle = lblAmountTitle;
    this.lblCurrentDespositLimitsTitle = lblCurrentDespositLimitsTitle;
    this.lblCurrentMaximumBalance = lblCurrentMaximumBalance;
    this.lblCurrentSessionLimitDaily = lblCurrentSessionLimitDaily;
    this.lblCurrentSessionLimitMonthy = lblCurrentSessionLimitMonthy;
    this.lblCurrentSessionLimitWeekly = lblCurrentSessionLimitWeekly;
    this.lblCurrentSessionLimitsTitle = lblCurrentSessionLimitsTitle;
    this.lblDurationTitle = lblDurationTitle;
    this.lblDurationTitle2 = lblDurationTitle2;
    this.lblLimitTitle = lblLimitTitle;
    this.lblResponsibleGamblingLink = lblResponsibleGamblingLink;
    this.lblSessionLimitTitle = lblSessionLimitTitle;
    this.lblSessionLimitsAdvice = lblSessionLimitsAdvice;
    this.lblSevenDay = lblSevenDay;
    this.lblThirtyDay = lblThirtyDay;
    this.lblTwentyForHour = lblTwentyForHour;
    this.mainLayout = mainLayout;
    this.txtCurrentMaximumBalance = txtCurrentMaximumBalance;
    this.txtCurrentSessionLimitDaily = txtCurrentSessionLimitDaily;
    this.txtCurrentSessionLimitMonthy = txtCurrentSessionLimitMonthy;
    this.txtCurrentSessionLimitWeekly = txtCurrentSessionLimitWeekly;
    this.txtSevenDay = txtSevenDay;
    this.txtThirtyDay = txtThirtyDay;
    this.txtTwentyForHour = txtTwentyForHour;
  }

  /**
   * Returns the same root on every call, since the binding never replaces it after construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed, so this binding always inflates the same layout. Inflation
    // never attaches the view, and the addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.session_limit_dialog_netherlands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionLimitDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the 27 lookups, so after a break it identifies the view that
    // was missing.
    int id;
    // Lookups run in field order from bottomLine to txtTwentyForHour, and when several views are
    // missing only the first is reported. For example, with both lblSevenDay and txtSevenDay
    // absent, the block breaks at lblSevenDay and the txtSevenDay lookup is never reached.
    missingId: {
      id = ViewIds.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.bttContinue;
      // The lookup and the cast form one step, so a view of the wrong class throws
      // ClassCastException here rather than breaking to the missing-view error.
      LoadingButton bttContinue = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (bttContinue == null) {
        break missingId;
      }

      id = ViewIds.centerGuideline;
      Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = ViewIds.lblAmountTitle;
      TextView lblAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblAmountTitle == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentDespositLimitsTitle;
      TextView lblCurrentDespositLimitsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentDespositLimitsTitle == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentMaximumBalance;
      TextView lblCurrentMaximumBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentMaximumBalance == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitDaily;
      TextView lblCurrentSessionLimitDaily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitDaily == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitMonthy;
      TextView lblCurrentSessionLimitMonthy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitMonthy == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitWeekly;
      TextView lblCurrentSessionLimitWeekly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitWeekly == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitsTitle;
      TextView lblCurrentSessionLimitsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitsTitle == null) {
        break missingId;
      }

      id = ViewIds.lblDurationTitle;
      TextView lblDurationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDurationTitle == null) {
        break missingId;
      }

      id = ViewIds.lblDurationTitle2;
      TextView lblDurationTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblDurationTitle2 == null) {
        break missingId;
      }

      id = ViewIds.lblLimitTitle;
      TextView lblLimitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLimitTitle == null) {
        break missingId;
      }

      // No child in this layout is optional. A missing link label fails the whole binding just as
      // a missing value text does, and no field is left null.
      id = ViewIds.lblResponsibleGamblingLink;
      TextView lblResponsibleGamblingLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblResponsibleGamblingLink == null) {
        break missingId;
      }

      id = ViewIds.lblSessionLimitTitle;
      TextView lblSessionLimitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSessionLimitTitle == null) {
        break missingId;
      }

      id = ViewIds.lblSessionLimitsAdvice;
      TextView lblSessionLimitsAdvice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSessionLimitsAdvice == null) {
        break missingId;
      }

      id = ViewIds.lblSevenDay;
      TextView lblSevenDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblSevenDay == null) {
        break missingId;
      }

      id = ViewIds.lblThirtyDay;
      TextView lblThirtyDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblThirtyDay == null) {
        break missingId;
      }

      id = ViewIds.lblTwentyForHour;
      TextView lblTwentyForHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lblTwentyForHour == null) {
        break missingId;
      }

      id = ViewIds.mainLayout;
      // The inner layout is required like the text views. If it is absent, the value texts after
      // it in the order are never checked.
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentMaximumBalance;
      TextView txtCurrentMaximumBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMaximumBalance == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentSessionLimitDaily;
      TextView txtCurrentSessionLimitDaily = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSessionLimitDaily == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentSessionLimitMonthy;
      TextView txtCurrentSessionLimitMonthy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSessionLimitMonthy == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentSessionLimitWeekly;
      TextView txtCurrentSessionLimitWeekly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSessionLimitWeekly == null) {
        break missingId;
      }

      id = ViewIds.txtSevenDay;
      TextView txtSevenDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSevenDay == null) {
        break missingId;
      }

      id = ViewIds.txtThirtyDay;
      TextView txtThirtyDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtThirtyDay == null) {
        break missingId;
      }

      id = ViewIds.txtTwentyForHour;
      TextView txtTwentyForHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTwentyForHour == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all 27 children were found. The argument
      // order here must mirror the constructor's parameter list, so adding a view means adding a
      // field, a lookup block and the same position in both that list and this call.
      return new SessionLimitDialogBinding((ConstraintLayout) rootView, bottomLine, bttContinue,
          centerGuideline, lblAmountTitle, lblCurrentDespositLimitsTitle, lblCurrentMaximumBalance,
          lblCurrentSessionLimitDaily, lblCurrentSessionLimitMonthy, lblCurrentSessionLimitWeekly,
          lblCurrentSessionLimitsTitle, lblDurationTitle, lblDurationTitle2, lblLimitTitle,
          lblResponsibleGamblingLink, lblSessionLimitTitle, lblSessionLimitsAdvice, lblSevenDay,
          lblThirtyDay, lblTwentyForHour, mainLayout, txtCurrentMaximumBalance,
          txtCurrentSessionLimitDaily, txtCurrentSessionLimitMonthy, txtCurrentSessionLimitWeekly,
          txtSevenDay, txtThirtyDay, txtTwentyForHour);
    }
    // getResourceName converts the numeric id into the name of the resource with that id, and
    // concat appends it to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to handle it,
    // and a layout lacking any child fails only at runtime when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
