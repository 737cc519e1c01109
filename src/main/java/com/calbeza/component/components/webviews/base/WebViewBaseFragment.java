/*
 * Base dialog fragment that gives a subclass one WebView, keeps that WebView across configuration
 * changes, and restores the activity's system UI state when it goes away. onCreate creates the
 * WebView, or points an existing one's MutableContextWrapper at the new context, and loads the
 * argument URL only when shouldLoadUrlFromArguments allows it. onCreateView moves the WebView into
 * the container, and onDestroy destroys it unless onSaveInstanceState ran since the last onResume.
 * Event-bus messages are only queued; uiReadyToBeUpdated drains the queue and dispatches email,
 * telephone, close, connectivity-error and retry events. Subclasses supply where the WebView is
 * stored, its WebViewClient, the error fragment class and the close handling.
 */
package com.calbeza.component.components.webviews.base;

import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.download_provider.DownloadData;
import com.calbeza.component.components.download_provider.UIEventMessage_Download;
import com.calbeza.component.components.webviews.WebChromeClientFactory;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendEmailIntent;
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_SendTelephoneIntent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility;

import app.error2.ErrorFragment;
import app.error2.ErrorUiEvent;
import uievent.UIEventMessage2;
import app.base.BaseDialogFragment2;
import app.resources2.LayoutIds;
import app.navigation.UiEvent;
import urls.UrlResolver;
import app.device2.LifecycleUtilsKt;
import app.webbridge.NotificationsBridge;
import app.webview.WebViewConfigurator;
import androidx.viewbinding.ViewBinding;

public abstract class WebViewBaseFragment<V extends ViewBinding> extends BaseDialogFragment2<V> implements WebChromeClientFactory.FullScreenModeListener, WebChromeClientFactory.ProgressBarDelegate {

    /**
     * Progress at or above this value hides the progress bar in onProgressChanged, so the bar
     * disappears before the page reports 100.
     */
    public static final int PROGRESS_VISUALLY_COMPLETED_PERCENT = 80;
    public static final int PROGRESS_FULLY_COMPLETED_PERCENT = 100;
    /**
     * Immersive-sticky flags that hide the status and navigation bars while keeping the layout
     * stable. They are used for video full screen and, when the full-screen app feature is on, as
     * the normal mode.
     */
    public static final int FULL_SCREEN_MODE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Mode restored when leaving video full screen; it stays 0 unless the full-screen app feature
     * is enabled.
     */
    private int normalScreenMode = 0;
    /**
     * System UI visibility the activity had before this fragment changed it, read at first
     * creation or from saved state and reapplied by destroyWebViewInstance.
     */
    public int appStandardScreenMode = 0;
    /**
     * Last mode sent by setSystemUIVisibility; it is saved with the state and reapplied in
     * onResume, so a full-screen video stays full screen after returning.
     */
    private int lastSystemUIVisibility = 0;
    /**
     * Stays -1 until it is captured from the activity or saved state; destroyWebViewInstance
     * passes it to setSystemOrientation.
     */
    private int appStandardScreenOrientation = -1;

    public WebViewConfigurator webViewSettingsFactory = new WebViewConfigurator();
    public WebChromeClientFactory webChromeClientFactory = new WebChromeClientFactory();

    private static final String ABOUT_BLANK_URL = "about:blank";
    @BindView(5451) public ViewGroup webViewContainerParent;
    @BindView(5450) public FrameLayout webViewContainer;
    @BindView(5453) public ProgressBar webviewProgressBar;

    /**
     * Set by setLoadFromHistory or restored from saved state; when true, onCreate does not load
     * the argument URL.
     */
    private boolean loadFromHistory = false;
    /**
     * True from onSaveInstanceState until the next onResume, or until a new WebView is made: the
     * WebView is then kept for the recreated fragment instead of being destroyed.
     */
    private boolean calledSaveInstanceState = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            loadFromHistory = savedInstanceState.getBoolean("LOAD_FROM_HISTORY", false);
        }

        setNormalScreenMode(savedInstanceState);
        // The WebView must exist before shouldLoadUrlFromArguments runs, because that method reads
        // the WebView's original and current URLs.
        generateWebView();
        if (shouldLoadUrlFromArguments(savedInstanceState)) {
            // History is cleared so back navigation cannot return to pages from an earlier load in
            // a reused WebView.
            getWebViewInstance().clearHistory();
            getWebViewInstance().loadUrl(UrlResolver.getUrlToLoad(getArgumentsBundle()));
        }
    }

    /**
     * Reads the activity's live mode and orientation only on first creation; on recreation it uses
     * the saved values instead. With no saved state and no activity, both keep their defaults.
     * Example: on first creation with the feature off, lastSystemUIVisibility becomes 0, so
     * onResume sends 0.
     */
    private void setNormalScreenMode(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            appStandardScreenMode = savedInstanceState.getInt("STANDARD_SCREEN_MODE");
            appStandardScreenOrientation = savedInstanceState.getInt("STANDARD_SCREEN_ORIENTATION");
        } else if (getActivity() != null) {
            appStandardScreenMode = getActivity().getWindow().getDecorView().getWindowSystemUiVisibility();
            appStandardScreenOrientation = getActivity().getRequestedOrientation();
        }

        if (isFullScreenApp()) {
            normalScreenMode = FULL_SCREEN_MODE;
        }

        this.lastSystemUIVisibility = savedInstanceState != null ? savedInstanceState.getInt("LAST_SYSTEM_UI_VISIBILITY") : normalScreenMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("LOAD_FROM_HISTORY", this.loadFromHistory);
        outState.putInt("STANDARD_SCREEN_MODE", appStandardScreenMode);
        outState.putInt("STANDARD_SCREEN_ORIENTATION", appStandardScreenOrientation);
        outState.putInt("LAST_SYSTEM_UI_VISIBILITY", lastSystemUIVisibility);
        // Tells destroyWebViewInstance to keep the WebView for the recreated fragment.
        calledSaveInstanceState = true;
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // When container is null, the WebView is not attached to this view.
        if (container != null) {
            WebView instance = getWebViewInstance();
            if (instance != null) {
                ViewParent parent = instance.getParent();
                // A view can have only one parent, so the WebView is detached from the container
                // of the previous view hierarchy before it is added here. Any other children of
                // that old parent are removed as well.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeAllViews();
                }
                getWebViewContainer().addView(instance);
            }
        }

        return result;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker(getLifecycle(), view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        // Reapplies the last mode sent, which may be full screen rather than the normal mode.
        setSystemUIVisibility(lastSystemUIVisibility);
        new UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        if (getWebViewInstance() != null) {
            getWebViewInstance().onResume();
        }
        // Cleared here so that a destroy following a resumed state, rather than a save, frees the
        // WebView.
        calledSaveInstanceState = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getWebViewInstance() != null) {
            getWebViewInstance().onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the WebView so it outlives this view hierarchy and can be re-added in the next
        // onCreateView.
        if (getWebViewContainer() != null) {
            getWebViewContainer().removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Restores the activity's UI mode, keyboard mode and orientation, and frees the WebView
        // unless state was saved.
        destroyWebViewInstance();
        super.onDestroy();
    }

    @Override
    public boolean onBackKeyPressed() {
        // Back first steps through WebView history; returning false leaves the key to the caller.
        if (getWebViewInstance() != null && getWebViewInstance().canGoBack()) {
            getWebViewInstance().goBack();
            return true;
        }
        return false;
    }

    /**
     * Returns false when there are no arguments, state was saved, or history is to be used.
     * Otherwise it loads when the arguments are a deeplink, the WebView has no URL yet, or, on
     * first creation, the argument URL differs from the original URL. Example: a reused WebView
     * already showing the argument URL, with no saved state, returns false and keeps its page. The
     * WebView must not be null here.
     */
    public boolean shouldLoadUrlFromArguments(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null || this.hasCalledSaveInstanceState() || this.loadFromHistory) {
            return false;
        }

        String originalUrl = getWebViewInstance().getOriginalUrl();
        String currentUrl = getWebViewInstance().getUrl();
        String argumentsUrl = UrlResolver.getUrlToLoad(getArgumentsBundle());

        return UrlResolver.isDeeplink(getArguments()) || originalUrl == null || currentUrl == null || (savedInstanceState == null && !argumentsUrl.equals(originalUrl));
    }

    public abstract Class<? extends ErrorFragment> getFailToLoadFragmentClass();

    /**
     * Removes the child error fragment tagged with the error class's canonical name; it does
     * nothing when no such fragment is shown.
     */
    public void clearErrorScreen() {
        if (hasErrorScreen()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = childFragmentManager.beginTransaction();
            Fragment errorFragment = getChildFragmentManager().findFragmentByTag(getFailToLoadFragmentClass().getCanonicalName());
            ft.remove(errorFragment);
            ft.commit();
        }
    }

    public boolean hasErrorScreen() {
        return getChildFragmentManager().findFragmentByTag(getFailToLoadFragmentClass().getCanonicalName()) != null;
    }

    private boolean isFullScreenApp(){
        return AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp);
    }

    /**
     * Records the mode so that onResume and onSaveInstanceState can restore it.
     */
    public void setSystemUIVisibility(int mode) {
        new UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_UI_VISIBILITY_UPDATED, mode);
        lastSystemUIVisibility = mode;
    }

    @Override
    public void onFullScreenModeChanged(boolean isFullScreen) {
        setSystemUIVisibility(isFullScreen ? FULL_SCREEN_MODE : normalScreenMode);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Example: a progress of 79 shows the bar, while 80 and above hide it.
        setProgressBarVisible(newProgress < PROGRESS_VISUALLY_COMPLETED_PERCENT);
    }

    /**
     * Storage of the WebView is left to subclasses. Every method here reads it through this
     * getter, and it is null before generateWebView and after a destroy.
     */
    public abstract WebView getWebViewInstance();
    public abstract void setWebViewInstance(WebView webViewInstance);
    public abstract WebViewClient getWebviewClient();
    public abstract void handleWebViewFinishEventMessage(UIEventMessage_FinishWebView webViewInFocus);

    /**
     * Each bus event is only queued; uiReadyToBeUpdated does the handling.
     */
    @Subscribe
    public void onEventMessage(final UIEventMessage2 webViewInFocus) {
        addToUIEventQueue(webViewInFocus);
    }

    @Subscribe
    public void onEventMessage(final ErrorUiEvent webViewInFocus) {
        addToUIEventQueue(webViewInFocus);
    }

    @Subscribe
    public void onEventMessage(final UIEventMessage_FinishWebView webViewInFocus) {
        addToUIEventQueue(webViewInFocus);
    }

    @Subscribe
    public void onEventMessage(final UIEventMessage_SendEmailIntent webViewInFocus) {
        addToUIEventQueue(webViewInFocus);
    }

    @Subscribe
    public void onEventMessage(final UIEventMessage_SendTelephoneIntent webViewInFocus) {
        addToUIEventQueue(webViewInFocus);
    }

    @Override
    public void uiReadyToBeUpdated() {
        // Drains the queue in order and handles each event through the single-event overload.
        while (hasUIEvents()) {
            UiEvent nextUiEvent = getUiEvent();
            uiReadyToBeUpdated(nextUiEvent);
        }
    }

    @Override
    public void uiReadyToBeUpdated(UiEvent data) {
        // Event types not listed get no handling here. Every event, handled or not, is still
        // passed to super afterwards.
        switch (data.getUIEventType()) {
            case WEBVIEW_SEND_EMAIL_INTENT:
                sendEmailIntent((UIEventMessage_SendEmailIntent) data);
                break;
            case WEBVIEW_SEND_TELEPHONE_INTENT:
                sendTelephoneIntent((UIEventMessage_SendTelephoneIntent) data);
                break;
            case WEBVIEW_CLOSE_WITH_RESULT:
                handleWebViewFinishEventMessage((UIEventMessage_FinishWebView) data);
                break;
            case WEBVIEW_CONNECTIVITY_ERROR:
                getPresentationLayer().showChildFailToLoad(getFailToLoadFragmentClass(), getChildFragmentManager());
                break;
            case CONNECTIVITY_FAIL_RETRY:
                handleConnectivityRetry();
                break;
        }
        super.uiReadyToBeUpdated(data);
    }

    /**
     * Removes the error screen before reloading so that the page shows again.
     */
    public void handleConnectivityRetry() {
        clearErrorScreen();
        getWebViewInstance().reload();
    }

    /**
     * A new WebView clears the saved-state flag. An existing one keeps its page and history and
     * only receives the new context. Keyboard focus mode is applied in both cases.
     */
    public void generateWebView() {
        if (getWebViewInstance() == null) {
            this.resetHasCalledSaveInstanceState();
            setWebViewInstance(createWebViewInstance());
        } else {
            recontextWebViewInstance();
        }
        webViewSettingsFactory.setupKeyboardFocusMode(getWebViewInstance());
    }

    /**
     * Works only for WebViews whose context is a MutableContextWrapper, as createWebViewInstance
     * builds them. This rebinds the WebView from the old fragment's context to the current one.
     */
    public void recontextWebViewInstance() {
        ((MutableContextWrapper) getWebViewInstance().getContext()).setBaseContext(getContext());
    }

    public void destroyWebViewInstance() {
        setSystemUIVisibility(appStandardScreenMode);
        new UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Skipped after onSaveInstanceState so the recreated fragment can reuse the same WebView.
        if (!hasCalledSaveInstanceState() && getWebViewInstance() != null) {
            // Loading a blank page first stops the current page's content before destroy.
            getWebViewInstance().loadUrl(ABOUT_BLANK_URL);
            getWebViewInstance().destroy();
            setWebViewInstance(null);
        }

        setSystemOrientation(appStandardScreenOrientation);
    }

    public WebView createWebViewInstance() {
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(getContext());
        // Built on a MutableContextWrapper so that recontextWebViewInstance can swap its context
        // later.
        WebView instance = new WebView(mutableContextWrapper);
        webViewSettingsFactory.setup(instance);
        instance.setWebViewClient(getWebviewClient());
        // This fragment acts as both the full-screen listener and the progress delegate.
        webChromeClientFactory.setupWebChromeClient(instance, getWebviewClient(), this, this);
        NotificationsBridge notificationsBridge = createJavaScriptInterfaceInstance();
        // One bridge object is exposed to page JavaScript under one or two names; the second name
        // is added only when an OAuth provider exists and is supported.
        instance.addJavascriptInterface(notificationsBridge, "AndroidNotificationsInterface");
        if (AppDepComponent.getComponentDep().getOauthProvider() != null
                &&  AppDepComponent.getComponentDep().getOauthProvider().isSupported()) {
            instance.addJavascriptInterface(notificationsBridge, "members");
        }

        // Downloads are handed on with the cookies stored for the URL. The user agent, content
        // disposition and length are not passed on.
        instance.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
            DownloadData downloadData = new DownloadData(url, mimeType, null, cookies);
            new UIEventMessage_Download(UIEventMessageType.DOWNLOAD_START_DOWNLOAD, downloadData);
        });

        instance.setAccessibilityDelegate(new View.AccessibilityDelegate());
        return instance;
    }

    /**
     * Subclasses can override this to expose a different bridge object.
     */
    public NotificationsBridge createJavaScriptInterfaceInstance() {
        return new NotificationsBridge();
    }

    public boolean hasCalledSaveInstanceState() {
        return calledSaveInstanceState;
    }

    public void resetHasCalledSaveInstanceState() {
        calledSaveInstanceState = false;
    }

    public FrameLayout getWebViewContainer() {
        return webViewContainer;
    }

    public ViewGroup getWebViewContainerParent() {
        return webViewContainerParent;
    }

    @Override
    public int getInjectLayout() {
        return LayoutIds.webview_screen;
    }

    public void sendEmailIntent(UIEventMessage_SendEmailIntent successfulSignup) {
        AppDepComponent.getComponentDep().getUtilityInterface().sendEmailIntent(getContext(), successfulSignup.getUrl());
    }

    public void sendTelephoneIntent(UIEventMessage_SendTelephoneIntent sendTelephoneIntent) {
        AppDepComponent.getComponentDep().getUtilityInterface().sendTelephoneIntent(getContext(), sendTelephoneIntent.getTelephoneNumber());
    }

    public void setLoadFromHistory(boolean loadFromHistory) {
        this.loadFromHistory = loadFromHistory;
    }

    public Bundle getArgumentsBundle() {
        // Dialog data takes precedence over plain fragment arguments.
        return getDialogModel() != null ? getDialogModel().getDialogData() : getArguments();
    }

    public void evaluateJavascript(String javascript) {
        WebView webViewInstance = getWebViewInstance();
        if (webViewInstance != null) {
            // The result callback is null, so any value the script returns is discarded.
            webViewInstance.evaluateJavascript(javascript, null);
        }
    }

    public ProgressBar getWebViewProgressBar() {
        return webviewProgressBar;
    }

    public void setProgressBarVisible(boolean visible) {
        ProgressBar progressBar = getWebViewProgressBar();
        if (progressBar != null) {
            // GONE also frees the bar's layout space.
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * Replaces the WebView with a fresh one and loads the URL from the given arguments; it does
     * nothing before the container view exists. Because the old instance is set to null first,
     * generateWebView builds a new WebView rather than rebinding the old one's context.
     */
    public void preloadChangeUrl(Bundle arguments) {
        if (getWebViewContainer() != null) {
            if (getWebViewInstance() != null) {
                getWebViewContainer().removeView(getWebViewInstance());
                getWebViewInstance().destroy();
                setWebViewInstance(null);
            }
            generateWebView();
            getWebViewContainer().addView(getWebViewInstance());
            getWebViewInstance().loadUrl(UrlResolver.getUrlToLoad(arguments));
        }
    }
}
