/*
 * Binds the game_info_item layout, a LinearLayout root holding a points TextView and a text
 * TextView. The inflate overloads create the tree and call bind. bind returns a binding only when
 * both children are found; otherwise it throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameInfoItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Checked first, so when both text views are absent the error names txtViewGameItemPoints.
     */
    public final TextView txtViewGameItemPoints;
    public final TextView txtViewGameItemText;
    private GameInfoItemBinding(LinearLayout rootView, TextView txtViewGameItemPoints,
            TextView txtViewGameItemText) {
        this.rootView = rootView;
        this.txtViewGameItemPoints = txtViewGameItemPoints;
        this.txtViewGameItemText = txtViewGameItemText;
    }

    public static GameInfoItemBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            id = ViewIds.txtViewGameItemPoints;
            TextView txtViewGameItemPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewGameItemPoints != null) {
                id = ViewIds.txtViewGameItemText;
                TextView txtViewGameItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtViewGameItemText != null) {
                    // The root cast is reached only after both lookups succeed, so a wrong root
                    // type is reported only when the children are present.
                    return new GameInfoItemBinding((LinearLayout) rootView, txtViewGameItemPoints, txtViewGameItemText);
                }
                // Exits when the text view is missing; a missing points view falls out of the
                // block through the unmet if, and both paths reach the throw.
                break missingId;
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static GameInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the flag below, so bind always gets the item's own root, not the
        // parent.
        View root = inflater.inflate(LayoutIds.game_info_item, parent, false);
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
