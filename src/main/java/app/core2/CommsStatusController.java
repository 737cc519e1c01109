/*
 * Tracks whether the comms service is started or stopped, and forwards start, stop, initialisation
 * and request calls to the app's comms layer, gated on that status and on the app being in the
 * foreground. The status field changes only when a service started or stopped event reaches
 * handleIncomingEvents, not when a start or stop call is made, so it mirrors what the comms layer
 * last reported. Subscribed bus messages are handled at once rather than queued.
 */
package app.core2;

import android.os.Bundle;

import com.calbeza.component.interfaces.CommsLayerInterface;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_CommsStatusUpdated;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_CommsServiceStatus;

import app.navigation.UiEvent;
import org.greenrobot.eventbus.Subscribe;

public class CommsStatusController extends BaseUIEventHandler implements CommsLayerInterface {

    /**
     * Starts as STOPPED, so the first start call made in the foreground always goes through to the
     * comms layer.
     */
    private CommsLayerInterface.STATUS status = CommsLayerInterface.STATUS.STOPPED;

    public CommsStatusController() {
        register();
    }

    /**
     * Stores the new status, then builds a status-updated message; the object is not kept, so any
     * effect comes from its constructor.
     */
    private void updateStatus(CommsLayerInterface.STATUS status) {
        this.status = status;

        new UIEventMessage_CommsStatusUpdated(UIEventMessageType.COMMS_STATUS_UPDATED);
    }

    @Override
    public CommsLayerInterface.STATUS getStatus() {
        return this.status;
    }

    @Override
    public void handleIncomingEvents() {
    }

    @Override
    public void handleIncomingEvents(final UiEvent uiEvent) {
        // Events whose id was already handled leave the status untouched, but they still go to the
        // base handler below.
        if (!getHandledEventIds().contains(uiEvent.getUniqueEventId())) {
            // Event types other than service started or stopped fall through without changing
            // anything.
            switch (uiEvent.getUIEventType()) {
                case COMMS_SERVICE_STARTED:
                    updateStatus(CommsLayerInterface.STATUS.STARTED);
                    break;
                case COMMS_SERVICE_STOPPED:
                    updateStatus(CommsLayerInterface.STATUS.STOPPED);
                    break;
            }
        }

        super.handleIncomingEvents(uiEvent);
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    @Subscribe
    public void onEventMessage(UIEventMessage_CommsServiceStatus uiEventMessage_commsServiceStatus) {
        handleIncomingEvents(uiEventMessage_commsServiceStatus);
    }

    @Override
    public void sendRequestMessage(final int commsServiceId, final Bundle dataBundle, final long processId) {
        // Passes straight through with no status or foreground check.
        AppDep.Companion.getDep().getCommsLayer().sendRequestMessage(commsServiceId, dataBundle, processId);
    }

    @Override
    public void startCommsService() {
        if ((AppDep.Companion.getDep().getUtility().isAppInForeground()) && (status == CommsLayerInterface.STATUS.STOPPED)) {
            AppDep.Companion.getDep().getCommsLayer().startCommsService();
        }
    }

    @Override
    public void startInitialisationSequence() {
        if (AppDep.Companion.getDep().getUtility().isAppInForeground()) {
            // A stopped service is started first, so initialisation never runs against it; in the
            // background neither call is made.
            if (status == CommsLayerInterface.STATUS.STOPPED) {
                AppDep.Companion.getDep().getCommsLayer().startCommsService();
            }

            AppDep.Companion.getDep().getCommsLayer().startInitialisationSequence();
        }
    }

    @Override
    public void startReInitialisationSequence() {
        if (AppDep.Companion.getDep().getUtility().isAppInForeground()) {

            if (status == CommsLayerInterface.STATUS.STOPPED) {
                AppDep.Companion.getDep().getCommsLayer().startCommsService();
            }

            AppDep.Companion.getDep().getCommsLayer().startReInitialisationSequence();
        }
    }

    @Override
    public void stopCommsService() {
        // Only a STARTED status forwards the stop, so a stop while already stopped does nothing.
        if (status == CommsLayerInterface.STATUS.STARTED) {
            AppDep.Companion.getDep().getCommsLayer().stopCommsService();
        }
    }
}
