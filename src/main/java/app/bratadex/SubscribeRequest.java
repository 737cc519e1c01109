package app.bratadex;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class SubscribeRequest {

    // region Fields

    @SerializedName("op")
    private final String operation;
    @SerializedName("tp")
    private final String topic;

    // endregion

    // region Getters

    public final String getOperation() {
        return this.operation;
    }

    public final String getTopic() {
        return this.topic;
    }

    // endregion

    // region Constructor

    public SubscribeRequest(final String topic) {
        // Serializes as {"op":"sub","tp":topic}, the op BratadexCommand classifies as SUBSCRIBE.
        // Gson omits a null topic by default.
        this.operation = "sub";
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
