/*
 * Acts as the process-wide entry point to the authentication library: getDep hands out one lazily
 * created instance, which holds the managers and providers and answers the host app's calls by
 * delegating to them. Calls must come in order. integration supplies the Application and builds
 * the session, presentation and fingerprint objects. init then builds the network, login, logout,
 * session and passcode managers and marks the instance initialised only at the end. Most managers
 * are built around the same ManagementInterfaceImpl, through which they read one another back and
 * reach the host's notification listener. Login-status changes and post-login completion come back
 * here through LoginCompletionListener.
 */
package app.authentication;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.network.requests.LogoutRequest;
import com.calbeza.orchestrator.auth.notifications.NotificationsType;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;
import com.calbeza.orchestrator.logging.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import app.api.EventsProvider;
import app.api.ExternalAppConfiguration;
import app.api.AuthContext;
import app.auth.login.StandardLoginPresenter;
import app.auth.login.StandardLoginView;
import app.auth2.AlternativeAuthController;
import app.auth2.AlternativeAuthHandler;
import app.auth2.AnalyticsTracker;
import app.auth2.AuthMethodsApi;
import app.auth2.AuthMethodsManager;
import app.auth2.AuthRequestExecutor;
import app.auth2.AuthRequestService;
import app.auth2.AuthTokenReverter;
import app.auth2.AuthTokenRevertible;
import app.auth2.LoginContract;
import app.auth2.LoginController;
import app.auth2.LoginPresenter;
import app.auth2.LogoutApi;
import app.auth2.LogoutManager;
import app.auth2.RedirectionApi;
import app.auth2.RedirectionManager;
import app.auth2.SessionController;
import app.auth2.SessionExpiryControl;
import app.auth2.SessionExpiryTimer;
import app.auth2.SessionLimitTimer;
import app.auth2.SessionRequestManager;
import app.auth2.SessionTimeListener;
import app.navigation.CompletionCallback;
import app.navigation.RedirectionPolicy;
import app.passcode.PasscodeAuthenticationApi;
import app.passcode.PasscodeAuthenticator;
import app.passcode.PasscodeSetupActions;
import app.passcode.PasscodeSetupPresenter;
import app.resources.BuildConfig;
import auth.AuthSession;
import auth.DefaultAuthSession;
import auth.UniqueEventIdProvider;
import auth.dialogs.AuthDialogController;
import auth.fingerprint.FingerprintAuthController;
import auth.fingerprint.FingerprintAuthManager;
import keepmeloggedin.KeepMeLoggedInManager;
import keepmeloggedin.KeepMeLoggedInProvider;
import notifications.NotificationsHandler;

public class Authentication {

    /**
     * Singleton slot, filled on the first getDep call and static, so it is shared by every caller
     * in the process.
     */
    private static Authentication authentication;
    /**
     * Process-wide flag independent of any instance; the AtomicBoolean lets any thread read or
     * write it without locking.
     */
    private static final AtomicBoolean debugMode = new AtomicBoolean(false);

    private Application application;
    private EventsProvider constantsProvider;
    private AuthDialogController loadingProvider;
    private StandardLoginView standardLoginProvider;
    private FingerprintAuthController fingerprintProvider;
    private PasscodeAuthenticationApi passcodeProvider;
    private AuthDialogPresenter presentationLayer;
    private NotificationsHandler notificationsProvider;
    /**
     * Session holder behind getUser, isAuthenticated and every preference query. It is set by
     * integration or injectManagers, and init dereferences it, so one of those must run first.
     */
    private AuthSession userObjectProvider;

    /**
     * Created together with the instance so that integration and init can hand this one bridge to
     * each manager they build; it keeps a back-reference to this object.
     */
    private AuthContext authenticationManagementInterface = new ManagementInterfaceImpl(this);
    ExternalAppConfiguration configuration;
    KeepMeLoggedInProvider keepMeLoggedInProvider;

    PasscodeSetupActions passcodeSetupProvider;

    /**
     * Guards initialised. init writes all managers before taking this lock in setInitialised, so a
     * thread that reads true through isInitialised also sees those writes.
     */
    private final Object initialisationLock = new Object();
    private boolean initialised;

    //region Managers

    app.auth2.AuthenticationListener externalCallbacksManager;
    /**
     * Host listener given to init; it may be null, and ManagementInterfaceImpl checks it for null
     * before each use.
     */
    AuthenticationNotificationsListener authenticationNotificationsExternal;

    /**
     * Managers are package-private so ManagementInterfaceImpl can read them directly; init fills
     * them and injectManagers can replace several.
     */
    AuthRequestService networkManager;
    AuthMethodsApi membersServiceManager;
    LogoutApi logoutManager;
    LoginContract loginManager;
    SessionRequestManager sessionRequestManager;
    AuthTokenRevertible revertAuthTokenManager;
    AlternativeAuthHandler authSetupManager;

    /**
     * Null when the configuration does not support session kick.
     */
    SessionExpiryControl sessionExpiryManager;
    SessionTimeListener sessionLimitManager;
    /**
     * Null when domain redirection is unsupported. When it is supported together with the native
     * app service, init builds nothing and the field keeps its earlier value, which is null on a
     * fresh instance.
     */
    RedirectionApi redirectionManager;

    /**
     * True while a user counts as logged in. It is set by init for an existing session, by
     * ManagementInterfaceImpl.loggedIn and through LoginCompletionListener, and it is cleared when
     * a logged-out callback is actually delivered.
     */
    boolean loggedInStatus;
    //endregion

    // Entry points used by LoginCompletionListener
    public static void updateLoggedInStatus(Authentication authentication, boolean status) {
        // Static hooks that let LoginCompletionListener reach the private setter and finisher
        // without making them public.
        authentication.setLoggedInStatus(status);
    }

    public static void completePostModals(Authentication authentication) {
        authentication.finishPostModals();
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; later calls
     * return the same object whether or not it is initialised.
     */
    public static synchronized Authentication getDep() {
        if (authentication == null) {
            authentication = new Authentication();
        }
        return authentication;
    }

    public static boolean isDebugModeEnabled() {
        return debugMode.get();
    }

    public static void setDebugModeEnabled(boolean debugModeEnabled) {
        debugMode.set(debugModeEnabled);
    }

    //region Lifecycle

    public void activityLifecycleOnCreate(FragmentManager activity, Bundle savedInstanceState) {
        // Each lifecycle method forwards straight to the presentation layer, which integration
        // creates, so calling one before integration throws a NullPointerException.
        this.presentationLayer.onActivityCreated(activity, savedInstanceState);
    }

    public void activityLifecycleOnDestroy() {
        this.presentationLayer.onActivityDestroyed();
    }

    public void activityLifecycleOnPause() {
        this.presentationLayer.onActivityPaused();
    }

    public void activityLifecycleOnResume(Context context, FragmentManager activity) {
        this.presentationLayer.onActivityResumed(context, activity);
    }

    public void activityLifecycleOnSaveInstanceState(Bundle outState) {
        this.presentationLayer.onSaveInstanceState(outState);
    }

    public void activityLifecycleOnStart(Context context) {
        this.presentationLayer.onActivityStarted(context);
    }

    public void activityLifecycleOnStop() {
        this.presentationLayer.onActivityStopped();
    }
    //endregion

    public void authenticate(AuthenticationListener authenticationDelegate) {
        // All three checks must pass. A background app and an uninitialised instance are both
        // reported to the delegate as libraryNotInitialised.
        if (isInitialised()
                && isForeground()
                && membersServiceManager != null) {
            // The order matters: the delegate is handed over first, then the host is told
            // authentication began, then the presenter shows a login built from the available
            // methods.
            externalCallbacksManager.setAuthenticationDelegate(authenticationDelegate);

            authenticationManagementInterface.onAuthenticateTriggered();

            loginManager.presentAvailableLogin(membersServiceManager);
        } else {
            authenticationDelegate.authenticationDidFail(Error.libraryNotInitialised());
        }
    }

    public void clearCookies() {
        getUserAuthenticationData().removeAllAuthCookies();
    }

    public void enableFingerprintAuthentication(boolean enabled, BooleanCallback callback) {
        // Both enable methods pass the callback straight to their provider. The passcode one needs
        // init to have run, while the fingerprint one needs only integration.
        getFingerprintProvider().enableFingerprintAuthentication(enabled,callback);
    }

    public void enablePasscodeAuthentication(boolean enabled, BooleanCallback callback) {
        getPasscodeProvider().enablePasscodeAuthentication(enabled,callback);
    }

    public boolean fingerprintAuthAllowed() {
        // The short-circuit keeps membersServiceManager from being read before init has built it,
        // so an uninitialised instance answers false.
        return isInitialised() && membersServiceManager.isFingerprintAuthenticationAllowed();
    }

    public boolean fingerprintAuthenticationIsPreferred() {
        return getUserAuthenticationData().userPrefersTouch();
    }

    public boolean fingerprintCanBeEnabled() {
        // Unlike the allowed checks, this does not test isInitialised; it only needs integration
        // to have built fingerprintProvider.
        return fingerprintProvider.canEnableFingerprintAuthentication();
    }

    public boolean fingerprintIsEnabled() {
        return getUserAuthenticationData().fingerprintIsEnabled();
    }

    public Application getApplication() {
        return application;
    }

    public Context getApplicationContext() {
        return application.getApplicationContext();
    }

    public String getBuildConfig() {
        // Returns the class name as text, not a configuration value: for app.resources.BuildConfig
        // the canonical name is the string app.resources.BuildConfig.
        return BuildConfig.class.getCanonicalName();
    }

    public EventsProvider getConstantsProvider() {
        return constantsProvider;
    }

    public ExternalAppConfiguration getExternalAppConfiguration() {
        return configuration;
    }

    public FingerprintAuthController getFingerprintProvider() {
        return fingerprintProvider;
    }

    public KeepMeLoggedInProvider getKeepMeLoggedInProvider() {
        return keepMeLoggedInProvider;
    }

    public AuthDialogController getLoadingProvider() {
        return loadingProvider;
    }

    public AuthContext getManagementInterface() {
        return authenticationManagementInterface;
    }

    public NotificationsHandler getNotificationsProvider() {
        return notificationsProvider;
    }

    public PasscodeAuthenticationApi getPasscodeProvider() {
        return passcodeProvider;
    }

    public PasscodeSetupActions getPasscodeSetupProvider() {
        return passcodeSetupProvider;
    }

    public AuthDialogPresenter getPresentationLayer() {
        return presentationLayer;
    }

    public StandardLoginView getStandardLoginProvider() {
        return standardLoginProvider;
    }

    public User getUser() {
        return userObjectProvider.getUser();
    }

    public AuthSession getUserObjectProvider() {
        return userObjectProvider;
    }

    public void handleMembersNotifications(NotificationsType notificationType) {
        // EscalatedActivity maps to the escalated-activity event; any other type, including null,
        // maps to AUTH_NOTIFICATIONS_REQUIRED.
        new UIEventMessage_Authentication<>(notificationType == NotificationsType.EscalatedActivity ?
                UIEventMessageType.AUTH_NOTIFICATIONS_ESCALATED_ACTIVITY :
                UIEventMessageType.AUTH_NOTIFICATIONS_REQUIRED);
    }

    /**
     * Builds the managers in dependency order and returns this for chaining. integration must
     * already have run, because the isAuthenticated check near the end reads the session object it
     * creates.
     */
    public Authentication init(ExternalAppConfiguration configuration, AuthenticationNotificationsListener authenticationNotificationsExternal, app.api.AnalyticsTracker analyticsManager) {
        this.configuration = configuration;
        this.authenticationNotificationsExternal = authenticationNotificationsExternal;

        // Analytics is wired before any manager is constructed.
        AnalyticsTracker.get().setAnalyticsManager(analyticsManager);

        // The network executor comes first because the members service and the token reverter take
        // it in their own init calls.
        networkManager = new AuthRequestExecutor().init(this.configuration);
        membersServiceManager = new AuthMethodsManager(authenticationManagementInterface).init(networkManager);
        logoutManager = new LogoutManager(authenticationManagementInterface);
        revertAuthTokenManager = new AuthTokenReverter(authenticationManagementInterface).init(networkManager);
        sessionLimitManager = new SessionLimitTimer(authenticationManagementInterface);
        externalCallbacksManager = new LoginController(authenticationManagementInterface);
        authSetupManager = new AlternativeAuthController(authenticationManagementInterface);

        if (configuration.supportsSessionKick()) {
            sessionExpiryManager = new SessionExpiryTimer(authenticationManagementInterface);
        } else{
            sessionExpiryManager = null;
        }

        if (configuration.supportsDomainRedirection()) {
            if (!configuration.supportsNativeAppGoService()) {
                redirectionManager = new RedirectionManager(authenticationManagementInterface);
            }
        } else{
            redirectionManager = null;
        }

        sessionRequestManager = new SessionController(authenticationManagementInterface);

        notificationsProvider = new NotificationsHandler(authenticationManagementInterface);
        loginManager = new LoginPresenter(authenticationManagementInterface);
        keepMeLoggedInProvider = new KeepMeLoggedInManager(authenticationManagementInterface);
        passcodeSetupProvider = new PasscodeSetupPresenter(authenticationManagementInterface);
        standardLoginProvider = new StandardLoginPresenter(authenticationManagementInterface);
        passcodeProvider = new PasscodeAuthenticator(authenticationManagementInterface);
        loadingProvider = new AuthDialogController(authenticationManagementInterface);

        // Runs after loginManager exists but before setInitialised, so isInitialised is still
        // false while this request starts.
        if(configuration.getShouldRequestAuthMethods()) {
            loginManager.requestAuthenticationMethods(false,null);
        }

        // An existing session counts as logged in from the start
        if (isAuthenticated()) {
            loggedInStatus = true;
        }

        // Set last, so isInitialised turns true only once every manager above has been assigned.
        setInitialised();

        return this;
    }

    /**
     * Replaces eight collaborators. init overwrites six of them (all but the session object and
     * the fingerprint controller), and integration overwrites those two, so values injected before
     * either call are lost. Call it after both to keep them. Managers it does not take, such as
     * the timers and redirection, stay as init built them.
     */
    public void injectManagers(AuthRequestExecutor networkManager, AuthMethodsApi membersServiceManager, LogoutApi logoutManager, AuthSession sessionObject, LoginContract loginManager, KeepMeLoggedInProvider keepMeLoggedInProvider, PasscodeSetupActions passcodeSetupActions, FingerprintAuthController fingerprintAuthController){
        this.networkManager = networkManager;
        this.membersServiceManager = membersServiceManager;
        this.logoutManager = logoutManager;
        this.userObjectProvider = sessionObject;
        this.loginManager = loginManager;
        this.keepMeLoggedInProvider = keepMeLoggedInProvider;
        this.passcodeSetupProvider = passcodeSetupActions;
        this.fingerprintProvider = fingerprintAuthController;
    }

    public void integration(Application application) {
        this.application = application;

        // The id provider is built from the application context, so application must already be
        // assigned, which the line above does.
        constantsProvider = new UniqueEventIdProvider(getApplicationContext());
        presentationLayer = new AuthDialogPresenter();
        fingerprintProvider = new FingerprintAuthManager(authenticationManagementInterface);

        userObjectProvider = new DefaultAuthSession();
    }

    public boolean isAuthenticated() {
        return userObjectProvider.isAuthenticated();
    }

    public boolean isInProgressOfAdditionalAuthentication() {
        return notificationsProvider.isInProgress();
    }

    public boolean isInitialised() {
        synchronized (initialisationLock) {
            return initialised;
        }
    }

    public boolean keepMeLoggedInIsEnabled() {
        return getUserAuthenticationData().isKeepMeLoggedInEnabled();
    }

    public void logout() {
        logoutManager.logout();
    }

    public void logoutForInactivity() {
        // Each logoutForType variant names why the session ends; only the alraDor variant below
        // attaches a listener.
        logoutManager.logoutForType(LogoutRequest.LogoutType.inactivity);
    }

    public void logoutForAlraDor(final int logoutTimeout) {
        // The same REALITY_CHECK_LOGGED_OUT event, carrying the boxed logoutTimeout, is built on
        // success and on failure, so the outcome of the request does not change what follows.
        logoutManager.logoutForType(LogoutRequest.LogoutType.alraDor, new LogoutRequest.LogoutListener() {
            @Override
            public void logoutRequestCompletedSuccessfully(LogoutRequest logoutRequest) {
                new UIEventMessage_AlraDorUpdate<>(UIEventMessageType.REALITY_CHECK_LOGGED_OUT, Integer.valueOf(logoutTimeout));
            }

            @Override
            public void logoutRequestDidFail(Error error) {
                //Should still continue even if logout call fails
                new UIEventMessage_AlraDorUpdate<>(UIEventMessageType.REALITY_CHECK_LOGGED_OUT, Integer.valueOf(logoutTimeout));
            }
        });
    }

    public void logoutForUnauthenticated() {
        logoutManager.logoutForType(LogoutRequest.LogoutType.unauthenticated);
    }

    public boolean passcodeAuthAllowed() {
        // Same short-circuit as fingerprintAuthAllowed: this answers false until init completes.
        return isInitialised() && membersServiceManager.isPasscodeAuthenticationAllowed();
    }

    public boolean passcodeAuthenticationIsPreferred() {
        return getUserAuthenticationData().userPrefersPin();
    }

    public boolean passcodeIsEnabled() {
        return getUserAuthenticationData().passcodeIsEnabled();
    }

    public void presentPostLoginView(CompletionCallback completionListener) {
        loginManager.presentPostLoginView(completionListener);
    }

    public void presentPostModals() {
        // Wraps this instance so that when the post-login view completes, onComplete runs
        // completePostModals, then finishPostModals, which calls the login controller's
        // authenticationDidFinishLogic.
        presentPostLoginView(new LoginCompletionListener(this));
    }

    public void resetAuthenticationData() {
        getUserAuthenticationData().resetAuthenticationData();
    }

    //region Open methods

    /**
     * Set a logger to receive log messages for analysis or debugging.
     * @param logger Your implementation of the logger interface.
     */
    public void setLogger(Logger logger) {
        Log.setLogger(logger);
    }

    public void updateAuthenticationStatus(SessionController.SessionCompletionCallback sessionCompletionCallback) {
        // Uses an anonymous RedirectionPolicy that overrides nothing, so only the policy's own
        // defaults apply.
        updateAuthenticationStatus(sessionCompletionCallback, new RedirectionPolicy() {});
    }

    public void updateAuthenticationStatus(SessionController.SessionCompletionCallback sessionCompletionCallback, RedirectionPolicy policy) {
        // Requires init. The LoginCompletionListener passed on lets the presenter update
        // loggedInStatus and finish post-login steps on this instance.
        if (isInitialised() && loginManager != null) {
            loginManager.updateAuthenticationStatus(sessionCompletionCallback, new LoginCompletionListener(this), policy);
        } else if (sessionCompletionCallback != null) {
            sessionCompletionCallback.onComplete(null, Error.libraryNotInitialised());
        }
    }
    //endregion

    //region Private methods

    private void setInitialised() {
        synchronized (initialisationLock) {
            initialised = true;
        }
    }
    //endregion

    //region Helpers

    private UserAuthenticationData getUserAuthenticationData() {
        // Goes through the current user, so the session object must be set by integration or
        // injectManagers and must return a user.
        return userObjectProvider.getUser().getUserAuthenticationData();
    }

    private boolean isForeground() {
        return getPresentationLayer().isAppInForeground();
    }
    //endregion

    private void finishPostModals() {
        // Called from completePostModals once the post-login view has completed.
        externalCallbacksManager.authenticationDidFinishLogic();
    }
    private void setLoggedInStatus(boolean status){
        loggedInStatus = status;
    }

    //region Types

    public interface BooleanCallback {
        /**
         * Result callback for the two enable methods; isSuccess is whatever the fingerprint or
         * passcode provider reports.
         */
        void onComplete(boolean isSuccess);
    }

    //endregion

}
