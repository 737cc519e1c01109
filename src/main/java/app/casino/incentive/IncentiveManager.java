/*
 * Fetches and caches the incentive status and passes canPlay on to attached listeners.
 * checkBannerStatus sends a request through the content provider only while the feature is enabled
 * and shouldGetStatusData is true. Status arrives at onEventMessage as an event-bus message and is
 * queued, then applied when handleIncomingEvents drains the queue. Applying a non-null status
 * stores or updates statusData, clears shouldGetStatusData so later checks send nothing until
 * setShouldGetIncentiveStatus(true) is called, and calls every attached listener. The manager
 * registers itself in its constructor.
 */
package app.casino.incentive;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.HashSet;
import java.util.Iterator;

import app.events.EventHandler;
import app.navigation.UiEvent;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public final class IncentiveManager extends EventHandler implements IncentiveController {
    /**
     * A set, so attaching the same listener twice keeps one entry and notifies it once; listeners
     * must not attach or detach from inside onIncentiveStatusUpdated, because the set is being
     * iterated while they run.
     */
    private HashSet<IncentiveStatusListener> incentiveUpdateListener = new HashSet<>();
    /**
     * Starts true so that the first check sends a request; it becomes false once a non-null status
     * is applied.
     */
    private boolean shouldGetStatusData = true;
    /**
     * Null until the first non-null status arrives; after that the same object is kept and updated
     * in place.
     */
    private IncentiveStatusData statusData;

    public IncentiveManager() {
        register();
    }

    private final void notifyIncentiveListeners(boolean canPlay) {
        Iterator<IncentiveStatusListener> it = this.incentiveUpdateListener.iterator();
        while (it.hasNext()) {
            it.next().onIncentiveStatusUpdated(canPlay);
        }
    }

    private final void setIncentiveStatusData(IncentiveStatusData incentiveStatusData) {
        if (incentiveStatusData != null) {
            this.shouldGetStatusData = false;
            // This copies into an existing statusData, or stores the received status when
            // statusData is still null.
            updateStatusData(incentiveStatusData);
            notifyIncentiveListeners(incentiveStatusData.getCanPlay());
        }
        new IncentiveStatusMessage(UIEventMessageType.INCENTIVE_DATA_UPDATED);
    }

    private final void updateStatusData(IncentiveStatusData incentiveStatusData) {
        IncentiveStatusData currentStatusData = this.statusData;
        // Copying into the kept object means that references already returned by
        // getIncentiveBannerStatusData see the new values.
        if (currentStatusData != null) {
            currentStatusData.setCanPlay(incentiveStatusData.getCanPlay());
            currentStatusData.setNextPlayTime(incentiveStatusData.getNextPlayTime());
        } else {
            this.statusData = incentiveStatusData;
        }
    }

    @Override // app.casino.incentive.IncentiveController
    public void checkBannerStatus(String gameToken) {
        Intrinsics.checkNotNullParameter(gameToken, "gameToken");
        incentiveStatusRequest(gameToken);
    }

    @Override // app.casino.incentive.IncentiveController
    public IncentiveStatusData getIncentiveBannerStatusData() {
        IncentiveStatusData incentiveStatusData = this.statusData;
        // Before any status arrives, each call gets a new default object with canPlay false and an
        // empty nextPlayTime; it is not stored, so changes made to it are lost.
        return incentiveStatusData == null ? new IncentiveStatusData(false, null, 3, null) : incentiveStatusData;
    }

    @Override // app.casino.incentive.IncentiveController
    public IncentiveDisplayableItem getIncentiveDisplayableItem(IncentiveBannerData incentiveBannerData) {
        Intrinsics.checkNotNullParameter(incentiveBannerData, "bannerData");
        int id = incentiveBannerData.getId();
        String gameToken = incentiveBannerData.getGameToken();
        // gameToken can be null in banner data; in that case the displayable item gets an empty
        // string instead.
        if (gameToken == null) {
            gameToken = "";
        }
        return new IncentiveDisplayableItem(id, gameToken, incentiveBannerData.getHideBannerWhenPlayed(), incentiveBannerData.getPromoText(), incentiveBannerData.getPlayAgainText(), incentiveBannerData.getLocalPlayAgainTime(), incentiveBannerData.getPlayBtnText(), incentiveBannerData.getBackgroundImage(), incentiveBannerData.getSplashImage(), incentiveBannerData.getLogoImage(), incentiveBannerData.getCharImageLeft(), incentiveBannerData.getCharImageRight(), incentiveBannerData.getOrder());
    }

    @Override // app.events.EventHandler
    public void handleIncomingEvents() {
        while (hasUIEvents()) {
            UiEvent uiEvent = getUiEvent();
            if (uiEvent.getUIEventType() == UIEventMessageType.INCENTIVE_STATUS_FEED) {
                // The cast holds only if every event of this type is an IncentiveStatusMessage.
                setIncentiveStatusData(((IncentiveStatusMessage) uiEvent).getIncentiveStatus());
            }
            // Every event, whether a status feed or not, is also passed to the base handler.
            super.handleIncomingEvents(uiEvent);
        }
    }

    public final void incentiveStatusRequest(String gameToken) {
        Intrinsics.checkNotNullParameter(gameToken, "gameToken");
        // Both conditions are read at call time; if either is false, the request is dropped, not
        // deferred.
        if (IncentiveConfig.Companion.isIncentiveEnabled() && this.shouldGetStatusData) {
            AppDepComponent.getComponentDep().getContentProviderInterface().incentiveStatusRequest(gameToken);
        }
    }

    @Override // app.events.EventHandler
    public boolean isShutdownRequired() {
        return true;
    }

    @Override // app.casino.incentive.IncentiveController
    public void onAttached(IncentiveStatusListener incentiveStatusListener) {
        Intrinsics.checkNotNullParameter(incentiveStatusListener, "listener");
        this.incentiveUpdateListener.add(incentiveStatusListener);
        // A listener attached after the status arrived is given that status now.
        if (this.statusData != null) {
            incentiveStatusListener.onIncentiveStatusUpdated(this.statusData.getCanPlay());
        }
    }

    @Override // app.casino.incentive.IncentiveController
    public void onDetached(IncentiveStatusListener incentiveStatusListener) {
        Intrinsics.checkNotNullParameter(incentiveStatusListener, "listener");
        this.incentiveUpdateListener.remove(incentiveStatusListener);
    }

    @Subscribe
    public final void onEventMessage(IncentiveStatusMessage incentiveStatusMessage) {
        Intrinsics.checkNotNullParameter(incentiveStatusMessage, "eventMessage");
        // The message is queued rather than applied here, so the status change takes effect when
        // handleIncomingEvents runs.
        addToUIEventQueue(incentiveStatusMessage);
    }

    @Override // app.casino.incentive.IncentiveController
    public void setShouldGetIncentiveStatus(boolean shouldGetStatusData) {
        this.shouldGetStatusData = shouldGetStatusData;
    }
}
