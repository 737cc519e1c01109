package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.navigation.UiEvent;
import app.resources2.LayoutIds;
import app.resources.ViewIds;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;

import app.base.BaseDialogFragment;

/**
 * Asks the user to confirm or decline, with title, message and both button labels given as
 * resource ids and an optional drawable on the positive button. Each path that ends the dialog
 * (either button, a cancel, an allowed back press, or a logged-out notification) goes through
 * dismissAndNotify, which constructs a UIEventMessage_FromDialog with the caller's paramBundle and
 * whether the user accepted. Authentication messages from the event bus are queued and handled in
 * uiReadyToBeUpdated. Unlike the alert dialogs it does not call setCancelable(false), so it stays
 * cancelable unless made otherwise.
 */
public class ConfirmationDialogFragment extends BaseDialogFragment {

    public static final String TAG = ConfirmationDialogFragment.class.getCanonicalName();
    /**
     * Sentinel for buttonResId in getBundle: passing 0 leaves the positive button without a
     * drawable.
     */
    public static final int NOT_USED = 0;
    @BindView(ViewIds.txtView_header)
    public TextView titleView;
    @BindView(ViewIds.txtView_txt)
    public TextView messageView;
    @BindView(ViewIds.btnPositive)
    public LoadingButton positiveButton;
    @BindView(ViewIds.btnNegative)
    public Button negativeButton;

    private int title;
    private int message;
    private int buttonPositive;
    private int buttonNegative;
    private int buttonPositiveDrawable;
    private Bundle paramBundle;

    /**
     * buttonResId is stored under "drawableResId", the key onCreate reads into
     * buttonPositiveDrawable.
     */
    public static Bundle getBundle(Bundle bundle, int title, int message, int buttonPositive, int buttonNegative, int buttonResId) {
        Bundle dialogData = new Bundle();
        dialogData.putBundle("paramBundle", bundle);
        dialogData.putInt("title", title);
        dialogData.putInt("message", message);
        dialogData.putInt("buttonPositive", buttonPositive);
        dialogData.putInt("buttonNegative", buttonNegative);
        dialogData.putInt("drawableResId", buttonResId);
        return dialogData;
    }


    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public int injectLayout() {
        return LayoutIds.auth_confirmation_alert;
    }

    @OnClick(ViewIds.btnNegative)
    public void onClickNegativeButton() {
        dismissAndNotify(false);
    }

    @OnClick(ViewIds.btnPositive)
    public void onClickPositiveButton() {
        dismissAndNotify(true);
    }

    /**
     * Cancelling counts as declining, so the caller always receives a result when the dialog is
     * cancelled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissAndNotify(false);
    }

    /**
     * Always returns true, so the back key is consumed even when the dialog is not cancelable;
     * only then is it closed, as a decline.
     */
    @Override
    public boolean onBackKeyPressed() {
        if(isCancelable())
            dismissAndNotify(false);

        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ignored when the dialog or its window is not available
        try { getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED); } catch (NullPointerException ex) { }

        if(getArguments() == null){
            throw new IllegalStateException(TAG + " should be created with getBundle()");
        }

        StackingDialogModel di = (StackingDialogModel) StackingDialogModel.getDialogModelFromBundle(getArguments());
        Bundle dialogData = di.getDialogData();

        paramBundle = dialogData.getBundle("paramBundle");
        title = dialogData.getInt("title");
        message = dialogData.getInt("message");
        buttonPositive = dialogData.getInt("buttonPositive");
        buttonNegative = dialogData.getInt("buttonNegative");
        // Missing in the data reads as 0, which equals NOT_USED, so no drawable is applied.
        buttonPositiveDrawable = dialogData.getInt("drawableResId");

        // Paired with unregister in onDestroy, covering the time the subscriber may receive
        // events.
        register();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("paramBundle", paramBundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView.setText(title);
        messageView.setText(message);
        positiveButton.setText(buttonPositive);
        negativeButton.setText(buttonNegative);
        // Only a non-zero id is applied; the default 0 leaves the button as the layout defines it.
        if(buttonPositiveDrawable != NOT_USED) positiveButton.setDrawable(buttonPositiveDrawable);

        // Runs after onCreate, so a saved bundle replaces the one read from the arguments.
        if (savedInstanceState != null) {
            // restore the saved param bundle
            paramBundle = savedInstanceState.getBundle("paramBundle");
        }
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the queue; each event gets any dialog-specific handling first and is then passed
        // to the base overload, whatever its type.
        while (hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();
            UIEventMessageType eventType = uiEvent.getUIEventType();
            switch (eventType) {
                // A logged-out notification closes the dialog as a decline.
                case AUTH_NOTIFICATIONS_LOGGED_OUT:
                    onLoggedOutNotification();
                    break;
                default:
                    break;
            }
            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    /**
     * Called by EventBus for posted UIEventMessage_Authentication events; queuing defers handling
     * to uiReadyToBeUpdated instead of touching the UI here.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication m) {
        addToUIEventQueue(m);
    }
    private void onLoggedOutNotification() {
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Dialog.cancel triggers onCancel, which calls dismissAndNotify(false); the null check
            // covers a fragment whose dialog does not exist.
            dialog.cancel();
        }
    }

    /**
     * Single exit path; accepted is true only for the positive button.
     */
    private void dismissAndNotify(boolean accepted) {
        this.setDismissedViaUserAction();
        dismiss();
        new UIEventMessage_FromDialog(paramBundle, accepted);
    }
}
