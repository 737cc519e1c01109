/*
 * Turns an inflated result layout into typed references to its header, number, attempts and
 * related text views, so callers can fill them without searching the view tree. bind checks the
 * children one after another in a fixed order and stops at the first absent one, reporting it by
 * resource name. The inflate overloads only create the view and defer to bind, so both paths
 * enforce the same requirements.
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

/**
 * Binds the standard free-spins result layout. All six text views are required, and the root also
 * serves as lanmeNoResultViews.
 */
public final class LanmenoContentResultStandardBinding implements ViewBinding {
    /**
     * This field refers to the same object as rootView, so changes made through either reference
     * affect one view.
     */
    public final ConstraintLayout lanmeNoResultViews;
    public final TextView resultAttemptsTextView;
    public final TextView resultLanmeNoTextView;
    public final TextView resultHeaderTextView;
    public final TextView resultNumberTextView;
    public final TextView resultsNextTryTextView;
    public final TextView resultsUseOnTextView;
    private final ConstraintLayout rootView;

    private LanmenoContentResultStandardBinding(ConstraintLayout constraintLayout, ConstraintLayout resultViewsLayout, TextView attemptsTextView, TextView lanmeNoTextView, TextView headerTextView, TextView numberTextView, TextView nextTryTextView, TextView useOnTextView) {
        this.rootView = constraintLayout;
        this.lanmeNoResultViews = resultViewsLayout;
        this.resultAttemptsTextView = attemptsTextView;
        this.resultLanmeNoTextView = lanmeNoTextView;
        this.resultHeaderTextView = headerTextView;
        this.resultNumberTextView = numberTextView;
        this.resultsNextTryTextView = nextTryTextView;
        this.resultsUseOnTextView = useOnTextView;
    }

    public static LanmenoContentResultStandardBinding bind(View view) {
        // The cast is done up front, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // viewId is overwritten before each lookup, so at the throw it names the first missing
        // view. For example, if the attempts, LanmeNo and header views exist but the number view
        // does not, the message names resultNumberTextView and the last two lookups never run.
        int viewId = ViewIds.resultAttemptsTextView;
        TextView attemptsTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (attemptsTextView != null) {
            viewId = ViewIds.resultLanmeNoTextView;
            TextView lanmeNoTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (lanmeNoTextView != null) {
                viewId = ViewIds.resultHeaderTextView;
                TextView headerTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (headerTextView != null) {
                    viewId = ViewIds.resultNumberTextView;
                    TextView numberTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (numberTextView != null) {
                        viewId = ViewIds.resultsNextTryTextView;
                        TextView nextTryTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (nextTryTextView != null) {
                            viewId = ViewIds.resultsUseOnTextView;
                            TextView useOnTextView = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (useOnTextView != null) {
                                // The same layout is passed as both root and lanmeNoResultViews.
                                return new LanmenoContentResultStandardBinding(constraintLayout, constraintLayout, attemptsTextView, lanmeNoTextView, headerTextView, numberTextView, nextTryTextView, useOnTextView);
                            }
                        }
                    }
                }
            }
        }
        // Every failed check leads here. The NullPointerException carries the resolved resource
        // name rather than a bare integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LanmenoContentResultStandardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LanmenoContentResultStandardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so its layout params apply without the
        // inflater attaching the view. A true attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.lanmeno_content_result_standard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
