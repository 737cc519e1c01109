/*
 * Binds the completed-offer tab layout, giving typed fields for a tick image and four text views
 * under a LinearLayout root. inflate creates the view and, if asked, attaches it to the parent
 * before bind resolves the children. bind checks the five ids one by one in declaration order, and
 * the first lookup that returns null ends the search with an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersTabCompletedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageViewBonusTicked;

  public final TextView textViewDesc;

  public final TextView textViewOC;

  public final TextView textViewTCLink;

  public final TextView textViewTitle;

  private MyOffersTabCompletedBinding(LinearLayout rootView, ImageView imageViewBonusTicked,
      TextView textViewDesc, TextView textViewOC, TextView textViewTCLink, TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBonusTicked = imageViewBonusTicked;
    this.textViewDesc = textViewDesc;
    this.textViewOC = textViewOC;
    this.textViewTCLink = textViewTCLink;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyOffersTabCompletedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but attach false, so parent only shapes layout parameters; the
   * explicit addView then attaches when requested and needs a non-null parent.
   */
  public static MyOffersTabCompletedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.my_offers_tab_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyOffersTabCompletedBinding bind(View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Example: with the image, desc and OC views present but textViewTCLink absent, the third
    // check passes, id becomes ViewIds.textViewTCLink, the break fires, and textViewTitle is never
    // looked up.
    missingId: {
      id = ViewIds.imageViewBonusTicked;
      ImageView imageViewBonusTicked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBonusTicked == null) {
        break missingId;
      }

      id = ViewIds.textViewDesc;
      TextView textViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ViewIds.textViewOC;
      TextView textViewOC = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOC == null) {
        break missingId;
      }

      id = ViewIds.textViewTCLink;
      TextView textViewTCLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTCLink == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the binding is null.
      return new MyOffersTabCompletedBinding((LinearLayout) rootView, imageViewBonusTicked,
          textViewDesc, textViewOC, textViewTCLink, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
