/*
 * Decides after each finished game whether to ask for a Google Play in-app review, keeping its
 * state in private SharedPreferences: the pre-game balance, the time of the last positive decision
 * and the app version code at which the flow was launched. gamePlayStarting must run before a game
 * so that handleIncomingEvents, on a GAMEPLAY_IS_FINISHED event queued by onEventMessage, can
 * compare the new total balance against it and post RATE_MY_APP_SHOW. showTaldeNixDialog then
 * requests the review flow, and CompletionCallback hands the result to
 * handleReviewRequestCompleted, which launches the flow or sends -1 to the caller's
 * ResultReceiver.
 */
package app.taldenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.enums.Environment;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.component.enums.Store;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_GamePlay;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;

import app.events.EventHandler;
import app.gameinfo.CallbackRouter;
import app.navigation.Logger2;
import app.navigation.UiEvent;
import app.ui.event.PresentationEventMessage;
import org.greenrobot.eventbus.Subscribe;
import kotlin.text.StringsKt;

/**
 * Decides when to ask the user for a Google Play review and launches the review flow.
 */
@SuppressWarnings("WeakerAccess")
public final class TaldeNixProvider extends EventHandler implements TaldeNixProviderInterface {
    @Deprecated
    public static final String FLOW_REQUEST_FAILED_LOG_MESSAGE = "TaldeNixProvider: Failed to get a RateApp flow, so we did not asked Google to show the RateApp flow.";
    @Deprecated
    public static final String ASKED_FOR_REVIEW_LOG_MESSAGE =  "TaldeNixProvider: We asked Google to show the RateApp flow.";
    @Deprecated
    public static final String SHOULD_NOT_DISPLAY_LOG_MESSAGE =  "TaldeNixProvider: ShouldDisplay evaluated false, we are not asking Google to show the RateApp flow.";
    @Deprecated
    public static final String FILENAME = "TaldeNixPrefs";
    @Deprecated
    public static final String LAST_VERSION_STORED_KEY = "LAST_VERSION_STORED";
    @Deprecated
    public static final String LAST_REQUESTED_DATE_KEY = "LAST_REQUESTED_DATE";

    /**
     * Stores the balance at game start, used to detect a balance increase after the game.
    */
    @Deprecated
    public static final String BALANCE_KEY = "BALANCE";

    /**
     * The L suffixes keep the whole product in long arithmetic; the result, 7,776,000,000 ms,
     * would not fit in an int.
     */
    @Deprecated
    public static final long MINIMUM_REVIEW_INTERVAL = 60L * 60L * 24L * (long)90 * (long)1000; // 90 days in milliseconds

    /**
     * Holds every piece of state this class keeps across launches; reset wipes all of it at once.
     */
    private final SharedPreferences prefs;
    private final ReviewManager manager;

    public TaldeNixProvider(final Context applicationContext) {
        super();
        prefs = applicationContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        manager = ReviewManagerFactory.create(applicationContext);
        // Called after both final fields are assigned, so anything reached through registration
        // already sees them set.
        register();
    }

    /**
     * Reached from CompletionCallback.onComplete when the review-flow request task finishes.
     */
    public static void handleReviewRequestCompleted(TaldeNixProvider provider, Activity activity, ResultReceiver completion, Task task) {
        onRequestCompleted(provider, activity, completion, task);
    }

    /**
     * Exposes onReviewFlowLaunched to listener objects outside this class.
     */
    public static void handleReviewFlowLaunched(TaldeNixProvider provider, ResultReceiver completion, Task task) {
        onReviewFlowLaunched(provider, completion, task);
    }

    private double getBeforeGameBalance() {
        // The balance is stored as raw double bits in a long; a missing key gives 0 bits, which
        // decodes to 0.0.
        return Double.longBitsToDouble(prefs.getLong(BALANCE_KEY, 0));
    }

    private long calculateLastRequestInterval(Long requestDate) {
        // Returns 0 for null, but shouldDisplayAlert only calls this after its own null check.
        return null != requestDate ? System.currentTimeMillis() - requestDate : 0L;
    }

    private boolean getDoNotShowAgain() {
        // True only when a stored version exists and equals the current version code, so an update
        // with a new version code reopens the prompt; the -1 default is never used because
        // contains is checked first.
        return prefs.contains(LAST_VERSION_STORED_KEY)
                && AppDepComponent.getComponentDep().getDynamicConstantsInterface().getAppVersionCode() == prefs.getInt(LAST_VERSION_STORED_KEY, -1);
    }

    private String getEnvironment() {
        return AppDepComponent.getComponentDep().getDynamicConstantsInterface().getEnvironment();
    }

    private Long getLastRequestedDate() {
        // Returns null rather than 0 when nothing is stored, so "never asked" stays distinct from
        // a stored timestamp.
        return prefs.contains(LAST_REQUESTED_DATE_KEY)
                ? prefs.getLong(LAST_REQUESTED_DATE_KEY, 0) : null;
    }

    private String getStore() {
        return AppDepComponent.getComponentDep().getDynamicConstantsInterface().getStore();
    }

    private boolean isFeatureEnabled() {
        return AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.TaldeNix);
    }

    private boolean isPlayStore() {
        // The store flavor is compared case-insensitively.
        return StringsKt.equals(getStore(), Store.GooglePlay.flavor(), true);
    }

    private long minimumReviewInterval() {
        // Any environment other than Live (case-insensitive) uses 60,000 ms, so prompts can repeat
        // every minute outside Live.
        return !StringsKt.equals(getEnvironment(), Environment.Live.toString(), true)
                ? 1000 * 60L : MINIMUM_REVIEW_INTERVAL;
    }

    private void setDoNotShowAgain()  {
        final int versionCode = AppDepComponent.getComponentDep().getDynamicConstantsInterface().getAppVersionCode();
        final SharedPreferences.Editor editor = prefs.edit();
        // apply writes asynchronously; the value lands in memory at once, so later reads in this
        // process already see it.
        editor.putInt(LAST_VERSION_STORED_KEY, versionCode).apply();
    }

    private void setLastRequestedDate(long value) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(LAST_REQUESTED_DATE_KEY, value).apply();
    }

    /**
     * Checks run in order: version already prompted, feature flag and Play Store build, then
     * balance increase, then the interval. Any failing check returns false.
     */
    private boolean shouldDisplayAlert(Double currentBalance, Long lastRequestDate) {
        if (getDoNotShowAgain()) {
            return false;
        }

        // Only shown when the feature is enabled and this is a Play Store build
        if (!isFeatureEnabled()
            || !isPlayStore()) {
            return false;
        }

        // A null balance counts as 0.0, and the comparison is strict: with 100.0 stored before the
        // game, an end balance of 100.0 gives false and 120.5 gives true.
        final boolean balanceIncrease = (null != currentBalance ? currentBalance : 0.0) > getBeforeGameBalance();

        // With no stored date the interval is skipped. In Live, a request 30 days ago gives an
        // interval of 2,592,000,000 ms, below 7,776,000,000, so the result is false.
        return balanceIncrease && (null == lastRequestDate || calculateLastRequestInterval(lastRequestDate) >= minimumReviewInterval());
    }

    @Override
    public void gamePlayStarting(final Double currentBalance) {
        // Stores 0 when no balance is available.
        final SharedPreferences.Editor editor = prefs.edit();
        // doubleToLongBits and longBitsToDouble in getBeforeGameBalance round-trip the exact
        // double.
        final long currentValue = Double.doubleToLongBits(null != currentBalance ? currentBalance : 0.0);
        editor.putLong(BALANCE_KEY, currentValue).apply();
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the whole queue on each call.
        while (hasUIEvents()) {
            final UiEvent uiEvent = getUiEvent();
            final UIEventMessageType uiEventType = uiEvent.getUIEventType();
            if (uiEventType != null) {
                switch (uiEventType) {
                    case GAMEPLAY_IS_FINISHED:
                        final Number currentBalance = AppDepComponent.getComponentDep().getOrchestratorInterface().getUserProfileProviderInterface().getTotalBalance();
                        // A null total balance skips isTimeToDisplayDialog entirely, so no request
                        // date is written.
                        if (null != currentBalance && isTimeToDisplayDialog(currentBalance.doubleValue())) {
                            // Only posts RATE_MY_APP_SHOW; the review flow itself starts through
                            // showTaldeNixDialog.
                            PresentationEventMessage.Companion.invoke(UIEventMessageType.RATE_MY_APP_SHOW);
                        }
                        break;
                }
            }

            // Every event, GAMEPLAY_IS_FINISHED included, is also passed to the base handler after
            // the switch.
            super.handleIncomingEvents(uiEvent);
        }
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Override
    public boolean isTimeToDisplayDialog(final Double currentBalance) {
        final boolean shouldDisplayAlert = shouldDisplayAlert(currentBalance, getLastRequestedDate());
        if (shouldDisplayAlert) {
            // The date is recorded when the decision is made, not when the flow launches, so a
            // second call within the interval returns false even if the flow was never shown.
            setLastRequestedDate(System.currentTimeMillis());
        }
        else {
            getLogger().log(LogLevel.DEBUG, SHOULD_NOT_DISPLAY_LOG_MESSAGE, null, null);
        }

        return shouldDisplayAlert;
    }

    private Logger2 getLogger() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getLogger();
    }

    private static void onRequestCompleted(TaldeNixProvider this$0, Activity activity, ResultReceiver completion, Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task<Void> task2 = this$0.manager.launchReviewFlow(activity, reviewInfo);
            // CallbackRouter is the listener for the launch task and receives this provider and
            // the caller's completion.
            task2.addOnCompleteListener(new CallbackRouter(this$0, completion, 3));
        } else {
            this$0.getLogger().log(LogLevel.DEBUG, FLOW_REQUEST_FAILED_LOG_MESSAGE, null, null);
            if (completion != null) {
                // -1 equals RESULT_CODE_REVIEW_FLOW_NOT_REQUESTED; a null completion is allowed
                // and simply gets no result.
                completion.send(-1, new Bundle());
            }
        }
    }

    private static void onReviewFlowLaunched(TaldeNixProvider this$0, ResultReceiver completion, Task it) {
        this$0.getLogger().log(LogLevel.DEBUG, ASKED_FOR_REVIEW_LOG_MESSAGE, null, null);
        // The task outcome is not inspected. Reaching this point stores the current version code,
        // which blocks further prompts until the version code changes.
        this$0.setDoNotShowAgain();
        if (completion != null) {
            // 1 equals RESULT_CODE_REVIEW_FLOW_REQUESTED.
            completion.send(1, new Bundle());
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        // commit writes synchronously, hence the lint suppression. Clearing every key means the
        // next check treats the user as never asked and reads a pre-game balance of 0.0.
        editor.clear().commit();
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_GamePlay message) {
        // EventBus delivery only queues the message; handleIncomingEvents processes it later.
        addToUIEventQueue(message);
    }

    @Override
    public void showTaldeNixDialog(final Activity activity, final ResultReceiver completion) {
        final Task<ReviewInfo> requestReviewFlow = manager.requestReviewFlow();
        // Uses CompletionCallback in its review role, with this provider, the activity and the
        // completion in the order onComplete casts them.
        requestReviewFlow.addOnCompleteListener(new CompletionCallback(this, activity, completion));
    }
}
