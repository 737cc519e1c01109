/*
 * Runs the remove-alt-auth request in stages through Companion. sendRequestMessage uses Gson to
 * turn the device id and token into a JSON body and posts REQUEST, guarded by a hold-off keyed on
 * REQUEST's string form that it sets before posting. performDownload runs the network call with a
 * RemoveGalteRiaCallback, which reports ACK or NAK to the given ServiceCallback. sendSuccessEvent
 * and sendFailureEvent remove that hold-off and publish the matching UI event. Unlike the set and
 * validation-rules flows, the success event carries the whole bundle and not one parcelable
 * extracted from it.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.GalteRiaRemoveRequestData;
import app.comms.ServiceCallback;
import app.config.FeedResponseBase;
import app.core2.HoldOffProvider;
import app.security.ParcelableUIEventMessage;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success type of RemoveGalteRiaCallback's download. The nested classes hold this flow's message
 * types and the steps that send the request and publish its result.
 */
public class RemoveGalteRiaRequest extends FeedResponseBase implements Parcelable {

    /**
     * Stateless holder of this flow's steps. The marker-taking constructor only delegates to the
     * private one.
     */
    public static final RemoveGalteRiaActions Companion = new RemoveGalteRiaActions(null);

    // The parcel carries only a marker int; a fresh instance is built on read.
    public static final Parcelable.Creator<RemoveGalteRiaRequest> CREATOR = new Parcelable.Creator<RemoveGalteRiaRequest>() {
        @Override
        public final RemoveGalteRiaRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads past the marker int from writeToParcel. The new instance gets nothing from the
            // parcel.
            parcel.readInt();
            return new RemoveGalteRiaRequest();
        }

        @Override
        public final RemoveGalteRiaRequest[] newArray(int size) {
            return new RemoveGalteRiaRequest[size];
        }
    };

    public RemoveGalteRiaRequest() {
        super(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // One int only; createFromParcel reads back exactly this one value.
        out.writeInt(1);
    }

    /**
     * Singleton table of this flow's service message types (request, ACK, NAK) and UI event types
     * (success, failure). The callback and the actions look them up here.
     */
    public static final class RemoveGalteRiaMessages {
        public static final RemoveGalteRiaMessages INSTANCE = new RemoveGalteRiaMessages();
        private static final UIEventMessageType FAILURE_EVENT = UIEventMessageType.REMOVE_ALT_AUTH_FAIL;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_NAK;
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.REMOVE_ALT_AUTH_API;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_ACK;

        private RemoveGalteRiaMessages() {
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }

        public final UIEventMessageType getFAILURE_EVENT() {
            return FAILURE_EVENT;
        }
    }

    public static final class RemoveGalteRiaActions {
        private RemoveGalteRiaActions() {
        }

        public /* synthetic */ RemoveGalteRiaActions(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendRequestMessage(String deviceId, String authenticationToken) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
            // While REQUEST's key is held off, the call does nothing, so a second remove is not
            // posted before the first one finishes.
            if (!HoldOffProvider.getInstance().isHeldOff(RemoveGalteRiaMessages.INSTANCE.getREQUEST().toString())) {
                // Set before sending. In this class it is cleared only by sendSuccessEvent or
                // sendFailureEvent.
                HoldOffProvider.getInstance().addInTransitHoldOff(RemoveGalteRiaMessages.INSTANCE.getREQUEST().toString());
                Bundle bundle = new Bundle();
                // The JSON body comes from Gson serializing GalteRiaRemoveRequestData, so that
                // class's field names become the JSON keys. CONTENT_TYPE below labels the body as
                // JSON.
                String strJson = new Gson().toJson(new GalteRiaRemoveRequestData(deviceId, authenticationToken));
                bundle.putString("CONTENT_BODY", strJson);
                bundle.putString("CONTENT_TYPE", "application/json");
                DataObject.Companion.sendRequestMessage(RemoveGalteRiaMessages.INSTANCE.getREQUEST(), bundle);
            }
        }

        public final void performDownload(ServiceCallback downloadStatus, Bundle bundle) {
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The given bundle drives the request for REQUEST. The new callback maps the result to
            // ACK or NAK on downloadStatus.
            DownloadTask.executeDownloadRequestGamingServices(RemoveGalteRiaMessages.INSTANCE.getREQUEST(), new RemoveGalteRiaCallback(downloadStatus), bundle);
        }

        public final void sendSuccessEvent(Bundle dataBundle) {
            Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
            HoldOffProvider.getInstance().removeHoldOff(RemoveGalteRiaMessages.INSTANCE.getREQUEST().toString());
            UIEventMessageType success_event = RemoveGalteRiaMessages.INSTANCE.getSUCCESS_EVENT();
            // Success publishes the whole bundle as received, with no "DataObject" lookup.
            ParcelableUIEventMessage.Companion.invoke(success_event, dataBundle);
        }

        public final void sendFailureEvent(Bundle dataBundle) {
            Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
            HoldOffProvider.getInstance().removeHoldOff(RemoveGalteRiaMessages.INSTANCE.getREQUEST().toString());
            UIEventMessageType failure_event = RemoveGalteRiaMessages.INSTANCE.getFAILURE_EVENT();
            // Failure removes the same hold-off as success, so either outcome lets a new request
            // through.
            ParcelableUIEventMessage.Companion.invoke(failure_event, dataBundle);
        }
    }
}
