/*
 * Collects the views of the LayoutIds.reality_check_dialog layout into one holder: two
 * AppCompatButton and two LoadingButton actions, three text views, a loading wrapper and a nested
 * AlraDorWinLossBinding. inflate creates the tree and hands its root to bind. bind checks children
 * in a fixed order, stops at the first missing one and throws a NullPointerException with that
 * id's resource name, so a layout mismatch surfaces as one failure at bind time. Callers then use
 * the public final fields and getRoot directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.widgets.LoadingButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlraDorDialogBinding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatButton buttonAccountHistory;

    public final LoadingButton buttonLogout;

    public final AppCompatButton buttonResponsibleGambling;

    public final LoadingButton buttonStayLoggedIn;

    /**
     * Holds the root ScrollView itself rather than a child. bind casts rootView for it, so this
     * field and getRoot refer to the same view.
     */
    public final ScrollView lnLayoutRCDialog;

    public final LinearLayout logOutLoadingWrapper;

    public final TextView txtViewAlraDorMessage;

    public final TextView txtViewRealityChecks;

    public final TextView txtViewSessionMessage;

    /**
     * A nested binding, not a View: the views inside the win/loss container are reached through
     * this object once bind has wrapped the container.
     */
    public final AlraDorWinLossBinding winLossContainer;

    private AlraDorDialogBinding(ScrollView rootView, AppCompatButton buttonAccountHistory,
            LoadingButton buttonLogout, AppCompatButton buttonResponsibleGambling,
            LoadingButton buttonStayLoggedIn, ScrollView lnLayoutRCDialog,
            LinearLayout logOutLoadingWrapper, TextView txtViewAlraDorMessage,
            TextView txtViewRealityChecks, TextView txtViewSessionMessage,
            AlraDorWinLossBinding winLossContainer) {
        this.rootView = rootView;
        this.buttonAccountHistory = buttonAccountHistory;
        this.buttonLogout = buttonLogout;
        this.buttonResponsibleGambling = buttonResponsibleGambling;
        this.buttonStayLoggedIn = buttonStayLoggedIn;
        this.lnLayoutRCDialog = lnLayoutRCDialog;
        this.logOutLoadingWrapper = logOutLoadingWrapper;
        this.txtViewAlraDorMessage = txtViewAlraDorMessage;
        this.txtViewRealityChecks = txtViewRealityChecks;
        this.txtViewSessionMessage = txtViewSessionMessage;
        this.winLossContainer = winLossContainer;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * For detached use: with no parent, the inflated root gets no layout params from one and is
     * not added anywhere.
     */
    public static AlraDorDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AlraDorDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false on every call, so a parent can lend layout params without being
        // changed. The view is added below only when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.reality_check_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AlraDorDialogBinding bind(View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            id = ViewIds.buttonAccountHistory;
            AppCompatButton buttonAccountHistory = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonAccountHistory == null) {
                break missingId;
            }

            id = ViewIds.buttonLogout;
            LoadingButton buttonLogout = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonLogout == null) {
                break missingId;
            }

            id = ViewIds.buttonResponsibleGambling;
            AppCompatButton buttonResponsibleGambling = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonResponsibleGambling == null) {
                break missingId;
            }

            id = ViewIds.buttonStayLoggedIn;
            LoadingButton buttonStayLoggedIn = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonStayLoggedIn == null) {
                break missingId;
            }

            // Taken from the root by cast, with no lookup and no change to id, so a missing-view
            // error can never name this field. A root of another type fails with
            // ClassCastException instead.
            ScrollView lnLayoutRCDialog = (ScrollView) rootView;

            id = ViewIds.logOutLoadingWrapper;
            LinearLayout logOutLoadingWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (logOutLoadingWrapper == null) {
                break missingId;
            }

            id = ViewIds.txtViewAlraDorMessage;
            TextView txtViewAlraDorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewAlraDorMessage == null) {
                break missingId;
            }

            id = ViewIds.txtViewRealityChecks;
            TextView txtViewRealityChecks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewRealityChecks == null) {
                break missingId;
            }

            id = ViewIds.txtViewSessionMessage;
            TextView txtViewSessionMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtViewSessionMessage == null) {
                break missingId;
            }

            // id is set before the nested lookup so that a missing container is reported under
            // ViewIds.winLossContainer, like any other child.
            id = ViewIds.winLossContainer;
            AlraDorWinLossBinding winLossContainer;
            {
                View winLossContainerView = ViewBindings.findChildViewById(rootView, id);
                if (winLossContainerView == null) {
                    break missingId;
                }
                // The container view is passed to AlraDorWinLossBinding.bind, which maps the views
                // inside it. Only that binding is kept, not the raw container view.
                AlraDorWinLossBinding binding = AlraDorWinLossBinding.bind(winLossContainerView);
                winLossContainer = binding;
            }

            return new AlraDorDialogBinding((ScrollView) rootView, buttonAccountHistory,
                    buttonLogout, buttonResponsibleGambling, buttonStayLoggedIn, lnLayoutRCDialog,
                    logOutLoadingWrapper, txtViewAlraDorMessage, txtViewRealityChecks,
                    txtViewSessionMessage, winLossContainer);
        }
        // Only reached through a break. For example, if the four buttons are found but
        // logOutLoadingWrapper is not, id still equals ViewIds.logOutLoadingWrapper and the
        // message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
