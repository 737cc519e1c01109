/*
 * Sets up the AppsFlyer SDK with a conversion listener and forwards app events to it. init must
 * run first. It builds the listener, initialises the SDK with it, sets debug logging from the
 * logcat feature switch, sets a one-second minimum between sessions and starts tracking. On a
 * first-launch, non-organic conversion the listener stores the affiliate value as the user's
 * affiliate key. The two failure callbacks are logged as errors.
 */
package app.core2;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.calbeza.component.components.appsflyer.AppsFlyerEvents;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider;

import java.util.Map;
import java.util.Objects;

import analytics2.AppsFlyerLogger;

public class AppsFlyerTracker implements AppsFlyerLogger {

    private static final String TAG = "v7.d";

    // AppsFlyer developer key.
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    // Keys and values used to read the attribution data map from the AppsFlyer callback.
    private static final String IS_FIRST_LAUNCH = "is_first_launch";
    private static final String AF_STATUS = "af_status";
    private static final String AFFILIATE = "Affiliate";
    private static final String AFFILIATE_FALLBACK = "affiliate";
    private static final String NON_ORGANIC = "Non-organic";
    private static final String TRUE = "true";

    /** Minimum time between sessions, in seconds. */
    private static final int ONE_SECOND_SESSION_TIME = 1;


    /**
     * Built in initListener and handed to the SDK by init; null before init runs.
     */
    private AppsFlyerConversionListener conversionListener;

    private void initListener() {
        conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> dataMap) {
                // Both is_first_launch and af_status must be present, because a missing key makes
                // requireNonNull throw inside the callback. The matches are exact and
                // case-sensitive, so only the text true and Non-organic pass.
                boolean isFirstLaunch = Objects.requireNonNull(dataMap.get(IS_FIRST_LAUNCH)).toString().equals(TRUE);
                String afStatus = Objects.requireNonNull(dataMap.get(AF_STATUS)).toString();
                if (isFirstLaunch && afStatus.equals(NON_ORGANIC)) {
                    Object affiliate = dataMap.get(AFFILIATE);
                    // The lowercase key is read only when the capitalised one is absent or null;
                    // if both are missing, no affiliate key is stored.
                    if (affiliate == null) {
                        affiliate = dataMap.get(AFFILIATE_FALLBACK);
                    }
                    if (affiliate != null) {
                        AppDep.getDep().getUserAffiliateDataProvider().setAffiliateKey(affiliate.toString());
                    }
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                logFailure("onConversionDataFail", errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> dataMap) {}

            @Override
            public void onAttributionFailure(String errorMessage) {
                logFailure("onAttributionFailure", errorMessage);
            }
        };
    }

    private void logFailure(String callbackName, String errorMessage) {
        // The error message goes in as the reason parameter and the class tag is added beside it;
        // both are logged at error level with the callback name.
        Map<String, String> loggerParams =
                Logger.createExtraParam(Logger.ExtraParam.reason, errorMessage);
        loggerParams.put(Logger.ExtraParam.className.name(), TAG);
        AppDep.getDep().getLogger().log(LogLevel.ERROR, callbackName, null, loggerParams);
    }

    public AppsFlyerLib getAppsFlyerLib() {
        return AppsFlyerLib.getInstance();
    }

    @Override
    public void init(Application application) {
        initListener();

        // Initialise AppsFlyer with the conversion listener.
        getAppsFlyerLib().init(AF_DEV_KEY, conversionListener, application.getApplicationContext());

        // Enable AppsFlyer debug logging when the AppsFlyer logcat feature is enabled.
        getAppsFlyerLib().setDebugLog(LogcatProvider.Features.AppsFlyer.isEnabled());

        // Track session launch.
        getAppsFlyerLib().setMinTimeBetweenSessions(ONE_SECOND_SESSION_TIME);
        getAppsFlyerLib().start(application);
    }

    @Override
    public void logEvent(AppsFlyerEvents appsFlyerEvent) {
        // Passes null event values, so the event carries no parameters.
        logEvent(appsFlyerEvent, null);
    }

    @Override
    public void logEvent(AppsFlyerEvents appsFlyerEvent, Map<String, Object> eventValues) {
        // Uses the application context from AppDep, not the Application that was given to init.
        getAppsFlyerLib().logEvent(AppDep.getDep().appContext, appsFlyerEvent.getEventName(), eventValues);
    }
}
