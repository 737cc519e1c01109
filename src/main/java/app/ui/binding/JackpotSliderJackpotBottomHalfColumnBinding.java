/*
 * Binds the jackpot_slider_jackpot_bottom_half_column layout, a LinearLayout root holding two
 * included sections, each wrapped in its own binding class. Both inflate overloads delegate to
 * bind. bind finds the medium column and binds it, then finds the small column and binds it, and
 * only then builds this object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class JackpotSliderJackpotBottomHalfColumnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposes the medium column through its own binding, so its inner views are accessed via
     * jackpotMediumCol.
     */
    @NonNull
    public final JackpotSliderJackpotMediumColBinding jackpotMediumCol;

    @NonNull
    public final JackpotSliderJackpotSmallColBinding jackpotSmallCol;

    private JackpotSliderJackpotBottomHalfColumnBinding(@NonNull LinearLayout rootView,
                                                        @NonNull JackpotSliderJackpotMediumColBinding jackpotMediumCol,
                                                        @NonNull JackpotSliderJackpotSmallColBinding jackpotSmallCol) {
        this.rootView = rootView;
        this.jackpotMediumCol = jackpotMediumCol;
        this.jackpotSmallCol = jackpotSmallCol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JackpotSliderJackpotBottomHalfColumnBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JackpotSliderJackpotBottomHalfColumnBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; addView below
        // attaches the view when asked.
        View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_bottom_half_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JackpotSliderJackpotBottomHalfColumnBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the shared throw after the labeled block names
        // whichever column was missing.
        int id;
        missingId: {
            // The medium column is found and bound before the small column is searched for, so a
            // missing small column fails after the medium binding already exists.
            id = ViewIds.jackpot_medium_col;
            View jackpotMediumCol = ViewBindings.findChildViewById(rootView, id);
            if (jackpotMediumCol == null) {
                break missingId;
            }
            // The child binding is created from the found view, so the medium column's own
            // children are resolved at this point.
            JackpotSliderJackpotMediumColBinding jackpotMediumColBinding = JackpotSliderJackpotMediumColBinding.bind(jackpotMediumCol);

            id = ViewIds.jackpot_small_col;
            View jackpotSmallCol = ViewBindings.findChildViewById(rootView, id);
            if (jackpotSmallCol == null) {
                break missingId;
            }
            JackpotSliderJackpotSmallColBinding jackpotSmallColBinding = JackpotSliderJackpotSmallColBinding.bind(jackpotSmallCol);

            return new JackpotSliderJackpotBottomHalfColumnBinding((LinearLayout) rootView,
                    jackpotMediumColBinding, jackpotSmallColBinding);
        }
        // With the small column absent, id is ViewIds.jackpot_small_col and the exception names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
