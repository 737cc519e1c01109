/*
 * Binds the empty-state layout of an offers tab: a LinearLayout root with a message text view and
 * a link-style button. The inflate overloads create that layout and pass its root to bind. bind
 * requires both children and throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MyOffersTabEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonNoOffersLink;

  @NonNull
  public final TextView textViewNoOffersText;

  private MyOffersTabEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNoOffersLink, @NonNull TextView textViewNoOffersText) {
    this.rootView = rootView;
    this.buttonNoOffersLink = buttonNoOffersLink;
    this.textViewNoOffersText = textViewNoOffersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's LinearLayout root. The parent, when
    // given, supplies layout parameters, and the view is attached to it only on request.
    View root = inflater.inflate(LayoutIds.my_offers_tab_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersTabEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The button is searched first, so if both views are missing the exception names
    // buttonNoOffersLink; id always matches the lookup that failed.
    missingId: {
      id = ViewIds.buttonNoOffersLink;
      AppCompatButton buttonNoOffersLink = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNoOffersLink == null) {
        break missingId;
      }

      id = ViewIds.textViewNoOffersText;
      TextView textViewNoOffersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOffersText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a LinearLayout at the top
      // of the layout.
      return new MyOffersTabEmptyBinding((LinearLayout) rootView, buttonNoOffersLink,
          textViewNoOffersText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
