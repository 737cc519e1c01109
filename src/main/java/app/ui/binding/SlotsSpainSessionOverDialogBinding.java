/*
 * Holds the views of the LayoutIds.slots_spain_session_over_dialog layout: a title, three
 * label/value TextView pairs, a restriction text, a LoadingButton and a Guideline under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind resolves ten
 * children in a fixed order and throws a NullPointerException with the first missing id's resource
 * name, so no holder is built with a null field. The class itself sets no text; callers read or
 * fill the views through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlotsSpainSessionOverDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Required by bind like every other child, so a layout without it cannot be bound even though
     * a Guideline draws nothing.
     */
    public final Guideline centerGuideline;

    public final LoadingButton okBtn;

    public final TextView restrictFutureSession;

    public final TextView sessionBalanceLabel;

    /**
     * Labels and values are separate TextViews, so text set on a value view leaves its label
     * untouched.
     */
    public final TextView sessionBalanceValue;

    public final TextView sessionOverTitle;

    public final TextView totalStakesLabel;

    public final TextView totalStakesValue;

    public final TextView totalWinsLabel;

    public final TextView totalWinsValue;

    private SlotsSpainSessionOverDialogBinding(ConstraintLayout rootView,
            Guideline centerGuideline, LoadingButton okBtn, TextView restrictFutureSession,
            TextView sessionBalanceLabel, TextView sessionBalanceValue, TextView sessionOverTitle,
            TextView totalStakesLabel, TextView totalStakesValue, TextView totalWinsLabel,
            TextView totalWinsValue) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.okBtn = okBtn;
        this.restrictFutureSession = restrictFutureSession;
        this.sessionBalanceLabel = sessionBalanceLabel;
        this.sessionBalanceValue = sessionBalanceValue;
        this.sessionOverTitle = sessionOverTitle;
        this.totalStakesLabel = totalStakesLabel;
        this.totalStakesValue = totalStakesValue;
        this.totalWinsLabel = totalWinsLabel;
        this.totalWinsValue = totalWinsValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SlotsSpainSessionOverDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the returned root has no layout params from a parent and must
        // be added by the caller.
        return inflate(inflater, null, false);
    }

    public static SlotsSpainSessionOverDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A given parent shapes layout params only, and the
        // addView below, run only on request, needs that parent to be non-null.
        View root = inflater.inflate(LayoutIds.slots_spain_session_over_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SlotsSpainSessionOverDialogBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Lookups run in field order, so when several children are missing, only the earliest,
            // starting at centerGuideline, is reported.
            id = ViewIds.centerGuideline;
            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = ViewIds.okBtn;
            LoadingButton okBtn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = ViewIds.restrictFutureSession;
            TextView restrictFutureSession = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restrictFutureSession == null) {
                break missingId;
            }

            id = ViewIds.sessionBalanceLabel;
            TextView sessionBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionBalanceLabel == null) {
                break missingId;
            }

            id = ViewIds.sessionBalanceValue;
            TextView sessionBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionBalanceValue == null) {
                break missingId;
            }

            id = ViewIds.sessionOverTitle;
            TextView sessionOverTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sessionOverTitle == null) {
                break missingId;
            }

            id = ViewIds.totalStakesLabel;
            TextView totalStakesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalStakesLabel == null) {
                break missingId;
            }

            id = ViewIds.totalStakesValue;
            TextView totalStakesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalStakesValue == null) {
                break missingId;
            }

            id = ViewIds.totalWinsLabel;
            TextView totalWinsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalWinsLabel == null) {
                break missingId;
            }

            id = ViewIds.totalWinsValue;
            TextView totalWinsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalWinsValue == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups. A root that is not a ConstraintLayout
            // therefore fails with ClassCastException only once every child has been found.
            return new SlotsSpainSessionOverDialogBinding((ConstraintLayout) rootView,
                    centerGuideline, okBtn, restrictFutureSession, sessionBalanceLabel,
                    sessionBalanceValue, sessionOverTitle, totalStakesLabel, totalStakesValue,
                    totalWinsLabel, totalWinsValue);
        }
        // Example: if the first five lookups succeed and sessionOverTitle is absent, id equals
        // ViewIds.sessionOverTitle and the exception message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
