/*
 * Requests the authentication state and turns the answer into a UI event. sendRequestMessage sends
 * the REQUEST type with no extra data, but only when no HoldOffProvider hold is set for that
 * type's string, and it sets the hold before sending. sendSuccessEvent and sendFailureEvent each
 * clear that hold and post SUCCESS_EVENT with the unparcelled Authenticated object, or
 * FAILURE_EVENT with the raw bundle. performDownload fetches for REQUEST and reports SUCCESS_ACK
 * or FAILURE_NAK to its ServiceCallback. MessageTypes fixes the five identifiers, and the parcel
 * form is one constant int.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.auth.Authenticated;
import net.melsatia.DownloadFeedCallback;
import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.security.ParcelableUIEventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AuthenticationState extends Authenticated {
    /**
     * Android rebuilds instances from a parcel through this public static CREATOR, and each call
     * returns a fresh default instance.
     */
    public static final Parcelable.Creator<AuthenticationState> CREATOR = new AuthenticationStateCreator();

    public static final Requests Companion = new Requests(null);

    public AuthenticationState() {
        super(false, 1, null);
    }

    public final static class Requests {
        private Requests() {}

        /**
         * Forwards to the private constructor and ignores the marker, which is why Companion can
         * pass null.
         */
        public Requests(DefaultConstructorMarker marker) {
            this();
        }

        public final void sendRequestMessage() {
            HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
            MessageTypes messageTypes = MessageTypes.INSTANCE;
            // Skip while a request of this type is still pending
            if (holdOffProvider.isHeldOff(messageTypes.getREQUEST().toString()))
                return;
            // Within this class the hold is removed only by sendSuccessEvent and sendFailureEvent,
            // which use the same REQUEST string as the key.
            holdOffProvider.addInTransitHoldOff(messageTypes.getREQUEST().toString());
            // Unlike the authentication-methods request, no bundle is sent, only the REQUEST type.
            DataObject.Companion.sendRequestMessage(messageTypes.getREQUEST());
        }

        public final void sendSuccessEvent(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "dataBundle");
            HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
            MessageTypes messageTypes = MessageTypes.INSTANCE;
            // The hold is cleared before the event is built, so it is already gone even if the
            // cast below throws.
            holdOffProvider.removeHoldOff(messageTypes.getREQUEST().toString());
            // A missing DataObject entry gives null, which passes the cast unchanged; an entry of
            // another class throws ClassCastException.
            ParcelableUIEventMessage.Companion.invoke(messageTypes.getSUCCESS_EVENT(), (Authenticated) bundle.getParcelable("DataObject"));
        }

        public final void sendFailureEvent(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "dataBundle");
            HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
            MessageTypes messageTypes = MessageTypes.INSTANCE;
            holdOffProvider.removeHoldOff(messageTypes.getREQUEST().toString());
            // The failure event carries the whole bundle rather than an extracted object.
            ParcelableUIEventMessage.Companion.invoke(messageTypes.getFAILURE_EVENT(), bundle);
        }

        public final void performDownload(final ServiceCallback downloadStatus, Bundle bundle) {
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Downloads for the REQUEST type with the caller's bundle. The anonymous callback
            // reports the outcome on downloadStatus as SUCCESS_ACK or FAILURE_NAK.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.INSTANCE.getREQUEST(), new DownloadFeedCallback<AuthenticationState, ErrorFeed>() {
                @Override // net.melsatia.DownloadFeedCallback
                public void onFailure(ErrorFeed err) {
                    ServiceCallback serviceCallback2 = downloadStatus;
                    AuthenticationState.MessageTypes messageTypes = AuthenticationState.MessageTypes.INSTANCE;
                    // A null error still counts as a failure and is reported with a null payload.
                    serviceCallback2.failure(messageTypes.getFAILURE_NAK(), err == null ? null : err.getDataPayload());
                }

                @Override // net.melsatia.DownloadFeedCallback
                public void onSuccess(AuthenticationState data) {
                    // A null response throws here, before downloadStatus is told anything.
                    Intrinsics.checkNotNullParameter(data, "response");
                    // Success uses getDataPayloadV2, whereas the failure branch uses
                    // getDataPayload from the error.
                    downloadStatus.success(AuthenticationState.MessageTypes.INSTANCE.getSUCCESS_ACK(), data.getDataPayloadV2());
                }
            }, bundle);
        }
    }

    public final static class MessageTypes {
        private static final ServiceMessageType REQUEST;
        private static final ServiceMessageType SUCCESS_ACK;
        private static final ServiceMessageType FAILURE_NAK;
        private static final UIEventMessageType SUCCESS_EVENT;
        private static final UIEventMessageType FAILURE_EVENT;

        public static final MessageTypes INSTANCE;

        static {
            // INSTANCE is assigned before the identifiers, but all are set within class
            // initialisation, so the getters always see them filled.
            INSTANCE = new MessageTypes();
            REQUEST = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ;
            SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_ACK;
            FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_NAK;
            SUCCESS_EVENT = UIEventMessageType.AUTHENTICATION_STATE_API;
            FAILURE_EVENT = UIEventMessageType.AUTHENTICATION_STATE_FAIL;
        }

        private MessageTypes() {}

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

    static final class AuthenticationStateCreator implements Parcelable.Creator<AuthenticationState> {
        @Override
        public AuthenticationState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back and ignores the single int written by writeToParcel, so the parcel's read
            // position stays aligned for later reads.
            parcel.readInt();
            return new AuthenticationState();
        }

        @Override
        public AuthenticationState[] newArray(int i) {
            return new AuthenticationState[i];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes only the constant 1, so reading the parcel back yields a new default instance.
        parcel.writeInt(1);
    }
}
