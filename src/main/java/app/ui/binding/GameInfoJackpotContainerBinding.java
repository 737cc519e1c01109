/*
 * Gives typed access to the title and value text views of the game-info jackpot container, whose
 * root is a linear layout. Besides the inflate path, GameInfoSubFragmentBinding calls this bind on
 * an included view. So if that included container lacks either text view, the outer bind fails
 * here, with this layout's ID in the message.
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

public final class GameInfoJackpotContainerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textViewJackpotTitle;

    public final TextView textViewJackpotValue;

    private GameInfoJackpotContainerBinding(
        LinearLayout rootView,
        TextView textViewJackpotTitle,
        TextView textViewJackpotValue
    ) {
        this.rootView = rootView;
        this.textViewJackpotTitle = textViewJackpotTitle;
        this.textViewJackpotValue = textViewJackpotValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GameInfoJackpotContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameInfoJackpotContainerBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.game_info_jackpot_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView may be an included view rather than a freshly inflated one. It must be a
     * LinearLayout, or the cast at construction throws ClassCastException after both lookups
     * succeed.
     */
    public static GameInfoJackpotContainerBinding bind(View rootView) {
        // ID of the view currently looked up; reported when that view is missing
        int id;
        missingId: {
            id = ViewIds.textViewJackpotTitle;
            TextView textViewJackpotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotTitle == null) {
                break missingId;
            }

            id = ViewIds.textViewJackpotValue;
            TextView textViewJackpotValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotValue == null) {
                break missingId;
            }

            return new GameInfoJackpotContainerBinding((LinearLayout) rootView,
                    textViewJackpotTitle, textViewJackpotValue);
        }
        // Reached only through a break, so id is the first ID whose lookup returned null: the
        // title's if it is absent, otherwise the value's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
