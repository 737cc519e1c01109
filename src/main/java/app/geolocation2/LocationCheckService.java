/*
 * Sends a device location check request and relays the result back as UI events.
 * sendRequestMessage serialises the coordinates as a JSON body and sends the request unless a
 * hold-off keyed by the request type's string is active. performDownload runs the download and,
 * through LocationCheckCallback, maps its result to acknowledgement or failure service messages.
 * sendSuccessEvent and sendFailureEvent clear that hold-off and build the UI event. The singleton
 * INSTANCE and the static message constants are shared across all calls.
 */
package app.geolocation2;

import android.os.Bundle;

import com.calbeza.component.components.geolocationbet365.GeoState;
import com.calbeza.component.components.geolocationbet365.LocationCheckData;
import com.calbeza.component.components.geolocationbet365.UIEventMessage_LocationCheckData;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.notabene.Parcels;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core2.HoldOffProvider;

import app.geolocation3.GeoStateTypeAdapter;
import app.geolocation3.LatLongCoordinate;

import app.comms.ServiceCallback;

import net.melsatia.ResultCallback2;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCheckService extends LocationCheckData implements DownloadTask.CustomTypeAdapterProvider {

    public static final LocationCheckService INSTANCE = new LocationCheckService();

    /**
     * Adapts download results to the ServiceCallback. Success passes the payload with the
     * acknowledgement type, failure sends only the failure type and ignores the response, and
     * cancellation reports nothing.
     */
    public static final class LocationCheckCallback extends ResultCallback2<LocationCheckData> {

        public final ServiceCallback downloadStatus;

        public LocationCheckCallback(ServiceCallback downloadStatus) {
            this.downloadStatus = downloadStatus;
        }

        @Override // net.melsatia.ResultCallback2
        public void onCancelled() {
        }

        @Override // net.melsatia.ResultCallback2
        public void onFailure(LocationCheckData response) {
            this.downloadStatus.failure(LocationCheckService.LocationCheckMessages.INSTANCE.getFAILURE_NAK());
        }

        @Override // net.melsatia.ResultCallback2
        public void onSuccess(LocationCheckData response) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.downloadStatus.success(LocationCheckService.LocationCheckMessages.INSTANCE.getSUCCESS_ACK(), response.getDataPayload());
        }
    }

    public static final class LocationCheckMessages {

        private static final UIEventMessageType BET365_LOCATION_CHECK_API_EVENT = UIEventMessageType.BET365_LOCATION_CHECK_API_EVENT;

        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_BET365_LOCATION_CHECK_NAK;

        public static final LocationCheckMessages INSTANCE = new LocationCheckMessages();

        /**
         * Every hold-off key comes from this constant's toString, so adding and removing hold-offs
         * stay matched only while they use this same constant.
         */
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_POST_BET365_LOCATION_CHECK_REQ;

        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_BET365_LOCATION_CHECK_ACK;

        private LocationCheckMessages() {
        }

        public final UIEventMessageType getBET365_LOCATION_CHECK_API_EVENT() {
            return BET365_LOCATION_CHECK_API_EVENT;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }
    }

    private LocationCheckService() {
        super(null, null, null, 7, null);
    }

    @Override // com.calbeza.orchestrator.network.DownloadTask.CustomTypeAdapterProvider
    public Map<Class<?>, TypeAdapter<?>> getCustomTypeAdapters() {
        // Builds a new map on each call with one entry, registering GeoStateTypeAdapter for
        // GeoState. DownloadTask receives this map in performDownload.
        Map map = new LinkedHashMap();
        map.put(GeoState.class, new GeoStateTypeAdapter());
        return map;
    }

    public final void performDownload(Bundle parameters, ServiceCallback downloadStatus) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        // Wraps the caller's ServiceCallback so the outcome arrives as the acknowledgement or
        // failure message type.
        DownloadTask.executeDownloadRequest(LocationCheckMessages.INSTANCE.getREQUEST(), new LocationCheckCallback(downloadStatus), parameters, getCustomTypeAdapters());
    }

    public final void sendFailureEvent(Bundle dataBundle) {
        // Clearing the hold-off lets the next sendRequestMessage go through. The event object is
        // constructed but not stored, so any dispatch happens in its constructor. dataBundle is
        // passed on unchanged.
        HoldOffProvider.getInstance().removeHoldOff(LocationCheckMessages.INSTANCE.getREQUEST().toString());
        new UIEventMessage_LocationCheckData(LocationCheckMessages.INSTANCE.getBET365_LOCATION_CHECK_API_EVENT(), dataBundle);
    }

    public final void sendRequestMessage(double latitude, double longitude) {
        HoldOffProvider instance = HoldOffProvider.getInstance();
        // Until sendSuccessEvent or sendFailureEvent clears the in-transit hold-off, a second call
        // returns here without sending anything.
        if (instance.isHeldOff(LocationCheckMessages.INSTANCE.getREQUEST().toString())) {
            return;
        }
        instance.addInTransitHoldOff(LocationCheckMessages.INSTANCE.getREQUEST().toString());
        Bundle bundle = new Bundle();
        // The body is the Gson JSON of the coordinates, and the content type is set to JSON
        // alongside it.
        bundle.putString("CONTENT_BODY", new Gson().toJson(new LatLongCoordinate(latitude, longitude)));
        bundle.putString("CONTENT_TYPE", "application/json");
        DataObject.Companion.sendRequestMessage(LocationCheckMessages.INSTANCE.getREQUEST(), bundle);
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
        HoldOffProvider.getInstance().removeHoldOff(LocationCheckMessages.INSTANCE.getREQUEST().toString());
        // Unlike the failure path, this unwraps the payload from the Parcelable stored under the
        // DataObject key before building the event.
        new UIEventMessage_LocationCheckData(LocationCheckMessages.INSTANCE.getBET365_LOCATION_CHECK_API_EVENT(), Parcels.unwrap(dataBundle.getParcelable("DataObject")));
    }
}
