/*
 * Outgoing request to stop receiving a topic; build serializes it as JSON under the op and tp
 * keys.
 */
package app.bratadex;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class UnsubscribeRequest {

    // region Fields

    @SerializedName("op")
    private final String operation;
    @SerializedName("tp")
    private final String topic;

    // endregion

    // region Getters

    public final String getOperation() {
        return operation;
    }

    public final String getTopic() {
        return topic;
    }

    // endregion

    // region Constructor

    public UnsubscribeRequest(final String topic) {
        // Fixed operation; build turns an instance for topic "news" into
        // {"op":"unsub","tp":"news"}, creating a new Gson on each call.
        this.operation = "unsub";
        this.topic = topic;
    }

    // endregion

    // region Functions

    public final String build() {
        String message = new Gson().toJson(this);
        return message;
    }

    // endregion

}
