/*
 * One adapter class that serves both callback interfaces for LoginPresenter. completion always
 * goes to onUpdateMembersServiceCompleted. For onComplete, kind selects the LoginPresenter
 * handler.
 */
package app.auth2;

import app.navigation.CompletionCallback;

public final class LoginCallbackAdapter implements AuthMethodsManager.AuthMethodsCompletion, CompletionCallback {
	public final int kind;
	public final LoginPresenter owner;

	public LoginCallbackAdapter(LoginPresenter owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void completion(AuthMethodsManager authMethodsManager) {
		LoginPresenter.onUpdateMembersServiceCompleted(owner, authMethodsManager);
	}

	@Override
	public void onComplete() {
		// Kind 1 goes to the notifications redirect and kind 2 to the user redirect. Any other
		// value, including 0, presents the available login.
		switch (kind) {
			default:
				LoginPresenter.onPresentAvailableLoginCallback(owner);
				break;
			case 1:
				LoginPresenter.onLoginResponseNotificationsRedirect(owner);
				break;
			case 2:
				LoginPresenter.onLoginResponseUserRedirect(owner);
				break;
		}
	}
}
