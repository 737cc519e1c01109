/*
 * Inflates or binds the bonus dialog buttons-area layout and exposes its views as typed fields.
 * Both inflate overloads end in bind, which looks up the one required child, casts the root, and
 * throws if the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BelleRioButtonsAreaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LoadingButton buttonPositive;

  /**
   * Holds the same LinearLayout object as rootView, not a separate child; bind fills it by casting
   * the root.
   */
  public final LinearLayout buttonsArea;

  private BelleRioButtonsAreaBinding(LinearLayout rootView, LoadingButton buttonPositive,
      LinearLayout buttonsArea) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
    this.buttonsArea = buttonsArea;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BelleRioButtonsAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters, because the attach flag is false,
   * then adds the view itself when attachToParent is true, so parent must be non-null in that
   * case.
   */
  public static BelleRioButtonsAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bonus_dialog_buttons_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BelleRioButtonsAreaBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = ViewIds.buttonPositive;
      LoadingButton buttonPositive = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout buttonsArea = (LinearLayout) rootView;

      return new BelleRioButtonsAreaBinding((LinearLayout) rootView, buttonPositive,
          buttonsArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
