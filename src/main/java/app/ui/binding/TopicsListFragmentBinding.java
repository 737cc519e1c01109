/*
 * Binds a fragment layout whose FrameLayout root holds one included category page container. bind
 * finds that include by id, hands it to CategoryPageContainerBinding.bind, and wraps the result
 * together with the root. The nested binding then gives access to the container's views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * A view binding implementation representing the topics_list_fragment_layout layout.
 *
 */
public final class TopicsListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included container. Its views are reached through this field's own
   * members.
   */
  @NonNull
  public final CategoryPageContainerBinding categoryPageContainerInclude;

  private TopicsListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CategoryPageContainerBinding categoryPageContainerInclude) {
    this.rootView = rootView;
    this.categoryPageContainerInclude = categoryPageContainerInclude;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.topics_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's id is looked up among rootView's descendants. If it is absent, no nested
      // bind happens and the exception below names this id.
      id = ViewIds.category_page_containerInclude;
      View categoryPageContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (categoryPageContainerInclude == null) {
        break missingId;
      }
      CategoryPageContainerBinding binding_categoryPageContainerInclude = CategoryPageContainerBinding.bind(categoryPageContainerInclude);

      // The FrameLayout cast runs only after the nested bind succeeds. A wrong root type is
      // therefore reported after any problem with the include.
      return new TopicsListFragmentBinding((FrameLayout) rootView, binding_categoryPageContainerInclude
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
