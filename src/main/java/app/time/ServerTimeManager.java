/*
 * Keeps a display string of the server clock: it requests the server time, stores the reply as a
 * time of day plus a time zone, and advances it locally by the wall-clock time elapsed since the
 * reply arrived. Bus subscribers only enqueue events, and handleIncomingEvents drains the queue,
 * requesting a new time when comms start, after login or logout, and on the 60th one-second tick
 * since the last request. init must run first and registers only when the server-time feature is
 * enabled, so nothing is received otherwise.
 */
package app.time;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.components.server_time.ServerTimeDictionary;
import com.calbeza.component.components.server_time.UIEventMessage_ServerTimeUpdated;
import com.calbeza.component.interfaces.CommsLayerInterface;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CommsStatusUpdated;
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired;

import app.events.EventHandler;
import app.navigation.UiEvent;
import app.ui.event.ParcelableUiEventMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServerTimeManager extends EventHandler {
    @Deprecated
    public static final int SECONDS_ONE_MIN = 60;
    @Deprecated
    public static final String SERVER_TIME_PATTERN = "HH:mm:ss";
    @Deprecated
    public static final String TIME_ZONE_SEPARATOR = " ";
    /**
     * Device time at which the last server reply was stored; getServerTime measures elapsed time
     * from it.
     */
    private Date dictionaryUpdateDate;
    /**
     * Number of one-second ticks since the last request, set back to 0 by each requestServerTime.
     */
    private int secondsSinceRequest;
    /**
     * Time of day parsed with the HH:mm:ss pattern, so its date part is the pattern's default day;
     * null before any reply or after a reply that fails to parse.
     */
    private Date serverInitialDate;
    private String timeZone;
    @Deprecated
    private static final SimpleDateFormat serverTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private static final Companion Companion = new Companion(null);

    private final boolean isCommsServiceStarted() {
        return AppDepComponent.getComponentDep().getOrchestratorInterface().getCommsLayerInterface().getStatus() == CommsLayerInterface.STATUS.STARTED;
    }

    private final boolean isServerTimeEnabled() {
        return AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.ServerTimeDisplay);
    }

    private final void onOneSecondTimerFired() {
        int i = this.secondsSinceRequest + 1;
        this.secondsSinceRequest = i;
        // Exact match on 60: with no other request in between, ticks 1 to 59 do nothing, and tick
        // 60 requests again and resets the count to 0.
        if (i == 60) {
            requestServerTime();
        }
    }

    private final void onServerTimeUpdated(ServerTimeDictionary serverTimeDictionary) {
        if (serverTimeDictionary != null) {
            String serverTime = serverTimeDictionary.getServerTime();
            // A missing time becomes an empty string, which fails to parse and leaves
            // serverInitialDate null, while the zone and update date below are still replaced.
            if (serverTime == null) {
                serverTime = "";
            }
            parseServerInitialDate(serverTime);
            this.timeZone = serverTimeDictionary.getTimeZone();
            this.dictionaryUpdateDate = new Date();
        }
    }

    private final void parseServerInitialDate(String str) {
        Date dateParse;
        try {
            dateParse = serverTimeFormat.parse(str);
        } catch (ParseException ignored) {
            dateParse = null;
        }
        this.serverInitialDate = dateParse;
    }

    private final void requestServerTime() {
        this.secondsSinceRequest = 0;
        AppDepComponent.getComponentDep().getContentProviderInterface().requestServerTime();
    }

    public final String getServerTime() {
        StringBuilder sb = new StringBuilder();
        long time = new Date().getTime();
        Date date = this.serverInitialDate;
        // With no parsed server time the result is the empty string.
        if (date != null) {
            Date date2 = this.dictionaryUpdateDate;
            // time passed since the server time was received
            long elapsed = time - (date2 == null ? time : date2.getTime());
            sb.append(serverTimeFormat.format(new Date(date.getTime() + elapsed)));
            sb.append(" ");
            sb.append(this.timeZone);
        }
        String string = sb.toString();
        return string;
    }

    @Override // app.events.EventHandler
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            UIEventMessageType uIEventType = uiEvent.getUIEventType();
            if (uIEventType == UIEventMessageType.COMMS_STATUS_UPDATED) {
                // A comms status change triggers a request only when the comms layer reports
                // STARTED and the feature is enabled.
                if (isCommsServiceStarted() && isServerTimeEnabled()) {
                    requestServerTime();
                }
            } else if (uIEventType == UIEventMessageType.ONE_SECOND_TIMER_FIRED) {
                onOneSecondTimerFired();
            } else if (uIEventType == UIEventMessageType.SERVER_TIME_UPDATED) {
                onServerTimeUpdated(((UIEventMessage_ServerTimeUpdated) uiEvent).getServerTimeDictionary());
            } else if (uIEventType == UIEventMessageType.AUTH_SESSION_REQUEST_FINISHED || uIEventType == UIEventMessageType.AUTH_LOGGED_OUT) {
                requestServerTime();
            }
            // Every event, handled here or not, is passed on to the base handler.
            super.handleIncomingEvents(uiEvent);
        }
    }

    public final void init() {
        if (isServerTimeEnabled()) {
            register();
        }
    }

    @Override // app.events.EventHandler
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_ServerTimeUpdated event) {
        // The subscribers only enqueue, and the work happens when handleIncomingEvents drains the
        // queue.
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_CommsStatusUpdated event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(UIEventMessage_OneSecTimerFired event) {
        addToUIEventQueue(event);
    }

    @Subscribe
    public final void onEventMessage(ParcelableUiEventMessage event) {
        addToUIEventQueue(event);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Exposes the same shared formatter used here to parse and format the server time.
         */
        public final SimpleDateFormat getServerTimeFormat() {
            return ServerTimeManager.serverTimeFormat;
        }
    }
}
