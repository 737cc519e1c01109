/*
 * Shows a members web page in the main container, either as a stacking dialog with a result
 * receiver or as a back-stack entry under TAG. Static entry points authenticate first when the
 * screen type asks for it, then build a display-dialog event. When the page reports a finish
 * result, or back is pressed with no web history left, handleMembersClose runs, but it only acts
 * once the app startup pipeline has completed: it re-enables reality checks, refreshes the session
 * with a redirection callback and closes. Bus events are queued and drained in uiReadyToBeUpdated.
 * The requestedClose flag remembers a back press that could not close, so a later pipeline
 * completion finishes it.
 */
package com.calbeza.component.components.webviews.members;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.appsflyer.AppsFlyerEventParameters;
import com.calbeza.component.components.appsflyer.AppsFlyerEvents;
import com.calbeza.component.components.members_menu.MembersData;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl;
import com.calbeza.component.uiEvents.UIEventMessage_PipelineStatusUpdate;

import app.navigation.AuthenticationManager;
import app.navigation.RedirectionCheckCallback;
import app.navigation.DialogBuilder;
import app.navigation.RedirectionPolicy;
import app.navigation.UiEvent;

import app.error2.ErrorFragment;
import app.error2.FailToLoadFragment;
import app.resources2.ViewIds;
import app.ui.event.ParcelableUiEventMessage;
import app.webview2.UrlPluginWebViewClient;
import app.webbridge.GooglePayWebViewFragment;
import app.webbridge.MembersNotificationsBridge;
import app.webbridge.NotificationsBridge;
import webview2.WebViewPluginProvider;

import urls.UrlResolver;

import java.util.HashMap;

public class MembersWebViewFragment extends GooglePayWebViewFragment {

    public enum BundleKey {
        IS_FIRST_PROGRESS_LOAD
    }

    /**
     * Serves as the fragment tag, the back-stack entry name and the id of the dialog model built
     * in createModel.
     */
    public static final String TAG = MembersWebViewFragment.class.getCanonicalName();

    /**
     * Static, so every instance shares the last WebView passed to setWebViewInstance;
     * findPotentialRedirectionUrl and getWebViewInstance both read it.
     */
    @SuppressLint("StaticFieldLeak")
    private static WebView webView;
    /**
     * Created and initialised in onCreate before super.onCreate runs, and handed to the base class
     * through getWebviewClient.
     */
    public WebViewPluginProvider membersWebViewClient;
    /**
     * Stays true until a progress value of 100 arrives; saved in onSaveInstanceState and restored
     * in onViewStateRestored.
     */
    private boolean isFirstProgressLoad = true;


    /**
     * Set by onBackKeyPressed when handleMembersClose refused to close because the pipeline was
     * not yet complete; consumed and cleared by handleMembersCloseRealityChecks.
     */
    private boolean requestedClose = false;

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction fragmentTransaction) {
        // With a result receiver the fragment is added without a back-stack entry, and close()
        // answers through click(). Otherwise the back-stack entry named TAG lets close() pop it
        // inclusively. Both branches set fade animations before the add.
        DialogBuilder baseStackingDialogModel = StackingDialogModel.getDialogModelFromBundle(getArguments());
        if (baseStackingDialogModel != null && baseStackingDialogModel.getStackingDialogResultReceiver() != null) {
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fragmentTransaction.add(ViewIds.mainContainer, this, getFragmentTag());
        } else {
            fragmentTransaction.addToBackStack(getFragmentTag());
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fragmentTransaction.add(ViewIds.mainContainer, this, getFragmentTag());
        }
        return fragmentTransaction;
    }


    /**
     * Runs the runnable synchronously on the caller's thread; whenAuthenticated passes it as the
     * callback to authenticateIfNeeded.
     */
    public static void runAuthenticatedAction(Runnable runnable) {
        runRunnable(runnable);
    }

    /**
     * Carries the screen type's parameter bundle, the same kind of bundle that isFromJoinNowUrl
     * and isFromLostLoginUrl resolve URLs from.
     */
    private static DialogBuilder createModel(DialogPriorities priority, MembersData.MembersScreenType membersScreenType) {
        return StackingDialogModel.create(TAG)
                .withPriority(priority)
                .withDialogData(membersScreenType.getParameterBundle());
    }

    public static void showDisplayDialog(UIEventMessageType uiEventMessageType, DialogPriorities priority, MembersData.MembersScreenType membersScreenType) {
        displayDialog(uiEventMessageType, priority, membersScreenType);
    }

    /**
     * Returns the WebView's current URL only for the join-now page, else null, which leaves the
     * redirection policy with no candidate URL.
     */
    private String findPotentialRedirectionUrl() {
        String url = null;
        if (isFromJoinNowUrl()) {
            url = webView.getUrl();
        }

        return url;
    }

    /**
     * Callers invoke this only after hasPipelineCompleted returned true. A pending back-press
     * close is retried now; with none pending, reality checks stay suppressed while the page is
     * open.
     */
    private void handleMembersCloseRealityChecks() {
        if (requestedClose) {
            requestedClose = false;
            handleMembersClose();
        } else {
            getAuthenticationInterface().suppressRealityChecks(true);
        }
    }


    /**
     * Registration analytics fire only when the page was opened on the join-now URL and the
     * journey reports completion; the affiliate key is then reset.
     */
    private void handleRegistrationComplete(boolean isRegistrationComplete) {
        boolean isFromJoinNowUrl = isFromJoinNowUrl();
        if (isFromJoinNowUrl && isRegistrationComplete) {
            tagRegistrationCompleted();

            AppDepComponent.getComponentDep().getOrchestratorInterface().getUserAffiliateDataProvider().resetAffiliateKey();

            String currencyCode = AppDepComponent.getComponentDep().getUserConstantsInterface().getCurrencyCode();
            Double withdrawableBalance = AppDepComponent.getComponentDep().getUserConstantsInterface().getWithdrawableBalance();
            // A first deposit is tagged only with a known currency and a strictly positive
            // balance: a balance of 0.0 or null sends nothing, while 10.0 sends revenue 10.0 with
            // the currency code.
            if (withdrawableBalance != null && currencyCode != null && withdrawableBalance > 0) {
                tagFirstDeposit(withdrawableBalance, currencyCode);
            }
        }
    }

    /**
     * An exact string match between the URL resolved from this fragment's arguments and the one
     * resolved from the OPEN_ACCOUNT bundle; a null argument URL gives false.
     */
    private boolean isFromJoinNowUrl() {
        String arg = UrlResolver.getUrlToLoad(getArguments());
        String joinNowUrl = UrlResolver.getUrlToLoad(MembersData.MembersScreenType.OPEN_ACCOUNT.getParameterBundle());

        return (arg != null && arg.equals(joinNowUrl));
    }

    /**
     * Same comparison as isFromJoinNowUrl, made against the LOST_LOGIN screen type's URL.
     */
    private boolean isFromLostLoginUrl() {
        String arg = UrlResolver.getUrlToLoad(getArguments());
        String lostLoginUrl = UrlResolver.getUrlToLoad(MembersData.MembersScreenType.LOST_LOGIN.getParameterBundle());

        return (arg != null && arg.equals(lostLoginUrl));
    }

    /**
     * Constructing the message is the whole action here; the reference is not kept.
     */
    private static void displayDialog(UIEventMessageType uiEventMessageType, DialogPriorities priority, MembersData.MembersScreenType membersScreenType) {
        new UIEventMessage_DisplayDialog(uiEventMessageType, createModel(priority, membersScreenType));
    }

    private static void runRunnable(Runnable runnable) {
        runnable.run();
    }

    /**
     * Content refresh, redirection checks and event-cache clearing in handleMembersClose all hinge
     * on this join-now test.
     */
    private boolean shouldRefreshContent() {
        return isFromJoinNowUrl();
    }

    /**
     * Parameters are final so the anonymous Runnable can capture them for a call that may be
     * deferred until authentication finishes.
     */
    public static void showMembersPage(final UIEventMessageType uiEventMessageType, final MembersData.MembersScreenType membersScreenType, final DialogPriorities priority) {
        whenAuthenticated(membersScreenType.getShouldAuthenticate(), new Runnable() {
            @Override
            public void run() {
                MembersWebViewFragment.showDisplayDialog(uiEventMessageType, priority, membersScreenType);
            }
        });
    }

    private void tagFirstDeposit(Double amount, String currencyCode) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(AppsFlyerEventParameters.REVENUE.getParameterName(), amount);
        params.put(AppsFlyerEventParameters.CURRENCY.getParameterName(), currencyCode);

        AppDepComponent.getComponentDep().getOrchestratorInterface().getAppsFlyerProvider().logEvent(AppsFlyerEvents.FIRST_DEPOSIT_COMPLETED, params);
    }

    private void tagRegistrationCompleted() {
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.REGISTRATION_COMPLETED.getTag());
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAppsFlyerProvider().logEvent(AppsFlyerEvents.COMPLETE_REGISTRATION);
    }

    /**
     * A user counts as a guest only when the screen type requires authentication and the provider
     * reports not authenticated. Guests go through authenticateIfNeeded with the runnable as its
     * callback; in every other case, including unauthenticated users on screens that need no
     * login, the runnable runs immediately.
     */
    private static void whenAuthenticated(boolean isAuthenticationRequired, final Runnable runnable) {
        boolean isGuest = (isAuthenticationRequired && !AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().isAuthenticated());
        if (isGuest) {
            AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().authenticateIfNeeded(() -> runAuthenticatedAction(runnable), false);
        } else {
            runnable.run();
        }
    }

    /**
     * A stacking dialog closes through click(). Otherwise the TAG entry is popped inclusively, but
     * only while the fragment is added and not already being removed, so a repeated close does
     * nothing.
     */
    public void close() {
        DialogBuilder viewModel = getDialogModel();
        if (viewModel != null && viewModel.getStackingDialogResultReceiver() != null) {
            click();
        } else  {
            if (isAdded() && !isRemoving()) {
                getParentFragmentManager().popBackStack(getFragmentTag(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    @Override
    public NotificationsBridge createJavaScriptInterfaceInstance() {
        return new MembersNotificationsBridge();
    }

    @Override
    public String getAnalyticsTag() {
        // Assumes arguments are present; a missing key yields the empty string.
        return getArguments().getString("AnalyticsTagKey", "");
    }

    public AuthenticationManager getAuthenticationInterface() {
        return getOrchestratorInterface().getAuthenticationProviderInterfaceLimited();
    }

    @Override
    public Class<? extends ErrorFragment> getFailToLoadFragmentClass() {
        return FailToLoadFragment.class;
    }

    public String getFragmentTag() {
        return TAG;
    }

    public AppDepComponent.OrchestratorInterface getOrchestratorInterface() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface();
    }

    @Override
    public WebView getWebViewInstance() {
        return webView;
    }

    @Override
    public UrlPluginWebViewClient getWebviewClient() {
        return membersWebViewClient;
    }

    /**
     * Returns whether the page closed, which happens exactly when the startup pipeline has
     * completed; otherwise nothing happens and false is returned.
     */
    public boolean handleMembersClose() {
        boolean willClose = getOrchestratorInterface().hasPipelineCompleted();
        if (willClose) {
            getAuthenticationInterface().suppressRealityChecks(false);
            getAuthenticationInterface().onMembersPageComplete();

            // Both values are computed now and captured as finals, so the session callback sees
            // the state from before close() runs.
            final boolean shouldRefreshContent = shouldRefreshContent();
            if (shouldRefreshContent) {
                AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited().resetUserAuthData();
            }
            final String potentialRedirectionUrl = findPotentialRedirectionUrl();
            RedirectionCheckCallback redirectionCheckCallback = new RedirectionCheckCallback() {
                @Override
                public RedirectionPolicy checkRedirection() {
                    return new RedirectionPolicy() {
                        @Override
                        public String potentialRedirectionUrl() {
                            return potentialRedirectionUrl;
                        }

                        @Override
                        public boolean shouldCheckRedirection() {
                            // Redirection is only checked for the join-now page, matching
                            // potentialRedirectionUrl being null for every other page.
                            return shouldRefreshContent;
                        }
                    };
                }

                @Override
                public void onComplete(boolean registrationJourneyComplete) {
                    // For the join-now page, cached events are cleared before registration
                    // analytics run.
                    if (shouldRefreshContent)
                        AppDepComponent.getComponentDep().getEventCacheInterface().clearAllEvents();
                    handleRegistrationComplete(registrationJourneyComplete);
                }
            };
            getAuthenticationInterface().refreshSession(redirectionCheckCallback);

            // The lost-login page also triggers a fresh authentication, right after the session
            // refresh is requested.
            if (isFromLostLoginUrl()) {
                getAuthenticationInterface().authenticate();
            }

            close();
        }

        return willClose;
    }

    @Override
    public void handleWebViewFinishEventMessage(UIEventMessage_FinishWebView uiEventMessage_finishWebView) {
        switch (uiEventMessage_finishWebView.getWebViewResult()) {

            case IFRAME_COMPLETE:
            case MEMBERSCLOSE:
            case REDIRECTING_TO_HELP:
                handleMembersClose();
                break;
            // Closes first, then raises a session-expired event carrying the URL reported by the
            // page.
            case MEMBERSCLOSE_FOR_REAUTHENTICATION:
                close();

                String membersUrl = uiEventMessage_finishWebView.getWebResultUrl();
                new UIEventMessage_MembersSessionExpired<>(UIEventMessageType.MEMBERS_SESSION_EXPIRED, membersUrl);
                break;
            case GEOLOCATION_STATE_UPDATED_TO_NOT_VALID:
                close();
                break;

        }
        // A help redirect also opens the URL in the in-app browser, even when handleMembersClose
        // declined to close.
        if (uiEventMessage_finishWebView.getWebViewResult() == WebViewResult.REDIRECTING_TO_HELP) {
            String webResultUrl = uiEventMessage_finishWebView.getWebResultUrl();
            new UIEventMessage_InAppBrowserUrl(webResultUrl);
        }
    }

    /**
     * super returns true when it navigated back inside the WebView. If it did not, a close is
     * attempted: with the pipeline incomplete, handleMembersClose returns false, requestedClose
     * becomes true and false is returned.
     */
    @Override
    public boolean onBackKeyPressed() {
        boolean shouldBackWithinWebView = super.onBackKeyPressed();
        if (!shouldBackWithinWebView) {
            shouldBackWithinWebView = handleMembersClose();
            requestedClose = !shouldBackWithinWebView;
        }
        return shouldBackWithinWebView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reality checks are suppressed before anything else; handleMembersClose turns them back
        // on.
        getAuthenticationInterface().suppressRealityChecks(true);

        membersWebViewClient = new WebViewPluginProvider();
        membersWebViewClient.init();
        super.onCreate(savedInstanceState);
        setHasShadedBackground(false);
    }

    /**
     * Bus events are only queued here and handled later in uiReadyToBeUpdated.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_PipelineStatusUpdate pipelineStatusUpdate) {
        addToUIEventQueue(pipelineStatusUpdate);
    }

    @Subscribe
    public void onEventMessage(ParcelableUiEventMessage parcelableUiEventMessage) {
        addToUIEventQueue(parcelableUiEventMessage);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Progress is only forwarded until the first page load has completed.
        if (isFirstProgressLoad) {
            super.onProgressChanged(newProgress);
            // The flag flips after forwarding, so the value 100 itself still reaches super.
            if (newProgress == 100) {
                isFirstProgressLoad = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning after the pipeline completed retries a pending close or keeps reality checks
        // suppressed.
        if (getOrchestratorInterface().hasPipelineCompleted()) {
            handleMembersCloseRealityChecks();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(BundleKey.IS_FIRST_PROGRESS_LOAD.name(), isFirstProgressLoad);
        // Set before delegating to super.onSaveInstanceState.
        setLoadFromHistory(true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // A saved bundle without the key restores false, since getBoolean defaults to false.
        if (savedInstanceState != null) {
            isFirstProgressLoad = savedInstanceState.getBoolean(BundleKey.IS_FIRST_PROGRESS_LOAD.name());
        }
    }

    @Override
    public void setWebViewInstance(WebView webViewInstance) {
        // Writes the static field, replacing the WebView for every instance.
        webView = webViewInstance;
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the whole queue: pipeline updates may finish a pending close, a logout closes the
        // page, and any other event goes to the base class.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case APP_STARTUP_PIPELINE_STATUS_UPDATE:
                    if (getOrchestratorInterface().hasPipelineCompleted()) {
                        handleMembersCloseRealityChecks();
                    }
                    break;
                case AUTH_LOGGED_OUT:
                    close();
                    break;
                default:
                    super.uiReadyToBeUpdated(uiEvent);
                    break;
            }
        }
    }
}
