package app.categories;

import android.view.ViewGroup;

/*
 * Callbacks from the categories page: content updates and access to the nav bar container.
 */
public interface CategoriesPageListener {
    void categoryPageUpdate();

    /**
     * May return null, in which case setupOnScrollListener installs nothing.
     */
    ViewGroup getNavBarContainer();
}
