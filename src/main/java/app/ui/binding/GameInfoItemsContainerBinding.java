/*
 * Wraps the game info items container layout, whose root LinearLayout is the only view bound. Both
 * fields refer to that same root, and bind performs no child lookups, so the only failures are a
 * null view or a root that is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class GameInfoItemsContainerBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final LinearLayout lnLayoutGamesInfoItemsContainer;
    
    private GameInfoItemsContainerBinding(
            LinearLayout rootView,
            LinearLayout lnLayoutGamesInfoItemsContainer) {
        this.rootView = rootView;
        this.lnLayoutGamesInfoItemsContainer = lnLayoutGamesInfoItemsContainer;
    }
    
    public static GameInfoItemsContainerBinding bind(View rootView) {
        // Explicit null check because, with no lookup to fail, a null root would otherwise be cast
        // and stored without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        return new GameInfoItemsContainerBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
    
    public static GameInfoItemsContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static GameInfoItemsContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; addView runs afterwards only when requested.
        View root = inflater.inflate(LayoutIds.game_info_items_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
