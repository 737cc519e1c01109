/*
 * Fetches how many offers the user has available, then either reports the count to the UI or sends
 * the failure to startup error handling. sendRequestMessage sends REQUEST with no bundle.
 * performDownload uses the plain download call rather than the gaming-services one, and
 * MyOffersCountCallback passes the counter's payload on as ACK or the failure's payload as NAK.
 * sendSuccessEvent rebuilds the feed from the bundle and posts it under
 * MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED, while sendFailureEvent uses the feed's error code to
 * decide whether the error handler runs.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.error.CSPErrorCode;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;
import app.config.ErrorDictionary;
import app.config.FeedResponseBase;
import app.crash.StartupErrorHandler;
import app.uievents.wrappers.UIEventMessage2;
import net.melsatia.ResultCallback2;
import offers.OfferCounter;

/**
 * Requests the number of offers available to the user.
 */
public final class MyOffersCount extends OfferCounter {

    public static final MyOffersCount INSTANCE;

    static {
        // Created once in the static initialiser, when the class is first loaded.
        INSTANCE = new MyOffersCount();
    }

    private MyOffersCount() {
    }



    /**
     *  Message types for SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_REQ
     ****************/
    public static final class MyOffersCountMessages {
        public static final MyOffersCountMessages INSTANCE;
        private static final ServiceMessageType REQUEST;
        private static final ServiceMessageType SUCCESS_ACK;
        private static final ServiceMessageType FAILURE_NAK;
        private static final UIEventMessageType SUCCESS_EVENT;

        static {
            // The static block fills all four message types before any instance method can be
            // called, so the getters never return an unset value.
            INSTANCE = new MyOffersCountMessages();
            REQUEST = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_REQ;
            SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_ACK;
            FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_MY_OFFERS_AVAILABLE_COUNT_NAK;
            SUCCESS_EVENT = UIEventMessageType.MY_OFFERS_TAB_AVAILABLE_COUNT_FEED_UPDATED;
        }

        private MyOffersCountMessages() {
        }

        public final ServiceMessageType getFAILURE_NAK() {
            return MyOffersCountMessages.FAILURE_NAK;
        }

        public final ServiceMessageType getREQUEST() {
            return MyOffersCountMessages.REQUEST;
        }

        public final ServiceMessageType getSUCCESS_ACK() {
            return MyOffersCountMessages.SUCCESS_ACK;
        }

        public final UIEventMessageType getSUCCESS_EVENT() {
            return MyOffersCountMessages.SUCCESS_EVENT;
        }
    }

    /**
     * Method responsible for requesting the download
     * - calls orchestrator DownloadTask
     ****************/
    public final void performDownload(Bundle bundle, ServiceCallback downloadStatus) {

        // Uses executeDownloadRequest, not the gaming-services variant that the other requests
        // here use.
        DownloadTask.executeDownloadRequest(MyOffersCountMessages.INSTANCE.getREQUEST(), new MyOffersCountCallback(downloadStatus), bundle);

    }




    public final void sendSuccessEvent(Bundle bundle) {
        UIEventMessageType messageType = MyOffersCountMessages.INSTANCE.getSUCCESS_EVENT();
        // A null bundle gives a null data object, and the event is still posted with it.
        DataObject dataObject = bundle == null ? null : DataObject.Companion.fromBundle(bundle);
        UIEventMessage2.Companion.invoke(messageType, dataObject);
    }


    /**
     * Handles the request error unless the feed carries an error other than the holding page one
     */
    public final void sendFailureEvent(Bundle bundle) {
        FeedResponseBase feedResponse;
        // Four cases: a null bundle or a feed with no error goes on to the handler; an error with
        // the holding-page code also goes on to the handler; any other error code returns early
        // and does nothing.
        if (bundle == null) {
            feedResponse = null;
        } else {
            feedResponse = (FeedResponseBase) DataObject.Companion.fromBundle(bundle);
        }

        ErrorDictionary error =  feedResponse == null ? null : feedResponse.getError();

        if (error != null) {
            ErrorDictionary dictionary = feedResponse.getError();
            // The check compares the feed's numeric error code with the code of
            // CSP_SHOW_HOLDING_PAGE.
            boolean contentUnavailable=  dictionary != null && dictionary.getErrorCode() == CSPErrorCode.CSP_SHOW_HOLDING_PAGE.getErrorCode();

            if (!contentUnavailable) {
                return;
            }
        }
        // A new StartupErrorHandler is made on each call and given the bundle, which may be null,
        // with a null second argument.
        new StartupErrorHandler().
                    handleRequestError(bundle, null);
        }


    /**
     * Method responsible for sending the request
     ****************/
    public final void sendRequestMessage() {

        ServiceMessageType messageType = MyOffersCountMessages.INSTANCE.getREQUEST();
        // Sends the request type alone, with no bundle.
        DataObject.Companion.sendRequestMessage(messageType);

    }

    public static final class MyOffersCountCallback extends ResultCallback2<OfferCounter> {
        private final ServiceCallback downloadStatus;

        public MyOffersCountCallback(ServiceCallback downloadStatus) {
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(OfferCounter response) {
            Bundle bundle = response.getDataPayload();
            this.downloadStatus.success(MyOffersCountMessages.INSTANCE.getSUCCESS_ACK(), bundle);
        }

        @Override
        public void onFailure(OfferCounter failureResponse) {
            // A null failure response passes a null bundle to failure.
            this.downloadStatus.failure(MyOffersCountMessages.INSTANCE.getFAILURE_NAK(), failureResponse == null ? null : failureResponse.getDataPayload());
        }

        @Override
        public void onCancelled() {
        }
    }


}
