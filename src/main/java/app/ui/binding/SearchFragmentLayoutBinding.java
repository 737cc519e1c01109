/*
 * Builds a typed holder for the search screen layout: a FrameLayout root, its panels and progress
 * views, a results RecyclerView and a nested binding for the search nav bar. Both inflate
 * overloads send the inflated root to bind, which finds each view by ID in field order and throws
 * at the first absent one. The nav bar is bound by delegating to its own binding class, so a view
 * missing there raises that class's exception instead of the message built here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for {@code resources/layout/search_fragment_layout}. */
public final class SearchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childErrorContainer;

  @NonNull
  public final LinearLayout lnLayoutSearchPanel;

  @NonNull
  public final LinearLayout lnLayoutSearchPanelContainer;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final RecyclerView recyclerViewSearchResults;

  /**
   * A nested binding built from the included nav bar's root view, not a View itself.
   */
  @NonNull
  public final SearchNavbarBinding searchNavbar;

  /**
   * Private; bind creates the only instances, after every lookup has succeeded.
   */
  private SearchFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull LinearLayout lnLayoutSearchPanel,
      @NonNull LinearLayout lnLayoutSearchPanelContainer,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull RecyclerView recyclerViewSearchResults, @NonNull SearchNavbarBinding searchNavbar) {
    this.rootView = rootView;
    this.childErrorContainer = childErrorContainer;
    this.lnLayoutSearchPanel = lnLayoutSearchPanel;
    this.lnLayoutSearchPanelContainer = lnLayoutSearchPanelContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.recyclerViewSearchResults = recyclerViewSearchResults;
    this.searchNavbar = searchNavbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the FrameLayout root is returned rather than the parent;
    // the parent still supplies LayoutParams.
    View root = inflater.inflate(LayoutIds.search_fragment_layout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Breaking out leaves id set to the view that failed. For example, a layout lacking
    // progressBarSpinner reports that name even though four earlier lookups succeeded.
    missingId: {
      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanel;
      LinearLayout lnLayoutSearchPanel = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanel == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanelContainer;
      LinearLayout lnLayoutSearchPanelContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanelContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewSearchResults;
      RecyclerView recyclerViewSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResults == null) {
        break missingId;
      }

      // Looked up last and as a plain View, because it is the root of the included nav bar layout.
      id = ViewIds.searchNavbar;
      View searchNavbar = ViewBindings.findChildViewById(rootView, id);
      if (searchNavbar == null) {
        break missingId;
      }
      // Any view missing inside the nav bar makes this call throw with the inner ID, so control
      // never reaches the message at the end.
      SearchNavbarBinding binding_searchNavbar = SearchNavbarBinding.bind(searchNavbar);

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new SearchFragmentLayoutBinding((FrameLayout) rootView, childErrorContainer,
          lnLayoutSearchPanel, lnLayoutSearchPanelContainer, progressBarContainer, progressBarSpinner,
          recyclerViewSearchResults, binding_searchNavbar);
    }
    // Reached only through a break; names the missing direct child in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
