/*
 * A session callback that carries an owner, the next callback in a chain and a payload, and hands
 * all three to a static handler together with the result. Kinds 0 to 2 pick one of
 * LoginPresenter's update-status handlers, with a LoggedInStatusListener payload. Any other kind
 * expects an AuthManager owner and a RedirectionPolicy payload. Casts happen when the result
 * arrives, so owner and payload must match the kind.
 */
package app.auth2;

import app.core2.AuthManager;
import app.navigation.RedirectionPolicy;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

public final class SessionCallbackForwarder implements SessionController.SessionCompletionCallback {
	public final int kind;
	public final Object owner;
	/**
	 * Passed through untouched, so the chosen handler decides whether and when the chain
	 * continues.
	 */
	public final SessionController.SessionCompletionCallback next;
	public final Object payload;

	public SessionCallbackForwarder(
			Object owner,
			SessionController.SessionCompletionCallback next,
			Object payload,
			int kind
	) {
		this.kind = kind;
		this.owner = owner;
		this.next = next;
		this.payload = payload;
	}

	@Override
	public final void onComplete(User user, Error error) {
		switch (kind) {
			case 0:
				LoginPresenter.onUpdateAuthenticationStatusAuthenticated(
						(LoginPresenter) owner,
						next,
						(LoginPresenter.LoggedInStatusListener) payload,
						user,
						error
				);
				break;
			case 1:
				LoginPresenter.onUpdateAuthenticationStatusRedirect(
						(LoginPresenter) owner,
						next,
						(LoginPresenter.LoggedInStatusListener) payload,
						user,
						error
				);
				break;
			case 2:
				LoginPresenter.onUpdateAuthenticationStatusDone(
						(LoginPresenter) owner,
						next,
						(LoginPresenter.LoggedInStatusListener) payload,
						user,
						error
				);
				break;
			default:
				AuthManager.handleSessionResult(
						(AuthManager) owner,
						next,
						(RedirectionPolicy) payload,
						user,
						error
				);
		}
	}
}
