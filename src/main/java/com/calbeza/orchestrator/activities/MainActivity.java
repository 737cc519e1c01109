/*
 * Hosts the app's main screen: EventBus subscribers accept many UI event types and only queue
 * them, and uiReadyToBeUpdated later drains that queue in one loop, sending each event by type to
 * a presentation-layer call, a provider in AppDep or AppDepComponent, or a reply. Some events are
 * queries, answered by writing the result back into the event object or by sending a Bundle to the
 * ResultReceiver it carries. The lifecycle methods choose between queueing the splash screen,
 * running the initialisation sequence and running the re-initialisation sequence. They make that
 * choice from two flags: the static didConfigChange, which outlives a configuration-change
 * recreation, and the per-instance alreadyStarted, which is set in onCreate and cleared in onStop.
 */
package com.calbeza.orchestrator.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.ResultReceiver;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.members_menu.MembersData;
import com.calbeza.component.components.members_menu.MembersData.MembersScreenType;
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage;
import com.calbeza.component.components.offers.UIEventMessage_ShowHideOfferDialog;
import com.calbeza.component.components.permissions.UIEventMessage_PermissionsRequest;
import com.calbeza.component.components.post_login_modals.UIEventMessage_PostLoginModalDismissed;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_LocationUpdate;
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.components.webviews.members.UIEventMessage_MembersSessionExpired;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl;
import com.calbeza.component.feeds.GameDetailData;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ApplicationError;
import com.calbeza.component.uiEvents.UIEventMessage_GameDetailDataObtained;
import com.calbeza.component.uiEvents.UIEventMessage_GamePlay;
import com.calbeza.component.uiEvents.UIEventMessage_HandlePendingDeepLink;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.analytics.AnalyticsHandler;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.notifications.NotificationsType;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.feeds.Mars;
import com.calbeza.orchestrator.observables.AuthOnBackKeyListenerAdapter;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Firebase;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_LoadNotificationsUrl;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Local;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_LocationServicesUpdate;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Mars;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineManager;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_Redirect;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_UIEventMessage_AreFragmentsInBackStack;

import app.activity.BaseActivity;
import app.config.ErrorDictionary;
import app.config2.AuthenticationListener;
import app.core2.AuthManager;
import app.crash.StartupErrorHandler;
import app.gameinfo.UiEventMessageWrapper;
import app.navigation.CompletionCallback;
import app.navigation.PresentationLayerProvider;
import app.navigation.UiEvent;
import app.resources2.LayoutIds;
import app.ui.event.ParcelableUiEventMessage;
import app.ui.event.PresentationEventMessage;

import analytics.AnalyticsProvider;

import app.backkey.BackKeyEventListener;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements PresentationLayerProvider {

    private static final String TAG = MainActivity.class.getName();
    /**
     * Static so the value written in onStop during a configuration change is still visible to the
     * new instance's onStart; onStart clears it again after reading it.
     */
    private static boolean didConfigChange = false;

    //Set when the activity is recreated while the user is already validated
    private boolean alreadyStarted = false;

    @Override
    public int injectLayout() {
        return LayoutIds.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The branches below run before super.onCreate, so alreadyStarted is already decided
        // before any base-class setup or later onStart runs.
        AppDep dep = AppDep.getDep();

        // A null state means a fresh creation rather than a recreation, so the crash handler's
        // state is reset and automatic enabling of location services is switched back on.
        if (savedInstanceState == null) {
            dep.getUncaughtExceptionHandler().resetState();
            AppDep.getDep().getLocationServicesSettingsProvider().setAutoEnableLocationServices(true);
        } else {
            //recreated from a saved state
            boolean isUserValidated = dep.getUserProfileProvider().isValidated();
            // Recreated with a validated user: onStart will then neither queue the splash screen
            // nor restart initialisation, unless onStop has cleared the flag first.
            if (isUserValidated) {
                alreadyStarted = true;
            }
        }

        super.onCreate(savedInstanceState);
        getPresentationLayer().showAssociationButton(getWindow().getDecorView().getRootView());
        // Lets the device follow the user's orientation setting; setScreenOrientationIfNeeded
        // later reapplies this only when the splash screen is not on the back stack.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        logOnAppRestart();
    }


    private void logOnAppRestart() {
        // The restart flag is read and then always cleared, so one system-kill restart is logged
        // at most once, and a later onCreate with the flag still false logs nothing.
        if(AppDep.getDep().getClientConstantsProvider().isAppRestart()) {
            AppDep.getDep().logger.log(LogLevel.DEBUG, "Restart App: The application was killed by the system.", null, null);
        }
        AppDep.getDep().getClientConstantsProvider().setAppRestart(false);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * EventBus picks a subscriber by its parameter type, so each overload here and the differently
     * named handle methods below receive one event class. Each only queues the event, and the
     * actual handling waits until uiReadyToBeUpdated drains the queue.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_ShowMembersPage showMembersPageUIEvent) {
        addToUIEventQueue(showMembersPageUIEvent);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_ShowHideOfferDialog offerDialogUIEvent) {
        addToUIEventQueue(offerDialogUIEvent);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_PostLoginModalDismissed uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }
    
    @Subscribe
    public void onEventMessage(UIEventMessage_LocationUpdate uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_SplashScreenUpdate uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_MembersSessionExpired uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_NavOauthOpenUrl uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_ApplicationError uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_GameDetailDataObtained uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_GamePlay uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_HandlePendingDeepLink uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_InAppBrowserUrl uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_UiUtility uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Mars uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_OnLoginFromNavBarFinished uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_PipelineManager uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_Redirect uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_UIEventMessage_AreFragmentsInBackStack uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(ParcelableUiEventMessage uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    /* UI Event Handlers */

    @Subscribe
    public void onEventMessage(PresentationEventMessage uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void onEventMessage(UiEventMessageWrapper uiEventMessageWrapper) {
        addToUIEventQueue(uiEventMessageWrapper);
    }

    @Subscribe
    public void handlePermissionsRequest(UIEventMessage_PermissionsRequest uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void handleLocationServicesUpdate(UIEventMessage_LocationServicesUpdate uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    @Subscribe
    public void handleLoadMembersUrl(UIEventMessage_LoadNotificationsUrl uiEventMessage) {
        addToUIEventQueue(uiEventMessage);
    }

    //Only change the orientation when the splash screen is not in the back stack
    private void setScreenOrientationIfNeeded() {
        // A one-item list because isFragmentInBackStack takes a list of tags; the orientation is
        // left alone whenever the splash fragment is still stacked.
        ArrayList<String> fragmentTagList = new ArrayList<>();
        fragmentTagList.add(SplashScreenFragment.TAG);
        if (!getPresentationLayer().isFragmentInBackStack(fragmentTagList)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }
    }

    /**
     * Handles the queued UI events once the UI can be updated.
     */
    @Override
    public void uiReadyToBeUpdated() {

        // Each pass takes one queued event, so events added while the loop is running are also
        // handled before it returns. Event types without a case below are taken off the queue and
        // dropped.
        while (hasUIEvents()) {

            UiEvent uiEvent = getUIEvent();

            // Most cases cast the event or its data object to a fixed type such as Bundle, so a
            // sender must attach exactly that type or the cast throws ClassCastException and stops
            // the loop.
            switch (uiEvent.getUIEventType()) {

                case CONNECTIVITY_FAIL_DISPLAY :
                case NETWORK_REQUEST_FAILURE_CORE_CONTENT :
                case NETWORK_REQUEST_FAILURE_FEATURES_ENABLED :
                    getPresentationLayer().showFailToLoad((PresentationEventMessage) uiEvent);
                    break;

                case SPLASH_SCREEN_PRESENT :
                    // Runs before the back stack is cleared on the next line, so the splash check
                    // sees the stack as it was before the splash screen is shown again.
                    setScreenOrientationIfNeeded();
                    getPresentationLayer().clearBackStackOnFragmentManager(null);
                    getPresentationLayer().showSplashScreen((Bundle) uiEvent.getDataObject());
                    break;

                case MEMBERS_SESSION_EXPIRED :
                    // Passes the AppDep authentication provider, which is the same object
                    // handleMembersSessionExpiry later checks for isAuthenticated.
                    handleMembersSessionExpiry(AppDep.getDep().getAuthenticationProvider(), ((UIEventMessage_MembersSessionExpired) uiEvent).getMembersURL());
                    break;
                
                case SPLASH_SCREEN_INITIALISED :
                case START_INITIALISATION_SEQUENCE :
                    // Both event types start the same sequence; the splash screen reports it is
                    // ready through the first, and onStart uses the second path when a validated
                    // user has not started yet.
                    startInitialisationSequence();
                    break;

                case SHOW_HOLDING_PAGE :
                    getPresentationLayer().showHoldingPage((Bundle) uiEvent.getDataObject());
                    break;

                case SHOW_VERSION_UPDATE_PAGE :
                    getPresentationLayer().showVersionUpdatePage();
                    break;

                case CSP_ERROR_SHOW_APPLICATION_ERROR: {
                    getPresentationLayer().showApplicationErrorDialog();
                    break;
                }

                case SHOW_LOGGEDIN_POSTMODAL:{
                    getPresentationLayer().showLoggedInDialog((Bundle) uiEvent.getDataObject());
                    break;
                }

                case SHOW_LOGOUT_POSTMODAL:{
                    getPresentationLayer().showPostLogoutDialog((Bundle) uiEvent.getDataObject());
                    break;
                }

                case SHOW_LIMIT_REACHED_POSTMODAL:{
                    getPresentationLayer().showLimitReachedDialog((Bundle) uiEvent.getDataObject());
                    break;
                }

                case MEMBERS_SHOW_JOIN :
                    handleMembersLink(MembersScreenType.OPEN_ACCOUNT);
                    break;

                case MEMBERS_SHOW_LOST_LOGIN :
                    handleMembersLink(MembersScreenType.LOST_LOGIN);
                    break;

                case MEMBERS_SHOW_DEPOSIT :
                    // A deposit event may come with or without a Bundle: with one, the screen is
                    // built from that Bundle, and without one (null), the plain DEPOSIT screen
                    // type is used.
                    Bundle bundle = (Bundle) uiEvent.getDataObject();
                    if (bundle != null) {
                        getPresentationLayer().showMembersScreen(bundle);
                    } else {
                        getPresentationLayer().showMembersScreen(MembersScreenType.DEPOSIT);
                    }
                    break;

                case MEMBERS_SHOW_TRANSFER :
                    handleMembersLink(MembersScreenType.TRANSFER);
                    break;

                case MEMBERS_SHOW_PREFERENCES :
                    getPresentationLayer().showMembersScreen((Bundle) uiEvent.getDataObject());
                    break;

                case MEMBERS_SHOW_ACCOUNT_HISTORY:
                    getPresentationLayer().showMembersScreen((Bundle)uiEvent.getDataObject());
                    break;

                case MEMBERS_LOAD_PREFERENCES_PAGE :
                   // These two cases require the event itself to be a
                   // UIEventMessage_ShowMembersPage, since the priority is read from that class
                   // rather than from the data object.
                   getPresentationLayer().showMembersPreferencesPage(((UIEventMessage_ShowMembersPage)uiEvent).getPriority());
                    break;

                case MEMBERS_LOAD_ACCOUNT_HISTORY_PAGE :
                    getPresentationLayer().showMembersAccountHistoryPage(((UIEventMessage_ShowMembersPage)uiEvent).getPriority());
                    break;

                case MEMBERS_SHOW_CUSTOM_URL :
                    // The data object here must be a MembersScreenType; it then goes through the
                    // same authentication check as the join, lost-login and transfer cases.
                    MembersScreenType membersScreenType = (MembersScreenType) uiEvent.getDataObject();
                    handleMembersLink(membersScreenType);
                    break;
                case IN_APP_BROWSER_URL:
                    UIEventMessage_InAppBrowserUrl inAppBrowserUrl = (UIEventMessage_InAppBrowserUrl)uiEvent;
                    UIEventMessage_InAppBrowserUrl.InAppBrowserType inAppBrowserType = inAppBrowserUrl.getInAppBrowserType();

                    // Only DEFAULT and CASINO_OFFERS open a browser; any other browser type is
                    // consumed without showing anything.
                    switch (inAppBrowserType) {

                        case DEFAULT:
                            getPresentationLayer().showInAppBrowserScreen(inAppBrowserUrl.getUrl());
                            break;
                        case CASINO_OFFERS:
                            getPresentationLayer().showCasinoInAppBrowserScreen(inAppBrowserUrl.getUrl());
                            break;
                    }
                    break;
                case GAME_INFO_SHOW:
                    getPresentationLayer().showGameInfoPage((Bundle) uiEvent.getDataObject());
                    break;

                case SHOW_SIMPLE_DIALOG: {
                    getPresentationLayer().showStackingDialog((Bundle) uiEvent.getDataObject());
                    break;
                }

                case SYSTEM_UI_VISIBILITY_UPDATED :
                    // The value is kept in the inherited systemUIVisibility field as well as
                    // applied to the decor view.
                    systemUIVisibility = ((UIEventMessage_UiUtility) uiEvent).getSystemUIVisibility();
                    getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
                    break;

                case SYSTEM_KEYBOARD_VISIBILITY_UPDATED :
                    // The keyboard and orientation cases reuse the same getSystemUIVisibility
                    // getter to carry a soft-input mode or an ActivityInfo orientation value
                    // instead of visibility flags.
                    int keyboardVisibility = ((UIEventMessage_UiUtility) uiEvent).getSystemUIVisibility();
                    getWindow().setSoftInputMode(keyboardVisibility);
                    break;

                case SYSTEM_ORIENTATION_UPDATED :
                    int systemOrientation = ((UIEventMessage_UiUtility) uiEvent).getSystemUIVisibility();

                    setRequestedOrientation(systemOrientation);
                    break;

                case SYSTEM_ORIENTATION_REQUEST:
                    ((UIEventMessage_UiUtility) uiEvent).setSystemOrientation(this.getRequestedOrientation());
                    break;

                case PERMISSIONS_REQUEST :
                    UIEventMessage_PermissionsRequest permissionsRequestUIEvent = (UIEventMessage_PermissionsRequest) uiEvent;
                    // The permissions provider returns a ResultReceiver, which is stored with
                    // setPermissionsRequestResultReceiver; the location cases below store theirs
                    // with the same setter.
                    ResultReceiver resultReceiver =
                            AppDep.getDep().getPermissionsProvider().requestPermissions(this,
                                    permissionsRequestUIEvent.getPermissionsArray(),
                                    permissionsRequestUIEvent.getRequestCode(),
                                    permissionsRequestUIEvent.getResultReceiver());
                    setPermissionsRequestResultReceiver(resultReceiver);
                    break;

                case LOCATION_SERVICES_PRESENT_USER_RECOVERABLE_ERROR_DIALOG :
                case LOCATION_SERVICES_ENABLE_REQUEST_RESOLUTION_REQUIRED :
                    // Both location-services cases pass the whole event to the settings provider,
                    // which takes the activity as the host for its dialog or resolution request.
                    ResultReceiver locationStateResultReceiver =
                            AppDep.getDep().getLocationServicesSettingsProvider().requestPermissions(this,
                                    (UIEventMessage_LocationServicesUpdate)uiEvent);
                    setPermissionsRequestResultReceiver(locationStateResultReceiver);
                    break;

                case MARS_API :
                    AppDep.getDep().getDeepLinkHandler().handleMars(((Mars) uiEvent.getDataObject()),
                            getPresentationLayer(),
                            getPresentationLayer().getHomePageChildFragmentManager());
                    break;
                case LOAD_NOTIFICATIONS_URL :
                    // The first notifications event carries a String that MembersData maps to a
                    // screen type, while the V2 event below passes a Bundle straight through.
                    MembersScreenType membersScreenTypeForNotifications = MembersData.getScreenTypeForNotifications((String) uiEvent.getDataObject());
                    getPresentationLayer().showNotificationsScreen(membersScreenTypeForNotifications);
                    break;

                case LOAD_NOTIFICATIONS_URL_V2 :
                    getPresentationLayer().showNotificationsScreen((Bundle) uiEvent.getDataObject());
                    break;

                case USER_COUNTRY_LOCATION_RESTRICTED:
                    getPresentationLayer().showUserCountryLocationRestrictedScreen();
                    break;

               case SHOW_LOADING_DIALOG: {
                   getPresentationLayer().showLoadingDialog((Bundle) uiEvent.getDataObject());
                   break;
               }

                case SHOW_ZERO_LOSS_LIMIT_DIALOG:{
                    getPresentationLayer().showZeroLossLimitDialog((Bundle) uiEvent.getDataObject());
                    break;
                }

                case SHOW_WITHHOLDING_TAX_DIALOG:{
                    getPresentationLayer().showWithholdingTaxDialog((Bundle) uiEvent.getDataObject());
                    break;
                }


                case POSTLOGIN_MODAL_DISMISSED:{
                    UIEventMessage_PostLoginModalDismissed eventMessagePostLoginModalDismissed = (UIEventMessage_PostLoginModalDismissed)uiEvent;
                    getPresentationLayer().onPostLoginModalsDismissed(eventMessagePostLoginModalDismissed.isRedirectingToMembers());
                    break;
                }

                case SHOW_OFFER_DIALOG:{
                    getPresentationLayer().showOfferDialog((Bundle) uiEvent.getDataObject());
                    break;
                }

                case MY_OFFERS_PROVIDER_CANCEL_DIALOG_SHOW :
                    getPresentationLayer().showMyOffersCancelDialog((Bundle) uiEvent.getDataObject());
                    break;

                case SHOW_GAME_DETAIL :
                    getPresentationLayer().showGameInfoPage(GameDetailData.getGameDictionary((Bundle) uiEvent.getDataObject()));
                    break;

                case ARE_FRAGMENTS_IN_BACKSTACK_REQUEST:
                    UIEventMessage_UIEventMessage_AreFragmentsInBackStack uiEventMessage = (UIEventMessage_UIEventMessage_AreFragmentsInBackStack) uiEvent;
                    // Answers through the event itself: one method is called when any listed tag
                    // is in the back stack and the other when none is.
                    if(getPresentationLayer().isFragmentInBackStack(uiEventMessage.getFragmentTagList())) {
                        uiEventMessage.sendRequestCodeFragmentsInBackStack();
                    } else {
                        uiEventMessage.setRequestCodeNoFragmentsInBackStack();
                    }
                    break;

                case ON_LOGIN_FROM_NAVBAR_FINISHED:{
                    AppDepComponent.getComponentDep().getOfferDialogProvider().onLoginFromNavBarFinished();
                    break;
                }

                case GAMEPLAY_STATUS_CHECK:
                    // The reply goes to the ResultReceiver held by the gameplay event; see
                    // checkGameplayStatus for the Bundle keys.
                    checkGameplayStatus(((UIEventMessage_GamePlay)uiEvent).getGameplayStatusResultReceiver());
                    break;

                case GAMEPLAY_PRESENT_SCREEN:
                    getPresentationLayer().showGamePlayScreen((Bundle) uiEvent.getDataObject());
                    break;

                case GAMEPLAY_PRELOAD_GAME :
                    getPresentationLayer().preloadGamePlayScreen((Bundle) uiEvent.getDataObject());
                    break;

                case GAMEPLAY_PRELOAD_STOP :
                    getPresentationLayer().stopPreloadingGame();
                    break;

                case RATE_MY_APP_SHOW:
                    getPresentationLayer().showRateAppDialog(this, null);
                    break;

                case HANDLE_DEEPLINK:
                    AppDep.getDep().getDeepLinkHandler().handleDeepLink(getPresentationLayer(), getPresentationLayer().getHomePageChildFragmentManager());
                    break;

                case SHOW_MAIN_SCREEN:
                    getPresentationLayer().showMainScreen();
                    break;

                case SHOW_ESCALATED_ACTIVITY:
                    //Ask the authentication provider to present escalated notifications
                    AppDep.getDep().getAuthenticationProvider().presentNotifications(NotificationsType.EscalatedActivity);
                    break;

                case BONUS_DIALOG_SHOW:
                    getPresentationLayer().showBelleRio((Bundle) uiEvent.getDataObject());
                    break;

                case FIREBASE_SET_CURRENT_SCREEN : {
                    AnalyticsProvider firebaseProvider =
                            AppDep.getDep().getAnalyticsHandler().getAnalyticsProvider(AnalyticsHandler.AnalyticsProvidersType.FIREBASE);
                    if (firebaseProvider != null) {
                        firebaseProvider.tagScreen(this, ((UIEventMessage_Firebase) uiEvent).getScreenName());
                    }
                }
                break;

                case GAME_SESSION_START_DIALOG_SHOW:
                    getPresentationLayer().showGameSessionStart((Bundle) uiEvent.getDataObject());
                    break;

                case GAME_SESSION_REMINDER_DIALOG_SHOW:
                    getPresentationLayer().showSessionReminder((Bundle) uiEvent.getDataObject());
                    break;

                case GAME_SESSION_RESTRICT_DIALOG_SHOW:
                    getPresentationLayer().showSessionRestricted((Bundle) uiEvent.getDataObject());
                    break;

                case GAME_SESSION_END_DIALOG_SHOW:
                    getPresentationLayer().showSessionEnd((Bundle) uiEvent.getDataObject());
                    break;

                case GAME_SESSION_OVER_DIALOG_SHOW:
                    getPresentationLayer().showSessionOver((Bundle) uiEvent.getDataObject());
                    break;

                case BACKKEY_OBSERVER_REGISTER:
                    BackKeyEventListener registerListener = AuthOnBackKeyListenerAdapter.Companion.getListener((Bundle) uiEvent.getDataObject());
                    getPresentationLayer().getBackKeyObserver().registerListener(registerListener);
                    break;

                case BACKKEY_OBSERVER_UNREGISTER:
                    BackKeyEventListener unregisterListener = AuthOnBackKeyListenerAdapter.Companion.getListener((Bundle) uiEvent.getDataObject());
                    getPresentationLayer().getBackKeyObserver().unregisterListener(unregisterListener);
                    break;
                case SHOW_AUTH_DIALOG:
                    getPresentationLayer().showAuthDialog((Bundle) uiEvent.getDataObject());
                    break;

                case NEW_REGULATORY_TOAST:
                    getPresentationLayer().showRegulatoryToastDialog((Bundle) uiEvent.getDataObject());
                    break;

                case SESSION_LIMIT_DIALOG_SHOW:
                    getPresentationLayer().showSessionLimitDialog((Bundle) uiEvent.getDataObject());
                    break;

                case SHOW_MEMBERS_NOTIFICATIONS_SESSION_LIMIT: {
                    getPresentationLayer().showMembersNoticationsSessionLimit((Bundle) uiEvent.getDataObject());
                    break;
                }
                case GEOLOCATION_SHOW_DIALOG:
                    getPresentationLayer().showGeoLocationDialog((Bundle) uiEvent.getDataObject());
                    break;

                case CHILDSUPPORT_DIALOG:
                    getPresentationLayer().showChildSupportDialog((Bundle) uiEvent.getDataObject());
                    break;
                case PRESENTATION_LAYER_CHECK_FRAGMENT_IS_RESUMED:
                    ((PresentationEventMessage) uiEvent).isPresented(getPresentationLayer().isFragmentResumed(((PresentationEventMessage) uiEvent).getFragmentTag()));
                    break;

                case SESSION_HEADER_SHOW: {
                    getPresentationLayer().showSessionHeader((Bundle) uiEvent.getDataObject());
                    break;
                }
                case CASINO_PLAY_GAME :
                    // Expects a Bundle with a parcelable under GAME_DICTIONARY_KEY, unwrapped
                    // through Parcels into a GameDictionary; a missing Bundle would throw on the
                    // getParcelable call.
                    GameDictionary dictionary = (GameDictionary)Parcels.unwrap(((Bundle) uiEvent.getDataObject()).getParcelable("GAME_DICTIONARY_KEY"));
                    getPresentationLayer().presentGame(dictionary, false);
                    break;
                case REDIRECT_COMPLETED : {
                    // A finished redirect reruns the same re-initialisation that onStart uses once
                    // the pipeline checks have completed.
                    startReInitialisationSequence();
                    break;
                }
                case INACTIVITY_DIALOG_SHOW:
                    getPresentationLayer().showInactivityDialog((Bundle) uiEvent.getDataObject());
                    break;
                case SHOW_RECENT_PAGE:
                    getPresentationLayer().showRecentFragment((Bundle) uiEvent.getDataObject());
                    break;
                case REALITY_CHECK_DIALOG_SHOW:
                    getPresentationLayer().showAlraDorDialog((Bundle) uiEvent.getDataObject());
                    break;
                case NAV_OAUTH_OPEN_URL:
                    // When no OAuth provider is registered, the open-URL event is consumed and
                    // ignored.
                    if(AppDepComponent.getComponentDep().getOauthProvider() != null) {
                        AppDepComponent.getComponentDep().getOauthProvider().openUrl((UIEventMessage_NavOauthOpenUrl) uiEvent, this);
                    }
                    break;
                case FINGERPRINT_DIALOG_SHOW:
                    getPresentationLayer().showFingerprintDialog((Bundle) uiEvent.getDataObject());
                    break;
                case ALERT_DIALOG_SHOW:
                    getPresentationLayer().showAlertDialog((Bundle) uiEvent.getDataObject());
                    break;
                case ALERT_IMAGE_DIALOG_SHOW: {
                    getPresentationLayer().showAlertImageDialog((Bundle) uiEvent.getDataObject());
                    break;
                }
                case CONFIRMATION_DIALOG_SHOW: {
                    getPresentationLayer().showConfirmationDialog((Bundle) uiEvent.getDataObject());
                    break;
                }
                case PASSCODE_DIALOG_SHOW: {
                    getPresentationLayer().showPasscodeDialog((Bundle) uiEvent.getDataObject());
                    break;
                }
                case PASSCODE_SETUP_DIALOG_SHOW: {
                    getPresentationLayer().showPasscodeSetupDialog((Bundle) uiEvent.getDataObject());
                    break;
                }
            }
        }
    }

    /**
     * Builds the status reply: GAMEPLAY_IS_PRELOADED is always set, WEBVIEW_URL only when a
     * preloaded gameplay web view exists, and both token keys are always written even when the
     * presentation layer returns null for them. The Bundle is sent with result code 0.
     */
    private void checkGameplayStatus(ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        if(getPresentationLayer().hasPreloadedGamePlayWebViewFragment()){
            bundle.putBoolean("GAMEPLAY_IS_PRELOADED", true);
            bundle.putString("WEBVIEW_URL", getPresentationLayer().getCurrentGamePlayUrl());
        }
        else{
            bundle.putBoolean("GAMEPLAY_IS_PRELOADED", false);
        }

        String uiViewingGameInfoToken = getPresentationLayer().getCurrentGameInfoToken();

        bundle.putString("CURRENTLY_VIEWING_GAME_TOKEN", uiViewingGameInfoToken);
        bundle.putString("CURRENTLY_LOADED_GAME_TOKEN", getPresentationLayer().getCurrentGamePlayToken());
        resultReceiver.send(0, bundle);
    }

    /**
     * Makes a show-members-page event for the given screen type; handleMembersLink passes it as
     * the callback to run after authentication.
     */
    private static void postShowMembersPage(final MembersScreenType membersScreenType) {
        UIEventMessage_ShowMembersPage showMembersPage = new UIEventMessage_ShowMembersPage(membersScreenType);
    }

    public void handleMembersLink(final MembersScreenType membersScreenType) {

        // Only screen types that ask for authentication, and only while the user is not yet
        // authenticated, go through the authentication provider; every other case opens the
        // members screen directly.
        if (membersScreenType.getShouldAuthenticate() && !AppDep.getDep().getAuthenticationProvider().isAuthenticated()) {
            AppDep.getDep().getAuthenticationProvider().handleAuthentication(() -> postShowMembersPage(membersScreenType), membersScreenType.getShouldAuthenticate());

        } else {
            getPresentationLayer().showMembersScreen(membersScreenType);
        }
    }

    public void handleMembersSessionExpiry(final AuthManager authProvider, final String restoreUrl) {

        // Starts authentication with a listener that handles the three outcomes; the trailing
        // false is passed through to authenticate unchanged.
        authProvider.authenticate(new AuthenticationListener() {
            @Override
            public void authenticationProviderDidFinishLogin(User user, CompletionCallback completionCallback) {
                // Finishing login completes the callback straight away, with no extra work at this
                // point.
                completionCallback.onComplete();
            }
            @Override
            public void authenticationProviderDidFinish(User user) {
                // Checks the AppDep provider rather than the authProvider argument; from
                // uiReadyToBeUpdated both refer to the same object. A null restoreUrl leads to
                // logout even when authentication succeeded.
                if (AppDep.getDep().getAuthenticationProvider().isAuthenticated() && restoreUrl != null) {
                    new UIEventMessage_ShowMembersPage(restoreUrl);
                } else {
                    authProvider.logout();
                }
            }

            @Override
            public void authenticationProviderDidFail(Error error) {
                // The failure's domain, code and description are copied into an ErrorDictionary so
                // the startup error handler can process it.
                ErrorDictionary errorDictionary = new ErrorDictionary(error.getErrorDomain(), error.getErrorCode(),error.getErrorDescription());
                new StartupErrorHandler().handleError(errorDictionary);
            }


        }, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once the pipeline post-checks are done, the main screen is shown only if no fragments
        // exist yet. Re-initialisation then runs unless this start follows a configuration change.
        if (AppDep.getDep().getUserProfileProvider().pipelinePostChecksCompleted()) {

            if(!getPresentationLayer().hasExistingFragments()){
                getPresentationLayer().showMainScreen();
            }

            // Example: after a rotation, onStop of the old instance set didConfigChange to true,
            // so the new instance skips re-initialisation here, and the reset below lets the next
            // ordinary start run it.
            if(!didConfigChange) {
                startReInitialisationSequence();
            }
        } else {
            // With the checks not yet complete, an unvalidated user gets the splash screen queued
            // as an event, while a validated user starts initialisation directly. A recreated
            // activity with alreadyStarted set does neither.
            if (!alreadyStarted) {
                if (!AppDep.getDep().getUserProfileProvider().isValidated()) {
                    UIEventMessage_Local<UIEventMessageType> splashScreenEvent = new UIEventMessage_Local<>(UIEventMessageType.SPLASH_SCREEN_PRESENT);
                    addToUIEventQueue(splashScreenEvent);
                } else {
                    startInitialisationSequence();
                }
            }
        }

        // Cleared on every start, so a single configuration change suppresses re-initialisation
        // only once.
        didConfigChange = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared so that the next start of this same instance, such as a return from the
        // background, runs the full checks in onStart.
        alreadyStarted = false;

        // A stop caused by a configuration change only records that fact for the next onStart; the
        // geolocation provider is told about the stop only when the activity is really stopping.
        if(isChangingConfigurations()) {
            didConfigChange = true;
        } else {
            AppDep.getDep().getGeoLocationConfigurationProvider().onActivityStop();
        }

    }
}
