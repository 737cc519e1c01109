/*
 * A members web view shown as a notification dialog. Its page URL comes from the NotificationModel
 * held in the fragment arguments, and the raw arguments are used when there is no model. The web
 * view and its container are made transparent. A members close is accepted only after the
 * orchestrator pipeline has completed; it then re-enables reality checks, reports the notification
 * as presented and finished, and closes the fragment.
 */
package webview2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbeza.component.components.webviews.members.MembersWebViewFragment;
import com.calbeza.component.models.NotificationModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.navigation.DialogBuilder;

import app.debug.DebugLog;

import urls.UrlResolver;

public class NotificationsWebViewFragment extends MembersWebViewFragment {
    public static final String TAG = NotificationsWebViewFragment.class.getCanonicalName();

    /**
     * Returns null when the fragment has no arguments; otherwise the model is parsed from them.
     */
    private NotificationModel getNotificationModel() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return NotificationModel.Companion.getModel(bundle);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Colour 0 is fully transparent ARGB, so whatever lies behind the dialog shows through.
        getWebViewContainerParent().setBackgroundColor(0);
        if (getWebViewInstance() != null) {
            getWebViewInstance().setBackgroundColor(0);
        }
        return view;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Bundle getArgumentsBundle() {
        // Shown as a stacking dialog, the page's URL stands in the dialog's NotificationModel.
        NotificationModel model = getNotificationModel();
        // The new Bundle carries only the URL, so other argument extras are not passed on when a
        // model is present.
        return model != null ? UrlResolver.setUrlToLoad(new Bundle(), model.url) : getArguments();
    }

    @Override
    public void handleArgumentsUpdated(Bundle arguments) {
        super.handleArgumentsUpdated(arguments);
        // History is cleared first so going back cannot return to the page shown before the
        // update.
        getWebViewInstance().clearHistory();
        getWebViewInstance().loadUrl(UrlResolver.getUrlToLoad(getArgumentsBundle()));
    }

    @Override
    public boolean onBackKeyPressed() {
        // Reports every back press as handled.
        return true;
    }

    @Override
    public boolean handleMembersClose() {
        DebugLog.logcatStackTrace(true);
        // Returning false before the pipeline completes leaves the close unhandled, and the
        // fragment stays open.
        if (!getOrchestratorInterface().hasPipelineCompleted()) {
            return false;
        }
        getAuthenticationInterface().suppressRealityChecks(false);
        sendOnPresented();
        NotificationModel notiModel = getNotificationModel();
        // With no model, the authentication interface is told false, meaning no dismissal notice.
        getAuthenticationInterface().onNotificationWebViewComplete(notiModel != null && notiModel.sendNotificationDismissed);
        close();
        return true;
    }

    public static void showNotificationsPage(UIEventMessageType uiEventMessageType, DialogBuilder dialogBuilder) {
        new UIEventMessage_DisplayDialog(uiEventMessageType, dialogBuilder);
    }
}
