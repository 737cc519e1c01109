/*
 * Drives the login flow: it picks which login to present from the user's enabled methods and the
 * server's allowed methods, and sends standard, PIN, fingerprint and keep-me-logged-in requests. A
 * success then goes through a members-service refresh, an optional domain redirection check and a
 * session request before the result is reported. Results go to the current delegate when one is
 * set; otherwise, when the external configuration supports the authentication Go service, they go
 * out as UI events chosen by the remembered auth method. Request and session failures go through
 * finishWithLoginError, which resets the user and may refresh the authentication methods first.
 */
package app.auth2;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.APIErrorCode;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginStatus;
import com.calbeza.orchestrator.auth.network.requests.LoginRequest;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import okhttp3.HttpUrl;

import app.api.AuthContext;
import app.auth.response.LoginStateResponse;
import app.navigation.CompletionCallback;
import app.navigation.RedirectionPolicy;
import app.navigation.UiEvent;
import app.resources.StringResources;
import app.auth3.LoginResponseHandler;
import app.security.ParcelableUIEventMessage;
import app.callback.CompletionListener;
import app.uievents.wrappers.CallbackUIEventMessage;
import org.greenrobot.eventbus.Subscribe;

public class LoginPresenter extends AuthModuleBase implements LoginContract,
                                                              LoginRequest.LoginListener,
                                                              LoginResponseHandler.LoginResponseListener {

    public static final String TAG = "t6.l";

    /**
     * Set only by setupForPasscodeLogin and setupForFingerprintLogin on the Go-service path, and
     * read by onLoginSuccess and onLoginDidFail to choose the PIN or fingerprint event; it is
     * never cleared.
     */
    private AuthenticationConstants.AuthMethods authMethod;

    /**
     * Receives loginSuccess and loginDidFail; a null delegate means outcomes are sent as
     * Go-service UI events instead, or dropped when that service is not supported.
     */
    private LoginDelegate delegate;
    private final LoginResponseHandler loginResponseHandler = new LoginResponseHandler();

    public LoginPresenter(AuthContext authContext) {
        super(authContext);
        register();
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public UserAuthenticationData getUserAuthenticationData() {
        return super.getUserAuthenticationData();
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue in one call; every event is passed to the base handler, including
        // the completion event after it has been handled here.
        while(hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uiEventType = uiEvent.getUIEventType();
            switch(uiEventType){
                case AUTH_NOTIFICATIONS_COMPLETE :
                    // The user comes from this presenter rather than from the event, and only the
                    // event's error is taken from the message.
                    handleSessionCompleted(getUser(), ((UIEventMessage_Authentication)uiEvent).getError());
                    break;
            }
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Authentication uiEventMessage) {
        // Bus messages are only queued here and are processed later by handleIncomingEvents, not
        // on delivery.
        addToUIEventQueue(uiEventMessage);
    }

    @Override
    public void presentAvailableLogin(AuthMethodsApi authMethodsManager) {
        // With valid members data the login type is chosen at once; otherwise the methods are
        // fetched with a loading alert, and the callback re-enters this method through
        // presentAvailableLoginWithMembers, repeating the fetch while the data stays invalid.
        if(getMembersServiceManager().isValid()){
            performConfiguredLoginType(authMethodsManager);
            return;
        }

        requestAuthenticationMethods(true, new CompletionCallback() {
            @Override
            public void onComplete() {
                presentAvailableLoginWithMembers();
            }
        });
    }

    @Override
    public void setupForStandardLogin(){
        this.delegate = (LoginDelegate) getManagementInterface().getStandardLoginProvider();
    }

    @Override
    public void executeLoginRequest(String username, String password, final boolean keepMeLoggedInEnabled) {
        // Keep-me-logged-in selects the AutoLogin login type, for example true gives AutoLogin and
        // false gives Standard; the result comes back to this listener through
        // loginRequestCompletedSuccessfully or loginRequestDidFail.
        AuthenticationConstants.AuthMethods authMethod = keepMeLoggedInEnabled ? AuthenticationConstants.AuthMethods.AutoLogin : AuthenticationConstants.AuthMethods.Standard;
        getNetworkRequestManager().executeLoginRequest(username,password,authMethod.getLoginType(), getUserAuthenticationData().getDeviceID(),this);
    }

    @Override
    public void setupForPasscodeLogin(){
        // On the Go-service path the delegate is cleared so that handleSessionCompleted and
        // handleLoginDidFail report through PIN UI events instead of a provider.
        if (getExternalAppConfiguration().supportsAuthenticationGoService()) {
            delegate = null;
            authMethod = AuthenticationConstants.AuthMethods.Pin;
            return;
        }
        this.delegate = (LoginDelegate) getManagementInterface().getPasscodeProvider();
    }

    @Override
    public void executePinLoginRequest(String password) {
        String authToken = getUserAuthenticationData().getAuthToken();
        String deviceId = getUserAuthenticationData().getDeviceID();

        // Without a stored token or device id nothing is sent and no listener callback fires, so
        // the caller receives no result.
        if (authToken == null || deviceId == null) {
            return;
        }

        getNetworkRequestManager().executePinLoginRequest(password,
                AuthenticationConstants.AuthMethods.Pin.getLoginType(),
                authToken, deviceId, this);
    }

    @Override
    public void setupForFingerprintLogin(){
        // Mirrors the passcode setup: the Go-service path clears the delegate and remembers
        // Fingerprint for the later UI events.
        if (getExternalAppConfiguration().supportsAuthenticationGoService()) {
            delegate = null;
            authMethod = AuthenticationConstants.AuthMethods.Fingerprint;
            return;
        }
        this.delegate = (LoginDelegate) getManagementInterface().getFingerprintProvider();
    }

    @Override
    public void executeFingerprintLoginRequest(String password) {
        String authToken = getUserAuthenticationData().getAuthToken();
        String deviceId = getUserAuthenticationData().getDeviceID();

        if (authToken == null || deviceId == null) {
            return;
        }

        // Fingerprint login goes through the same PIN request call and differs only in the login
        // type it sends.
        getNetworkRequestManager().executePinLoginRequest(password,
                AuthenticationConstants.AuthMethods.Fingerprint.getLoginType(),
                authToken, deviceId, this);
    }

    @Override
    public void executeKeepMeLoggedInReAuthenticationRequest(LoginDelegate delegate) {
        // The delegate is replaced before the token and device-id check, so it stays set even when
        // no request is sent.
        this.delegate = delegate;
        String authToken = getUserAuthenticationData().getAuthToken();
        String deviceId = getUserAuthenticationData().getDeviceID();

        if (authToken == null || deviceId == null) {
            return;
        }

        getNetworkRequestManager().executeKeepMeLoggedInReAuthenticationRequest(authToken,
                AuthenticationConstants.AuthMethods.AutoLogin.getLoginType(), deviceId, this);
    }

    @Override
    public void loginRequestCompletedSuccessfully(LoginStateResponse response) {
        // Marks the session logged in before the response handler parses the reply; the handler
        // calls back one of the three loginResponseHandler methods below.
        getManagementInterface().loggedIn();
        loginResponseHandler.handleLoginResponse(response, this);
    }

    private boolean isAuthenticated(){
        return getUserObjectProvider().isAuthenticated();
    }

    @Override
    public void loginRequestDidFail(Error error) {
        finishWithLoginError(error);
    }

    @Override
    public void updateAuthenticationStatus(final SessionController.SessionCompletionCallback completion, final LoggedInStatusListener statusListener, RedirectionPolicy redirectionPolicy) {
        // The redirection branch runs only when the configuration allows domain redirection and
        // the policy asks for a check; otherwise a plain session request decides the status.
        if((getExternalAppConfiguration().supportsDomainRedirection() && redirectionPolicy.shouldCheckRedirection())){
            // OkHttp's HttpUrl.parse gives null for a string that is not a well-formed http or
            // https URL, and that value is passed to the cookie sync as it is.
            HttpUrl potentialRedirectDomain = HttpUrl.parse(redirectionPolicy.potentialRedirectionUrl());
            getUserAuthenticationData().syncPSTKCookie(getExternalAppConfiguration().getPerformantDomain(),potentialRedirectDomain);
            doRedirectionCheck(new SessionController.SessionCompletionCallback() {
                @Override
                public void onComplete(User user, Error error) {
                    handleStatusRedirect(completion, statusListener,user,error);
                }
            });
            return;
        }

        getSessionRequestManager().executeSessionRequest(new SessionController.SessionCompletionCallback() {
            @Override
            public void onComplete(User user, Error error) {
                handleStatusDone(completion,statusListener,user,error);
            }
        });
    }

    private void handleStatusDone(SessionController.SessionCompletionCallback completionCallback,
                                  LoggedInStatusListener statusListener,
                                  User user, Error error){
        handleAuthenticationStatusUpdated(completionCallback, statusListener, user, error);
    }

    private void handleStatusRedirect(SessionController.SessionCompletionCallback completionCallback,
                                  LoggedInStatusListener statusListener,
                                  User user, Error error){

        // A redirection error goes to finishWithLoginError, and the caller's completion is not
        // called on this path.
        if(error != null){
            finishWithLoginError(error);
            return;
        }

        // After a clean redirection check a fresh session request supplies the user and error that
        // the completion finally receives.
        getSessionRequestManager().executeSessionRequest(new SessionController.SessionCompletionCallback() {
            @Override
            public void onComplete(User user, Error error) {
                handleAuthenticationStatusUpdated(completionCallback, statusListener, user, error);
            }
        });
    }

    @Override
    public void presentStandardLoginDialog() {
        getPresentationLayer().presentStandardLoginDialog();
    }

    private void presentAvailableLoginWithMembers(){
        presentAvailableLogin(getMembersServiceManager());
    }

    @Override
    public void handleLoginFailedWithGeneralSetupError() {
        getPresentationLayer().presentGeneralSetupError(getStandardLoginProvider().getAlertParameters(StandardLoginStatus.FAILED));
    }

    @Override
    public void loginResponseHandlerUserCompleted(String countryCode, String customerId) {
        // The members service is refreshed for the user's country before the redirect and session
        // steps; the customerId argument is not used here.
        updateMembersService(countryCode, new CompletionCallback() {
            @Override
            public void onComplete() {
                handleUserCompletedRedirect();
            }
        });
    }

    @Override
    public void loginResponseHandlerNotificationsRequired(String countryCode) {
        // Same refresh as above, followed by the notifications-required redirect.
        updateMembersService(countryCode, new CompletionCallback() {
            @Override
            public void onComplete() {
                handleNotificationsRequiredRedirect();
            }
        });
    }

    @Override
    public void loginResponseHandlerFailedWithError(Error error) {
        finishWithLoginError(error);
    }

    public void performConfiguredLoginType(AuthMethodsApi authMethodsManager){
        // Checks run in a fixed priority: fingerprint, then passcode, then keep-me-logged-in, then
        // standard login as the fallback; each needs both the user's setting and the server's
        // permission.
        if(getUserAuthenticationData().fingerprintIsEnabled() && authMethodsManager.isFingerprintAuthenticationAllowed()){
            if(!getExternalAppConfiguration().supportsAuthenticationGoService()){
                performFingerprint();
                return;
            }
            // On the Go-service path the fingerprint and passcode prompts are requested by UI
            // event instead of calling the local provider.
            ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.FINGERPRINT_PERFORM);
            return;
        }

        if(getUserAuthenticationData().passcodeIsEnabled() && authMethodsManager.isPasscodeAuthenticationAllowed()){
            if(!getExternalAppConfiguration().supportsAuthenticationGoService()){
                getPasscodeProvider().presentPasscodeLogin();
                return;
            }
            ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.PASSCODE_PERFORM);
            return;
        }

        if(getUserAuthenticationData().isKeepMeLoggedInEnabled() && authMethodsManager.isKeepMeLoggedInAuthenticationAllowed()){
            getKeepMeLoggedInProvider().executeKeepMeLoggedInReAuthenticationRequest();
            return;
        }

        getStandardLoginProvider().presentStandardLogin();
    }

    @Override
    public void handleLoginFailed(){
        presentStandardLoginDialog();
    }

    public void finishWithLoginError(Error error) {
        // The user is reset before any branch, so every failure reported from here starts from a
        // cleared user.
        getUser().reset();
        // Errors that need fresh authentication methods invalidate the members data and refetch it
        // for the current country before the failure is reported; with no stored country code this
        // branch returns without reporting anything.
        if(error.errorRequiresAuthenticationMethodsUpdate()){
            final String currentCountry = getMembersServiceManager().getCountryCode();
            if(currentCountry != null) {
                getMembersServiceManager().invalidate();
                updateMembersService(currentCountry, new CompletionCallback() {
                    @Override
                    public void onComplete() {
                        reportLoginError(error);
                    }
                });
            }
            return;
        }

        else if(error.errorRequiresAuthenticationDataReset()){
            // Data-reset errors clear the stored authentication data and then fall through to the
            // normal failure report.
            getUserAuthenticationData().resetAuthenticationData();
        }

        handleLoginDidFail(error);
    }

    private void handleLoginDidFail(Error error){
        // A delegate takes precedence; without one the failure is sent as a UI event only on the
        // Go-service path.
        if(delegate != null){
            delegate.loginDidFail(this, error);
            return;
        }

        if(getExternalAppConfiguration().supportsAuthenticationGoService()) {
            onLoginDidFail(error.getErrorCode());
        }
    }


    public void updateMembersService(String countryCode, CompletionCallback callback) {
        // The callback runs once the update has completed.
        getMembersServiceManager().updateAuthenticationMethods(countryCode, authMethodsManager -> {
            // The keep-me-logged-in check runs before the caller's callback, so any downgrade to
            // Standard is already applied when the callback continues.
            handleMembersServiceUpdated(authMethodsManager);
            callback.onComplete();
        });
    }

    public void handleSessionCompleted(User user, Error error) {
        // A session error or a user whose authentication data is not marked authenticated both end
        // in finishWithLoginError instead of a success report.
        if (error != null) {
            finishWithLoginError(error);
            return;
        }

        UserAuthenticationData uad = user.getUserAuthenticationData();

        if (!uad.isAuthenticated()) {
            finishWithLoginError(Error.loginNotAuthenticatedError());
            return;
        }

        String customerId = user.getCustomerID();

        if(customerId != null){
            // The analytics customer id is set only when the session returned one.
            AnalyticsTracker.get().setCustomerID(customerId);
        }

        // As with failures, a delegate takes precedence and Go-service events are the fallback.
        if(delegate != null){
            delegate.loginSuccess(this, user);
            return;
        }

        if(getExternalAppConfiguration().supportsAuthenticationGoService()) {
            onLoginSuccess();
        }
    }

    private void performFingerprint() {
        // When fingerprint authentication cannot be enabled, the fingerprint provider handles the
        // failure instead of the prompt being shown.
        if(getFingerprintProvider().canEnableFingerprintAuthentication()){
            getFingerprintProvider().presentFingerprintLogin();
            return;
        }

        getFingerprintProvider().handleLoginDidFail();
    }

    public void setDelegate(LoginDelegate delegate) {
        this.delegate = delegate;
    }

    public LoginDelegate getDelegate(){
        return delegate;
    }

    private void onLoginDidFail(int errorCode) {
        // Only PIN and fingerprint produce an event; for any other authMethod value, including
        // null, nothing is sent.
        if(authMethod == AuthenticationConstants.AuthMethods.Pin) {
            ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.PASSCODE_LOGIN_DID_FAIL, errorCode);
            return;
        }

        if(authMethod == AuthenticationConstants.AuthMethods.Fingerprint) {
            ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.FINGERPRINT_LOGIN_DID_FAIL, errorCode);
            return;
        }
    }

    private void onLoginSuccess() {
        // Uses the same choice as onLoginDidFail, sending the success event for PIN or fingerprint
        // and nothing for other values.
        if(authMethod == AuthenticationConstants.AuthMethods.Pin) {
            ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.PASSCODE_LOGIN_SUCCESS);
            return;
        }

        if(authMethod == AuthenticationConstants.AuthMethods.Fingerprint) {
            ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.FINGERPRINT_LOGIN_SUCCESS);
            return;
        }
    }

    @Override
    public void authenticationMethodUpdated(AuthenticationConstants.AuthMethods authMethod) {
        // Stores the auth type on the user object provider; handleMembersServiceUpdated uses this
        // to downgrade keep-me-logged-in to Standard.
        getManagementInterface().getUserObjectProvider().setAuthType(authMethod);
    }

    @Override
    public void presentPostLoginView(final CompletionCallback completion){
        // The Go-service path reads the providers from AppDepComponent and does not check
        // isAuthenticated; fingerprint setup is offered before passcode, and at most one of them.
        if(getExternalAppConfiguration().supportsAuthenticationGoService()){
            if(AppDepComponent.getComponentDep().getFingerprintProvider().shouldOfferFingerprintLogin()){
                AppDepComponent.getComponentDep().getFingerprintProvider().offerFingerprintSetup(createSetupCompletionV2(completion));
                return;
            }

            if(AppDepComponent.getComponentDep().getPasscodeProvider().shouldOfferPasscodeLogin()){
                AppDepComponent.getComponentDep().getPasscodeSetupProvider().offerPasscodeSetup(createSetupCompletionV2(completion));
                return;
            }

            if(completion != null){
                completion.onComplete();
            }
            return;
        }

        // The local path offers setup only for an authenticated user, again fingerprint first;
        // when nothing is offered the completion runs at once.
        if(isAuthenticated() && getFingerprintProvider().shouldOfferFingerprintLogin()){
            getFingerprintProvider().offerFingerprintSetup(createSetupCompletion(completion));
            return;
        }

        if(isAuthenticated() && getPasscodeProvider().shouldOfferPasscodeLogin()){
            getPasscodeSetupProvider().offerPasscodeSetup(createSetupCompletion(completion));
            return;
        }

        if(completion != null){
            completion.onComplete();
        }
    }

    private CompletionListener createSetupCompletion(final CompletionCallback completion){
        // The success flag is passed through, but setupCompletion ignores it, so the completion
        // runs whether or not setup succeeded.
        return success -> setupCompletion(completion, success);
    }

    /**
     * Same adapter as createSetupCompletion, built for the navigation package's CompletionListener
     * type used by the Go-service providers.
     */
    private app.navigation.CompletionListener createSetupCompletionV2(final CompletionCallback completion){
        return new app.navigation.CompletionListener() {
            @Override
            public void onComplete(boolean b) {
                setupCompletion(completion,b);
            }
        };
    }

    private static void setupCompletion(CompletionCallback completion, boolean success){
        // A null completion is allowed and simply skipped.
        if(completion != null){
            completion.onComplete();
        }
    }

    public static void onRequestAuthenticationMethodsCompleted(CompletionCallback completion, AuthMethodsManager authMethodsManager){
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_LOADING_COMPLETED);
        if(completion != null){
            completion.onComplete();
        }
    }

    @Override
    public void requestAuthenticationMethods(boolean displayStatus, CompletionCallback authCallback){
        if(displayStatus) {
        // The loading alert is shown only when the caller asks for it; the methods are always
        // fetched for the country code from the external configuration.
        getPresentationLayer().presentLoadingAlert(StringResources.auth_loading);
        }
        getMembersServiceManager().updateAuthenticationMethods(getExternalAppConfiguration().getCountryCode(), authMethodsManager -> onRequestAuthenticationMethodsCompleted(authCallback, authMethodsManager));
    }


    private void handleNotificationsRequiredRedirect(){
        // With domain redirection supported, the notifications-required event follows a
        // redirection check; otherwise it is raised at once.
        if(getExternalAppConfiguration().supportsDomainRedirection()){
            doRedirectionCheck(new SessionController.SessionCompletionCallback() {
                @Override
                public void onComplete(User user, Error error) {
                    handleNotificationsRequiredResponse(user, error);
                }
            });
            return;
        }

        handleNotificationsRequired();
    }

    private void handleMembersServiceUpdated(AuthMethodsManager authMethodsManager){
        // When the user has keep-me-logged-in enabled but the refreshed methods no longer allow
        // it, the stored auth type drops to Standard.
        if(getUserAuthenticationData().isKeepMeLoggedInEnabled() && !authMethodsManager.isKeepMeLoggedInAuthenticationAllowed()){
            authenticationMethodUpdated(AuthenticationConstants.AuthMethods.Standard);
        }
    }

    private void handleNotificationsRequiredResponse(User user, Error error) {
        // Continues when there is no error or when the error itself signals that notifications are
        // required; any other error ends the login, for example an unauthenticated error.
        boolean shouldContinue = error != null ? error.isMembersNotificationsRequiredError() : true;

        if(!shouldContinue){
            finishWithLoginError(error);
            return;
        }

        handleNotificationsRequired();
    }

    public void handleNotificationsRequired(){
        new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_NOTIFICATIONS_REQUIRED);
    }

    private void handleUserCompletedResponse(User user, Error error) {
        boolean shouldContinue = error != null ? user.getUserAuthenticationData().isAuthenticated() : true;

        if(!shouldContinue){
            finishWithLoginError(error);
            return;
        }
        getSessionRequestManager().executeSessionRequest(new SessionController.SessionCompletionCallback() {
            @Override
            public void onComplete(User user, Error error) {
                handleSessionCompleted(user, error);
            }
        });
    }

    private void handleUserCompletedRedirect(){
        if(getExternalAppConfiguration().supportsDomainRedirection()){
            doRedirectionCheck(new SessionController.SessionCompletionCallback() {
                @Override
                public void onComplete(User user, Error error) {
                    handleUserCompletedResponse(user, error);
                }
            });
            return;
        }

        // Without domain redirection the session request follows directly, and its result is
        // handled as a completed login.
        getSessionRequestManager().executeSessionRequest(new SessionController.SessionCompletionCallback() {
            @Override
            public void onComplete(User user, Error error) {
                handleSessionCompleted(user, error);
            }
        });
    }

    private void reportLoginError(Error error){
        handleLoginDidFail(error);
    }

    private void doRedirectionCheck(SessionController.SessionCompletionCallback callback){
        // When the native app Go service is supported, the check is handed off in a UI event that
        // carries the callback; otherwise the redirection manager runs it and calls the callback.
        if(getExternalAppConfiguration().supportsNativeAppGoService()) {
            CallbackUIEventMessage.Companion.invoke(UIEventMessageType.REDIRECTION_CHECK, callback);
        } else {
            getRedirectionManager().doRedirectionCheck(callback);
        }
    }

    private void handleAuthenticationStatusUpdated(SessionController.SessionCompletionCallback completionCallback, LoggedInStatusListener statusListener, User user, Error error) {

        // An unauthenticated error code clears the stored authenticated flag, even when there is
        // no completion to notify.
        if(error != null && error.getErrorCode() == APIErrorCode.UnauthenticatedError.getErrorCode()){
            getUserAuthenticationData().setAuthenticated(false);
        }

        if(completionCallback != null){
            // A notifications-required error logs the user out and is reported to the completion
            // as success, with the user and a null error.
            if(error != null && error.isMembersNotificationsRequiredError()){
                getLogoutManager().logout();
                completionCallback.onComplete(user, null);
                return;
            }

            // The status listener is called only with true, and only when a user came back and the
            // user object provider says authenticated; it must not be null in that case.
            if(user != null && isAuthenticated()){
                statusListener.loggedInStatus(true);
            }
            completionCallback.onComplete(user,error);
        }
    }

    // Entry points for the callback adapters (LoginCallbackAdapter, SessionCompleteAdapter,
    // SessionCallbackForwarder, DialogCallback), which reach the private handlers through them.

    public static void onUpdateMembersServiceCompleted(LoginPresenter owner, AuthMethodsManager authMethodsManager) {
        owner.handleMembersServiceUpdated(authMethodsManager);
    }

    /**
     * These static methods give the callback adapters access to the private handlers without
     * widening those handlers; each one only forwards its arguments.
     */
    public static void onPresentAvailableLoginCallback(LoginPresenter owner) {
        owner.presentAvailableLoginWithMembers();
    }

    public static void onLoginResponseNotificationsRedirect(LoginPresenter owner) {
        owner.handleNotificationsRequiredRedirect();
    }

    public static void onLoginResponseUserRedirect(LoginPresenter owner) {
        owner.handleUserCompletedRedirect();
    }

    public static void onLoginResponseUserCompleted(LoginPresenter owner, User user, Error error) {
        owner.handleUserCompletedResponse(user, error);
    }

    public static void onLoginResponseNotificationsChecked(LoginPresenter owner, User user, Error error) {
        owner.handleNotificationsRequiredResponse(user, error);
    }

    public static void onUpdateAuthenticationStatusAuthenticated(LoginPresenter owner, SessionController.SessionCompletionCallback completion, LoggedInStatusListener statusListener, User user, Error error) {
        owner.handleAuthenticationStatusUpdated(completion, statusListener, user, error);
    }

    public static void onUpdateAuthenticationStatusRedirect(LoginPresenter owner, SessionController.SessionCompletionCallback completion, LoggedInStatusListener statusListener, User user, Error error) {
        owner.handleStatusRedirect(completion, statusListener, user, error);
    }

    public static void onUpdateAuthenticationStatusDone(LoginPresenter owner, SessionController.SessionCompletionCallback completion, LoggedInStatusListener statusListener, User user, Error error) {
        owner.handleStatusDone(completion, statusListener, user, error);
    }

    public static void onFinishWithLoginError(LoginPresenter owner, Error error) {
        owner.reportLoginError(error);
    }

    public static void onSetupCompletionCallback(CompletionCallback completion, boolean success) {
        setupCompletion(completion, success);
    }

    /**
     * In this class the listener is only ever called with true, from
     * handleAuthenticationStatusUpdated.
     */
    public interface LoggedInStatusListener {
        void loggedInStatus(boolean isLoggedIn);
    }
}
