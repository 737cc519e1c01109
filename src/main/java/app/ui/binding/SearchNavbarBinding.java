/*
 * Gives typed access to a search bar layout: a cancel button, a text field and two icons under a
 * RelativeLayout root. inflate delegates to bind, which looks the four views up in a fixed order
 * and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchNavbarBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatButton buttonCancel;

  public final EditText editTextSearch;

  public final ImageView imageViewClear;

  public final ImageView imageViewSearchIcon;

  private SearchNavbarBinding(RelativeLayout rootView, AppCompatButton buttonCancel,
      EditText editTextSearch, ImageView imageViewClear, ImageView imageViewSearchIcon) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editTextSearch = editTextSearch;
    this.imageViewClear = imageViewClear;
    this.imageViewSearchIcon = imageViewSearchIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SearchNavbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the later addView does so only when attachToParent is true,
   * which then requires parent to be non-null. The one-argument overload always returns a detached
   * view.
   */
  public static SearchNavbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchNavbarBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of checks decides which id is reported when several views are missing:
    // buttonCancel first, imageViewSearchIcon last.
    missingId: {
      id = ViewIds.buttonCancel;
      AppCompatButton buttonCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.editTextSearch;
      EditText editTextSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = ViewIds.imageViewClear;
      ImageView imageViewClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = ViewIds.imageViewSearchIcon;
      ImageView imageViewSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchIcon == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout surfaces
      // as ClassCastException only once every child was found.
      return new SearchNavbarBinding((RelativeLayout) rootView, buttonCancel, editTextSearch,
          imageViewClear, imageViewSearchIcon);
    }
    // getResourceName turns the int id held at the break into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
