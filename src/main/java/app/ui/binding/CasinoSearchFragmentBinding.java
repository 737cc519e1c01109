/*
 * Binds the casino search fragment layout to typed fields. inflate creates the tree from
 * LayoutIds.casino_search_fragment_layout, and bind finds six views plus a nested navbar. The
 * navbar's view is wrapped in its own CasinoSearchNavbarBinding. Lookups run in a fixed order and
 * stop at the first absent ID, whose resource name becomes the exception message. The root is a
 * BlurView, and it is cast only when the binding is built, after every child was found.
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
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.utilities.BlurView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CasinoSearchFragmentBinding implements ViewBinding {
  /**
   * Typed as BlurView, so getRoot returns it without the caller having to cast.
   */
  @NonNull
  private final BlurView rootView;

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
   * Holds the binding of the included navbar rather than a view; the navbar's own views are
   * reached through that object's fields.
   */
  @NonNull
  public final CasinoSearchNavbarBinding searchNavbar;

  /**
   * Private: only bind creates instances, and only after every argument was found.
   */
  private CasinoSearchFragmentBinding(@NonNull BlurView rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull LinearLayout lnLayoutSearchPanel,
      @NonNull LinearLayout lnLayoutSearchPanelContainer, @NonNull FrameLayout progressBarContainer,
      @NonNull ProgressBar progressBarSpinner, @NonNull RecyclerView recyclerViewSearchResults,
      @NonNull CasinoSearchNavbarBinding searchNavbar) {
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
  public BlurView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static CasinoSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false and the view is added by hand afterwards; a true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static CasinoSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_search_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanel;
      LinearLayout lnLayoutSearchPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanel == null) {
        break missingId;
      }

      id = ViewIds.lnLayoutSearchPanelContainer;
      LinearLayout lnLayoutSearchPanelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutSearchPanelContainer == null) {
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

      id = ViewIds.searchNavbar;
      // Looked up as a plain View, because its children are bound by CasinoSearchNavbarBinding and
      // not here.
      View searchNavbar = ViewBindings.findChildViewById(rootView, id);
      if (searchNavbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the navbar bind never receives null; anything it throws
      // leaves this method uncaught.
      CasinoSearchNavbarBinding binding_searchNavbar = CasinoSearchNavbarBinding.bind(searchNavbar);

      // The BlurView cast happens here, after all lookups. A root of another type therefore fails
      // with ClassCastException only when every child is present.
      return new CasinoSearchFragmentBinding((BlurView) rootView, childErrorContainer,
          lnLayoutSearchPanel, lnLayoutSearchPanelContainer, progressBarContainer,
          progressBarSpinner, recyclerViewSearchResults, binding_searchNavbar);
    }
    // Reached only through break, with id set by the lookup that failed; a missing spinner and a
    // missing navbar are reported the same way, each by its own name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
