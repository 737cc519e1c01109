/*
 * Game web-view fragment that can be preloaded into a hidden container and later shown in the main
 * container. It counts as displayed only when its view is created in the main container, and that
 * flag drives analytics tagging, back handling, accessibility and the finish result used on an
 * auth alert. The WebView is kept in a static field, so it is shared across instances until
 * clearWebViewInstance is called. Bus events are queued, then drained in uiReadyToBeUpdated to
 * pause, resume or close the game or to finish the web view. Child-support start and stop messages
 * bracket showing and destroying the fragment when that feature is enabled.
 */
package app.eltatix;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.components.webviews.base.WebViewResult;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_WebViewFragment;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_ChildSupport;
import com.calbeza.notabene.Parcels;

import app.navigation.AuthenticationManager;
import app.navigation.PreloadFragmentSwitcher;
import app.navigation.UiEvent;

import app.error2.ErrorFragment;
import app.error2.FailToLoadFragment;

import app.resources2.ViewIds;

import app.ui.event.ParcelableUiEventMessage;

import app.webbridge.DefaultNotificationsBridge;
import app.webbridge.GooglePayWebViewFragment;
import app.webbridge.NotificationsBridge;
import app.webbridge.PostMessageScript;

import app.webview2.UrlPluginWebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A fragment for the game web view
 */

public class EltaTixFragment extends GooglePayWebViewFragment implements PreloadFragmentSwitcher {

    /**
     * Serves as both the fragment tag and the back-stack name, so CLOSE pops back to this entry by
     * that name.
     */
    public static final String TAG = EltaTixFragment.class.getCanonicalName();
    /**
     * Saved-state key that keeps the analytics-tagged flag across recreation, so the screen is not
     * tagged twice.
     */
    private static final String ANALYTICS_TAGGED_KEY = "ANALYTICS_TAGGED_KEY";
    /**
     * Method names sent to the page's window as post messages to pause or resume play.
     */
    private static final String P2S_GAME_PAUSE = "p2s.game.pause";
    private static final String P2S_GAME_RESUME = "p2s.game.resume";
    /**
     * Every pause or resume message carries reason=bonus.
     */
    private static final String REASON_KEY = "reason";
    private static final String REASON_VALUE = "bonus";

    /**
     * Static, so all instances share one WebView; clearWebViewInstance is the only code here that
     * resets it.
     */
    @SuppressLint("StaticFieldLeak")
    private static WebView webView;

    private GameDictionary gameDictionary;
    /**
     * Created in onCreate before super.onCreate and set to null in onDestroy.
     */
    public SagalaWebViewClient sagalaWebViewClient;
    /**
     * Set to true only in onCreateView for the main container; no shown code sets it back to
     * false.
     */
    private boolean displayed;
    private boolean analyticsScreenTagged;

    @Override
    public FragmentTransaction getPreloadFragmentTransaction(FragmentTransaction fragmentTransaction) {
        // Preloading adds the fragment to the preload container with no back-stack entry and no
        // animations.
        fragmentTransaction.add(ViewIds.gamePreloadingContainer, this, TAG);
        return fragmentTransaction;
    }

    @Override
    public FragmentTransaction getShowFragmentTransaction(FragmentTransaction fragmentTransaction) {
        // Showing adds it to the main container with fades and a back-stack entry named TAG, which
        // CLOSE later pops.
        fragmentTransaction
                .addToBackStack(TAG)
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .add(ViewIds.mainContainer, this, TAG);
        return fragmentTransaction;
    }

    @Override
    public FragmentTransaction getShowPreloadedFragmentTransaction(FragmentTransaction fragmentTransaction) {
        // Builds the same transaction as getShowFragmentTransaction.
        fragmentTransaction
                .addToBackStack(TAG)
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .add(ViewIds.mainContainer, this, TAG);
        return fragmentTransaction;
    }

    @Override
    public WebView getWebViewInstance() {
        return webView;
    }

    @Override
    public void setWebViewInstance(WebView webView) {
        EltaTixFragment.webView = webView;
    }

    public static void clearWebViewInstance() {
        webView = null;
    }

    @Override
    public UrlPluginWebViewClient getWebviewClient() {
        return sagalaWebViewClient;
    }

    @Override
    public NotificationsBridge createJavaScriptInterfaceInstance() {
        return new DefaultNotificationsBridge();
    }

    @Override
    public WebView createWebViewInstance() {
        // Adjusts the WebView that the superclass created; the returned instance is that same
        // object.
        WebView webView = super.createWebViewInstance();

        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();

        // Third-party cookies are accepted through the shared settings factory, not through
        // WebSettings.
        webViewSettingsFactory.setAccept3dPartyCookies(webView, true);

        // Allow http resources to be loaded along with the https content
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // fit the game page to the screen width
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setGeolocationEnabled(true);

        return webView;
    }

    private String getGameToken() {
        // The "GameToken" argument is reported as the GameName analytics attribute.
        return getArguments().getString("GameToken");
    }

    private AuthenticationManager getAuthProvider() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited();
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains every queued event; after the switch, each event is also passed to the superclass
        // per-event handler.
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();

            switch (uiEvent.getUIEventType()) {
                case AUTH_SESSION_EXPIRED:
                    // Only the message constructor runs; this class takes no other step for
                    // session expiry.
                    new UIEventMessage_FinishWebView<>(WebViewResult.GAMECLOSE_DUE_TO_SESSION_EXPIRED);
                    break;
                case RESUME_GAME_PLAY_WEBVIEW_FRAGMENT:
                    resumeSagalaGamePlay();
                    break;
                case PAUSE_GAME_PLAY_WEBVIEW_FRAGMENT:
                    pauseSagalaGamePlay();
                    break;
                case CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT:
                    // Pops this fragment's back-stack entry and every entry above it.
                    getFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    break;
                case AUTH_ALERT_WILL_DISPLAY:
                    Object dataObject = uiEvent.getDataObject();

                    // When the event carries a Bundle, the game dictionary is wrapped into it
                    // under GAME_DICTIONARY_KEY, the same key onCreate reads from the arguments.
                    if (dataObject instanceof Bundle) {
                        ((Bundle) dataObject).putParcelable("GAME_DICTIONARY_KEY", Parcels.wrap(gameDictionary));
                    }

                    // Returns to the app's standard screen mode before finishing.
                    setSystemUIVisibility(appStandardScreenMode);

                    // A displayed fragment finishes with TMP_GAMECLOSE_DUE_TO_AUTH_ALERT, and a
                    // preloaded one with TMP_GAMECLOSE_PRELOADED_DUE_TO_AUTH_ALERT.
                    new UIEventMessage_FinishWebView<>(isDisplayed()? WebViewResult.TMP_GAMECLOSE_DUE_TO_AUTH_ALERT : WebViewResult.TMP_GAMECLOSE_PRELOADED_DUE_TO_AUTH_ALERT);
                    break;
            }

            super.uiReadyToBeUpdated(uiEvent);
        }
    }

    public GameDictionary getGameDictionary() {
        return gameDictionary;
    }

    @Override
    public boolean isDisplayed() {
        return displayed;
    }

    @Override
    public void handleWebViewFinishEventMessage(UIEventMessage_FinishWebView finishMessage) {
        //Left blank. Keep it empty !!!!
    }

    /**
     * Called from onCreate; it replaces any earlier client with a new, initialised one.
     */
    public void initSagalaWebviewClient() {
        sagalaWebViewClient = new SagalaWebViewClient();
        sagalaWebViewClient.init();
    }

    @Override
    public Class<? extends ErrorFragment> getFailToLoadFragmentClass() {
        return FailToLoadFragment.class;
    }

    @Override
    public String getAnalyticsTag() {
        String tag = super.getAnalyticsTag();

        // The game-play tag replaces the inherited tag only while the fragment is displayed and
        // not yet tagged; after that, the inherited tag returns.
        if (!analyticsScreenTagged && isDisplayed()) {
            tag = AnalyticsTags.Screens.getGamePlayTag();
        }

        return tag;
    }

    @Override
    public void analyticsTagScreen() {
        // Tags the screen at most once, and only while displayed; the flag then persists through
        // saved state.
        if (!analyticsScreenTagged && isDisplayed()) {
            super.analyticsTagScreen();
            analyticsScreenTagged = true;
        }
    }

    @Override
    public Map<String, String> getAnalyticsAttributes() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("GameName", getGameToken());

        return hashMap;
    }

    @Override
    public boolean onBackKeyPressed() {
        // The superclass gets the key first. A displayed fragment that is left unhandled finishes
        // the web view and consumes the key, while a preloaded one returns the superclass result
        // unchanged.
        boolean backKeyHandled = super.onBackKeyPressed();

        //Handle the back-button only if the fragment is displayed and the internal web views can't do back themselves
        if (!backKeyHandled && isDisplayed()) {
            new UIEventMessage_FinishWebView<>(WebViewResult.GAMECLOSE_DUE_TO_GAMEPLAYWEBVIEW_FRAGMENT_BACK_PRESSED);
            backKeyHandled = true;
        }

        return backKeyHandled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The client is created before super.onCreate, so getWebviewClient already returns it
        // while the superclass sets up.
        initSagalaWebviewClient();

        setHasShadedBackground(false);
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        if (args != null) {
            // With no arguments, gameDictionary stays null.
            Parcelable wrap = args.getParcelable("GAME_DICTIONARY_KEY");
            gameDictionary = Parcels.unwrap(wrap);
        }

        if (savedInstanceState != null) {
            // Restores the tagged flag, defaulting to false when it was never saved.
            analyticsScreenTagged = savedInstanceState.getBoolean(ANALYTICS_TAGGED_KEY, false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Creation in the main container is what makes the fragment displayed. There it also
        // suppresses the inactivity alert, which onDestroy re-enables, and starts the shown flow.
        // Creation in the preload container skips all of this.
        if (container != null && container.getId() == ViewIds.mainContainer) {
            getAuthProvider().suppressInactivityAlert(true);
            displayed = true;
            handleGameShown();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown clears the client, stops child support and re-enables the inactivity alert; the
        // static WebView is left as it is.
        sagalaWebViewClient = null;
        processChildSupport(UIEventMessageType.CHILDSUPPORT_STOP);
        getAuthProvider().suppressInactivityAlert(false);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMessage(@NonNull UIEventMessage_WebViewFragment eventMessage){
        // The subscribers only enqueue; uiReadyToBeUpdated processes the messages later.
        addToUIEventQueue(eventMessage);
    }
    @Subscribe
    public void onEventMessage(@NonNull ParcelableUiEventMessage eventMessage){
        addToUIEventQueue(eventMessage);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Override to do nothing
    }

    @Override
    public void onResume() {
        super.onResume();

        setSystemOrientation(2);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Persists the tagged flag so onCreate can restore it.
        outState.putBoolean(ANALYTICS_TAGGED_KEY, analyticsScreenTagged);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass builds the view; accessibility is then set from the displayed
        // flag.
        showInGameSessionHeadersAsAppropriate();
        initFocusability(view);
    }

    /* ---------------------- */
    /* Private helper methods */
    /* ---------------------- */

    private void handleGameShown() {
        // Runs after displayed has been set, so analyticsTagScreen passes its displayed check. It
        // then announces the open game and starts child support.
        analyticsTagScreen();
        new UIEventMessage_WebViewFragment (UIEventMessageType.OPEN_GAME_PLAY_WEBVIEW_FRAGMENT);
        processChildSupport(UIEventMessageType.CHILDSUPPORT_START);
    }

    private void initFocusability(View view) {
        // A preloaded view hides itself and its descendants from accessibility services; a
        // displayed one uses the automatic setting.
        int importantForAccessibility = (displayed) ? View.IMPORTANT_FOR_ACCESSIBILITY_AUTO:
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;

        view.setImportantForAccessibility(importantForAccessibility);
    }

    private void pauseSagalaGamePlay() {
        // Builds a window post message for pause and runs it in the page as JavaScript; resume
        // works the same way.
        PostMessageScript pms = getSagalaPostMessage(P2S_GAME_PAUSE);
        evaluateJavascript(pms.getAsEvaluateJavaScriptString());
    }

    private void processChildSupport(UIEventMessageType event) {
        // The child-support message is sent only when that regulated feature is enabled; otherwise
        // start and stop do nothing.
        if (AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().
                isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.ChildSupport)) {
            new UIEventMessage_ChildSupport(event);
        }
    }

    private void resumeSagalaGamePlay() {
        PostMessageScript pms = getSagalaPostMessage(P2S_GAME_RESUME);
        evaluateJavascript(pms.getAsEvaluateJavaScriptString());
    }

    private PostMessageScript getSagalaPostMessage(String method) {
        // The script targets "window", and each message gets the reason parameter.
        PostMessageScript pms = new PostMessageScript(method, "window", true);
        pms.addParameter(REASON_KEY, REASON_VALUE);
        return pms;
    }

    private void showInGameSessionHeadersAsAppropriate() {
        // Session headers are shown in the child fragment manager only when the in-game display
        // feature is enabled.
        if (AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().
                isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SessionHeaderInGameDisplay)) {
            getPresentationLayer().showInGameSessionHeadersAsAppropriate(getChildFragmentManager());
        }
    }
}
