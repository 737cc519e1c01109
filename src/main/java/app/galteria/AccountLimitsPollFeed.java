/*
 * Singleton feed that polls account limits while keeping polls from overlapping.
 * sendRequestMessage posts the poll REQUEST only when HoldOffProvider reports no hold-off under
 * the request's string form, and it registers that hold-off before sending. sendSuccessEvent and
 * sendFailureEvent both remove the hold-off so the next poll can go out, and success also raises
 * an ACCOUNT_LIMITS_POLL_DATA UI event carrying the bundle. performDownload runs the download for
 * REQUEST, and PollCallback forwards its outcome to the caller's ServiceCallback.
 */
package app.galteria;

import android.os.Bundle;

import com.calbeza.component.components.account_limits.AccountLimitsPollFeedData;
import com.calbeza.component.components.account_limits.UIEventMessage_AccountLimitsPollData;
import com.calbeza.component.feeds.DataObject;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.network.DownloadTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import app.comms.ServiceCallback;
import app.core2.HoldOffProvider;
import net.melsatia.ResultCallback2;

public final class AccountLimitsPollFeed extends AccountLimitsPollFeedData {
    public static final AccountLimitsPollFeed INSTANCE;

    public static final class PollMessages {
        public static final PollMessages INSTANCE = new PollMessages();
        private static final ServiceMessageType REQUEST = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ;
        private static final ServiceMessageType SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_ACK;
        private static final ServiceMessageType FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_NAK;

        private PollMessages() {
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
    }

    /**
     * Forwards poll download outcomes to the ServiceCallback given to performDownload, tagged with
     * PollMessages types. A null result yields a null payload.
     */
    public static final class PollCallback extends ResultCallback2<AccountLimitsPollFeedData> {
        public final ServiceCallback downloadStatus;

        public PollCallback(ServiceCallback downloadStatus) {
            super();
            this.downloadStatus = downloadStatus;
        }

        @Override
        public void onSuccess(AccountLimitsPollFeedData result) {
            ServiceCallback status = downloadStatus;
            AccountLimitsPollFeed.PollMessages messages = PollMessages.INSTANCE;
            ServiceMessageType messageType = messages.getSUCCESS_ACK();
            Bundle payload = result != null ? result.getDataPayload() : null;
            status.success(messageType, payload);
        }

        @Override
        public void onFailure(AccountLimitsPollFeedData result) {
            ServiceCallback status = downloadStatus;
            AccountLimitsPollFeed.PollMessages messages = PollMessages.INSTANCE;
            ServiceMessageType messageType = messages.getFAILURE_NAK();
            Bundle payload = result != null ? result.getDataPayload() : null;
            status.success(messageType, payload);
        }

        @Override
        public void onCancelled() {
        }
    }

    static {
        AccountLimitsPollFeed accountLimitsPollFeed = new AccountLimitsPollFeed();
        INSTANCE = accountLimitsPollFeed;
    }

    private AccountLimitsPollFeed() {
    }

    public final void sendRequestMessage() {
        HoldOffProvider provider = HoldOffProvider.getInstance();
        // Skip the request while an identical one is still in transit.
        if (!provider.isHeldOff(PollMessages.INSTANCE.getREQUEST().toString())) {
            // Registering the hold-off before posting means the key is already held off by the
            // time any reply could clear it.
            provider.addInTransitHoldOff(PollMessages.INSTANCE.getREQUEST().toString());
            DataObject.Companion.sendRequestMessage(PollMessages.INSTANCE.getREQUEST());
        }
    }

    /**
     * No data bundle is passed, because the poll request has no body.
     */
    public final void performDownload(ServiceCallback downloadStatus) {
        DownloadTask.executeDownloadRequest(PollMessages.INSTANCE.getREQUEST(), new PollCallback(downloadStatus));
    }

    public final void sendSuccessEvent(Bundle dataBundle) {
        // Clearing the hold-off is what lets the next sendRequestMessage pass its check. Without
        // it, every later poll would be skipped.
        HoldOffProvider.getInstance().removeHoldOff(PollMessages.INSTANCE.getREQUEST().toString());
        // The instance is not stored, because constructing it with the event type and response
        // bundle is all this step does.
        new UIEventMessage_AccountLimitsPollData(UIEventMessageType.ACCOUNT_LIMITS_POLL_DATA, dataBundle);
    }

    public final void sendFailureEvent(Bundle dataBundle) {
        // Failure clears the hold-off too, so one failed poll does not block later ones. No UI
        // event is raised on this path.
        HoldOffProvider.getInstance().removeHoldOff(PollMessages.INSTANCE.getREQUEST().toString());
    }
}
