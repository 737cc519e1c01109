/*
 * Binds the inappbrowser_layout to typed fields: a close ImageView, a top-bar LinearLayout, a
 * title TextView and an included web view section. The web view section is wrapped in its own
 * WebviewScreenBinding. inflate builds the tree and calls bind. bind looks the views up in order,
 * throws with the first missing ID's resource name, and casts the LinearLayout root only when
 * building the result.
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

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class InAppBrowserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final LinearLayout lnLayoutTopNavBar;

  @NonNull
  public final TextView txtViewTitleInAppBrowser;

  /**
   * Holds the nested binding of the included web view layout, not a view; its views are reached
   * through that binding.
   */
  @NonNull
  public final WebviewScreenBinding webViewLayout;

  /**
   * Private: only bind constructs it, after every lookup succeeded.
   */
  private InAppBrowserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageButtonClose, @NonNull LinearLayout lnLayoutTopNavBar,
      @NonNull TextView txtViewTitleInAppBrowser, @NonNull WebviewScreenBinding webViewLayout) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.lnLayoutTopNavBar = lnLayoutTopNavBar;
    this.txtViewTitleInAppBrowser = txtViewTitleInAppBrowser;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false during inflation, so parent only supplies layout params; with
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static InAppBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.inappbrowser_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBrowserLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.imageButtonClose;
      ImageView imageButtonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutTopNavBar;
      LinearLayout lnLayoutTopNavBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutTopNavBar == null) {
        break missingId;
      }

      id = ViewIds.txtViewTitleInAppBrowser;
      TextView txtViewTitleInAppBrowser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitleInAppBrowser == null) {
        break missingId;
      }

      // The ID is web_view_layout while the field is webViewLayout, so a missing include is
      // reported under web_view_layout.
      id = ViewIds.web_view_layout;
      View webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }
      // Only reached with a non-null view; anything thrown by WebviewScreenBinding.bind propagates
      // out of this method unchanged.
      WebviewScreenBinding binding_webViewLayout = WebviewScreenBinding.bind(webViewLayout);

      // The root cast comes last, so a root of the wrong type is detected only after all four
      // lookups succeed.
      return new InAppBrowserLayoutBinding((LinearLayout) rootView, imageButtonClose,
          lnLayoutTopNavBar, txtViewTitleInAppBrowser, binding_webViewLayout);
    }
    // id holds the lookup that failed, for example web_view_layout when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
