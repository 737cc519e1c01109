/*
 * Binds the inactivity_dialog layout to typed fields. inflate builds the tree and calls bind. bind
 * finds two LoadingButtons, an AppCompatButton, a wrapper layout, a ScrollView, two TextViews and
 * an included helpline section, which is wrapped in ProblemGamblingHelplineBinding. The
 * LinearLayout root is also exposed as lnLayoutInactivityDialog. Views are checked in a fixed
 * order and the first missing one ends the bind with a NullPointerException naming it, so a
 * returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class InactivityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonChangeInactivityTime;

  /**
   * LoadingButton comes from an external widget library; bind casts the found view to it, so a
   * plain button under this ID fails with ClassCastException.
   */
  @NonNull
  public final LoadingButton buttonLogout;

  @NonNull
  public final LoadingButton buttonRemainLoggedIn;

  /**
   * Filled with the root itself, not a looked-up child; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout lnLayoutInactivityDialog;

  @NonNull
  public final LinearLayout logOutLoadingWrapper;

  /**
   * The nested binding built from the included helpline view, not the view itself.
   */
  @NonNull
  public final ProblemGamblingHelplineBinding problemGamblingSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textViewMaximumInactivityTime;

  @NonNull
  public final TextView textViewYouWillBeLoggedOutAt;

  /**
   * Private: bind is the only caller and passes only non-null values.
   */
  private InactivityDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonChangeInactivityTime, @NonNull LoadingButton buttonLogout,
      @NonNull LoadingButton buttonRemainLoggedIn,
      @NonNull LinearLayout lnLayoutInactivityDialog, @NonNull LinearLayout logOutLoadingWrapper,
      @NonNull ProblemGamblingHelplineBinding problemGamblingSection,
      @NonNull ScrollView scrollView, @NonNull TextView textViewMaximumInactivityTime,
      @NonNull TextView textViewYouWillBeLoggedOutAt) {
    this.rootView = rootView;
    this.buttonChangeInactivityTime = buttonChangeInactivityTime;
    this.buttonLogout = buttonLogout;
    this.buttonRemainLoggedIn = buttonRemainLoggedIn;
    this.lnLayoutInactivityDialog = lnLayoutInactivityDialog;
    this.logOutLoadingWrapper = logOutLoadingWrapper;
    this.problemGamblingSection = problemGamblingSection;
    this.scrollView = scrollView;
    this.textViewMaximumInactivityTime = textViewMaximumInactivityTime;
    this.textViewYouWillBeLoggedOutAt = textViewYouWillBeLoggedOutAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent layout params.
   */
  @NonNull
  public static InactivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; the explicit addView runs only for a true attachToParent,
   * which needs a non-null parent.
   */
  @NonNull
  public static InactivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.inactivity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InactivityDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.buttonChangeInactivityTime;
      AppCompatButton buttonChangeInactivityTime = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeInactivityTime == null) {
        break missingId;
      }

      id = ViewIds.buttonLogout;
      LoadingButton buttonLogout = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = ViewIds.buttonRemainLoggedIn;
      LoadingButton buttonRemainLoggedIn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonRemainLoggedIn == null) {
        break missingId;
      }

      // Cast partway through the lookups, so a root that is not a LinearLayout fails only after
      // the three button lookups succeed, but before logOutLoadingWrapper is checked.
      LinearLayout lnLayoutInactivityDialog = (LinearLayout) rootView;

      id = ViewIds.logOutLoadingWrapper;
      LinearLayout logOutLoadingWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logOutLoadingWrapper == null) {
        break missingId;
      }

      id = ViewIds.problemGamblingSection;
      View problemGamblingSection = ViewBindings.findChildViewById(rootView, id);
      if (problemGamblingSection == null) {
        break missingId;
      }
      // This nested bind runs before scrollView and both text views are checked, so a failure
      // inside the helpline section surfaces even if later views are also missing.
      ProblemGamblingHelplineBinding binding_problemGamblingSection = ProblemGamblingHelplineBinding.bind(problemGamblingSection);

      id = ViewIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.textViewMaximumInactivityTime;
      TextView textViewMaximumInactivityTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMaximumInactivityTime == null) {
        break missingId;
      }

      id = ViewIds.textViewYouWillBeLoggedOutAt;
      TextView textViewYouWillBeLoggedOutAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewYouWillBeLoggedOutAt == null) {
        break missingId;
      }

      // The root is cast again here; rootView and lnLayoutInactivityDialog refer to one view.
      return new InactivityDialogBinding((LinearLayout) rootView, buttonChangeInactivityTime,
          buttonLogout, buttonRemainLoggedIn, lnLayoutInactivityDialog, logOutLoadingWrapper,
          binding_problemGamblingSection, scrollView, textViewMaximumInactivityTime,
          textViewYouWillBeLoggedOutAt);
    }
    // id names the lookup that failed; a failure inside the nested helpline bind never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
