/*
 * Dialog showing a user's day, week and month deposit limits, day, week and month session-time
 * limits, and maximum balance. The Companion wraps UserLimitsData in a UserLimitsModel, stores it
 * as dialog data on a StackingDialogModel tagged with TAG, and sends a SESSION_LIMIT_DIALOG_SHOW
 * message. When the view is created, the dialog rebuilds a UserLimitsModel from that dialog data
 * and fills the bound text views. Continue calls the inherited click(), and the link opens the
 * responsible-gambling URL in the in-app browser.
 */
package app.netherlands.limits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.SessionLimitDialogBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.netherlands.UserLimitsData;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;

import app.base.BaseDialogFragment2;

import app.navigation.ConfirmationListener;
import app.navigation.DialogBuilder;

import app.resources2.StringResources;

/**
 * A dialog fragment - Session Limit (NL)
 */
public final class SessionLimitDialog extends BaseDialogFragment2<SessionLimitDialogBinding> {

    public static final Companion Companion = new Companion();
    private static final String TAG = SessionLimitDialog.class.getCanonicalName();

    /**
     * Inserts the int into the session-hours string resource, so 5 gives that resource formatted
     * with 5.
     */
    private final String toHours(int value) {
        String string = getString(StringResources.session_limit_session_hours, value);
        return string;
    }

    @Override
    public SessionLimitDialogBinding injectLayout(LayoutInflater inflater, ViewGroup container) {
        SessionLimitDialogBinding binding = SessionLimitDialogBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * The int amount is formatted by the app's currency formatter provider.
     */
    private final String getFormattedValue(int i6) {
        return AppDepComponent
                .getComponentDep()
                .getCurrencyFormatterProvider()
                .getFormattedAmount(i6);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogBuilder dialogModel = getDialogModel();
        // With no dialog model, the UserLimitsModel is built from null.
        UserLimitsModel userLimitsModel = new UserLimitsModel(dialogModel == null ? null : dialogModel.getDialogData());
        SessionLimitDialogBinding binding = getBinding();
        TextView textView = binding.txtTwentyForHour;
        // Despite their names, the three views receive the day, week and month deposit limits in
        // that order.
        String formattedValue = getFormattedValue(userLimitsModel.getDepositLimitDay());
        textView.setText(formattedValue);
        TextView textView2 = binding.txtSevenDay;
        String formattedValue2 = getFormattedValue(userLimitsModel.getDepositLimitWeek());
        textView2.setText(formattedValue2);
        TextView textView3 = binding.txtThirtyDay;
        String formattedValue3 =getFormattedValue(userLimitsModel.getDepositLimitMonth());
        textView3.setText(formattedValue3);
        TextView textView4 = binding.txtCurrentSessionLimitDaily;
        // Daily, weekly and monthly session limits go through toHours, while maximum balance goes
        // through the currency formatter.
        String hours = toHours(userLimitsModel.getCurrentSessionLimitsDay());
        textView4.setText(hours);
        TextView textView5 = binding.txtCurrentSessionLimitWeekly;
        String hours2 = toHours(userLimitsModel.getCurrentSessionLimitsWeek());
        textView5.setText(hours2);
        TextView textView6 = binding.txtCurrentSessionLimitMonthy;
        String hours3 = toHours(userLimitsModel.getCurrentSessionLimitMonth());
        textView6.setText(hours3);
        TextView textView7 = binding.txtCurrentMaximumBalance;
        String formattedValue4 = getFormattedValue(userLimitsModel.getMaximumBalance());
        textView7.setText(formattedValue4);
        // Continue delegates to the inherited click().
        binding.bttContinue.setOnClickListener(v -> handleContinueClick(this, v));

        // The link handler ignores the clicked view and sends the in-app browser message.
        binding.lblResponsibleGamblingLink.setOnClickListener(SessionLimitDialog::handleLimitLinkClick);
    }

    private static final void handleContinueClick(SessionLimitDialog dialog, View view) {
        dialog.click();
    }

    private static void handleLimitLinkClick(View v) {
        new UIEventMessage_InAppBrowserUrl(AppDepComponent
                .getComponentDep()
                .getClientConstantsInterface()
                .getCompleteResponsibleGamblingURL()
        );
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The dialog data comes from UserLimitsModel.createDialogDataModel; onViewCreated reads
         * that same data back through a new UserLimitsModel.
         */
        private final DialogBuilder createModel(ConfirmationListener confirmationListener,
                UserLimitsData userLimitsData) {

            return StackingDialogModel.Companion.create(getTAG()).withCallback(confirmationListener).withDialogData(new UserLimitsModel(userLimitsData).createDialogDataModel());
        }

        public final String getTAG() {
            return SessionLimitDialog.TAG;
        }

        public final void sessionLimitDataModel(UserLimitsData sessionLimitDataModel, ConfirmationListener callback) {
            // Constructing the message is the only step; the callback travels inside the dialog
            // model.
            new UIEventMessage_DisplayDialog(UIEventMessageType.SESSION_LIMIT_DIALOG_SHOW, createModel(callback, sessionLimitDataModel));

        }
        
    }


}
