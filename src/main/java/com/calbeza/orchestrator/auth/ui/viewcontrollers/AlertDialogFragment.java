/*
 * Shows a non-cancelable alert with a title, an optional message and one button, all given as
 * resource ids. Callers build the data with getBundle; onCreate reads the same keys back from the
 * dialog data of the StackingDialogModel held in the fragment arguments, and onViewCreated puts
 * them on the views that the generated view binding fills in. Pressing the button dismisses the
 * dialog and constructs a UIEventMessage_FromDialog with the caller's paramBundle, which is also
 * saved and restored across state changes.
 */
package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources.ViewIds;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;

import app.base.BaseDialogFragment;

public class AlertDialogFragment extends BaseDialogFragment {

    public static final String TAG = AlertDialogFragment.class.getCanonicalName();

    @BindView(ViewIds.txtView_header)
    public TextView titleView;
    @BindView(ViewIds.txtView_txt)
    public TextView messageView;
    @BindView(ViewIds.btnOK)
    public LoadingButton closeButton;

    private int title;
    private int message;
    /**
     * Format arguments for the message string; null when the caller gave none, and then the
     * message resource is shown unformatted.
     */
    private String[] messageParams;
    private int button;
    private Bundle paramBundle;

    /**
     * Keys written here must match the ones read in onCreate. Pass -1 as message to hide the
     * message view; messageParams is stored only when not null, so onCreate then reads null for
     * it.
     */
    public static Bundle getBundle(Bundle bundle, int title, int message, int button, String... messageParams) {
        Bundle dialogData = new Bundle();
        dialogData.putBundle("paramBundle", bundle);
        dialogData.putInt("title", title);
        dialogData.putInt("message", message);
        dialogData.putInt("button", button);
        if (messageParams != null) dialogData.putStringArray("messageParams", messageParams);
        return dialogData;
    }


    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public int injectLayout() {
        return LayoutIds.auth_alert;
    }

    @OnClick(ViewIds.btnOK)
    public void onClickOK() {
        this.setDismissedViaUserAction();
        dismiss();
        // The new instance is not kept, so any effect comes from its constructor; it carries the
        // paramBundle as last restored by onViewCreated.
        new UIEventMessage_FromDialog(paramBundle);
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
        // Bundle.getInt returns 0 for a missing key, so a bundle built elsewhere without these
        // keys yields resource id 0.
        title = dialogData.getInt("title");
        message = dialogData.getInt("message");
        button = dialogData.getInt("button");
        messageParams = dialogData.getStringArray("messageParams");

        // Back presses and outside taps do not close the dialog, which leaves the OK button as the
        // only user path that dismisses it.
        this.setCancelable(false);

        // Paired with unregister in onDestroy, so the registration spans the fragment's whole
        // lifetime.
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
        if (message != -1) {
            if (messageParams != null) {
                // Each array element fills one placeholder of the translated string; for example a
                // message "%1$s attempts left" with params {"3"} shows "3 attempts left".
                String translatedMessageWithParams = String.format(getString(message), messageParams);
                messageView.setText(translatedMessageWithParams);
            } else {
                messageView.setText(message);
            }
        }

        // Hiding with GONE rather than leaving the text empty also removes the view's space from
        // the layout.
        messageView.setVisibility(message == -1 ? View.GONE : View.VISIBLE);


        closeButton.setText(button);


        // onViewCreated runs after onCreate, so a saved bundle replaces the one just read from the
        // arguments.
        if (savedInstanceState != null) {
            // restore the saved param bundle
            paramBundle = savedInstanceState.getBundle("paramBundle");

        }
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every queued event, handing each to the base overload until the queue is empty.
        while (hasUIEvents()) {
            super.uiReadyToBeUpdated(getUiEvent());
        }

    }
}
