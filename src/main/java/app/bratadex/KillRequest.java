package app.bratadex;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class KillRequest {

    // region Fields

    @SerializedName("op")
    private final String operation;

    // endregion

    // region Getters

    public final String getOperation() {
        return this.operation;
    }

    // endregion

    // region Constructor

    {
        // Set in an instance initializer, so every instance serializes as {"op":"kill"}.
        operation = "kill";
    }

    // endregion

    // region Functions

    public final String build() {
        String message = new Gson().toJson(this);
        return message;
    }

    // endregion

}
