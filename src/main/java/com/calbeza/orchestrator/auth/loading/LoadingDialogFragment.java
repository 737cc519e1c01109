/*
 * Shows a loading dialog that the user cannot cancel, with a title taken from a string resource.
 * Events from the provider and status events are not acted on when they arrive: they are put in a
 * UI event queue. uiReadyToBeUpdated later drains that queue. Either dismiss-request type closes
 * the dialog and creates an AUTH_LOADING_DIALOG_DISMISSED message, which carries the request's
 * callback for the first type and none for the V2 type. register() in onCreate is paired with
 * unregister() in onDestroy, so events reach the handlers only between those two calls.
 */
package com.calbeza.orchestrator.auth.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import app.security.ConfirmationReceiver;
import app.base.BaseDialogFragment;
import app.navigation.UiEvent;
import app.resources2.LayoutIds;
import app.resources.StringResources;
import app.security.StatusUiEventMessage;

import butterknife.BindView;

import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.R;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;

public class LoadingDialogFragment extends BaseDialogFragment {
    public static final String TAG = LoadingDialogFragment.class.getCanonicalName();
    private static final String TITLE_RESOURCE_KEY = "TITLE_RES";
    /**
     * String resource id for the title. It stays 0 when the fragment has no arguments.
     */
    private int title;
    @BindView(R.id.dialog_title)
    public TextView titleTextView;

    /**
     * The dismissal is marked as user-triggered before dismiss() runs. confirmReceiver may be
     * null, as it is for V2 requests.
     */
    private void dismissAndNotify(ConfirmationReceiver confirmReceiver) {
        setDismissedViaUserAction();
        dismiss();
        new UIEventMessage_FromDialog(UIEventMessageType.AUTH_LOADING_DIALOG_DISMISSED, null, confirmReceiver);
    }

    /**
     * onCreate reads this key from the StackingDialogModel dialog data inside the arguments, not
     * from the arguments themselves. The returned bundle therefore has to end up as that dialog
     * data.
     */
    public static Bundle getBundle(int title2) {
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_RESOURCE_KEY, title2);
        return bundle;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public int injectLayout() {
        return LayoutIds.auth_loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used together with a translucent theme.
        setStyle(1, android.R.style.Theme_Translucent_NoTitleBar);
        // If the dialog or its window is missing, the NullPointerException is swallowed and the
        // flag is simply not set.
        try {
            // hardware acceleration for the dialog window
            getDialog().getWindow().addFlags(16777216);
        } catch (NullPointerException e) {
        }
        // The back key and outside touches cannot close the dialog, so only a dismiss request from
        // the event queue removes it.
        setCancelable(false);
        if (getArguments() != null) {
            // Falls back to StringResources.auth_login when the dialog data has no title entry.
            this.title = StackingDialogModel.getDialogModelFromBundle(getArguments()).getDialogData().getInt(TITLE_RESOURCE_KEY, StringResources.auth_login);
        }
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    /**
     * Both handlers only enqueue the message. Acting on it waits until uiReadyToBeUpdated, when
     * the views can be touched.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_FromProvider eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Subscribe
    public void onEventMessage(StatusUiEventMessage eventMessage) {
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1), which centres the
            // window.
            dialog.getWindow().setGravity(17);
        }
        this.titleTextView.setText(this.title);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // The loop drains every queued event in one pass. Types other than the two dismiss
        // requests are ignored here.
        while (hasUIEvents()) {
            UiEvent uiEventMessage = getUiEvent();
            UIEventMessageType uiEventType = uiEventMessage.getUIEventType();
            switch (uiEventType) {
                case AUTH_LOADING_DIALOG_DISMISS_REQUEST:
                    // The cast assumes that a V1 request always arrives as a
                    // UIEventMessage_FromProvider, whose bundle may hold a ConfirmationReceiver.
                    dismissAndNotify(((UIEventMessage_FromProvider) uiEventMessage).getCallback());
                    break;
                case AUTH_LOADING_DIALOG_DISMISS_REQUEST_V2:
                    dismissAndNotify(null);
                    break;
                default:
                    break;
            }
            // Every dequeued event is passed on to the base class, including event types not
            // handled above.
            super.uiReadyToBeUpdated(uiEventMessage);
        }
    }
}
