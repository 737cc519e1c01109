/*
 * Runs the session request that loads account details. Authentication messages from the event bus
 * are only queued. handleIncomingEvents later drains the queue and turns each AUTH_AUTHENTICATE
 * message into a request whose result returns to that message's receiver. A successful response
 * goes through SessionResponseHandler, while a failure first logs the user out as unauthenticated.
 * Both paths end in completeWithOptionalError, which reports the finish to the context before the
 * caller's callback. The context is told when each request starts and when it finishes.
 */
package app.auth2;

import app.api.AuthContext;
import app.auth.response.AccountDetailsResponse;
import app.auth3.SessionResponseHandler;
import app.navigation.UiEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.network.requests.SessionRequest;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;
import org.greenrobot.eventbus.Subscribe;

public class SessionController extends AuthModuleBase implements SessionRequestManager {
	public static final String TAG = "t6.c0";
	private final SessionResponseHandler sessionResponseHandler;

	public SessionController(AuthContext authenticationManagementInterface){
		super(authenticationManagementInterface);
		// register() runs after the response handler is assigned, so the object is fully built
		// before it is registered.
		sessionResponseHandler = new SessionResponseHandler(authenticationManagementInterface);

		register();
	}

	@Override
	public String getModuleTag() {
		return TAG;
	}

	@Override
	public void executeSessionRequest(final SessionCompletionCallback callback){
		getManagementInterface().sessionRequestStarted();

		// The callback goes to the network manager and comes back in the listener methods, so this
		// controller never stores it and overlapping requests keep their own callbacks.
		getNetworkRequestManager().executeSessionRequest(new SessionRequest.SessionListener() {
			@Override
			public void sessionRequestCompletedSuccessfully(AccountDetailsResponse response, SessionCompletionCallback callback) {
				SessionController.this.sessionRequestCompletedSuccessfully(response, callback);
			}

			@Override
			public void sessionRequestDidFail(Error error, SessionCompletionCallback callback) {
				SessionController.this.sessionRequestDidFail(error, callback);
			}
		}, callback);
	}

	private void sessionRequestCompletedSuccessfully(AccountDetailsResponse response, final SessionCompletionCallback callback) {
		sessionResponseHandler.handleResponse(response, new SessionResponseHandler.SessionResponseListener() {
			@Override
			public void sessionResponseHandlerCompleted(SessionCompletionCallback callback) {
				completeWithOptionalError(null, callback);
			}

			@Override
			public void sessionResponseHandlerCompletedWithError(Error error, SessionCompletionCallback callback) {
				completeWithOptionalError(error, callback);
			}
		}, callback);
	}

	private void sessionRequestDidFail(Error error, SessionCompletionCallback callback) {
		// Logs out before reporting, so the context and callback see the user as it is after
		// logout.
		getLogoutManager().logoutForType(LogoutRequest.LogoutType.unauthenticated);
		completeWithOptionalError(error, callback);
	}

	private void completeWithOptionalError(Error error, SessionCompletionCallback callback) {
		// The context is told first, even when the callback is null. Both receive the user as
		// fetched at this moment.
		getManagementInterface().sessionRequestFinished(getUser(), error);
		if (callback != null) {
			callback.onComplete(getUser(), error);
		}
	}

	//- Auth Module Wrapper

	@Override
	public void handleIncomingEvents() {
		// Drains every queued event in one call.
		while(hasUIEvents()) {

			UiEvent uiEvent = getUiEvent();
			UIEventMessageType uiEventMessageType = uiEvent.getUIEventType();

			switch (uiEventMessageType) {
				// Only AUTH_AUTHENTICATE starts work here, but every event, this one included, is
				// still passed to the superclass.
				case AUTH_AUTHENTICATE:{
					UIEventMessage_Authentication msg = (UIEventMessage_Authentication)uiEvent;
					doSessionRequest(msg.getCallback());
			}	break;
			}

			super.handleIncomingEvents(uiEvent);
		}
	}

	private void doSessionRequest(UIEventMessage_Authentication.AuthCallbackReceiver receiver) {
		// Type 0 sends the result straight to the receiver's onComplete.
		SessionCallbackAdapter adapter = new SessionCallbackAdapter(receiver, 0);

		executeSessionRequest(adapter);
	}

	public static void invokeCallback(
			UIEventMessage_Authentication.AuthCallbackReceiver target,
			User user,
			Error error
	) {
		target.onComplete(user, error);
	}

	//-- subscribe

	@Subscribe
	public void onEventMessage(UIEventMessage_Authentication uiEventMessage) {
		// Delivery only enqueues the message. The request itself starts from handleIncomingEvents.
		addToUIEventQueue(uiEventMessage);
	}

	public interface SessionCompletionCallback {
		void onComplete(User user, Error error);
	}
}
