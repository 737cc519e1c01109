/*
 * Gives callers typed access to an info item's views: the root ConstraintLayout and three
 * TextViews. Either inflate overload builds the view tree from
 * LayoutIds.casino_game_popupinfo_info_container and passes it to bind. bind looks up each child
 * by id, stops at the first absent one, and throws instead of returning a partly filled binding.
 * Fields are final and set once in the private constructor, so a binding never changes after
 * creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoGameInfoItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root in for both arguments; it is
     * never looked up as a child, so it is never reported missing.
     */
    public final ConstraintLayout gameInfoItem;
    public final TextView gameInfoText1;
    public final TextView gameInfoText2;
    public final TextView gameInfoText2Percentage;
    private CasinoGameInfoItemBinding(ConstraintLayout rootView, ConstraintLayout gameInfoItem,
            TextView gameInfoText1, TextView gameInfoText2, TextView gameInfoText2Percentage) {
        this.rootView = rootView;
        this.gameInfoItem = gameInfoItem;
        this.gameInfoText1 = gameInfoText1;
        this.gameInfoText2 = gameInfoText2;
        this.gameInfoText2Percentage = gameInfoText2Percentage;
    }

    public static CasinoGameInfoItemBinding bind(View rootView) {
        // id ends up holding the first required view that is missing
        int id;
        missingId: {
            // The root doubles as gameInfoItem, so a root that is not a ConstraintLayout fails
            // here with a ClassCastException before any child lookup runs.
            ConstraintLayout gameInfoItem2 = (ConstraintLayout) rootView;
            id = ViewIds.gameInfoText1;
            // Children are checked in the order text1, text2, percentage, and each lookup runs
            // only if the one before it succeeded.
            TextView gameInfoText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gameInfoText1 != null) {
                id = ViewIds.gameInfoText2;
                TextView gameInfoText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (gameInfoText2 != null) {
                    id = ViewIds.gameInfoText2Percentage;
                    TextView gameInfoText2Percentage = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (gameInfoText2Percentage != null) {
                        return new CasinoGameInfoItemBinding((ConstraintLayout) rootView, gameInfoItem2, gameInfoText1, gameInfoText2, gameInfoText2Percentage);
                    }
                    // Runs only when the percentage view is absent. An earlier miss falls out of
                    // the block through the unmet ifs, which leaves id on the failing view; a
                    // missing gameInfoText2, for example, leaves id equal to
                    // ViewIds.gameInfoText2.
                    break missingId;
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the exact view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static CasinoGameInfoItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, nothing is attached, and the root's layout_ attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    public static CasinoGameInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false lets the root's layout parameters be built
        // for that parent. Attaching is left to addView, so the inflated root, not the parent, is
        // what bind receives.
        View root = inflater.inflate(LayoutIds.casino_game_popupinfo_info_container, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
