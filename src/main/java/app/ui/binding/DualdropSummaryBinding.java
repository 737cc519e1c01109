package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * ViewBinding class for the dualdrop_summary layout.
 * Contains a direct reference to the root view, and a direct reference to all views with Ids.
 * A direct reference of the root view is on the 'getRoot()' method.
 */
public final class DualdropSummaryBinding implements ViewBinding {

  /**
   * Root view
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewCommunityDescription;

  @NonNull
  public final TextView textViewMoreDetails;

  @NonNull
  public final TextView textViewWeeklyDescription;

  private DualdropSummaryBinding(@NonNull View rootView,
      @NonNull TextView textViewCommunityDescription, @NonNull TextView textViewMoreDetails,
      @NonNull TextView textViewWeeklyDescription) {
    this.rootView = rootView;
    this.textViewCommunityDescription = textViewCommunityDescription;
    this.textViewMoreDetails = textViewMoreDetails;
    this.textViewWeeklyDescription = textViewWeeklyDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always attached to parent and the binding is made on parent itself, so getRoot()
   * returns the container, not a view of the layout.
   */
  @NonNull
  public static DualdropSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Parent is required despite the @Nullable mark; null throws NullPointerException with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of the
    // container that bind searches next.
    inflater.inflate(LayoutIds.dualdrop_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static DualdropSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is named in the exception.
    int id;
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = ViewIds.textViewCommunityDescription;
      TextView textViewCommunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityDescription == null) {
        break missingId;
      }

      id = ViewIds.textViewMoreDetails;
      TextView textViewMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreDetails == null) {
        break missingId;
      }

      id = ViewIds.textViewWeeklyDescription;
      TextView textViewWeeklyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeeklyDescription == null) {
        break missingId;
      }

      // No cast here, so any View is accepted as the root.
      return new DualdropSummaryBinding(rootView, textViewCommunityDescription, textViewMoreDetails,
          textViewWeeklyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
