package com.calbeza.orchestrator.analytics;

import android.app.Application;
import android.util.Log;

import com.calbeza.component.components.melnevel.GameDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;

/**
 * Stand-in for the app's analytics entry point. The analytics backends (Firebase and the like)
 * are outside services that this build does not have, so no provider is registered: tags are
 * recorded (getCalls) and written to logcat, when initLogger switched that on, and
 * getAnalyticsProvider answers null.
 */
public class AnalyticsHandler implements AnalyticsTracker {

    private static final String TAG = "AnalyticsHandler";

    private boolean logToConsole;

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private void log(String message) {
        calls.add(message);
        if (logToConsole) {
            Log.d(TAG, message);
        }
    }

    /**
     * The calls so far, oldest first, e.g. "screen Standard Login Dialog null".
     */
    public List<String> getCalls() {
        return calls;
    }

    @Override
    public void initLogger(boolean isDebuggable) {
        this.logToConsole = isDebuggable;
    }

    @Override
    public void setupAnalytics(Application application) {
    }

    @Override
    public void tagEvent(String eventName) {
        log("event " + eventName);
    }

    @Override
    public void tagEvent(String eventName, Map<String, String> eventParams) {
        log("event " + eventName + " " + eventParams);
    }

    @Override
    public void tagEvent(String eventName, Map<String, String> eventParams, int type) {
        log("event " + eventName + " " + eventParams + " type " + type);
    }

    @Override
    public void tagScreen(String screenName, Map<String, String> screenParams) {
        log("screen " + screenName + " " + screenParams);
    }

    /**
     * Tags the event with the game's token and name, e.g. {GameToken=abc, GameName=Reels}.
     */
    @Override
    public void tagGame(String eventName, GameDictionary gameDictionary) {
        Map<String, String> attributes = new HashMap<>();
        if (gameDictionary != null) {
            attributes.put(ANALYTICS_GAME_TOKEN_KEY, gameDictionary.getGameToken());
            attributes.put(ANALYTICS_GAME_NAME_KEY, gameDictionary.getGameName());
        }
        tagEvent(eventName, attributes);
    }

    @Override
    public void setCustomerID(String customerID) {
        log("customer " + customerID);
    }

    /**
     * Always null: no backend is registered in this build.
     */
    @Override
    public AnalyticsProvider getAnalyticsProvider(AnalyticsProvidersType providerType) {
        return null;
    }

    public enum AnalyticsProvidersType {
        FIREBASE
    }
}
