/*
 * Base for the app's activities that ties Android lifecycle callbacks to app-wide providers
 * reached through AppDep, and owns one UIEventQueue and one PresentationLayer per instance.
 * onCreate builds the queue, registers on the event bus and creates the presentation layer before
 * super.onCreate, then inflates the subclass layout and binds views; saved state brings back
 * queued events, the permissions ResultReceiver and the system UI flags. The queue delivers events
 * only while isResumed is true, which onResume sets and onPause clears, and onResume also asks the
 * queue to flush into uiReadyToBeUpdated. onStart starts the comms service; onStop stops it unless
 * the configuration is changing, or runs the one-time cleanup when the activity is finishing.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.ActivityRequestCodes;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.navigation.HandledEventsTracker;
import app.navigation.Registrable;
import app.navigation.UiEvent;

import app.device2.DisplayUtilsKt;
import app.device2.UIEventQueue;

import app.config2.PresentationLayerProvider;

import app.core2.LocationServicesHelper;

import presentation.PresentationLayer;

import app.debug.FragmentManagerLogger;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements Registrable, PresentationLayerProvider, HandledEventsTracker {
    public static final String TAG = "f6.c";

    /**
     * Read by ActivityQueueCallback through isActivityResumed; true only between onResume and
     * onPause, so queued UI events wait while the activity is paused.
     */
    private boolean isResumed = false;

    /**
     * Makes cleanup run at most once, so unbinding, service shutdown, unregistering and timer
     * teardown are never repeated.
     */
    private boolean cleanedUp = false;

    /**
     * Bundle keys under which onSaveInstanceState stores values that onCreate reads back.
     */
    private static final String APP_RESTARTED_KEY = "APP_RESTARTED_KEY";
    private static final String RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY";
    private static final String SYSTEM_UI_VISIBILITY_KEY = "SYSTEM_UI_VISIBILITY_KEY";
    /**
     * Per instance, so each activity keeps the layer created by its own onCreate.
     */
    private PresentationLayer presentationLayer;

    // ButterKnife!
    public Unbinder unbinder;

    // Used to resolve permissions requests.
    private ResultReceiver resultReceiver;

    /**
     * Created first thing in onCreate; every queue method below needs onCreate to have run.
     */
    private UIEventQueue eventQueueHandler;

    /**
     * System UI flags kept on the decor view: saved across recreation, restored in onCreate and
     * re-applied by the visibility listener when cleared.
     */
    public int systemUIVisibility;

    /**
     * Layout resource passed to setContentView in onCreate, before ButterKnife binds views.
     */
    public abstract int injectLayout();

    /**
     * Passed to the UIEventQueue constructor when the queue is built in onCreate.
     */
    public abstract String getTag();

    /**
     * Static entry point so the queue callback can read the private resumed flag.
     */
    public static boolean isActivityResumed(BaseActivity owner){
        return owner.isResumedFlag();
    }

    private boolean isResumedFlag() {
        return isResumed;
    }

    /**
     * Called by the queue through ActivityQueueCallback.update once delivery is allowed;
     * subclasses can pull events with getUIEvent while hasUIEvents is true.
     */
    public abstract void uiReadyToBeUpdated();


    /**
     * The enforced locale is written into the override configuration before it reaches super.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfig) {
        AppDep.getDep().getUtility().applyEnforcedLocaleToOverrideConfiguration(overrideConfig);
        super.applyOverrideConfiguration(overrideConfig);
    }

    /**
     * The base context is wrapped with the enforced locale before super stores it, so resources
     * resolved through this activity use that locale.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        newBase = DisplayUtilsKt.filterLocale(newBase, AppDep.getDep().getClientConstantsProvider().getEnforcedLocale());
        super.attachBaseContext(newBase);
    }


    /**
     * Order: release view bindings, stop the comms service (skipped during configuration changes),
     * leave the event bus, then tell the lifecycle-safe timers the activity is gone.
     */
    private void cleanup() {
        if (!cleanedUp) {
            cleanedUp = true;

            unbinder.unbind();

            sendServiceShutdown();

            unregister();
            AppDep.getDep().getActivityLifeCycleSafeTimers().onDestroy();
        }
    }

    /**
     * These queue methods only delegate to the UIEventQueue created in onCreate.
     */
    public void addToUIEventQueue(UiEvent uiEvent) {
        eventQueueHandler.addToEventQueue(uiEvent);
    }

    @Override
    public PresentationLayer getPresentationLayer() {
        return presentationLayer;
    }

    public UiEvent getUIEvent() {
        return eventQueueHandler.getEvent();
    }

    @Override
    public boolean reKickEvent(long eventId) {
        return eventQueueHandler.reKickEvent(eventId);
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    private boolean isFullScreenApp() {
        return AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp);
    }

    @Override
    public List<Long> getHandledEventIds() {
        return eventQueueHandler.getHandledEventIds();
    }

    /**
     * Routes results by request code; super runs first in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (ActivityRequestCodes.getByValue(requestCode)) {
            case OAUTH_URL:
                // OAuth results are dropped when no OAuth provider is present.
                if (AppDepComponent.getComponentDep().getOauthProvider() == null) { return; }
                AppDepComponent.getComponentDep().getOauthProvider().onActivityResult(requestCode, resultCode, data);
                break;
            case LOCATION_SERVICES_ENABLE_REQUEST:
                // The location-settings result is turned into a bundle and sent under
                // LOCATION_SERVICES_ENABLE_REQUEST; with no registered receiver it is dropped.
                if (resultReceiver != null) {
                    Bundle bundle = AppDep.getDep().getLocationServicesSettingsProvider().createLocationServicesEnabledBundle(resultCode);
                    resultReceiver.send(LocationServicesHelper.LOCATION_SERVICES_ENABLE_REQUEST, bundle);
                }
                break;
            case GOOGLEPAY_PAYMENT_DATA_REQUEST_CODE:
                AppDep.getDep().getGooglePayProvider().handlePaymentResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * The presentation layer gets the first chance to handle back. If it does not consume it and
     * the fragment back stack is empty, finishAffinity closes this task's activities and the press
     * still goes to super. Example: not consumed with 0 entries runs both finishAffinity and
     * super; not consumed with 2 entries runs only super, which pops the stack; consumed does
     * nothing more.
     */
    @Override
    public void onBackPressed() {
        boolean consumed = presentationLayer.onBackKeyPressed();

        if (getSupportFragmentManager().getBackStackEntryCount() <= 0 && !consumed) {
            finishAffinity();
        }

        if (!consumed) {
            super.onBackPressed();
        }
    }

    /**
     * Queue, bus registration, presentation layer and auth/lifecycle providers are set up before
     * super.onCreate, so they already exist when super.onCreate restores fragments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        eventQueueHandler = new UIEventQueue(new ActivityQueueCallback(this), new ActivityQueueCallback(this), this.getTag());
        register();

        presentationLayer = new PresentationLayer(getSupportFragmentManager());
        presentationLayer.onCreate(savedInstanceState);
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnCreate(getSupportFragmentManager(), savedInstanceState);
        AppDep.getDep().getActivityLifeCycleInfoProvider().onCreate(savedInstanceState);

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up views in the inflated
        // hierarchy.
        setContentView(injectLayout());
        unbinder = ButterKnife.bind(this);

        // Recreated from saved state: queued events, the result receiver and the stored flags come
        // back, and the flags are pushed to the decor view at once.
        if (savedInstanceState != null) {
            eventQueueHandler.addSavedUIEvents(savedInstanceState);

            // Use a parceled result receiver up in here.
            resultReceiver = savedInstanceState.getParcelable(RESULT_RECEIVER_KEY);

            systemUIVisibility = savedInstanceState.getInt(SYSTEM_UI_VISIBILITY_KEY);

            getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
        } else {
            // Fresh start: timers are told about the new activity only here, and the flags are
            // captured from the window's current system UI visibility.
            AppDep.getDep().getActivityLifeCycleSafeTimers().onCreate();
            systemUIVisibility = getWindow().getDecorView().getWindowSystemUiVisibility();
        }
        FragmentManagerLogger.addBackStackChangedListener(getSupportFragmentManager());

        // Re-applies the stored system UI flags whenever they get cleared.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // Re-applies only when the new value shares no bit with the stored flags. Example:
            // stored 0x6 and new 0x2 overlap, so nothing happens; new 0 overlaps nothing and 0x6
            // is set again.
            if ((visibility & systemUIVisibility) == 0) {
                getWindow().getDecorView().setSystemUiVisibility(systemUIVisibility);
            }
        });

        // Full-screen feature: translucent bars are turned off and the window draws its own system
        // bar backgrounds.
        if (isFullScreenApp()) {
            Window w = getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            new UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_UI_VISIBILITY_UPDATED, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Presentation layer, receiver, flags, queued events and provider state are written before
     * super saves the rest.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresentationLayer().onSavedInstanceState(outState);

        // A null receiver is not stored, so the restore in onCreate reads null back.
        if (resultReceiver != null) {
            outState.putParcelable(RESULT_RECEIVER_KEY, resultReceiver);
        }

        outState.putInt(SYSTEM_UI_VISIBILITY_KEY, systemUIVisibility);

        eventQueueHandler.onSaveInstanceState(outState);
        AppDep.getDep().getActivityLifeCycleInfoProvider().onSaveInstanceState(outState);
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Providers hear the start and the comms service is requested on every start, before
     * super.onStart.
     */
    @Override
    public void onStart() {
        AppDep.getDep().getActivityLifeCycleInfoProvider().onStart(getBaseContext());
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnStart(getBaseContext());
        sendServiceStartupReq();
        super.onStart();
    }

    /**
     * Providers are notified before super.onStop runs.
     */
    @Override
    public void onStop() {
        AppDep.getDep().getActivityLifeCycleInfoProvider().onStop();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnStop();

        super.onStop();

        // Finishing runs the one-time cleanup, which includes service shutdown; otherwise only the
        // service is stopped, and sendServiceShutdown skips even that during a configuration
        // change.
        if (isFinishing()) {
            cleanup();
        } else {
            sendServiceShutdown();
        }
    }

    /**
     * unregister also runs here, so an activity destroyed without passing the finishing branch of
     * onStop still leaves the event bus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppDep.getDep().getActivityLifeCycleInfoProvider().onDestroy();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnDestroy();
        unregister();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (AppDepComponent.getComponentDep().getOauthProvider() == null) { return; }
        AppDepComponent.getComponentDep().getOauthProvider().onNewIntent(intent);
    }

    /**
     * Clearing the flag makes the queue's ready check fail, so events are held until the next
     * onResume.
     */
    @Override
    public void onPause() {
        AppDep.getDep().getActivityLifeCycleSafeTimers().onPause();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnPause();
        isResumed = false;
        super.onPause();
    }

    /**
     * Just forwards the data back.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are packed under permissionsArray and grantResultsArray and sent with the
        // original request code; with no receiver they are dropped, but super still runs.
        Bundle bundle = new Bundle();
        bundle.putStringArray("permissionsArray", permissions);
        bundle.putIntArray("grantResultsArray", grantResults);

        if (resultReceiver != null) {
            resultReceiver.send(requestCode, bundle);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Providers and timers are resumed before the resumed flag is set.
     */
    @Override
    public void onResume() {
        AppDep.getDep().getActivityLifeCycleInfoProvider().onResume(getBaseContext());
        AppDep.getDep().getActivityLifeCycleSafeTimers().onResume();
        AppDep.getDep().getAuthenticationProvider().activityLifecycleOnResume(getBaseContext(), getSupportFragmentManager());
        // Set before setUiReadyToBeUpdated so the queue's ready check, which reads this flag
        // through ActivityQueueCallback, already sees the activity as resumed; cached bus events
        // are posted to this activity at the same point.
        isResumed = true;
        AppDep.getDep().getEventCache().postEvents(this);

        setUiReadyToBeUpdated();
        super.onResume();
    }

    @Override
    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    public void sendServiceRequestMessage(ServiceMessageType messageType) {
        ServiceMessageType.send(messageType);
    }

    public void sendServiceRequestMessage(ServiceMessageType messageType, Bundle bundles) {
        ServiceMessageType.send(messageType, bundles);
    }

    /**
     * Skipped while changing configurations, so a recreation such as rotation keeps the comms
     * service running.
     */
    public void sendServiceShutdown() {
        if (!isChangingConfigurations()) {
            AppDep.getDep().getCommsServiceProvider().stopCommsService();
        }
    }

    public void sendServiceStartupReq() {
        AppDep.getDep().getCommsServiceProvider().startCommsService();
    }

    /**
     * Receives both permission results and location-settings results; it survives recreation
     * through saved state.
     */
    public void setPermissionsRequestResultReceiver(ResultReceiver rr) {
        resultReceiver = rr;
    }

    public void setUiReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated();
    }

    public void startInitialisationSequence() {
        AppDep.getDep().getCommsServiceProvider().startInitialisationSequence();
    }

    public void startReInitialisationSequence() {
        AppDep.getDep().getCommsServiceProvider().startReInitialisationSequence();
    }

    @Override
    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }
}
