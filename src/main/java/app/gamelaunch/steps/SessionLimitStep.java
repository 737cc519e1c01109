/*
 * Shows a session limit dialog before a launch when that regulated feature is enabled, and
 * otherwise completes at once. execute() sends a user limits request, and the response event is
 * handled on the looper of the thread that delivers it. There, valid limit data opens the dialog,
 * and anything else fails the launch with a user session limit error. Confirming the dialog
 * completes the step through a callback that posts back to that same handler.
 */
package app.gamelaunch.steps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.galteria.UserLimitsFeed;
import app.gamelaunch.base.GameLaunchStep;
import app.navigation.ConfirmationListener;
import app.netherlands.limits.SessionLimitDialog;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.netherlands.UIEventMessage_UserLimitsData;
import com.calbeza.component.components.netherlands.UserLimitsData;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode;
import org.greenrobot.eventbus.Subscribe;

public final class SessionLimitStep extends GameLaunchStep {

    /**
     * Holds the step and the event thread's handler, so onComplete runs on that thread whichever
     * thread calls onConfirmed.
     */
    private static final class SessionLimitConfirmCallback implements ConfirmationListener {

        private final Handler pipelineThreadHandler;
        private final SessionLimitStep sessionLimitStep;

        public SessionLimitConfirmCallback(Handler pipelineThreadHandler, SessionLimitStep sessionLimitStep) {
            this.pipelineThreadHandler = pipelineThreadHandler;
            this.sessionLimitStep = sessionLimitStep;
        }

        @Override
        public void onConfirmed(Bundle state) {
            pipelineThreadHandler.post(() -> completeAfterConfirm(sessionLimitStep));
        }

        private static void completeAfterConfirm(SessionLimitStep step) {
            step.onComplete();
        }
    }

    @Override
    public void execute() {
        if(isSessionLimitDialogEnabled()) {
            UserLimitsFeed.INSTANCE.sendRequestMessage();
        }
        else {
            onComplete();
        }
    }

    private final boolean isSessionLimitDialogEnabled() {
        return AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionLimitDialog);
    }

    @Subscribe
    public final void onEventMessage(final UIEventMessage_UserLimitsData<UserLimitsData> event) {
        Looper mainLooper = Looper.myLooper();
        Handler handler = new Handler(mainLooper);
        // The handler is passed along so that the confirm callback can later post completion to
        // this same looper.
        handler.post(() -> checkSessionLimitResult(event, this, handler));
    }

    private static void checkSessionLimitResult(final UIEventMessage_UserLimitsData event, SessionLimitStep step, Handler handler) {
        boolean result = false;
        if (event.getUIEventType() == UIEventMessageType.USER_LIMIT_FEED_API) {
            UserLimitsData userLimitsData = (UserLimitsData) event.getDataObject();
            if(userLimitsData != null) {
                // The step stays pending here until the dialog is confirmed, and nothing in this
                // class completes it on any other dialog outcome.
                SessionLimitDialog.Companion.sessionLimitDataModel(userLimitsData, new SessionLimitConfirmCallback(handler, step));
                result = true;
            }
        }
        if(!result) {
            step.onFailure(GameLaunchPipelineErrorCode.Companion.userSessionLimitDateError());
        }
    }

}
