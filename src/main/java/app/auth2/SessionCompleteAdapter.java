package app.auth2;

import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

/**
 * Routes a session result to a LoginPresenter. Kinds 0 and 2 both call handleSessionCompleted,
 * kind 1 calls onLoginResponseUserCompleted, and any other value calls
 * onLoginResponseNotificationsChecked.
 */
public final class SessionCompleteAdapter implements SessionController.SessionCompletionCallback {
	public final int kind;
	public final LoginPresenter owner;

	public SessionCompleteAdapter(LoginPresenter owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onComplete(User user, Error error) {
		switch (kind) {
			case 0:
				owner.handleSessionCompleted(user, error);
				break;
			case 1:
				LoginPresenter.onLoginResponseUserCompleted(owner, user, error);
				break;
			case 2:
				owner.handleSessionCompleted(user, error);
				break;
			default:
				LoginPresenter.onLoginResponseNotificationsChecked(owner, user, error);
				break;
		}
	}
}
