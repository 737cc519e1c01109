/*
 * Binds the my_offers_menu_games_area layout: a LinearLayout root that also serves as
 * eligibleGamesArea, four image views and a view-all text view. Both inflate overloads delegate to
 * bind. bind looks up the five children in order, reuses the root for the games area, and throws
 * naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MyOffersMenuGamesAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView eligibleGame1;

    @NonNull
    public final ImageView eligibleGame2;

    @NonNull
    public final ImageView eligibleGame3;

    @NonNull
    public final ImageView eligibleGame4;

    /**
     * Refers to the same object as the private root, so changes made through either reference
     * affect one view.
     */
    @NonNull
    public final LinearLayout eligibleGamesArea;

    @NonNull
    public final TextView textViewViewAll;

    private MyOffersMenuGamesAreaBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView eligibleGame1, @NonNull ImageView eligibleGame2,
                                         @NonNull ImageView eligibleGame3, @NonNull ImageView eligibleGame4,
                                         @NonNull LinearLayout eligibleGamesArea, @NonNull TextView textViewViewAll) {
        this.rootView = rootView;
        this.eligibleGame1 = eligibleGame1;
        this.eligibleGame2 = eligibleGame2;
        this.eligibleGame3 = eligibleGame3;
        this.eligibleGame4 = eligibleGame4;
        this.eligibleGamesArea = eligibleGamesArea;
        this.textViewViewAll = textViewViewAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOffersMenuGamesAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyOffersMenuGamesAreaBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only contributes layout parameters; addView attaches
        // the view when requested.
        View root = inflater.inflate(LayoutIds.my_offers_menu_games_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOffersMenuGamesAreaBinding bind(@NonNull View rootView) {
        // Set before each search, so a break leaves the id of the missing view for the message
        // below.
        int id;
        missingId: {
            // The four game images are checked in numeric order, 1 through 4. If both 2 and 4 are
            // missing, only eligibleGame2 is reported.
            id = ViewIds.eligibleGame1;
            ImageView eligibleGame1 = ViewBindings.findChildViewById(rootView, id);
            if (eligibleGame1 == null) {
                break missingId;
            }

            id = ViewIds.eligibleGame2;
            ImageView eligibleGame2 = ViewBindings.findChildViewById(rootView, id);
            if (eligibleGame2 == null) {
                break missingId;
            }

            id = ViewIds.eligibleGame3;
            ImageView eligibleGame3 = ViewBindings.findChildViewById(rootView, id);
            if (eligibleGame3 == null) {
                break missingId;
            }

            id = ViewIds.eligibleGame4;
            ImageView eligibleGame4 = ViewBindings.findChildViewById(rootView, id);
            if (eligibleGame4 == null) {
                break missingId;
            }

            // No lookup is made for eligibleGamesArea; the root is cast instead, so this step
            // cannot fail with a missing id, only with ClassCastException if the root is another
            // type.
            LinearLayout eligibleGamesArea = (LinearLayout) rootView;

            id = ViewIds.textViewViewAll;
            TextView textViewViewAll = ViewBindings.findChildViewById(rootView, id);
            if (textViewViewAll == null) {
                break missingId;
            }

            // Both the first and the sixth constructor arguments are the root view.
            return new MyOffersMenuGamesAreaBinding((LinearLayout) rootView, eligibleGame1,
                    eligibleGame2, eligibleGame3, eligibleGame4, eligibleGamesArea, textViewViewAll);
        }
        // If textViewViewAll is missing after all four images were found, id holds
        // ViewIds.textViewViewAll and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
