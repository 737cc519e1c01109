/*
 * Holds one topic's games feed (a game list, an error dictionary and a version) as Gson parses it,
 * and moves it between components as a Parcelable. The companion runs a request cycle per topic.
 * Its hold-off key is REQUEST followed by the topic's URL-friendly name, so different topics are
 * held off separately. That name travels in bundles under "URL_FRIENDLY_NAME" from the request
 * through the download callback to the success and failure handlers. After a successful download,
 * a worker thread hands the game list to the games dictionary provider's global tree map and
 * clears it. It then caches the feed object and posts a UI event. getGameListForTopic reads the
 * games back from that provider.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.comms.ServiceCallback;
import app.config.ErrorDictionary;
import app.config.FeedDataBase;
import app.core2.HoldOffProvider;
import app.crash.StartupErrorHandler;
import app.ui.adapter.BundleUIEventMessage;
import app.ui.adapter.TopicDictionary;
import com.calbeza.component.components.melnevel.GameDictionary;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopicsGamesData extends FeedDataBase implements Parcelable {
    /**
     * Single shared companion; the static methods on the outer class forward to it.
     */
    public static final TopicsGamesCompanion Companion = new TopicsGamesCompanion(null);
    public static final Parcelable.Creator<TopicsGamesData> CREATOR = new TopicsGamesCreator();

    public static final class TopicsGamesCompanion {
        public TopicsGamesCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private TopicsGamesCompanion() {
        }

        /**
         * Returns null when the event cache holds nothing of this type for the topic's name.
         * Otherwise the games come from the provider's tree map, not from the cached object, whose
         * list was cleared after the hand-over. forceRefresh is passed to the cache unchanged.
         */
        public final List<GameDictionary> getGameListForTopic(TopicDictionary topicDictionary, boolean forceRefresh) {
            Type token = new TopicsGamesTypeToken().getType();
            Object retrieveTopicsGamesData = AppDep.Companion.getDep().getEventCache().retrieveTopicsGamesData(topicDictionary.getUrlFriendlyName(), token, forceRefresh);
            // An entry of any other type counts as missing.
            if (!(retrieveTopicsGamesData instanceof TopicsGamesData)) {
                retrieveTopicsGamesData = null;
            }
            if (retrieveTopicsGamesData == null) {
                return null;
            }
            return AppDep.Companion.getDep().getGamesDictionaryProvider().getGameDictionaryListUsingFriendlyName(topicDictionary.getUrlFriendlyName());
        }

        /**
         * The hold-off key is the request's string followed by the name, e.g. REQUEST.toString() +
         * "sports". A null name is concatenated as "null".
         */
        public final void sendRequestMessage(String topicsURLFriendlyName) {
            Bundle dataPayload = new Bundle();
            HoldOffProvider provider = HoldOffProvider.getInstance();
            boolean shouldSend = false;
            if (!provider.isHeldOff(TopicsGamesData.TopicsGamesMessages.INSTANCE.getREQUEST() + topicsURLFriendlyName)) {
                shouldSend = true;
            }
            // performDownload and the result handlers read the topic back from this key.
            dataPayload.putString("URL_FRIENDLY_NAME", topicsURLFriendlyName);
            if (shouldSend) {
                provider.addInTransitHoldOff(TopicsGamesData.TopicsGamesMessages.INSTANCE.getREQUEST() + topicsURLFriendlyName);
                DataObject.Companion.sendRequestMessage(TopicsGamesData.TopicsGamesMessages.INSTANCE.getREQUEST(), dataPayload);
            }
        }

        /**
         * The name is taken out of the bundle so the callback can stamp it back onto the result
         * payload; the same bundle also goes to the download request.
         */
        public final void performDownload(Bundle dataBundle, ServiceCallback downloadStatus) {
            DownloadTask.executeDownloadRequest(TopicsGamesData.TopicsGamesMessages.INSTANCE.getREQUEST(), new TopicsGamesDownloadCallback(dataBundle.getString("URL_FRIENDLY_NAME"), downloadStatus), dataBundle);
        }

        /**
         * The call names only the request type and no topic.
         */
        public final void cancelDownload() {
            DownloadTask.cancelDownloadRequest(TopicsGamesData.TopicsGamesMessages.INSTANCE.getREQUEST());
        }

        /**
         * Does nothing when the bundle is null or has no name, so that topic's hold-off stays in
         * place. The key string is built the same way as in sendRequestMessage.
         */
        public final void downloadFailure(Bundle dataBundle) {
            if ((dataBundle != null) && dataBundle.containsKey("URL_FRIENDLY_NAME")) {
                TopicsGamesMessages topicsGamesMessages = TopicsGamesMessages.INSTANCE;
                HoldOffProvider.getInstance().removeHoldOff("" + topicsGamesMessages.getREQUEST() + dataBundle.getString("URL_FRIENDLY_NAME"));
                new StartupErrorHandler().handleRequestError(dataBundle, topicsGamesMessages.getNETWORK_REQUEST_FAILURE());
            }
        }

        /**
         * Returns early on a null bundle or a missing name, and then leaves the hold-off in place.
         */
        public final void downloadedSuccessfully(Bundle dataBundle) {
            if (dataBundle == null) {
                return;
            }
            String string = dataBundle.getString("URL_FRIENDLY_NAME");
            if (string == null) {
                return;
            }
            // The hold-off is removed on the calling thread before the worker starts, so a new
            // request for the same topic can go out while storage is still running.
            HoldOffProvider.getInstance().removeHoldOff(TopicsGamesMessages.INSTANCE.getREQUEST() + string);
            new Thread(() -> handleDownloadedTopics(dataBundle, string)).start();
        }

        // Runs on a worker thread: moves the downloaded games into the global tree map and caches the feed.
        public static void handleDownloadedTopics(Bundle dataBundle, String topicsURLFriendlyName) {
            // If the bundle has no TopicsGamesData under "DataObject", null is stored for the
            // topic and the UI event is still posted.
            Parcelable parcelable = dataBundle.getParcelable("DataObject");
            TopicsGamesData topicsGamesData = null;
            if (parcelable instanceof TopicsGamesData) {
                topicsGamesData = (TopicsGamesData) parcelable;
            }
            if (topicsGamesData != null) {
                topicsGamesData.convertGamesListToGamesTreeMap(topicsURLFriendlyName);
            }
            AppDep.Companion.getDep().getEventCache().storeData(topicsURLFriendlyName, topicsGamesData);
            BundleUIEventMessage.Companion.invoke(UIEventMessageType.TOPICS_GAMES_FEED_API);
        }
    }

    /**
     * Versions, error dictionaries and game lists come from Gson keys "V", "E" and "G".
     */
    @SerializedName("V")
    private Integer version;

    @SerializedName("E")
    private ErrorDictionary errorDictionary;

    /**
     * Becomes null once convertGamesListToGamesTreeMap has handed the list to the provider.
     */
    @SerializedName("G")
    private List<? extends GameDictionary> gameDictionaryList;

    public static final void cancelDownload() {
        Companion.cancelDownload();
    }

    public static final void downloadFailure(Bundle dataBundle) {
        Companion.downloadFailure(dataBundle);
    }

    public static final void downloadedSuccessfully(Bundle dataBundle) {
        Companion.downloadedSuccessfully(dataBundle);
    }

    public static final List<GameDictionary> getGameListForTopic(TopicDictionary topicDictionary, boolean forceRefresh) {
        return Companion.getGameListForTopic(topicDictionary, forceRefresh);
    }

    public static final void performDownload(Bundle dataBundle, ServiceCallback downloadStatus) {
        Companion.performDownload(dataBundle, downloadStatus);
    }

    public static final void sendRequestMessage(String topicsURLFriendlyName) {
        Companion.sendRequestMessage(topicsURLFriendlyName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same flag-and-size layout as the version below. Each game is written with writeValue,
        // which adds a type tag so readValue can rebuild it; items must be types that Parcel can
        // marshal, or a RuntimeException is thrown.
        List<? extends GameDictionary> list = this.gameDictionaryList;
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                out.writeValue(item);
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


    @Override
    public ErrorDictionary getErrorDictionary() {
         return this.errorDictionary;
    }

    /**
     * Unchecked cast of the stored list; no copy is made.
     */
    public final List<GameDictionary> getGameDictionaryList() {
         return (List<GameDictionary>) this.gameDictionaryList;
    }

    @Override
    public Integer getVersion() {
         return this.version;
    }

    @Override
    public void setErrorDictionary(ErrorDictionary errorDictionary) {
        this.errorDictionary = errorDictionary;
    }

    public final void setGameDictionaryList(List<? extends GameDictionary> list) {
        this.gameDictionaryList = list;
    }

    @Override
    public void setVersion(Integer num) {
        this.version = num;
    }


    /**
     * Locking on the class makes calls from several worker threads, across all instances, update
     * the global tree map one at a time. The list is cleared afterwards so the cached feed no
     * longer holds the games.
     */
    private void convertGamesListToGamesTreeMap(String topicsURLFriendlyName) {
        synchronized (TopicsGamesData.class) {
            AppDep.Companion.getDep().getGamesDictionaryProvider().updateGlobalTreemap(topicsURLFriendlyName, getGameDictionaryList());
            setGameDictionaryList(null);
        }
    }


    public static final class TopicsGamesMessages {
        public static final TopicsGamesMessages INSTANCE = new TopicsGamesMessages();
        public static final String HFC_IDENTIFIER = "T";
        /**
         * The companion uses the literal "URL_FRIENDLY_NAME"; this constant must stay equal to it,
         * or the callbacks and handlers will miss the topic.
         */
        public static final String URL_FRIENDLY_NAME = "URL_FRIENDLY_NAME";

        private TopicsGamesMessages() {
        }

        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_REQ;

        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_ACK;

        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_TOPICS_GAMES_CONTENT_NAK;

        private static final UIEventMessageType NETWORK_REQUEST_FAILURE = UIEventMessageType.NETWORK_REQUEST_FAILURE_TOPICS_GAMES;

        public final ServiceMessageType getREQUEST() {
            return REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return SUCCESS_ACK;
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return FAILURE_NAK;
        }

        public final UIEventMessageType getNETWORK_REQUEST_FAILURE() {
            return NETWORK_REQUEST_FAILURE;
        }
    }


    private static final class TopicsGamesCreator implements Parcelable.Creator<TopicsGamesData> {
        @Override
        public TopicsGamesData createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes: list flag and items, then the
            // dictionary, then the version flag and value.
            ArrayList _list = null;
            if (parcel.readInt() != 0) {
                int _listSize = parcel.readInt();
                _list = new ArrayList<>(_listSize);
                for (int i = 0; i != _listSize; i++) {
                    // Each item is rebuilt from its type tag with this class's loader; the raw
                    // list is cast to the game list type without checking.
                    _list.add(parcel.readValue(TopicsGamesData.class.getClassLoader()));
                }
            }
            final ErrorDictionary errorDictionary = (ErrorDictionary) parcel.readParcelable(TopicsGamesData.class.getClassLoader());
            Integer version = null;
            if (parcel.readInt() != 0) {
                version = parcel.readInt();
            }

            final TopicsGamesData instance = new TopicsGamesData((List<? extends GameDictionary>)_list,errorDictionary,version);
            return instance;

        }

        @Override
        public TopicsGamesData[] newArray(int size) {
            return new TopicsGamesData[size];
        }
    }



    /**
     * Mask 7 sets all three bits, so the list, the dictionary and the version all start null.
     */
    public TopicsGamesData() {
        this( null,null,null,7,null);
    }

    public TopicsGamesData(List<? extends GameDictionary> list, ErrorDictionary errorDictionary, Integer version) {
        super(null, null, 3, null);

        this.gameDictionaryList = list;
        this.errorDictionary = errorDictionary;
        this.version = version;
    }

    /**
     * Bits 1, 2 and 4 of _ai null the list, the dictionary and the version; for example, 3 keeps
     * only the version.
     */
    public TopicsGamesData(List list, ErrorDictionary errorDictionary, Integer version, int _ai, DefaultConstructorMarker _ac) {
        this((_ai & 1) != 0 ? (List<? extends GameDictionary>) null : list,
                (_ai & 2) != 0 ? (ErrorDictionary) null : errorDictionary,
                (_ai & 4) != 0 ? (Integer) null : version);
    }

}
