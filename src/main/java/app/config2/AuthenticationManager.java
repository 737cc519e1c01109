/*
 * Widens the navigation-layer AuthenticationManager with three members of its own:
 * executeSessionRequest, the listener form of authenticate and keepMeLoggedInIsEnabled. It also
 * redeclares the inherited members, which cover login and validation state, logout variants,
 * fingerprint and passcode security, and reality-check and inactivity handling. The listener form
 * of authenticate takes an AuthenticationListener, while the inherited overload takes no
 * arguments, so callers choose the form by whether they hand in a listener.
 */
package app.config2;

import android.os.Bundle;

import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;

import app.auth2.SessionController;
import app.navigation.CompletionCallback;
import app.navigation.RedirectionCheckCallback;
import app.navigation.RedirectionPolicy;

public interface AuthenticationManager extends app.navigation.AuthenticationManager {
	/**
	 * Declared only here, so code that holds the navigation-layer type cannot call it.
	 */
	void executeSessionRequest(final SessionController.SessionCompletionCallback completionCallback, final RedirectionPolicy redirectionPolicy);

	void authenticate(AuthenticationListener listener);

	@Override
	void resetUser();

	@Override
	void logout();

	@Override
	void resetUserAuthData();

	@Override
	void logoutForUnauthenticated();

	@Override
	void logoutForInactivity();

	/**
	 * The elapsed time is an int of milliseconds, so it can reach at most Integer.MAX_VALUE, about
	 * 24.8 days.
	 */
	@Override
	void logoutForAlraDor(int elapsedTimeMillis);

	@Override
	boolean isAuthenticated();

	@Override
	boolean isValidated();

	@Override
	void setValidated(boolean validated);

	@Override
	boolean isInitialised();

	//Security Manager Methods
	@Override
	void enableFingerprint(boolean enabled);

	@Override
	void enablePasscode(boolean enabled);

	@Override
	boolean fingerprintCanBeEnabled();

	@Override
	boolean fingerprintIsEnabled();

	@Override
	boolean passcodeIsEnabled();

	boolean keepMeLoggedInIsEnabled();

	@Override
	boolean shouldOfferFingerprintLogin();

	@Override
	boolean shouldOfferPasscodeLogin();

	@Override
	boolean fingerprintAuthAllowed();

	@Override
	boolean passcodeAuthAllowed();

	@Override
	boolean uiShouldDisableFingerprint();

	@Override
	boolean uiShouldDisablePasscode();

	@Override
	void incrementTimesTouchOffered();

	@Override
	void executeFingerprintLoginRequest(String passcode);

	@Override
	void executePasscodeLoginRequest(String passcode);

	@Override
	StringBuffer getGeneratedPin();

	@Override
	void handleLoginFailed();

	@Override
	void handleLoginFailedWithGeneralSetupError();

	//AlraDor Manager Methods
	@Override
	void restartRealityChecks();

	@Override
	void onNotificationWebViewComplete(boolean containsMessages);

	@Override
	void suppressRealityChecks(boolean fromAlraDor);

	@Override
	void realityChecksContinued(Bundle args);

	@Override
	void realityChecksAlertWillDisplay(Bundle args);

	@Override
	void loadMembersPage(UIEventMessageType uiEventMessageType, DialogPriorities inactivityExit, final CompletionCallback completionCallback);

	@Override
	void onMembersPageComplete();

	@Override
	void refreshSession(RedirectionCheckCallback redirectionCheckCallback);

	@Override
	void updateAuthenticationStatus();

	@Override
	void authenticateFromAlraDor(Bundle args);

	@Override
	void onEnableFasterAuthentication(boolean enable);

	@Override
	void suppressInactivityAlert(boolean turnOn);

	@Override
	void loginFallback(boolean resume);

	@Override
	void loadNotificationsUrl(String url, CompletionCallback callback);

	@Override
	void authenticationDidFinishLogic();

	@Override
	void authenticate();

	@Override
	void loginDidAuthenticateUser();

	@Override
	void authenticateIfNeeded(CompletionCallback callback, boolean overrideDefaultRedirect);

	@Override
	void showPostLogoutDialog();

	@Override
	void authenticationMethodUpdated();
}
