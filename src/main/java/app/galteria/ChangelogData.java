/*
 * Carries the changelog feed (a string-to-integer map, an error dictionary and a version) as Gson
 * parses it, and moves it between components as a Parcelable. The companion runs the request
 * cycle. sendRequestMessage marks the request type as held off and sends it. performDownload
 * starts the download through a ChangelogDownloadCallback. sendSuccessEvent or sendFailureEvent
 * then clears the hold-off and notifies either the UI or the startup error handler. The hold-off
 * is shared state keyed by REQUEST.toString(), so one of those handlers must run before
 * sendRequestMessage will send again. writeToParcel and ChangelogCreator must keep the same field
 * order.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.config.ErrorDictionary;
import app.config.FeedDataBase;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import app.comms.ServiceCallback;
import app.ui.event.EventMessage;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChangelogData extends FeedDataBase implements Parcelable {
    /**
     * Single shared companion; the static methods further down only forward to it.
     */
    public static final ChangelogCompanion Companion = new ChangelogCompanion(null);
    /**
     * Android looks this field up by name to rebuild instances; it reads fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChangelogData> CREATOR = new ChangelogCreator();

    /**
     * May be null; writeToParcel writes a presence flag so a null map comes back as null rather
     * than empty.
     */
    @SerializedName("LV")
    private HashMap<String,Integer> data;

    @SerializedName("E")
    private ErrorDictionary errorDictionary;

    @SerializedName("V")
    private Integer version;

    public static final class ChangelogCompanion {
        public ChangelogCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private ChangelogCompanion() {
        }

        /**
         * Adds the in-transit hold-off before sending, so a repeat call made while the request is
         * still pending sends nothing. Only sendSuccessEvent or sendFailureEvent removes that
         * hold-off again.
         */
        public final void sendRequestMessage() {
            if (!HoldOffProvider.getInstance().isHeldOff(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST().toString())) {
                HoldOffProvider.getInstance().addInTransitHoldOff(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST().toString());
                DataObject.Companion.sendRequestMessage(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST());
            }
        }

        /**
         * The callback turns the download outcome into SUCCESS_ACK or FAILURE_NAK calls on
         * downloadStatus.
         */
        public final void performDownload(ServiceCallback downloadStatus) {
            DownloadTask.executeDownloadRequest(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST(), new ChangelogDownloadCallback(downloadStatus));
        }

        /**
         * Cancels by request type alone, since this feed has no per-call key.
         */
        public final void cancelDownload() {
            DownloadTask.cancelDownloadRequest(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST());
        }

        /**
         * Clears the hold-off first so a later sendRequestMessage can send again. If the bundle
         * holds the cyclic-refresh hold-off key, the failure is reported as held off; otherwise it
         * is a plain network failure. dataBundle must not be null, because containsKey is called
         * on it.
         */
        public final void sendFailureEvent(Bundle dataBundle) {
            HoldOffProvider.getInstance().removeHoldOff(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST().toString());
            if (dataBundle.containsKey(com.calbeza.orchestrator.services.ServiceMessageType.SERVICE_CYCLIC_CHANGELOG_REFRESH_HOLDOFF.toString())) {
                new StartupErrorHandler().handleRequestError(dataBundle, ChangelogData.ChangelogMessages.NETWORK_REQUEST_HELDOFF);
            } else {
                new StartupErrorHandler().handleRequestError(dataBundle, ChangelogData.ChangelogMessages.NETWORK_REQUEST_FAILURE);
            }
        }

        /**
         * The DataObject sent with the UI event is rebuilt from the bundle the download produced.
         */
        public final void sendSuccessEvent(Bundle dataBundle) {
            HoldOffProvider.getInstance().removeHoldOff(ChangelogData.ChangelogMessages.INSTANCE.getREQUEST().toString());
            EventMessage.Companion.invoke(ChangelogData.ChangelogMessages.INSTANCE.getSUCCESS_EVENT(), DataObject.Companion.fromBundle(dataBundle));
        }
    }

    /**
     * Maps the changelog request to its service message types (request, ack, nak) and UI event
     * types; the two failure UI types are public fields, and the rest are read through getters.
     */
    public static final class ChangelogMessages {
        public static final ChangelogMessages INSTANCE = new ChangelogMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_CHANGELOG_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_CHANGELOG_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_CHANGELOG_NAK;
        private static final UIEventMessageType SUCCESS_EVENT = UIEventMessageType.CHANGELOG_FEED_API;
        public static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_CHANGELOG;
        public static final UIEventMessageType NETWORK_REQUEST_HELDOFF = UIEventMessageType.NETWORK_REQUEST_HELDOFF_CHANGELOG;

        private ChangelogMessages() {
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
    }

    /**
     * Static forwarders so callers can skip the Companion reference.
     */
    public static final void performDownload(ServiceCallback downloadStatus) {
        Companion.performDownload(downloadStatus);
    }

    public static final void sendFailureEvent(Bundle dataBundle) {
        Companion.sendFailureEvent(dataBundle);
    }

    public static final void sendRequestMessage() {
        Companion.sendRequestMessage();
    }

    public static final void sendSuccessEvent(Bundle dataBundle) {
        Companion.sendSuccessEvent(dataBundle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel layout: a flag (0 means null, 1 means present), then the size and each key/value
        // pair, then the error dictionary, then a flag and the version. Example: map {"a"=2} with
        // version null writes 1, 1, "a", 2, the dictionary, 0.
        HashMap<String, Integer> list = this.data;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator iterator;
            for (iterator = list.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                out.writeString((String) mapEntry.getKey());
                // Values must be non-null, because unboxing a null Integer here throws
                // NullPointerException.
                out.writeInt((int) mapEntry.getValue());
            }
        }
        out.writeParcelable(this.errorDictionary, flags);
        Integer num = this.version;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
    }

    public final HashMap<String,Integer> getData() {
        return this.data;
    }

    @Override
    public ErrorDictionary getErrorDictionary() {
        return this.errorDictionary;
    }

    @Override
    public Integer getVersion() {
        return this.version;
    }

    public final void setData(HashMap<String,Integer> list) {
        this.data = list;
    }

    @Override
    public void setErrorDictionary(ErrorDictionary errorDictionary) {
        this.errorDictionary = errorDictionary;
    }

    @Override
    public void setVersion(Integer num) {
        this.version = num;
    }




    /**
     * Mask 7 sets all three bits, so the map, the dictionary and the version all start null.
     */
    public ChangelogData() {
        this(null, null, null, 7, null);
    }


    public ChangelogData(HashMap<String,Integer> hashMap, ErrorDictionary errorDictionary, Integer num) {
        super(null, null, 3, null);
        this.data = hashMap;
        this.errorDictionary = errorDictionary;
        this.version = num;
    }

    /**
     * Each set bit in _ai replaces one argument with null: 1 for the map, 2 for the dictionary, 4
     * for the version. For example, 5 nulls the map and the version and keeps the dictionary.
     */
    public ChangelogData(HashMap hashMap, ErrorDictionary errorDictionary, Integer num, int _ai, DefaultConstructorMarker _ac) {
        this((_ai & 1) != 0 ? (HashMap<String,Integer>) null : hashMap, (_ai & 2) != 0 ? (ErrorDictionary) null : errorDictionary, (_ai & 4) != 0 ? (Integer) null : num);
    }


    private static final class ChangelogCreator implements Parcelable.Creator<ChangelogData> {

        @Override
        public ChangelogData createFromParcel(Parcel parcel) {
            HashMap<String,Integer> _hashmap;
            _hashmap = null;
            // A zero flag leaves the map null, matching the null branch in writeToParcel.
            if (parcel.readInt() != 0) {
                int _hashmapSize = parcel.readInt();
                _hashmap = new HashMap<>(_hashmapSize);
                for (int i = 0; i != _hashmapSize; i++) {
                    final String _key = parcel.readString();
                    final int _value = parcel.readInt();
                    _hashmap.put(_key, _value);
                }
            }
            // This class's loader is needed to find the ErrorDictionary class when reading it
            // back.
            final ErrorDictionary errorDictionary = (ErrorDictionary)parcel.readParcelable(ChangelogData.class.getClassLoader());
            Integer version = null;
            // The version int is present only when its flag is non-zero.
            if (parcel.readInt() != 0) {
                version = parcel.readInt();
            }

            final ChangelogData instance = new ChangelogData(_hashmap,errorDictionary,version);
            return instance;

        }

        @Override
        public ChangelogData[] newArray(int size) {
            return new ChangelogData[size];
        }
    }


}
