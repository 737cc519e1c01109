/*
 * Binds the incentive_viewholder layout: a ConstraintLayout root with a nested background section
 * wrapped in SplashBinding, a play button, a play-again row with two text views, and a header text
 * view. The inflate overloads inflate the layout and pass it to bind. bind resolves each child in
 * a fixed order and shares one failure path that reports the first missing id. Callers reach the
 * background's own views through backgroundLayout rather than through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class IncentiveViewholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child binding, not a raw view: the view found under ViewIds.backgroundLayout is handed to
     * SplashBinding.bind.
     */
    @NonNull
    public final SplashBinding backgroundLayout;

    @NonNull
    public final Button buttonPlay;

    /**
     * Found by its own id from the root; the two play-again text views are also looked up from the
     * root, not from inside this layout.
     */
    @NonNull
    public final LinearLayout layoutTextViewPlayAgain;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewPlayAgainText;

    @NonNull
    public final TextView textViewPlayAgainValue;

    private IncentiveViewholderBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull SplashBinding backgroundLayout, @NonNull Button buttonPlay,
                                       @NonNull LinearLayout layoutTextViewPlayAgain, @NonNull TextView textViewHeader,
                                       @NonNull TextView textViewPlayAgainText, @NonNull TextView textViewPlayAgainValue) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.buttonPlay = buttonPlay;
        this.layoutTextViewPlayAgain = layoutTextViewPlayAgain;
        this.textViewHeader = textViewHeader;
        this.textViewPlayAgainText = textViewPlayAgainText;
        this.textViewPlayAgainValue = textViewPlayAgainValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncentiveViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncentiveViewholderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout parameters; attaching is done by
        // addView when requested.
        View root = inflater.inflate(LayoutIds.incentive_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncentiveViewholderBinding bind(@NonNull View rootView) {
        // Each step writes its id here before searching, so a break leaves id naming the view that
        // was not found.
        int id;
        missingId: {
            id = ViewIds.backgroundLayout;
            View backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }
            // SplashBinding.bind runs right after the background view is found and before the
            // remaining lookups, working on the background subtree alone.
            SplashBinding backgroundLayoutBinding = SplashBinding.bind(backgroundLayout);

            id = ViewIds.buttonPlay;
            Button buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = ViewIds.layoutTextViewPlayAgain;
            LinearLayout layoutTextViewPlayAgain = ViewBindings.findChildViewById(rootView, id);
            if (layoutTextViewPlayAgain == null) {
                break missingId;
            }

            id = ViewIds.textViewHeader;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            id = ViewIds.textViewPlayAgainText;
            TextView textViewPlayAgainText = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlayAgainText == null) {
                break missingId;
            }

            // textViewPlayAgainValue is the last lookup; reaching the constructor below means all
            // six children were found.
            id = ViewIds.textViewPlayAgainValue;
            TextView textViewPlayAgainValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlayAgainValue == null) {
                break missingId;
            }

            return new IncentiveViewholderBinding((ConstraintLayout) rootView, backgroundLayoutBinding,
                    buttonPlay, layoutTextViewPlayAgain, textViewHeader, textViewPlayAgainText,
                    textViewPlayAgainValue);
        }
        // For instance, with the button absent, id is ViewIds.buttonPlay when control leaves the
        // block, so the message names that resource. The background view and its SplashBinding
        // were already built and are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
