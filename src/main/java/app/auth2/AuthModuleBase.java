/*
 * Base class for auth modules. It holds the shared AuthContext and exposes that context's
 * collaborators through getters. Each getter asks the context on every call and caches nothing, so
 * a module always uses whatever the context returns at that moment. It also gives defaults for
 * event handling: an empty handleIncomingEvents and an isAppInForeground that is always true.
 * Subclasses such as SessionController and AlternativeAuthController reach their network, logout
 * and user objects only through these getters.
 */
package app.auth2;

import app.api.AuthContext;
import app.api.ExternalAppConfiguration;
import app.api.MembersConfiguration;
import app.auth.login.StandardLoginView;
import app.authentication.DialogPresenter;
import app.passcode.PasscodeAuthenticationApi;
import app.passcode.PasscodeSetupActions;
import auth.AuthSession;
import auth.BaseUIEventHandler;
import auth.fingerprint.FingerprintAuthController;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;
import keepmeloggedin.KeepMeLoggedInProvider;

public abstract class AuthModuleBase extends BaseUIEventHandler {

	/**
	 * Set once in the constructor and shared by every getter below.
	 */
	private final AuthContext authenticationManagementInterface;

	public AuthModuleBase(AuthContext authenticationManagementInterface) {
		this.authenticationManagementInterface = authenticationManagementInterface;
	}

	// Management Interface

	public AuthContext getManagementInterface() {
		return authenticationManagementInterface;
	}

	// Module validation

	@Override
	public void handleIncomingEvents() {
	}

	/**
	 * Modules report the app as in the foreground whatever its real state.
	 */
	@Override
	public boolean isAppInForeground() {
		return true;
	}

	// Provision Abstractions

	public AuthSession getUserObjectProvider() {
		// This getter and the ones below are one-line forwards to the same-named context methods,
		// so swapping an object in the context changes what modules use next.
		return authenticationManagementInterface.getUserObjectProvider();
	}

	public DialogPresenter getPresentationLayer() {
		return authenticationManagementInterface.getPresentationLayer();
	}

	public MembersConfiguration getMembersConfiguration(){
		return authenticationManagementInterface.getMembersConfiguration();
	}

	public ExternalAppConfiguration getExternalAppConfiguration(){
		return authenticationManagementInterface.getExternalAppConfiguration();
	}

	public StandardLoginView getStandardLoginProvider() {
		return authenticationManagementInterface.getStandardLoginProvider();
	}

	public PasscodeAuthenticationApi getPasscodeProvider() {
		return authenticationManagementInterface.getPasscodeProvider();
	}

	public PasscodeSetupActions getPasscodeSetupProvider() {
		return authenticationManagementInterface.getPasscodeSetupProvider();
	}

	public FingerprintAuthController getFingerprintProvider() {
		return authenticationManagementInterface.getFingerprintProvider();
	}

	public KeepMeLoggedInProvider getKeepMeLoggedInProvider() {
		return authenticationManagementInterface.getKeepMeLoggedInProvider();
	}

	public AuthMethodsApi getMembersServiceManager() {
		return authenticationManagementInterface.getMembersServiceManager();
	}

	public SessionRequestManager getSessionRequestManager() {
		return authenticationManagementInterface.getSessionRequestManager();
	}

	public LogoutApi getLogoutManager() {
		return authenticationManagementInterface.getLogoutManager();
	}

	public AuthRequestService getNetworkRequestManager() {
		return authenticationManagementInterface.getNetworkRequestManager();
	}

	public RedirectionApi getRedirectionManager() {
		return authenticationManagementInterface.getRedirectionManager();
	}

	public AuthTokenRevertible getRevertAuthTokenManager() {
		return authenticationManagementInterface.getRevertAuthTokenManager();
	}

	// User

	public User getUser(){
		// Resolved again on every call, so the result follows the context's current user.
		return authenticationManagementInterface.getUser();
	}

	// Auth Data

	public UserAuthenticationData getUserAuthenticationData() {
		// Chains through getUser(), so the data always belongs to whichever user the context
		// returns now.
		return getUser().getUserAuthenticationData();
	}
}
