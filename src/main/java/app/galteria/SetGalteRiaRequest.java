/*
 * Runs the set-alt-auth request in stages through Companion. sendRequestMessage uses Gson to
 * serialize the device id, PIN, token and method into a JSON body and posts REQUEST. It does this
 * only when no hold-off is registered under REQUEST's string form, and registers one before
 * posting. performDownload runs the call with a SetGalteRiaCallback, which reports ACK or NAK to
 * the given ServiceCallback. sendSuccessEvent publishes the AuthToken found under "DataObject",
 * and sendFailureEvent publishes the whole bundle; both remove the hold-off first.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.GalteRiaSetRequestData;
import app.auth.AuthToken;
import app.comms.ServiceCallback;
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
 * Success type of SetGalteRiaCallback's download. The nested classes hold the message types and the
 * send and publish steps for setting alt auth.
 */
public class SetGalteRiaRequest extends AuthToken {

    /**
     * Stateless holder of this flow's steps. The marker-taking constructor only delegates to the
     * private one.
     */
    public static final SetGalteRiaActions Companion = new SetGalteRiaActions(null);

    // The parcel carries only a marker int; a fresh instance is built on read.
    public static final Parcelable.Creator<SetGalteRiaRequest> CREATOR = new Parcelable.Creator<SetGalteRiaRequest>() {
        @Override
        public final SetGalteRiaRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads past the marker int from writeToParcel. The new instance is built from the
            // no-argument constructor, not from parcel data.
            parcel.readInt();
            return new SetGalteRiaRequest();
        }

        @Override
        public final SetGalteRiaRequest[] newArray(int size) {
            return new SetGalteRiaRequest[size];
        }
    };

    public SetGalteRiaRequest() {
        super(null, null, 3, null);
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only this one int is written, matching the single readInt in CREATOR.
        out.writeInt(1);
    }

    /**
     * Singleton table of this flow's service message types (request, ACK, NAK) and UI event types
     * (success, failure). The callback and the actions look them up here.
     */
    public static final class SetGalteRiaMessages {
        public static final SetGalteRiaMessages INSTANCE = new SetGalteRiaMessages();
        private static final UIEventMessageType FAILURE_EVENT = UIEventMessageType.SET_ALT_AUTH_FAIL;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_NAK;
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_REQ;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.SET_ALT_AUTH_API;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_ACK;

        private SetGalteRiaMessages() {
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

    public static final class SetGalteRiaActions {
        private SetGalteRiaActions() {
        }

        public /* synthetic */ SetGalteRiaActions(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendRequestMessage(String deviceId, String pin, String authenticationToken, String authenticationMethod) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(pin, "pin");
            Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
            Intrinsics.checkNotNullParameter(authenticationMethod, "authenticationMethod");
            // While REQUEST's key is held off the call is ignored, so repeated taps do not post
            // duplicate set requests.
            if (!HoldOffProvider.getInstance().isHeldOff(SetGalteRiaMessages.INSTANCE.getREQUEST().toString())) {
                // Set before the message goes out. In this class only sendSuccessEvent or
                // sendFailureEvent removes it.
                HoldOffProvider.getInstance().addInTransitHoldOff(SetGalteRiaMessages.INSTANCE.getREQUEST().toString());
                Bundle bundle = new Bundle();
                // The PIN goes into the JSON body with the other three values. Gson uses
                // GalteRiaSetRequestData's field names as the JSON keys, and CONTENT_TYPE labels
                // the body as JSON.
                String strJson = new Gson().toJson(new GalteRiaSetRequestData(deviceId, pin, authenticationToken, authenticationMethod));
                bundle.putString("CONTENT_BODY", strJson);
                bundle.putString("CONTENT_TYPE", "application/json");
                DataObject.Companion.sendRequestMessage(SetGalteRiaMessages.INSTANCE.getREQUEST(), bundle);
            }
        }

        public final void performDownload(ServiceCallback downloadStatus, Bundle bundle) {
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Downloads for REQUEST using the given bundle. The new callback reports ACK with the
            // response's V2 payload or NAK with the error payload.
            DownloadTask.executeDownloadRequestGamingServices(SetGalteRiaMessages.INSTANCE.getREQUEST(), new SetGalteRiaCallback(downloadStatus), bundle);
        }

        public final void sendSuccessEvent(Bundle dataBundle) {
            Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
            HoldOffProvider.getInstance().removeHoldOff(SetGalteRiaMessages.INSTANCE.getREQUEST().toString());
            UIEventMessageType success_event = SetGalteRiaMessages.INSTANCE.getSUCCESS_EVENT();
            // The event payload is the "DataObject" entry cast to AuthToken. A missing entry
            // passes null, and a Parcelable of another type throws ClassCastException.
            ParcelableUIEventMessage.Companion.invoke(success_event, (AuthToken) dataBundle.getParcelable("DataObject"));
        }

        public final void sendFailureEvent(Bundle dataBundle) {
            Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
            HoldOffProvider.getInstance().removeHoldOff(SetGalteRiaMessages.INSTANCE.getREQUEST().toString());
            UIEventMessageType failure_event = SetGalteRiaMessages.INSTANCE.getFAILURE_EVENT();
            // Failure publishes the bundle itself, with no cast, so any content reaches the
            // failure event.
            ParcelableUIEventMessage.Companion.invoke(failure_event, dataBundle);
        }
    }
}
