/*
 * Extends the error feed with one extra object, errorDetails. Gson fills it from the error_details
 * key as a SessionStartRequestData, and it stays null when the key is absent.
 */
package com.calbeza.component.components.slots;

import com.calbeza.component.feeds.ErrorFeed;
import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

@Parcel
public class SessionStartError extends ErrorFeed {
    @SerializedName("error_details") private SessionStartRequestData errorDetails;

    public final SessionStartRequestData getErrorDetails() {
        return this.errorDetails;
    }

    public final void setErrorDetails(SessionStartRequestData sessionStartRequestData) {
        this.errorDetails = sessionStartRequestData;
    }
}
