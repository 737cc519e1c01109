/*
 * Binds a layout whose root FrameLayout holds a navigation bar container and a ViewPager, both
 * required. bind checks the two children by ID, treats the root itself as the page container, and
 * builds an immutable binding. The inflate methods create the tree first and then call bind. The
 * root therefore appears twice: as rootView behind getRoot, and as the public
 * categoriesPageContainer field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View binding for the categories_page_container layout.
 */
public final class CategoriesPageContainerBinding implements ViewBinding {
  
  
  /**
   * ID {@value app.resources2.ViewIds#categoriesNavBarContainer}
   */
  public final FrameLayout categoriesNavBarContainer;
  /**
   * The root view of the layout.
   */
  public final FrameLayout categoriesPageContainer;
  /**
   * ID {@value app.resources2.ViewIds#fragmentPagerContainer}
   */
  public final ViewPager fragmentPagerContainer;
  
  private final FrameLayout rootView;
  
  
  private CategoriesPageContainerBinding(FrameLayout rootView, FrameLayout categoriesNavBarContainer,
      FrameLayout categoriesPageContainer, ViewPager fragmentPagerContainer) {
    this.rootView = rootView;
    this.categoriesNavBarContainer = categoriesNavBarContainer;
    this.categoriesPageContainer = categoriesPageContainer;
    this.fragmentPagerContainer = fragmentPagerContainer;
  }
  
  public static CategoriesPageContainerBinding bind(View view) {
    
    int id = ViewIds.categoriesNavBarContainer;
    FrameLayout categoriesNavBarContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
    if (categoriesNavBarContainer == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The root has no lookup and no null check. view is the page container itself, so it is cast
    // rather than searched for, and a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout categoriesPageContainer = (FrameLayout) view;
    
    id = ViewIds.fragmentPagerContainer;
    ViewPager fragmentPagerContainer = (ViewPager) ViewBindings.findChildViewById(view, id);
    if (fragmentPagerContainer == null) {
      String id_name = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(id_name));
    }
    
    // The same FrameLayout is passed for both rootView and categoriesPageContainer, so getRoot()
    // and categoriesPageContainer are the same object in every instance.
    return new CategoriesPageContainerBinding(categoriesPageContainer, categoriesNavBarContainer, categoriesPageContainer,
        fragmentPagerContainer);
  }
  
  public static CategoriesPageContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  public static CategoriesPageContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false lets the root take layout parameters from
    // parent without being added to it. The add is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View layoutView = inflater.inflate(LayoutIds.categories_page_container, parent, false);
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
