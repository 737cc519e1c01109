/*
 * Builds a JSON POST body for a game launch URL request from a game token and client configuration
 * values, sends it as a service request, and carries the returned launch URL and token as a
 * parcelable feed. sendRequestMessage puts the body, its content type and a result receiver into a
 * bundle under fixed keys. performDownload reads the receiver back from the bundle it is given and
 * starts the gaming-services download. GameLaunchCallback puts that receiver into the response or
 * error bundle before reporting ACK or NAK to the ServiceCallback. sendSuccessEvent and
 * sendFailureEvent then take the receiver from that bundle to report the outcome, so the
 * RESULT_RECEIVER_KEY entry has to survive every step.
 */
package app.galteria;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.component.interfaces.ResultReceiverWithSuccess;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.comms.ServiceCallback;
import app.config.FeedDataBase;
import app.core2.AppConfigProvider;
import app.crash.SessionErrorHandler;
import app.navigation.SuccessResultReceiver;
import net.melsatia.DownloadFeedCallback;

/**
 * Game launch feed: holds the launch URL and token returned for a game token.
 */
public final class GameLaunch extends FeedDataBase implements Parcelable {

    /**
     * Message types for SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ
     **/
    public static final class GameLaunchMessages {
        /**
         * Single shared instance; the getters return static constants, so every caller sees the
         * same three message types.
         */
        public static final GameLaunchMessages INSTANCE = new GameLaunchMessages();

        /**
         * Bundle key for the result receiver; the request, the download callback and both event
         * methods all read or write the receiver under this key.
         */
        public final static String RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY";
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_NAK;

        private GameLaunchMessages() {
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


    /**
     * Helpers for requesting a game launch URL and reporting the result
     **/
    public static final class GameLaunchHelper {

        private GameLaunchHelper() {
        }

        /**
         * method responsible for requesting the download
         * - calls orchestrator DownloadTask
         **/
        public final void performDownload(ServiceCallback downloadStatus, Bundle bundle) {

            // The receiver is taken out before the download starts so the callback can re-attach
            // it to whatever bundle the response yields; if the key is absent this is null, and
            // null is what gets re-attached.
            ResultReceiverWithSuccess resultReceiver = (ResultReceiverWithSuccess) bundle.getParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY);

            DownloadTask.executeDownloadRequestGamingServices(GameLaunchMessages.INSTANCE.getREQUEST(), new GameLaunchCallback(resultReceiver, downloadStatus), bundle);
        }

        /**
         * notifies the result receiver in the bundle that the request succeeded
         **/
        public final void sendSuccessEvent(Bundle dataBundle) {
            SuccessResultReceiver receiver = (SuccessResultReceiver) dataBundle.getParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY);
            if (receiver != null) {
                // true marks success, and the same bundle, carrying the response data, is passed
                // on to the receiver.
                receiver.onComplete(true, dataBundle);
            }

        }

        /**
         * handles the request error and notifies the result receiver in the bundle that the request failed
         **/
        public final void sendFailureEvent(Bundle dataBundle) {
            // The error handler runs first, with a null second argument, and only then is the
            // receiver told of the failure.
            SessionErrorHandler.Companion.
                    handleRequestError(dataBundle, null);

            SuccessResultReceiver receiver = (SuccessResultReceiver) dataBundle.getParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY);
            if (receiver != null) {
                receiver.onComplete(false, dataBundle);
            }
        }

        /**
         * Inner class that keeps the receiver and the ServiceCallback captured when the download
         * was started, so both are still available when the response arrives.
         */
        private final class GameLaunchCallback extends DownloadFeedCallback<GameLaunch, ErrorFeed> {
            private final ResultReceiverWithSuccess resultReceiver;
            private final ServiceCallback downloadStatus;

            public GameLaunchCallback(ResultReceiverWithSuccess resultReceiver, ServiceCallback downloadStatus) {
                this.resultReceiver = resultReceiver;
                this.downloadStatus = downloadStatus;
            }

            @Override
            public void onSuccess(GameLaunch response) {
                Bundle bundle;
                // A null response and a response with no payload both end in a fresh empty Bundle,
                // so success always gets a non-null bundle holding the receiver.
                if (response == null) {
                    bundle = null;
                } else {
                    bundle = response.getDataPayload();
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY, resultReceiver);

                downloadStatus.success(GameLaunchMessages.INSTANCE.getSUCCESS_ACK(), bundle);
            }

            @Override
            public void onFailure(ErrorFeed failureResponse) {
                Bundle bundle;
                // Same fallback as onSuccess: a null error feed or null payload becomes an empty
                // Bundle that still carries the receiver.
                if (failureResponse == null) {
                    bundle = null;
                } else {
                    bundle = failureResponse.getDataPayload();
                }
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY, resultReceiver);

                downloadStatus.failure(GameLaunchMessages.INSTANCE.getFAILURE_NAK(), bundle);
            }
        }

        /**
         * Method responsible for preparing the POST request body and sending the request
         **/
        public final void sendRequestMessage(String gameToken, boolean platform, SuccessResultReceiver receiver) {
            Bundle bundle = new Bundle();

            // Integer.parseInt throws NumberFormatException if the product id or operating system
            // value is not a decimal integer, and in that case no request is sent; each value is
            // fetched through a fresh provider lookup.
            GameLaunchUrlRequestData data = new GameLaunchUrlRequestData(gameToken, Integer.parseInt(getClientConstantsProvider().getGameManagementProductId()), platform, getClientConstantsProvider().getCountryCode()
                    , getClientConstantsProvider().getLanguageCultureName(), Integer.parseInt(getClientConstantsProvider().getOperatingSystem()), getClientConstantsProvider().getUserAgent());

            // The request object is serialised by Gson and sent as CONTENT_BODY, with CONTENT_TYPE
            // marking it as JSON.
            String json = new Gson().toJson(data);
            bundle.putString("CONTENT_BODY", json);
            bundle.putString("CONTENT_TYPE", "application/json");
            bundle.putParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY, receiver);

            DataObject.Companion.sendRequestMessage(GameLaunchMessages.INSTANCE.getREQUEST(), bundle);
        }


        public final AppConfigProvider getClientConstantsProvider() {
            // The provider is looked up from the app dependency holder on every call; nothing is
            // cached here.
            AppConfigProvider provider = AppDep.Companion.getDep().getClientConstantsProvider();
            return provider;
        }


    }

    /**
     * Shared helper instance through which callers reach the request and event methods.
     */
    public static final GameLaunchHelper Companion = new GameLaunchHelper();

    /**
     * Gson maps the JSON key launch_url onto this field.
     */
    @SerializedName("launch_url")
    private String launchUrl;

    @SerializedName("token")
    private String token;

    /**
     * Leaves both fields null.
     */
    public GameLaunch() {
        this(null,null);
    }

    public GameLaunch(String launchUrl, String token) {
        super();
        this.launchUrl = launchUrl;
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getLaunchUrl() {
        return launchUrl;
    }

    public final String getToken() {
        return token;
    }

    public final void setLaunchUrl(String str) {
        launchUrl = str;
    }

    public final void setToken(String str) {
        token = str;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only these two strings are written, launchUrl first and then token; CREATOR must read
        // them back in that same order.
        out.writeString(launchUrl);
        out.writeString(token);
    }


    // NOTE : Read ORDER has MATTER
    public static final  Creator<GameLaunch> CREATOR = new Creator<GameLaunch>(){

        @Override
        public GameLaunch createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString becomes launchUrl
            // and the second becomes token. For example, writing "u" then "t" reads back as
            // launchUrl "u" and token "t"; swapping the two reads would swap the fields.
            return new GameLaunch(parcel.readString(),parcel.readString());
        }

        @Override
        public GameLaunch[] newArray(int size) {
            return new GameLaunch[size];
        }
    };

}
