/*
 * Binds a layout whose root FrameLayout holds a custom recycler view, an error container, a
 * progress bar container, a progress bar and a topic detail container, all required. bind resolves
 * the five children by ID in a fixed order, then casts the root so it serves as both rootView and
 * the scrollView field. Only then does it call the constructor. The inflate methods build the tree
 * from the category page layout and hand it to bind, adding it to a parent first when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.calbeza.component.widgets.CustomRecyclerView;

/**
 * View binding for the category_page_container layout.
 */
public final class CategoryPageContainerBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#categoryRecyclerView}
   */
  public final CustomRecyclerView categoryRecyclerView;
  /**
   * ID {@value app.resources2.ViewIds#childErrorContainer}
   */
  public final FrameLayout childErrorContainer;
  /**
   * ID {@value app.resources2.ViewIds#progressBarContainer}
   */
  public final FrameLayout progressBarContainer;
  /**
   * ID {@value app.resources2.ViewIds#progressBarSpinner}
   */
  public final ProgressBar progressBarSpinner;
  /**
   * The root view of the layout.
   */
  public final FrameLayout scrollView;
  /**
   * ID {@value app.resources2.ViewIds#topicDetail}
   */
  public final FrameLayout topicDetail;
  
  private final FrameLayout rootView;
  
  
  private CategoryPageContainerBinding(FrameLayout rootView, CustomRecyclerView categoryRecyclerView,
      FrameLayout childErrorContainer, FrameLayout progressBarContainer, ProgressBar progressBarSpinner,
      FrameLayout scrollView, FrameLayout topicDetail) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.childErrorContainer = childErrorContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.scrollView = scrollView;
    this.topicDetail = topicDetail;
  }
  
  /**
   * Each lookup searches below view and throws on the first missing ID, naming that resource. For
   * example, if only topicDetail is absent, the four earlier lookups succeed and the exception
   * names the topicDetail ID.
   */
  public static CategoryPageContainerBinding bind(View view) {
    
    int id = ViewIds.categoryRecyclerView;
    // The result is cast to the custom recycler view type. An ID that resolves to a view of
    // another class therefore fails with ClassCastException instead of returning null.
    CustomRecyclerView categoryRecyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(view, id);
    if (categoryRecyclerView == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.childErrorContainer;
    FrameLayout childErrorContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (childErrorContainer == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.progressBarContainer;
    FrameLayout progressBarContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (progressBarContainer == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    id = ViewIds.progressBarSpinner;
    ProgressBar progressBarSpinner = (ProgressBar) ViewBindings.findChildViewById(view, id);
    if (progressBarSpinner == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // Despite its name, scrollView is the root FrameLayout itself. It needs no lookup, because the
    // root is cast directly.
    FrameLayout scrollView = (FrameLayout) view;
    
    id = ViewIds.topicDetail;
    FrameLayout topicDetail = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (topicDetail == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // scrollView fills both the rootView slot and the scrollView slot, so getRoot() and scrollView
    // are the same object.
    return new CategoryPageContainerBinding(scrollView, categoryRecyclerView, childErrorContainer, progressBarContainer,
        progressBarSpinner, scrollView, topicDetail);
  }
  
  public static CategoryPageContainerBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no parent layout parameters
    // and is never attached.
    return inflate(inflater, null, false);
  }
  
  public static CategoryPageContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View layoutView = inflater.inflate(LayoutIds.category_page_container, parent, false);
    if (attachToParent) {
      parent.addView(layoutView);
    }
    return bind(layoutView);
  }
  
  
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
  
  
}
