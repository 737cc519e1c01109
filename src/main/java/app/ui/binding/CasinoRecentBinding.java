/*
 * Binds the casino recent screen layout, whose root is a BlurView, to seven typed child fields.
 * inflate always inflates detached, and when asked it adds the root to the given parent before
 * returning the result of bind. bind looks up the seven children one after another under the root,
 * each by its own id. Any null lookup jumps past the constructor call to the code that turns the
 * last assigned id into its resource name for the error message. Instances come only from bind, so
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.utilities.BlurView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoRecentBinding implements ViewBinding {
  @NonNull
  private final BlurView rootView;

  @NonNull
  public final LinearLayout casinoRecentTopBar;

  @NonNull
  public final ImageView imageButtonClose;

  @NonNull
  public final LinearLayout lnLayoutSearchPanel;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final RecyclerView recyclerViewSearchResults;

  @NonNull
  public final TextView txtViewTitleRecent;

  /**
   * Private, so bind is the only way to create a binding, and its null checks are what back the
   * NonNull fields.
   */
  private CasinoRecentBinding(@NonNull BlurView rootView,
      @NonNull LinearLayout casinoRecentTopBar, @NonNull ImageView imageButtonClose,
      @NonNull LinearLayout lnLayoutSearchPanel, @NonNull FrameLayout progressBarContainer,
      @NonNull ProgressBar progressBarSpinner, @NonNull RecyclerView recyclerViewSearchResults,
      @NonNull TextView txtViewTitleRecent) {
    this.rootView = rootView;
    this.casinoRecentTopBar = casinoRecentTopBar;
    this.imageButtonClose = imageButtonClose;
    this.lnLayoutSearchPanel = lnLayoutSearchPanel;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.recyclerViewSearchResults = recyclerViewSearchResults;
    this.txtViewTitleRecent = txtViewTitleRecent;
  }

  @Override
  @NonNull
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent; the inflater then creates no layout parameters for the
   * root until it is added to some container.
   */
  @NonNull
  public static CasinoRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout parameters of the
    // parent's type for the root.
    View root = inflater.inflate(LayoutIds.casino_recent_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id for which findChildViewById returns null. Throws
   * ClassCastException if the root or a child has a different view type.
   */
  @NonNull
  public static CasinoRecentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Labeled block: each break leaves it with id still holding the failed lookup. For example, if
    // lnLayoutSearchPanel is absent, the first two lookups succeed and id ends as
    // ViewIds.lnLayoutSearchPanel. That name is reported even if later views are absent too.
    missingId: {
      id = ViewIds.casinoRecentTopBar;
      LinearLayout casinoRecentTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (casinoRecentTopBar == null) {
        break missingId;
      }

      id = ViewIds.imageButtonClose;
      ImageView imageButtonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanel;
      LinearLayout lnLayoutSearchPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanel == null) {
        break missingId;
      }

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewSearchResults;
      RecyclerView recyclerViewSearchResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResults == null) {
        break missingId;
      }

      id = ViewIds.txtViewTitleRecent;
      TextView txtViewTitleRecent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtViewTitleRecent == null) {
        break missingId;
      }

      return new CasinoRecentBinding((BlurView) rootView, casinoRecentTopBar, imageButtonClose,
          lnLayoutSearchPanel, progressBarContainer, progressBarSpinner, recyclerViewSearchResults,
          txtViewTitleRecent);
    }
    // Only reached through a break; the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
