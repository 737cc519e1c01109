/*
 * Bridges the app's authentication needs onto the shared Authentication dependency and AppDep
 * services: it starts logins and session requests, passes their outcomes to a caller-supplied or
 * default AuthenticationListener, and broadcasts state changes as UI event messages. A login goes
 * through authenticate, which stores a provider listener and hands authenticationDelegate to
 * Authentication. When the login finishes, the delegate shows the post-login dialogs and, once
 * they are dismissed, calls the provider's authenticationProviderDidFinish. Session requests go
 * through executeSessionRequest and handleSessionResult, which may defer completion until the
 * pipeline is reinitialised. Two flags track a login and a session request in flight, and each
 * change to either posts AUTHENTICATION_STATUS_UPDATED.
 */
package app.core2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.appsflyer.AppsFlyerEvents;
import com.calbeza.component.components.casinonj.PostLogoutDialogModel;
import com.calbeza.component.components.inactivity_dialog.UIEventMessage_InactivityUpdate;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.components.reality_check_dialog.UIEventMessage_AlraDorUpdate;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.listener.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.auth.notifications.NotificationsType;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_Authentication;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.observables.AuthOnBackKeyListenerAdapter;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_LoadNotificationsUrl;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Redirect;

import app.api.BackKeyListener;
import app.auth2.SessionController;
import app.authentication.Authentication;
import app.authentication.NoOpAuthenticationListener;
import app.authentication.AuthenticationNotificationsListener;
import app.config.ErrorDictionary;
import app.config2.AuthenticationListener;
import app.config2.AuthenticationManager;
import app.crash.StartupErrorHandler;
import app.logout.LoggingOutListener;
import app.logout.LoggingOutObserver;
import app.modal.LoggedInDialog;
import app.navigation.CompletionCallback;
import app.navigation.DialogBuilder;
import app.navigation.PresentationListener;
import app.navigation.RedirectionCheckCallback;
import app.navigation.RedirectionPolicy;
import app.netposition.NetPositionStore;
import app.offers.OffersWebViewFragment;
import app.pipeline.PipelineCallback;
import presentation.PresentationLayer;
import app.resources.StringResources;
import app.security.ParcelableUIEventMessage;
import app.session2.SlotsSessionView;
import app.sessionlimit.SessionLimitReachedDialog;
import app.ui.event.ParcelableUiEventMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one pending callback per flow (notifications, members page, post-login modals), so a newer
 * request of the same kind replaces the older one before it completes.
 */
public class AuthManager implements AuthenticationManager, AuthenticationNotificationsListener {

    /**
     * onComplete gets true when a login started by authenticateThroughSessionRequest left the user
     * authenticated, and false when the session request alone already showed an authenticated
     * user.
     */
    public interface SessionCallback {
        void onComplete(boolean isDefaultCallback);
    }

    /**
     * Keeps the adapter sent in each register event so unRegisterBackKeyListener can send that
     * same adapter's bundle; registering one listener twice replaces its entry with a new adapter.
     */
    private final Map<BackKeyListener, AuthOnBackKeyListenerAdapter> mapBackKeyListeners = new HashMap<>();
    /**
     * Static, so one lazily created handler from getErrorDictionaryHandler is shared by every
     * AuthManager instance.
     */
    private static StartupErrorHandler errorHandler;
    /**
     * Overwritten by every authenticate call and read later by presentPostLoginDialog to choose
     * which dialog follows the login; callers must pass a non-null value, because that check
     * unboxes it.
     */
    private Boolean showPostLoginModals = true;
    /**
     * Stored by loadNotificationsUrl and run by onNotificationWebViewComplete; it is never
     * cleared, so a second completion event runs the same callback again.
     */
    private CompletionCallback completion;
    /**
     * Stored by loadMembersPage and run by onMembersPageComplete; like completion, it stays set
     * after running.
     */
    private CompletionCallback completionMembersPage;
    /**
     * Listener that authenticationDelegate forwards login results to; null until the first
     * authenticate call, which sets either a wrapper around the caller's listener or
     * defaultProviderInterface.
     */
    private AuthenticationListener providerInterface;
    // set to true when session request is executing, otherwise false
    private boolean isSessionInProgress;

    // set to true when login request is executing, otherwise false
    private boolean isAuthSessionInProgress;

    // Notifies listeners registered via registerLoggingOutListener before the logout flow runs
    private LoggingOutObserver loggingOutObserver = new LoggingOutObserver();

    /**
     * Debug mode is set on Authentication before it integrates with the Application; the logger is
     * then taken from AppDep so both layers log through the same logger.
     */
    public AuthManager(final Application application) {
        Authentication.setDebugModeEnabled(AppDep.getDep().isDebug());
        Authentication.getDep().integration(application);
        Authentication.getDep().setLogger(AppDep.getDep().logger);
    }

    /**
     * Preference key for a flag that survives an app restart: setShouldResetUser writes true, and
     * finishValidateSessionData reads it (default false), removes it and logs out.
     */
    private static final String SHOULD_RESET_USER = "SHOULD_RESET_USER";


    /**
     * A null listener makes the three-argument overload fall back to defaultProviderInterface,
     * with post-login modals enabled.
     */
    @Override
    public void authenticate() {
        this.authenticate(null);
    }
    /**
     * Always requests post-login modals; use the three-argument overload to suppress them.
     */
    @Override
    public void authenticate(final AuthenticationListener authenticationProviderInterface) {
        this.authenticate(authenticationProviderInterface, true);
    }

    /**
     * The login flag is raised before the request starts, so isAuthSessionInProgress reports true
     * until one of the provider callbacks lowers it. The wrapper lowers the flag before
     * delegating, so the caller's listener already sees the request as finished.
     */
    public void authenticate(final AuthenticationListener authenticationProviderInterface, final Boolean showPostLoginModals) {
        setAuthSessionProgress(true);
        this.showPostLoginModals = showPostLoginModals;
        if(authenticationProviderInterface != null) {
            this.providerInterface = new AuthenticationListener() {
                @Override
                public void authenticationProviderDidFail(Error error) {
                    AuthManager.this.setAuthSessionProgress(false);
                    authenticationProviderInterface.authenticationProviderDidFail(error);
                }

                @Override
                public void authenticationProviderDidFinish(User user) {
                    AuthManager.this.setAuthSessionProgress(false);
                    authenticationProviderInterface.authenticationProviderDidFinish(user);
                }

                @Override
                public void authenticationProviderDidFinishLogin(User user, final CompletionCallback completion) {
                    AuthManager.this.setAuthSessionProgress(false);
                    authenticationProviderInterface.authenticationProviderDidFinishLogin(user, completion);
                }
            };
        }
        else{
            this.providerInterface = defaultProviderInterface;
        }
        // Authentication receives authenticationDelegate, not providerInterface; the delegate does
        // the app-wide bookkeeping and then calls providerInterface.
        Authentication.getDep().authenticate(authenticationDelegate);
    }

    /**
     * Uses its own listener, so providerInterface and the progress flags are left untouched. An
     * authenticated result resumes reality checks with the saved bundle, while a failure or an
     * unauthenticated user instead builds an AUTH_NOTIFICATIONS_LOGOUT message.
     */
    @Override
    public void authenticateFromAlraDor(final Bundle alraDorSavedBundle) {
        Authentication.getDep().authenticate(new NoOpAuthenticationListener() {
            @Override
            public void authenticationDidFail(Error error) {
                new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_NOTIFICATIONS_LOGOUT);
            }

            @Override
            public void authenticationDidFinish(User user) {
                if (user.getUserAuthenticationData().isAuthenticated()) {
                    AuthManager.this.realityChecksContinued(alraDorSavedBundle);
                } else {
                    new UIEventMessage_Authentication<>(UIEventMessageType.AUTH_NOTIFICATIONS_LOGOUT);
                }
            }

            @Override
            public void authenticationDidFinishLogin(User user, CompletionCallback completion) {
                if (completion != null) {
                    completion.onComplete();
                }
            }
        });
    }

    /**
     * Fallback listener for authenticate calls made without one; each of its callbacks lowers the
     * login flag.
     */
    private AuthenticationListener defaultProviderInterface = new AuthenticationListener() {

        // Failures are converted into an ErrorDictionary from the error's domain, code and
        // description and handled by the shared static handler.
        @Override
        public void authenticationProviderDidFail(final Error error) {
            setAuthSessionProgress(false);
            getErrorDictionaryHandler().
                    handleError(new ErrorDictionary(error.getErrorDomain(), error.getErrorCode(), error.getErrorDescription()));
        }

        @Override
        public void authenticationProviderDidFinish(User user) {
            setAuthSessionProgress(false);
        }

        @Override
        public void authenticationProviderDidFinishLogin(User user, final CompletionCallback completion) {
            setAuthSessionProgress(false);
            // Unlike the listener in authenticateFromAlraDor, this does not check for null, so a
            // null completion throws NullPointerException here.
            completion.onComplete();
        }

    };

    /**
     * Adapts a CompletionCallback to SessionCallback and ignores the isDefaultCallback flag.
     */
    private void authenticateThroughSessionRequest(final CompletionCallback completion, final boolean showPostLoginModals) {
        this.authenticateThroughSessionRequest(new SessionCallback() {
            @Override
            public void onComplete(boolean isDefaultCallback) {
                completion.onComplete();
            }
        }, showPostLoginModals);
    }

    /**
     * Tries a session request first and starts a full login only when that request does not end
     * with an authenticated user. Example: the session returns a user and the profile reports
     * authenticated, so the callback gets false and no login runs. If the session returns a null
     * user, authenticate runs with sessionAuthListener, and the callback gets true once that login
     * finishes authenticated.
     */
    private void authenticateThroughSessionRequest(final SessionCallback callbackOnAuthenticated,
                                                   boolean showPostLoginModals) {
        AuthenticationListener sessionAuthListener;
        sessionAuthListener = new AuthenticationListener() {
            @Override
            public void authenticationProviderDidFail(Error error) {
                // Uses a fresh StartupErrorHandler instead of the shared one; on this path
                // callbackOnAuthenticated is never called.
                StartupErrorHandler errorHandler = new StartupErrorHandler();
                errorHandler.handleError(new ErrorDictionary(error.getErrorDomain(), error.getErrorCode(), error.getErrorDescription()));
            }

            @Override
            public void authenticationProviderDidFinish(User user) {
                // Reads the profile provider's state instead of the passed user, and calls nothing
                // when the login finished unauthenticated.
                boolean authenticated = AuthManager.this.isAuthenticated();
                if (authenticated && callbackOnAuthenticated != null) {
                    callbackOnAuthenticated.onComplete(true);
                }
            }

            @Override
            public void authenticationProviderDidFinishLogin(User user, CompletionCallback completion) {
                // By this point authenticationDelegate has already recorded the country code and
                // customer ID; this sets the customer ID again and then completes.
                AppDep.getDep().getAnalyticsHandler().setCustomerID(user.getCustomerID());
                completion.onComplete();
            }
        };

        // A login starts when the user is null or the profile reports unauthenticated. The empty
        // RedirectionPolicy subclass keeps the interface's default behaviour.
        executeSessionRequest((user, error) -> {
            if(!(user != null && isAuthenticated())) {
                authenticate(sessionAuthListener, showPostLoginModals);
            } else {
                if (callbackOnAuthenticated != null) {
                    callbackOnAuthenticated.onComplete(false);
                }
            }
        }, new RedirectionPolicy() {});
    }

    /**
     * Shared entry point for both overloads; a completion runs only after the session or login
     * path reports an authenticated user.
     */
    @Override
    public void authenticateIfNeeded(final CompletionCallback completion, final boolean showPostLoginModals) {
        authenticateThroughSessionRequest(completion, showPostLoginModals);
    }

    public void authenticateIfNeeded(final SessionCallback callback, final boolean showPostLoginModals) {
        authenticateThroughSessionRequest(callback, showPostLoginModals);
    }

    @Override
    public void authenticationDidFinishLogic() {
        Authentication.getDep().getManagementInterface().getExternalCallbacksManager().authenticationDidFinishLogic();
    }

    @Override
    public void authenticationMethodUpdated() {
        Authentication.getDep().getUserObjectProvider().setAuthType(com.calbeza.orchestrator.auth.AuthenticationConstants.AuthMethods.Standard);
    }

    /**
     * The single listener given to Authentication for logins started by authenticate; it does
     * app-level work and then forwards to providerInterface when one is set.
     */
    private app.authentication.AuthenticationListener authenticationDelegate = new app.authentication.AuthenticationListener() {

        @Override
        public void authenticationDidFail(Error error) {
            if(providerInterface != null) {
                providerInterface.authenticationProviderDidFail(error);
            }
        }

        @Override
        public void authenticationDidFinish(User user) {
            // Re-posts the cached FEATURES_ENABLED_LIST_API events before the post-login dialog
            // step.
            AppDep.getDep().getEventCache().postSpecificEvents(null, UIEventMessageType.FEATURES_ENABLED_LIST_API);
            // Must run before both branches below, because each of them ends in
            // postModalCompletion; it is rebuilt for each finish so it captures this user.
            instantiatePostModalCompletion(user);
            if(user != null && isAuthenticated()) {
                presentPostLoginDialog();
            } else {
                // An unauthenticated or null user skips the dialogs and goes straight to
                // postModalFinished, which calls providerInterface's
                // authenticationProviderDidFinish.
                postModalCompletion.onComplete();
            }
        }

        @Override
        public void authenticationDidFinishLogin(final  User user, final CompletionCallback completion) {

            // The country code and customer ID are recorded, the members balance preference is
            // reset, the login event is logged, and the event cache and offers web view are
            // cleared, all before the provider callback runs.
            AppDep.getDep().getClientConstantsProvider().setCountryCode(user.getCountryCode());
            AppDep.getDep().getAnalyticsHandler().setCustomerID(user.getCustomerID());

            AppDep.getDep().getClientConstantsProvider().resetMembersShowBalancePreference();
            AppDep.getDep().getAppsFlyerProvider().logEvent(AppsFlyerEvents.LOGIN);
            AppDep.getDep().getEventCache().clearAllEvents();
            OffersWebViewFragment.Companion.invalidateWebView();
            // If authenticate was never called, there is no providerInterface, so completion runs
            // directly.
            if (providerInterface != null){
                providerInterface.authenticationProviderDidFinishLogin(user, completion);
            } else {
                completion.onComplete();
            }
        }

        @Override
        public void authenticationTappedJoin() {
            new UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_JOIN);
        }

        @Override
        public void authenticationTappedLostLogin() {
            new UIEventMessage_ShowMembersPage(UIEventMessageType.MEMBERS_SHOW_LOST_LOGIN);

        }
    };

    /**
     * Does nothing when fingerprint is already in the requested state. With the
     * AuthenticationGoService feature, a FINGERPRINT_ENABLE event is sent instead of calling
     * Authentication; otherwise onEnableFasterAuthentication receives the result.
     */
    @Override
    public void enableFingerprint(boolean enable) {
        if(this.fingerprintIsEnabled() != enable) {
            if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService)) {
                ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.FINGERPRINT_ENABLE, enable);
            } else {
                Authentication.getDep().enableFingerprintAuthentication(enable, this::onEnableFasterAuthentication);
            }
        }
    }

    /**
     * Same flow as enableFingerprint, but for the passcode and the PASSCODE_ENABLE event.
     */
    @Override
    public void enablePasscode(final boolean enable) {
        if(this.passcodeIsEnabled() != enable) {
            if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.AuthenticationGoService)) {
                ParcelableUIEventMessage.Companion.invoke(UIEventMessageType.PASSCODE_ENABLE, enable);
            } else {
                Authentication.getDep().enablePasscodeAuthentication(enable, this::onEnableFasterAuthentication);
            }
        }
    }

    /**
     * Shows the loading alert first, and the login manager must be set up for fingerprint login
     * before the request runs.
     */
    @Override
    public void executeFingerprintLoginRequest(final String userID) {
        Authentication.getDep().getPresentationLayer().presentLoadingAlert(StringResources.auth_login);
        Authentication.getDep().getManagementInterface().getLoginManager().setupForFingerprintLogin();
        Authentication.getDep().getManagementInterface().getLoginManager().executeFingerprintLoginRequest(userID);
    }

    /**
     * Setup is done before the PIN request, and unlike fingerprint login no loading alert is shown
     * here.
     */
    @Override
    public void executePasscodeLoginRequest(final String passcode) {
        Authentication.getDep().getManagementInterface().getLoginManager().setupForPasscodeLogin();
        Authentication.getDep().getManagementInterface().getLoginManager().executePinLoginRequest(passcode);
    }

    /**
     * Every status result is routed through handleSessionResult with the caller's callback and
     * policy, so a deferred pipeline reinitialisation is also applied to session requests started
     * here.
     */
    @Override
    public void executeSessionRequest(final SessionController.SessionCompletionCallback sessionCompletion, final RedirectionPolicy redirectionPolicy) {
        Authentication.getDep().updateAuthenticationStatus(new SessionController.SessionCompletionCallback() {
            @Override
            public void onComplete(final User user, final Error response) {
                handleSessionResult(AuthManager.this, sessionCompletion, redirectionPolicy, user, response);
            }
        }, redirectionPolicy);
    }

    /**
     * Static so routers can pass the manager explicitly. The country code is set only for a
     * non-null, authenticated user. When the error reports the library as not initialised, the
     * pipeline is asked to reinitialise with a CompletionCallback that carries this manager,
     * callback and policy, and sessionCompletion is not called here. Otherwise sessionCompletion,
     * if non-null, gets the user and error as they are, either of which may be null.
     */
    public static void handleSessionResult(final AuthManager authManager, final SessionController.SessionCompletionCallback sessionCompletion, final RedirectionPolicy redirectionPolicy, final User user, final Error response) {
        if (user != null && authManager.isAuthenticated()) {
            AppDep.getDep().getClientConstantsProvider().setCountryCode(user.getCountryCode());
        }
        if (response != null && response.isLibraryNotInitialised()) {
            AppDep.getDep().getPipelineStatusProvider().requestPipelineReinitialisation(new app.taldenix.CompletionCallback(authManager, sessionCompletion, redirectionPolicy));
            AppDep.getDep().getLogger().log(LogLevel.WARN ,"requestPipelineReinitialisation", null);
        } else {
            if (sessionCompletion != null) {
                sessionCompletion.onComplete(user, response);
            }
        }
    }

    /**
     * Requires both that Authentication allows fingerprint login and that it can be enabled on
     * this device state.
     */
    @Override
    public boolean fingerprintAuthAllowed() {
        boolean fingerprintAuthAllowed = Authentication.getDep().fingerprintAuthAllowed();
        boolean fingerprintCanBeEnabled = Authentication.getDep().fingerprintCanBeEnabled();
        return fingerprintAuthAllowed && fingerprintCanBeEnabled;
    }

    @Override
    public boolean fingerprintCanBeEnabled() {
        return Authentication.getDep().fingerprintCanBeEnabled();
    }

    @Override
    public boolean fingerprintIsEnabled() {
        return Authentication.getDep().fingerprintIsEnabled();
    }

    public String getAnySessionToken() {
        return Authentication.getDep().getUser().getAnySessionToken();
    }

    @Override
    public StringBuffer getGeneratedPin() {
        return Authentication.getDep().getUser().getUserAuthenticationData().getGeneratedPin();
    }

    /**
     * Returns the live observer, so registrations made through it are the same ones that
     * registerLoggingOutListener checks.
     */
    public LoggingOutObserver getLoggingOutListener() {
        return loggingOutObserver;
    }

    private User getUser() {
        return Authentication.getDep().getUser();
    }

    public String getUserHash() {
        return getUser().getUserHash();
    }

    /**
     * Without validation, completion runs at once whatever the auth state. With validation, a
     * session request runs, any login it triggers shows no post-login modals, and completion runs
     * only if the user is authenticated afterwards.
     */
    public void handleAuthentication(final CompletionCallback completion, final boolean shouldValidate) {

        CompletionCallback callback = shouldValidate ?
                new CompletionCallback() {
                    @Override
                    public void onComplete() {
                        completeIfAuthenticated(completion);
                    }
                } : completion;

        if (shouldValidate) {
            this.authenticateThroughSessionRequest(callback, false);
        } else {
            callback.onComplete();
        }
    }

    /**
     * Drops completion silently when the user is not authenticated, so callers get no failure
     * signal.
     */
    private void completeIfAuthenticated(final CompletionCallback completion) {
        if (isAuthenticated()) {
            completion.onComplete();
        }
    }

    @Override
    public void handleLoginFailed() {
        Authentication.getDep().getManagementInterface().getLoginManager().handleLoginFailed();
    }

    @Override
    public void handleLoginFailedWithGeneralSetupError() {
        Authentication.getDep().getManagementInterface().getLoginManager().handleLoginFailedWithGeneralSetupError();
    }

    /**
     * The order matters: clear the user, run the logged-out bookkeeping (status update, caches,
     * country code), post AUTH_SESSION_EXPIRED, then start a fresh login with
     * defaultProviderInterface.
     */
    public void handleUnauthenticated() {
        getUser().reset();
        loggedOut();
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_SESSION_EXPIRED);
        authenticate();
    }

    public boolean has04SessionCookie() {
        return this.getUser().has04SessionCookie();
    }

    @Override
    public void incrementTimesTouchOffered() {
        Authentication.getDep().getUser().getUserAuthenticationData().incrementTimesTouchOffered();
    }

    /**
     * True while either a session request or a login is in flight.
     */
    public boolean isAuthSessionInProgress() {
        return isSessionInProgress || isAuthSessionInProgress;
    }

    /**
     * Auth state comes from the profile provider, not from Authentication's user; every
     * authenticated check in this class goes through here.
     */
    @Override
    public boolean isAuthenticated() {
        return AppDep.getDep().getUserProfileProvider().isUserAuthenticated();
    }

    @Override
    public boolean isInitialised() {
        return Authentication.getDep().isInitialised();
    }

    private boolean isInProgressOfAdditionalAuthentication() {
        return Authentication.getDep().isInProgressOfAdditionalAuthentication();
    }

    @Override
    public boolean isValidated() {
        return AppDep.getDep().getUserProfileProvider().isValidated();
    }

    @Override
    public boolean keepMeLoggedInIsEnabled() {
        return Authentication.getDep().keepMeLoggedInIsEnabled();
    }

    /**
     * The completion is stored before the page event is built, so onMembersPageComplete can find
     * it; a later call replaces any callback that has not yet run.
     */
    @Override
    public void loadMembersPage(final UIEventMessageType page, DialogPriorities priority, final CompletionCallback completionMembersPage) {
        this.completionMembersPage = completionMembersPage;
        new UIEventMessage_ShowMembersPage(page, priority);
    }

    /**
     * Stores completion for onNotificationWebViewComplete before the load event is created; a new
     * load replaces the previous callback.
     */
    @Override
    public void loadNotificationsUrl(final String url, final CompletionCallback completion) {
        this.completion = completion;
        new UIEventMessage_LoadNotificationsUrl(UIEventMessageType.LOAD_NOTIFICATIONS_URL, url);
    }

    @Override
    public void loggedIn() {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_LOGGED_IN);
        checkForBingoRoomsPoller();
    }

    /**
     * Besides the status update and the logged-out event, this clears the event cache, the offers
     * web view and the country code, notifies the geolocation background check, and enables the
     * rooms poller just as login does.
     */
    @Override
    public void loggedOut() {
        dispatchStatusUpdate();
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_LOGGED_OUT);
        AppDep.getDep().getEventCache().clearAllEvents();
        OffersWebViewFragment.Companion.invalidateWebView();
        AppDep.getDep().getClientConstantsProvider().resetCountryCode();
        AppDep.getDep().getGeoLocationConfigurationProvider().getGeoLocationBackgroundCheckTrigger().onLogout();
        checkForBingoRoomsPoller();
    }

    /**
     * presentPostModalsNow is passed as the completion, so once the external callbacks are done
     * Authentication presents its post modals.
     */
    @Override
    public void loginDidAuthenticateUser() {
        Authentication.getDep().getManagementInterface().getExternalCallbacksManager().authenticationDidFinishLogin(getUser(), AuthManager::presentPostModalsNow);
    }

    /**
     * true resets the whole user, including its hash, through resetUser; false clears only the
     * authentication data. Both then show the standard login dialog.
     */
    @Override
    public void loginFallback(final boolean shouldResetUserHash) {
        if (shouldResetUserHash) {
            this.resetUser();
        } else {
            this.getUser().getUserAuthenticationData().resetAuthenticationData();
        }
        Authentication.getDep().getPresentationLayer().presentStandardLoginDialog();
    }

    /**
     * A no-op unless Authentication is initialised and the user is authenticated;
     * finishValidateSessionData calls Authentication's logout directly without these checks.
     */
    @Override
    public void logout() {
        if(isInitialised() && isAuthenticated()) {
            Authentication.getDep().logout();
        }
    }

    @Override
    public void logoutForInactivity() {
        Authentication.getDep().logoutForInactivity();
    }

    @Override
    public void logoutForAlraDor(final int alraDor) {
        Authentication.getDep().logoutForAlraDor(alraDor);
    }

    @Override
    public void logoutForUnauthenticated() {
        Authentication.getDep().logoutForUnauthenticated();
    }

    @Override
    public void onAuthenticateTriggered() {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_AUTHENTICATE_TRIGGERED);
    }

    /**
     * Receives the result of the enable calls: true posts AUTH_TYPE_CHANGED and false posts
     * AUTH_TYPE_REFRESH.
     */
    @Override
    public void onEnableFasterAuthentication(final boolean isEnabled) {
        if (isEnabled) {
            ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_TYPE_CHANGED);
        } else {
            ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_TYPE_REFRESH);
        }
    }

    @Override
    public void onMembersPageComplete() {
        if (completionMembersPage != null) {
            completionMembersPage.onComplete();
        }
    }

    /**
     * The dismissal message is built before the stored completion runs.
     */
    @Override
    public void onNotificationWebViewComplete(boolean dialogDismissed) {
        if (dialogDismissed) {
            new UIEventMessage_Authentication(UIEventMessageType.AUTH_NOTIFICATIONS_DIALOG_DISMISSED);
        }
        if (completion != null) {
            completion.onComplete();
        }
    }

    /**
     * Set once per finished login by instantiatePostModalCompletion and cleared by
     * postModalFinished, so a second dismissal for the same login does nothing.
     */
    private CompletionCallback postModalCompletion;

    /**
     * Captures the user so the provider receives the same user whose login produced the dialogs.
     */
    private void instantiatePostModalCompletion(User user) {
        postModalCompletion = new CompletionCallback() {
            @Override
            public void onComplete() {
                postModalFinished(user);

            }
        };
    }

    /**
     * AUTH_ON_POST_MODALS_DISMISSED is posted even when no login is pending.
     */
    public void onPostLoginModalsDismissed() {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_ON_POST_MODALS_DISMISSED);
        if (postModalCompletion != null) {
            postModalCompletion.onComplete();
        }
    }

    /**
     * Clears the pending completion after forwarding, so providerInterface's
     * authenticationProviderDidFinish runs once for each instantiated completion.
     */
    private void postModalFinished(User user) {
        if (providerInterface != null) {
            providerInterface.authenticationProviderDidFinish(user);
        }
        this.postModalCompletion = null;
    }

    @Override
    public boolean passcodeAuthAllowed() {
        return Authentication.getDep().passcodeAuthAllowed();
    }

    @Override
    public boolean passcodeIsEnabled() {
        return Authentication.getDep().passcodeIsEnabled();
    }

    public void presentNotifications(final NotificationsType type) {
        Authentication.getDep().handleMembersNotifications(type);
    }

    /**
     * Session limit notifications go out at LOW priority with both trailing flags false.
     */
    public void presentSessionLimitNotification(final PresentationListener presentationListener) {
        Authentication.getDep().getNotificationsProvider().handleMembersNotifications(NotificationsType.SessionLimit, DialogPriorities.LOW, presentationListener, false, false);
    }

    @Override
    public void realityChecksAlertWillDisplay(final Bundle data) {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_ALERT_WILL_DISPLAY, data);
    }

    @Override
    public void realityChecksContinued(final Bundle data) {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_ALERT_CONTINUED, data);
    }

    /**
     * Timer increments are accepted and ignored.
     */
    @Override
    public void realityChecksTimerIncremented(int minutesPlayed) {}

    @Override
    public void redirectCompleted() {
        new UIEventMessage_Redirect(UIEventMessageType.REDIRECT_COMPLETED);
    }

    /**
     * The callback gets the profile's auth state after the request whether or not it returned an
     * error; the policy comes from callback.checkRedirection(), which is evaluated before the
     * request starts.
     */
    @Override
    public void refreshSession(final RedirectionCheckCallback callback) {
        executeSessionRequest((user, error) -> callback.onComplete(isAuthenticated()), callback.checkRedirection());
    }

    /**
     * The adapter is sent as a bundle in the register event and kept in the map for the matching
     * unregister.
     */
    @Override
    public void registerBackKeyListener(BackKeyListener listener) {
        AuthOnBackKeyListenerAdapter adapter = new AuthOnBackKeyListenerAdapter(listener);
        mapBackKeyListeners.put(listener, adapter);
        new UIEventMessage_UiUtility(UIEventMessageType.BACKKEY_OBSERVER_REGISTER, adapter.asBundle());
    }

    /**
     * The guard stops one listener from being registered twice.
     */
    public void registerLoggingOutListener(final LoggingOutListener listener) {
        if (!loggingOutObserver.isRegistered(listener)) {
            loggingOutObserver.registerListener(listener);
        }
    }

    @Override
    public void resetUser() {
        getUser().reset();
        getUser().getUserAuthenticationData().resetAuthenticationData();
    }

    private void resetAuthenticationData(int enable) {
        getUser().getUserAuthenticationData().resetAuthenticationData(enable);
    }

    @Override
    public void resetUserAuthData() {
        getUser().resetUserAuthData();
    }

    /**
     * Created on first use and reused by defaultProviderInterface and any other caller of this
     * static.
     */
    public static StartupErrorHandler getErrorDictionaryHandler() {
        if (errorHandler == null) {
            errorHandler = new StartupErrorHandler();
        }
        return errorHandler;
    }

    public static void presentPostModalsNow() {
        Authentication.getDep().presentPostModals();
    }

    /**
     * The restart flag and any pending deep link are saved to client constants before the restart
     * so that the new process can read them.
     */
    private void restartApp() {
        AppDep.getDep().getClientConstantsProvider().setAppRestart(true);
        AppDep.getDep().getClientConstantsProvider().setDeepLink(
                AppDep.getDep().getDeepLinkHandler().getPendingDeepLinkString());
        AppDep.getDep().getUtility().restartApp();
    }

    @Override
    public void restartRealityChecks() {
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.RealityChecks)) {
            new UIEventMessage_AlraDorUpdate(UIEventMessageType.REALITY_CHECK_RESTART_CHECKS);
        }
    }

    /**
     * Posts AUTH_SESSION_EXPIRED, then the post-logout dialog, which appears only when the
     * PostLogoutDialog feature is enabled.
     */
    @Override
    public void sessionExpired() {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_SESSION_EXPIRED);
        showPostLogoutDialog();
    }

    /**
     * Posts the same AUTH_SESSION_EXPIRED event as sessionExpired; only the dialog differs, and it
     * is gated by the same PostLogoutDialog feature.
     */
    @Override
    public void sessionLimitReached() {
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_SESSION_EXPIRED);
        showLimitReachedDialog();
    }

    /**
     * The session flag is lowered, with its status update, before AUTH_SESSION_REQUEST_FINISHED is
     * posted; the user and error are not used.
     */
    @Override
    public void sessionRequestFinished(final User user, final com.calbeza.orchestrator.auth.error.Error error) {
        setSessionProgress(false);
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED);
    }

    @Override
    public void sessionRequestStarted() {
        setSessionProgress(true);
        ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_SESSION_REQUEST_STARTED);
    }

    /**
     * Persisted rather than held in memory, so it survives the restart done by
     * checkInconsistentProcess.
     */
    public void setShouldResetUser() {
        AppDep.getDep().getClientConstantsPrefs().persistBoolean(SHOULD_RESET_USER, true);
    }

    @Override
    public void setSoftInputMode(final int softInputMode) {
        new UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, softInputMode);
    }

    @Override
    public void setValidated(final boolean validated) {
        AppDep.getDep().getUserProfileProvider().setValidated(validated);
    }

    /**
     * Posts a status update only on a real change, so repeated false calls, for example from both
     * the wrapper and a nested listener, post once.
     */
    private void setAuthSessionProgress(final boolean isInProgress) {
        if (isAuthSessionInProgress != isInProgress) {
            isAuthSessionInProgress = isInProgress;
            dispatchStatusUpdate();
        }
    }

    private void setSessionProgress(final boolean isInProgress) {
        if (isSessionInProgress != isInProgress) {
            isSessionInProgress = isInProgress;
            dispatchStatusUpdate();
        }
    }

    private void showLimitReachedDialog() {
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.PostLogoutDialog)) {
            SessionLimitReachedDialog.Companion.show();
        }
    }

    /**
     * A null callback means no result is reported back through this path.
     */
    @Override
    public void updateAuthenticationStatus() {
        Authentication.getDep().updateAuthenticationStatus(null);
    }

    /**
     * Once an allowed screen is reached, either logs out a user marked for reset or
     * performs a session request to validate the session.
     */
    public void validateSessionData(final PipelineCallback callback) {
        // The allowed-screen check finishes asynchronously, and the callback runs from
        // finishValidateSessionData once the result arrives.
        PresentationLayer.isOnAllowedScreen(isOnAllowedScreen -> finishValidateSessionData(callback, isOnAllowedScreen));
    }

    /**
     * The reset flag wins even off an allowed screen: it is removed first, then the user is logged
     * out and callback completes. Otherwise a session request runs only on an allowed screen with
     * a 04 session cookie and no additional authentication in progress; the return then leaves
     * completion to validateSessionResult. All other cases complete at once.
     */
    private void finishValidateSessionData(PipelineCallback callback, boolean isOnAllowedScreen) {
        if (getShouldResetUser()) {
            clearShouldResetUser();
            Authentication.getDep().logout();
        } else if (isOnAllowedScreen && has04SessionCookie() && !isInProgressOfAdditionalAuthentication()) {
            executeSessionRequest((user, error) -> validateSessionResult(callback, user, error), new RedirectionPolicy() {});
            return;
        }
        callback.onComplete();
    }

    /**
     * The user is ignored; any error is reported through a fresh StartupErrorHandler and passed to
     * onFailure, and only an error-free result reaches onComplete.
     */
    public static void validateSessionResult(final PipelineCallback callback, final User user, final com.calbeza.orchestrator.auth.error.Error error) {
        if (error != null) {
            ErrorDictionary errorDictionary =  new ErrorDictionary(error.getErrorDomain(), error.getErrorCode(), error.getErrorDescription());
            new StartupErrorHandler().handleError(errorDictionary);
            callback.onFailure(errorDictionary);
        } else {
            callback.onComplete();
        }
    }

    // The shared callback routers (app/gameinfo/CallbackRouter, app/authentication/DialogCallback)
    // reach these callbacks through the statics below.
    public static void finishValidateSessionData(AuthManager authManager, PipelineCallback callback, boolean isOnAllowedScreen) {
        authManager.finishValidateSessionData(callback, isOnAllowedScreen);
    }

    public static void willLogoutCallback(AuthManager authManager, ResultReceiverWithSuccess receiver) {
        authManager.logoutCallback(receiver);
    }

    public static void postModalFinished(AuthManager authManager, User user) {
        authManager.postModalFinished(user);
    }

    public static void handleAuthenticationCallback(AuthManager authManager, CompletionCallback completion) {
        authManager.completeIfAuthenticated(completion);
    }

    /**
     * Ignores isDefaultCallback and simply completes.
     */
    public static void completeWithCallback(CompletionCallback completion, boolean isDefaultCallback) {
        completion.onComplete();
    }

    /**
     * Offers fingerprint only when the user is due a touch offer, fingerprint is off but allowed,
     * and neither keep-me-logged-in nor the passcode is enabled.
     */
    @Override
    public boolean shouldOfferFingerprintLogin() {
        return Authentication.getDep().getUser().getUserAuthenticationData().shouldOfferTouchAuth()
                && !Authentication.getDep().getUser().getUserAuthenticationData().fingerprintIsEnabled()
                && Authentication.getDep().fingerprintAuthAllowed()
                && !Authentication.getDep().getUser().getUserAuthenticationData().isKeepMeLoggedInEnabled()
                && !Authentication.getDep().getUser().getUserAuthenticationData().passcodeIsEnabled();
    }

    /**
     * Mirrors shouldOfferFingerprintLogin with the roles of passcode and fingerprint swapped.
     */
    @Override
    public boolean shouldOfferPasscodeLogin() {
        return Authentication.getDep().getUser().getUserAuthenticationData().shouldOfferPinAuth()
                && !Authentication.getDep().getUser().getUserAuthenticationData().passcodeIsEnabled()
                && Authentication.getDep().passcodeAuthAllowed()
                && !Authentication.getDep().getUser().getUserAuthenticationData().isKeepMeLoggedInEnabled()
                && !Authentication.getDep().getUser().getUserAuthenticationData().fingerprintIsEnabled();
    }

    /**
     * Defaults to false when the flag was never persisted or has already been removed.
     */
    private boolean getShouldResetUser() {
        return AppDep.getDep().getClientConstantsPrefs().loadBoolean(SHOULD_RESET_USER, false);
    }

    private void clearShouldResetUser() {
        AppDep.getDep().getClientConstantsPrefs().removeClientConstant(SHOULD_RESET_USER);
    }

    private void dispatchStatusUpdate() {
            ParcelableUiEventMessage.Companion.invoke(UIEventMessageType.AUTHENTICATION_STATUS_UPDATED);
    }

    private SlotsSessionView getActiveSessionProvider() {
        return AppDepComponent.getComponentDep().getSlotsActiveSessionProvider();
    }

    private boolean isGamingSessionEnabled() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession);
    }

    private boolean isNetPositionEnabled() {
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.NetPositionHeader);
    }

    /**
     * Only ever enables the poller, on both login and logout, and skips a null rooms provider.
     */
    private void checkForBingoRoomsPoller() {
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.PragmaticBingo)) {
            if (AppDep.getDep().getRoomsProvider() != null) {
                AppDep.getDep().getRoomsProvider().setRoomsPollerEnabled(true);
            }
        }
    }

    private NetPositionStore getNetPositionProvider() {
        return AppDepComponent.getComponentDep().getNetPositionProvider();
    }

    /**
     * Checked in order: active net position polling is stopped and success is reported; otherwise
     * an active slots gaming session is ended asynchronously and success is whether its result
     * code maps to TRUE; otherwise success is reported at once.
     */
    private void logoutCallback(final ResultReceiverWithSuccess receiver) {
        if (isNetPositionEnabled() && getNetPositionProvider().isPolling()) {
            getNetPositionProvider().stopEventPolling();
            receiver.onComplete(true);
        } else if (isGamingSessionEnabled() && getActiveSessionProvider().getHasActiveSlotsSession()) {
            getActiveSessionProvider().gamingSessionEnd(new com.calbeza.component.interfaces.ResultReceiverWithSuccess() {
                @Override
                public void onReceiveResult(int resultCode, Bundle resultData) {
                    com.calbeza.component.interfaces.ResultReceiverWithSuccess.SuccessResult resultState =
                            com.calbeza.component.interfaces.ResultReceiverWithSuccess.SuccessResult.Companion.getByValue(resultCode);
                    receiver.onComplete(resultState == com.calbeza.component.interfaces.ResultReceiverWithSuccess.SuccessResult.TRUE);
                }
            });
        } else {
            receiver.onComplete(true);
        }
        // Runs in every branch right away, so in the slots branch the dialogs are cleared before
        // the gaming session end result arrives.
        AppDep.getDep().getDialogProvider().clearDialogsAfterLogout();
    }

    /**
     * When the lifecycle provider reports an inconsistent process, the user may be marked for
     * reset, and the app then restarts.
     */
    private void checkInconsistentProcess() {
        if (!AppDep.getDep().getActivityLifeCycleInfoProvider().checkConsistentProcess()) {
            checkShouldResetUser();
            restartApp();
        }
    }

    /**
     * Marks a reset only when the ForceCloseLogout feature is on and a 04 session cookie exists;
     * after the restart, finishValidateSessionData acts on the mark.
     */
    private void checkShouldResetUser() {
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.ForceCloseLogout)) {
            if (has04SessionCookie()) {
                setShouldResetUser();
            }
        }
    }

    /**
     * Registered listeners are notified first; logoutCallback runs when the observer calls the
     * flow back, and the success value it passes is ignored.
     */
    @Override
    public void willLogout(final ResultReceiverWithSuccess receiver) {
        loggingOutObserver.notifyListenersAndCallLogoutFlow(success -> logoutCallback(receiver));
    }

    /**
     * The fingerprint toggle is disabled while the passcode is enabled; uiShouldDisablePasscode
     * applies the reverse only when fingerprint can also be enabled.
     */
    @Override
    public boolean uiShouldDisableFingerprint() {
        return Authentication.getDep().passcodeIsEnabled();
    }

    @Override
    public boolean uiShouldDisablePasscode() {
        return Authentication.getDep().fingerprintIsEnabled() && fingerprintCanBeEnabled();
    }

    /**
     * remove returns null for a listener that was never registered, so no unregister event is sent
     * for it.
     */
    @Override
    public void unRegisterBackKeyListener(BackKeyListener listener) {
        final AuthOnBackKeyListenerAdapter adapter = mapBackKeyListeners.remove(listener);
        if  (adapter != null) {
            new UIEventMessage_UiUtility(UIEventMessageType.BACKKEY_OBSERVER_UNREGISTER, adapter.asBundle());
        }
    }

    /**
     * The check makes unregistering an unknown listener a no-op.
     */
    public void unregisterLoggingOutListener(final LoggingOutListener listener) {
        if (loggingOutObserver.isRegistered(listener)) {
            loggingOutObserver.unregisterListener(listener);
        }
    }

    // ============================
    // MARK: - DIALOGS
    // ============================

    /**
     * Adds a dialog to the dialog provider
     */
    @Override
    public void addDialog(final DialogBuilder builder) {
        AppDep.getDep().getDialogProvider().addDialog(builder);
    }

    /**
     * Show the logged in dialog
     */
    private void presentPostLoginDialog() {
        // When showPostLoginModals is true, the dialog (model false) appears if either
        // LastLoginTime or PostLoginDialog is enabled. When it is false, only LastLoginTime shows
        // the dialog (model true). Otherwise onPostLoginModalsDismissed runs directly. Example:
        // modals off and LastLoginTime off means no dialog, and the provider's
        // authenticationProviderDidFinish runs at once.
        boolean lastLoginTimeEnabled = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.LastLoginTime);

        if (showPostLoginModals) {
            boolean postLoginDialogEnabled = AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.PostLoginDialog);

            // if last login display enabled OR post login dialog enabled
            if (lastLoginTimeEnabled || postLoginDialogEnabled) {
                UIEventMessage_DisplayDialog msg = new UIEventMessage_DisplayDialog(
                        UIEventMessageType.SHOW_LOGGEDIN_POSTMODAL,
                        LoggedInDialog.Companion.createLoggedInDialogModel(false));
            } else {
                onPostLoginModalsDismissed();
            }
        } else if (lastLoginTimeEnabled) {
            new UIEventMessage_DisplayDialog(UIEventMessageType.SHOW_LOGGEDIN_POSTMODAL, LoggedInDialog.Companion.createLoggedInDialogModel(true));
        } else {
            onPostLoginModalsDismissed();
        }
    }

    // ============================
    // MARK: - Convenience Methods
    // ============================

    @Override
    public void showPostLogoutDialog() {
        // Shows nothing unless the PostLogoutDialog feature is enabled.
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.PostLogoutDialog)) {
            PostLogoutDialogModel.Companion.show();
        }
    }

    @Override
    public void suppressInactivityAlert(boolean suppress) {
        // The suppress state is sent as a bundle and only when SuppressInactivityInGame is
        // enabled.
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SuppressInactivityInGame)) {
            new UIEventMessage_InactivityUpdate(
                    UIEventMessageType.INACTIVITY_SUPPRESS,
                    UIEventMessage_InactivityUpdate.createSuppressBundle(suppress));
        }
    }

    @Override
    public void suppressRealityChecks(boolean supress) {
        if (AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.RealityChecks)) {
            new UIEventMessage_AlraDorUpdate(UIEventMessageType.REALITY_CHECK_SUPPRESS_CHECKS, supress);
        }
    }

    // ============================
    // MARK: - Activity Lifecycle
    // ============================

    public void activityLifecycleOnCreate(final androidx.fragment.app.FragmentManager activity, final Bundle savedInstanceState) {
        // Each lifecycle method passes its arguments unchanged to the matching method on
        // Authentication.
        Authentication.getDep().activityLifecycleOnCreate(activity, savedInstanceState);
    }

    public void activityLifecycleOnDestroy() {
        Authentication.getDep().activityLifecycleOnDestroy();
    }

    public void activityLifecycleOnPause() {
        Authentication.getDep().activityLifecycleOnPause();
    }

    public void activityLifecycleOnResume(final Context context, final androidx.fragment.app.FragmentManager activity) {
        Authentication.getDep().activityLifecycleOnResume(context, activity);
    }

    public void activityLifecycleOnSaveInstanceState(final Bundle outState) {
        Authentication.getDep().activityLifecycleOnSaveInstanceState(outState);
    }

    public void activityLifecycleOnStart(final Context context) {
        Authentication.getDep().activityLifecycleOnStart(context);
    }

    public void activityLifecycleOnStop() {
        Authentication.getDep().activityLifecycleOnStop();
    }

    /**
     * Runs the process consistency check on activity creation, which can mark the user for reset
     * and restart the app.
     */
    public void activityOnCreate() {
        checkInconsistentProcess();
    }
}
