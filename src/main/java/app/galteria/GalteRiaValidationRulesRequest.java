/*
 * Runs the validation-rules fetch in stages through Companion. sendRequestMessage posts REQUEST
 * with the device id, token and method, but only when no hold-off is registered under REQUEST's
 * string form, and it registers one before posting. performDownload starts the network call with a
 * GalteRiaValidationRulesCallback, which reports ACK or NAK to the given ServiceCallback.
 * sendSuccessEvent and sendFailureEvent remove that same hold-off and publish the matching UI
 * event. The hold-off keyed on REQUEST.toString() is the state these steps share.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.auth.PinPolicy;
import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.security.ParcelableUIEventMessage;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success type of GalteRiaValidationRulesCallback's download, and itself a PinPolicy. The nested
 * classes hold the message types and the send and publish steps for fetching the rules.
 */
public class GalteRiaValidationRulesRequest extends PinPolicy {

    /**
     * Stateless holder of the send, download and publish steps. The marker-taking constructor only
     * delegates to the private one.
     */
    public static final GalteRiaValidationRulesActions Companion = new GalteRiaValidationRulesActions(null);

    // The parcel carries only a marker int; a fresh instance is built on read.
    public static final Parcelable.Creator<GalteRiaValidationRulesRequest> CREATOR = new Parcelable.Creator<GalteRiaValidationRulesRequest>() {
        @Override
        public final GalteRiaValidationRulesRequest createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The single marker int written by writeToParcel is read and dropped so the parcel
            // position moves past it; nothing from it is stored in the new instance.
            parcel.readInt();
            return new GalteRiaValidationRulesRequest();
        }

        @Override
        public final GalteRiaValidationRulesRequest[] newArray(int size) {
            return new GalteRiaValidationRulesRequest[size];
        }
    };

    public GalteRiaValidationRulesRequest() {
        super(null, null, 3, null);
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Must stay in step with createFromParcel, which reads exactly one int back.
        out.writeInt(1);
    }

    /**
     * Singleton table that ties this flow to its service message types (request, ACK, NAK) and UI
     * event types (success, failure). The callback and the actions both look the types up here.
     */
    public static final class GalteRiaValidationRulesMessages {
        public static final GalteRiaValidationRulesMessages INSTANCE = new GalteRiaValidationRulesMessages();
        private static final UIEventMessageType FAILURE_EVENT = UIEventMessageType.ALT_AUTH_VALIDATION_RULES_FAIL;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_NAK;
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_REQ;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.ALT_AUTH_VALIDATION_RULES_API;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_ACK;

        private GalteRiaValidationRulesMessages() {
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

    public static final class GalteRiaValidationRulesActions {
        private GalteRiaValidationRulesActions() {
        }

        public /* synthetic */ GalteRiaValidationRulesActions(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendRequestMessage(String deviceId, String authenticationToken, String authenticationMethod) {
            Intrinsics.checkNotNullParameter(deviceId, "deviceId");
            Intrinsics.checkNotNullParameter(authenticationToken, "authenticationToken");
            Intrinsics.checkNotNullParameter(authenticationMethod, "authenticationMethod");
            // While the REQUEST key is held off the call does nothing, so repeated calls do not
            // post duplicate requests.
            if (!HoldOffProvider.getInstance().isHeldOff(GalteRiaValidationRulesMessages.INSTANCE.getREQUEST().toString())) {
                // The key is set before the message goes out, so a call made before the reply is
                // ignored. In this class, only sendSuccessEvent or sendFailureEvent removes it.
                HoldOffProvider.getInstance().addInTransitHoldOff(GalteRiaValidationRulesMessages.INSTANCE.getREQUEST().toString());
                Bundle bundle = new Bundle();
                bundle.putString("DEVICE_ID", deviceId);
                bundle.putString("AUTHENTICATION_TOKEN", authenticationToken);
                bundle.putString("AUTHENTICATION_METHOD", authenticationMethod);
                DataObject.Companion.sendRequestMessage(GalteRiaValidationRulesMessages.INSTANCE.getREQUEST(), bundle);
            }
        }

        public final void performDownload(ServiceCallback downloadStatus, Bundle bundle) {
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Downloads for REQUEST using the given bundle. The new callback turns the outcome
            // into an ACK or NAK on downloadStatus.
            DownloadTask.executeDownloadRequestGamingServices(GalteRiaValidationRulesMessages.INSTANCE.getREQUEST(), new GalteRiaValidationRulesCallback(downloadStatus), bundle);
        }

        public final void sendSuccessEvent(Bundle dataBundle) {
            Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
            HoldOffProvider.getInstance().removeHoldOff(GalteRiaValidationRulesMessages.INSTANCE.getREQUEST().toString());
            UIEventMessageType success_event = GalteRiaValidationRulesMessages.INSTANCE.getSUCCESS_EVENT();
            // The payload is the bundle's "DataObject" entry cast to PinPolicy. A missing entry
            // passes null, and a Parcelable of another type throws ClassCastException.
            ParcelableUIEventMessage.Companion.invoke(success_event, (PinPolicy) dataBundle.getParcelable("DataObject"));
        }

        public final void sendFailureEvent(Bundle dataBundle) {
            Intrinsics.checkNotNullParameter(dataBundle, "dataBundle");
            HoldOffProvider.getInstance().removeHoldOff(GalteRiaValidationRulesMessages.INSTANCE.getREQUEST().toString());
            UIEventMessageType failure_event = GalteRiaValidationRulesMessages.INSTANCE.getFAILURE_EVENT();
            // Failure publishes the whole bundle instead of extracting one object from it.
            ParcelableUIEventMessage.Companion.invoke(failure_event, dataBundle);
        }
    }
}
