/*
 * Requests the authentication methods for a country and turns the answer into a UI event.
 * sendRequestMessage sends the REQUEST type with the country code and first sets a HoldOffProvider
 * hold keyed by that type's string. sendSuccessEvent and sendFailureEvent each clear that hold
 * before posting SUCCESS_EVENT or FAILURE_EVENT. performDownload fetches for REQUEST and reports
 * SUCCESS_ACK or FAILURE_NAK to its ServiceCallback. MessageTypes supplies all five identifiers,
 * and the parcel form is a single constant int.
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

import app.auth.AuthMethods;
import net.melsatia.DownloadFeedCallback;
import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import app.security.ParcelableUIEventMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AuthenticationMethodsFeed extends AuthMethods {
    /**
     * Android rebuilds instances from a parcel through this public static CREATOR, and each call
     * yields a fresh default instance.
     */
    public static final Parcelable.Creator<AuthenticationMethodsFeed> CREATOR = new AuthenticationMethodsCreator();

    public static final Requests Companion = new Requests(null);

    public AuthenticationMethodsFeed() {
        super(null, 1, null);
    }

    public final static class Requests {
        private Requests() {}

        /**
         * Only forwards to the private constructor and ignores the marker, so passing null, as
         * Companion does, is fine.
         */
        public Requests(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws before any hold is checked if the country code is null.
         */
        public final void sendRequestMessage(String str) {
            Intrinsics.checkNotNullParameter(str, "countryCode");
            HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
            MessageTypes messageTypes = MessageTypes.INSTANCE;
            // Skip while a request of this type is still pending
            if (holdOffProvider.isHeldOff(messageTypes.getREQUEST().toString()))
                return;
            // Within this class only sendSuccessEvent and sendFailureEvent clear this hold, and
            // both use the same REQUEST string as the key, so the add and the remove match.
            holdOffProvider.addInTransitHoldOff(messageTypes.getREQUEST().toString());
            Bundle bundle = new Bundle();
            bundle.putString("COUNTRY_CODE", str);
            DataObject.Companion.sendRequestMessage(messageTypes.getREQUEST(), bundle);
        }

        public final void sendSuccessEvent(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "dataBundle");
            HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
            MessageTypes messageTypes = MessageTypes.INSTANCE;
            // The hold is cleared before the UI event is built, so it is gone even if the cast on
            // the next line throws.
            holdOffProvider.removeHoldOff(messageTypes.getREQUEST().toString());
            // getParcelable returns null for a missing DataObject entry, and that null passes
            // through the cast; an entry of another class throws ClassCastException.
            ParcelableUIEventMessage.Companion.invoke(messageTypes.getSUCCESS_EVENT(), (AuthMethods) bundle.getParcelable("DataObject"));
        }

        public final void sendFailureEvent(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "dataBundle");
            HoldOffProvider holdOffProvider = HoldOffProvider.getInstance();
            MessageTypes messageTypes = MessageTypes.INSTANCE;
            holdOffProvider.removeHoldOff(messageTypes.getREQUEST().toString());
            // Unlike the success path, the whole bundle is forwarded and DataObject is not
            // extracted.
            ParcelableUIEventMessage.Companion.invoke(messageTypes.getFAILURE_EVENT(), bundle);
        }

        public final void performDownload(final ServiceCallback downloadStatus, Bundle bundle) {
            Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Runs the download for the REQUEST type with the caller's bundle. The callback turns
            // the outcome into SUCCESS_ACK or FAILURE_NAK on downloadStatus.
            DownloadTask.executeDownloadRequestGamingServices(MessageTypes.INSTANCE.getREQUEST(), new DownloadFeedCallback<AuthenticationMethodsFeed, ErrorFeed>() {
                @Override // net.melsatia.DownloadFeedCallback
                public void onFailure(ErrorFeed err) {
                    ServiceCallback serviceCallback2 = downloadStatus;
                    AuthenticationMethodsFeed.MessageTypes messageTypes = AuthenticationMethodsFeed.MessageTypes.INSTANCE;
                    // A null error still reports a failure, with a null payload.
                    serviceCallback2.failure(messageTypes.getFAILURE_NAK(), err == null ? null : err.getDataPayload());
                }

                @Override // net.melsatia.DownloadFeedCallback
                public void onSuccess(AuthenticationMethodsFeed data) {
                    // A null response throws here, so downloadStatus receives neither success nor
                    // failure for that download.
                    Intrinsics.checkNotNullParameter(data, "response");
                    // Success reports getDataPayloadV2, while the failure path uses the error's
                    // getDataPayload.
                    downloadStatus.success(AuthenticationMethodsFeed.MessageTypes.INSTANCE.getSUCCESS_ACK(), data.getDataPayloadV2());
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
            // INSTANCE is created first, and all five identifiers are set during the same class
            // initialisation, before any getter can be reached from outside.
            INSTANCE = new MessageTypes();
            REQUEST = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_METHODS_REQ;
            SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_METHODS_ACK;
            FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_METHODS_NAK;
            SUCCESS_EVENT = UIEventMessageType.AUTHENTICATION_METHODS_API;
            FAILURE_EVENT = UIEventMessageType.AUTHENTICATION_METHODS_FAIL;
        }

        private MessageTypes() {}

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return SUCCESS_EVENT;
        }

        public final UIEventMessageType getFAILURE_EVENT() {
            return FAILURE_EVENT;
        }

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }
    }

    static final class AuthenticationMethodsCreator implements Parcelable.Creator<AuthenticationMethodsFeed> {
        @Override
        public AuthenticationMethodsFeed createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the single int that writeToParcel writes and ignores its value; this
            // keeps the parcel's read position aligned for whatever follows.
            parcel.readInt();
            return new AuthenticationMethodsFeed();
        }

        @Override
        public AuthenticationMethodsFeed[] newArray(int i) {
            return new AuthenticationMethodsFeed[i];
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The constant 1 is the entire written form, so a copy read back from the parcel is a
        // fresh default instance.
        parcel.writeInt(1);
    }
}
