/*
 * Builds a typed holder for the categories drawer layout: fifteen required views plus a nested
 * binding for an included button layout. Both inflate overloads end in bind, which resolves each
 * view by ID in field order and stops at the first one missing, throwing an exception that names
 * it. The root is stored twice, as the private rootView returned by getRoot and as the public
 * categoriesDrawer field, because the layout's root carries that ID. The showButtons part is
 * resolved by delegating to that layout's own bind, so any failure there surfaces from inside this
 * method.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.utilities.BlurView;
import com.calbeza.component.widgets.DualDropTextView;

import androidx.viewbinding.ViewBindings;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;

/** ViewBinding for {@code resources/layout/categories_drawer}. */
public final class CategoriesDrawerBinding implements ViewBinding {
  /**
   * Same object as categoriesDrawer; both are set from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeCategoriesRecycler;

  @NonNull
  public final BlurView categoriesBlurView;

  /**
   * Refers to the root itself, not a child, so changing it also changes what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout categoriesDrawer;

  @NonNull
  public final RelativeLayout categoriesDrawerHeader;

  @NonNull
  public final ListView categoriesList;

  @NonNull
  public final NestedScrollView categoriesListScrollView;

  @NonNull
  public final LinearLayout categoriesTitleText;

  @NonNull
  public final ImageView closeCategoriesButton;

  @NonNull
  public final RelativeLayout controlsWhenClosedContainer;

  @NonNull
  public final LinearLayout controlsWhenOpenContainer;

  @NonNull
  public final LinearLayout drawerMainBody;

  /**
   * Filled from the platform ID android.R.id.empty rather than an app ID.
   */
  @NonNull
  public final ProgressBar empty;

  @NonNull
  public final LinearLayout noCategoriesSelectedHeader;

  @NonNull
  public final DualDropTextView openCategoriesButton;

  /**
   * A binding for an included layout rather than a View; its own fields give access to the views
   * inside it.
   */
  @NonNull
  public final CategoriesDrawerShowButtonsBinding showButtons;

  /**
   * Private; bind is the only caller and passes only non-null values.
   */
  private CategoriesDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeCategoriesRecycler, @NonNull BlurView categoriesBlurView,
      @NonNull ConstraintLayout categoriesDrawer,
      @NonNull RelativeLayout categoriesDrawerHeader, @NonNull ListView categoriesList,
      @NonNull NestedScrollView categoriesListScrollView,
      @NonNull LinearLayout categoriesTitleText, @NonNull ImageView closeCategoriesButton,
      @NonNull RelativeLayout controlsWhenClosedContainer,
      @NonNull LinearLayout controlsWhenOpenContainer, @NonNull LinearLayout drawerMainBody,
      @NonNull ProgressBar empty, @NonNull LinearLayout noCategoriesSelectedHeader,
      @NonNull DualDropTextView openCategoriesButton,
      @NonNull CategoriesDrawerShowButtonsBinding showButtons) {
    this.rootView = rootView;
    this.activeCategoriesRecycler = activeCategoriesRecycler;
    this.categoriesBlurView = categoriesBlurView;
    this.categoriesDrawer = categoriesDrawer;
    this.categoriesDrawerHeader = categoriesDrawerHeader;
    this.categoriesList = categoriesList;
    this.categoriesListScrollView = categoriesListScrollView;
    this.categoriesTitleText = categoriesTitleText;
    this.closeCategoriesButton = closeCategoriesButton;
    this.controlsWhenClosedContainer = controlsWhenClosedContainer;
    this.controlsWhenOpenContainer = controlsWhenOpenContainer;
    this.drawerMainBody = drawerMainBody;
    this.empty = empty;
    this.noCategoriesSelectedHeader = noCategoriesSelectedHeader;
    this.openCategoriesButton = openCategoriesButton;
    this.showButtons = showButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the drawer root rather than the parent, while the parent
    // still supplies LayoutParams.
    View root = inflater.inflate(LayoutIds.categories_drawer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesDrawerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    // Only a failed lookup leaves this block, by breaking out with id naming the view that was not
    // found; success returns inside it.
    missingId: {
      // Lookups run in field order and the first miss wins. For example, if both categoriesList
      // and empty were absent, the message would name categoriesList, because its check comes
      // first.
      id = ViewIds.activeCategoriesRecycler;
      RecyclerView activeCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activeCategoriesRecycler == null) {
        break missingId;
      }

      id = ViewIds.categoriesBlurView;
      BlurView categoriesBlurView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesBlurView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because the lookup searches the root's
      // descendants, not the root itself. id is left unchanged here, and a root that is not a
      // ConstraintLayout throws ClassCastException before any later lookup.
      ConstraintLayout categoriesDrawer = (ConstraintLayout) rootView;

      id = ViewIds.categoriesDrawerHeader;
      RelativeLayout categoriesDrawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (categoriesDrawerHeader == null) {
        break missingId;
      }

      id = ViewIds.categoriesList;
      ListView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = ViewIds.categoriesListScrollView;
      NestedScrollView categoriesListScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesListScrollView == null) {
        break missingId;
      }

      id = ViewIds.categoriesTitleText;
      LinearLayout categoriesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitleText == null) {
        break missingId;
      }

      id = ViewIds.closeCategoriesButton;
      ImageView closeCategoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (closeCategoriesButton == null) {
        break missingId;
      }

      id = ViewIds.controlsWhenClosedContainer;
      RelativeLayout controlsWhenClosedContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsWhenClosedContainer == null) {
        break missingId;
      }

      id = ViewIds.controlsWhenOpenContainer;
      LinearLayout controlsWhenOpenContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsWhenOpenContainer == null) {
        break missingId;
      }

      id = ViewIds.drawerMainBody;
      LinearLayout drawerMainBody = ViewBindings.findChildViewById(rootView, id);
      if (drawerMainBody == null) {
        break missingId;
      }

      // Uses the platform ID, so getResourceName below would report it under the android package
      // rather than the app's.
      id = android.R.id.empty;
      ProgressBar empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = ViewIds.noCategoriesSelectedHeader;
      LinearLayout noCategoriesSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (noCategoriesSelectedHeader == null) {
        break missingId;
      }

      id = ViewIds.openCategoriesButton;
      DualDropTextView openCategoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (openCategoriesButton == null) {
        break missingId;
      }

      id = ViewIds.showButtons;
      // Looked up as a plain View because it is the root of an included layout, which the next
      // step binds.
      View showButtons = ViewBindings.findChildViewById(rootView, id);
      if (showButtons == null) {
        break missingId;
      }
      // The nested bind checks its own views. If one is missing, it throws its own
      // NullPointerException naming that inner ID, which propagates out of this method, and the
      // message below is never built.
      CategoriesDrawerShowButtonsBinding binding_showButtons = CategoriesDrawerShowButtonsBinding.bind(showButtons);

      // rootView is passed twice, once as the root and once as categoriesDrawer, both cast from
      // the same object.
      return new CategoriesDrawerBinding((ConstraintLayout) rootView, activeCategoriesRecycler,
          categoriesBlurView, categoriesDrawer, categoriesDrawerHeader, categoriesList,
          categoriesListScrollView, categoriesTitleText, closeCategoriesButton,
          controlsWhenClosedContainer, controlsWhenOpenContainer, drawerMainBody, empty,
          noCategoriesSelectedHeader, openCategoriesButton, binding_showButtons);
    }
    // Converts the last ID tried into a resource name for the exception message; reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
