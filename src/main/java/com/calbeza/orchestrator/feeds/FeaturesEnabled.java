/*
 * Runs the fetch of the enabled-features list and turns its outcome into service replies and UI
 * events. sendRequestMessage sends the request only while no hold-off exists for the REQUEST name,
 * and it sets one before sending. performDownloadFeaturesEnabled runs the download and reports an
 * ACK or NAK, with the data payload, through the ServiceCallback. sendSuccessEvent and
 * sendFailureEvent each remove that hold-off. They then either build a UI event around the
 * unwrapped FeaturesEnabled or pass the bundle to StartupErrorHandler. Until one of those two
 * methods runs, nothing in this class removes the hold-off.
 */
package com.calbeza.orchestrator.feeds;

import android.os.Bundle;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcel;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_FeaturesEnabled;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import net.melsatia.ResultCallback2;

@Parcel
public class FeaturesEnabled extends FeaturesEnabledDictionary {
    public static void performDownloadFeaturesEnabled(final ServiceCallback downloadStatus)
    {
        DownloadTask.executeDownloadRequest(FeaturesEnabledMessages.REQUEST, new ResultCallback2<FeaturesEnabled>() {
            @Override
            public void onSuccess(FeaturesEnabled successObject) {
                downloadStatus.success(FeaturesEnabledMessages.SUCCESS_ACK, successObject.getDataPayload());
            }

            @Override
            public void onFailure(FeaturesEnabled failObject) {
                // A null failObject is reported as a bare NAK without a payload, so getDataPayload
                // is never called on null.
                if (failObject != null) {
                    downloadStatus.failure(FeaturesEnabledMessages.FAILURE_NAK, failObject.getDataPayload());
                } else {
                    downloadStatus.failure(FeaturesEnabledMessages.FAILURE_NAK);
                }
            }

            // Cancellation sends neither ACK nor NAK, so the ServiceCallback hears nothing for a
            // cancelled download.
            @Override
            public void onCancelled() {

            }
        });
    }

    /**
     * Message types that tie this feed's service request, its two replies and its two UI events
     * together. REQUEST.toString() is also the hold-off key used by every send method.
     */
    public static class FeaturesEnabledMessages {
        public static final ServiceMessageType REQUEST  = ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_REQ;
        public static final ServiceMessageType SUCCESS_ACK  = ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_ACK;
        public static final ServiceMessageType FAILURE_NAK  = ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_NAK;
        public static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.FEATURES_ENABLED_LIST_API;
        public static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_FEATURES_ENABLED;
        public static final String HFC_IDENTIFIER = "F";
    }

    static public void sendRequestMessage() {
        // While a hold-off for this request exists the call does nothing, so repeated calls do not
        // send a second request.
        if (!HoldOffProvider.getInstance().isHeldOff(FeaturesEnabledMessages.REQUEST.toString())) {
            HoldOffProvider.getInstance().addInTransitHoldOff(FeaturesEnabledMessages.REQUEST.toString());
            DataObject.Companion.sendRequestMessage(FeaturesEnabledMessages.REQUEST);
        }
    }

    static public void sendSuccessEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(FeaturesEnabledMessages.REQUEST.toString());
        // The payload is unwrapped from the bundle's "DataObject" entry. The new UI event message
        // is only constructed and never stored.
        new UIEventMessage_FeaturesEnabled<>(FeaturesEnabledMessages.SUCCESS_EVENT, (FeaturesEnabled) Parcels.unwrap(dataBundle.getParcelable("DataObject")));
    }

    static public void sendFailureEvent(Bundle dataBundle) {
        HoldOffProvider.getInstance().removeHoldOff(FeaturesEnabledMessages.REQUEST.toString());
        new StartupErrorHandler().handleRequestError(dataBundle, FeaturesEnabledMessages.NETWORK_REQUEST_FAILURE);
    }
}
