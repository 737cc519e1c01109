/*
 * Receives authentication outcomes: failure with an error, completion with a user, or login
 * completion that also passes a completion callback.
 */
package app.config2;

import com.calbeza.orchestrator.auth.user.User;

import app.navigation.CompletionCallback;

public interface AuthenticationListener {
	void authenticationProviderDidFail(com.calbeza.orchestrator.auth.error.Error error);

	void authenticationProviderDidFinish(User user);

	void authenticationProviderDidFinishLogin(User user, CompletionCallback completionCallback);
}
