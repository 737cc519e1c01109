/*
 * Data holder for one server message that Gson fills from the short JSON keys op, ms and tp into
 * operation, ms and topic. The nested factory turns a JSON string into an instance, and
 * BratadexCommand reads its operation to classify it.
 */
package app.bratadex;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CommandResponse {

    // region Companion object
    final public static CommandResponseFactory Companion = new CommandResponseFactory();
    // endregion

    // region Fields

    /**
     * Server command operation, e.g. pub, sub...
     */
    @SerializedName("op")
    private String operation;

    @SerializedName("ms")
    private String ms;

    /**
     * Identifier topic
     */
    @SerializedName("tp")
    private String topic;
    // endregion

    // region Getters

    public final String getMs() {
        return ms;
    }

    public final String getOperation() {
        return operation;
    }

    public final String getTopic() {
        return topic;
    }

    // endregion

    // region Setters

    public final void setMs(final String ms) {
        this.ms = ms;
    }

    public final void setOperation(final String operation) {
        this.operation = operation;
    }

    public final void setTopic(final String topic) {
        this.topic = topic;
    }

    // endregion

    // region Companion object

    public static final class CommandResponseFactory {

        private CommandResponseFactory() {
        }

        /**
         * Keys missing from the JSON leave their fields null; for {"op":"sub","tp":"news"}
         * operation is "sub", topic is "news" and ms stays null.
         */
        public final CommandResponse build(String json) {
            return new Gson().fromJson(json, CommandResponse.class);
        }
    }

    // endregion

}
