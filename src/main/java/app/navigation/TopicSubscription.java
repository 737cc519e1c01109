/*
 * Tracks one topic subscription: the topic, the DataSender its messages go to, and retry
 * bookkeeping (current delay, cap, last attempt time and subscribed flag). dispatchOnTopicMatch
 * forwards a CommandResponse's message to the sender only when its topic equals this topic and the
 * message is not null. No method here changes the retry fields except their own setters.
 */
package app.navigation;

import app.bratadex.CommandResponse;

import java.util.Objects;

public final class TopicSubscription {
    private long currentRetryTime;
    private final long MAX_RETRY_TIME;
    private final DataSender subcriberCallback;
    private boolean isSubscribed;
    private long lastSubscribeAttempt;
    private final String topic;

    public TopicSubscription(String topic, DataSender callback) {

        // Starts at 1000 with a fixed cap of 600000. Both are plain longs, and nothing here
        // enforces a unit or keeps the delay under the cap.
        this.currentRetryTime = 1000L;
        this.MAX_RETRY_TIME = 600000L;

        this.topic = topic;
        subcriberCallback = callback;
    }

    private final void sendData(String data) {
        if (data != null) {
            getSubcriberCallback().sendData(getTopic(), data);
        }
    }

    public final void dispatchOnTopicMatch(CommandResponse commandResponse) {
        // Objects.equals treats two null topics as equal, so a subscription with a null topic
        // matches responses whose topic is also null.
        if (Objects.equals(this.topic, commandResponse.getTopic())) {
            sendData(commandResponse.getMs());
        }
    }

    public final long getCurrentRetryTime() {
        return this.currentRetryTime;
    }

    public final long getLastSubscribeAttempt() {
        return this.lastSubscribeAttempt;
    }

    public final long getMAX_RETRY_TIME() {
        return this.MAX_RETRY_TIME;
    }

    public final DataSender getSubcriberCallback() {
        return this.subcriberCallback;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setCurrentRetryTime(long currentRetryTime) {
        this.currentRetryTime = currentRetryTime;
    }

    public final void setLastSubscribeAttempt(long lastSubscribeAttempt) {
        this.lastSubscribeAttempt = lastSubscribeAttempt;
    }

    public final void setSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }
}
