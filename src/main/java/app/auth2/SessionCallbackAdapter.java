/*
 * One SessionCompletionCallback class that routes a session result to one of four kinds of target.
 * callbackType chooses the target and the cast applied to it. A target that does not match its
 * type fails with a ClassCastException only when the result arrives.
 */
package app.auth2;

import app.core2.AuthManager;
import app.gamelaunch.steps.AuthenticationStep;
import app.pipeline.PipelineCallback;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;
import notifications.NotificationsHandler;

public final class SessionCallbackAdapter implements SessionController.SessionCompletionCallback {
	public final int callbackType;
	public final Object target;

	public SessionCallbackAdapter(Object target, int callbackType) {
		this.callbackType = callbackType;
		this.target = target;
	}

	@Override
	public final void onComplete(User user, Error error) {
		// Type 0 goes to an AuthCallbackReceiver, as SessionController.doSessionRequest uses. Type
		// 1 goes to a NotificationsHandler and type 2 to an AuthenticationStep. Any other value
		// treats the target as a PipelineCallback for AuthManager.validateSessionResult.
		switch (callbackType) {
			case 0:
				((UIEventMessage_Authentication.AuthCallbackReceiver) target).onComplete(user, error);
				break;
			case 1:
				NotificationsHandler.dispatchNotificationDismissed((NotificationsHandler) target, user, error);
				break;
			case 2:
				AuthenticationStep.onSessionResult((AuthenticationStep) target, user, error);
				break;
			default:
				AuthManager.validateSessionResult(
						(PipelineCallback) target,
						user,
						error
				);
		}
	}
}
