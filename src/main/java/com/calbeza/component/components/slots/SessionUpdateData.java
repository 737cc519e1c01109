/*
 * Reports an update result through a single Boolean, successFlag, which Gson reads from key S and
 * which stays false when that key is missing.
 */
package com.calbeza.component.components.slots;

import com.calbeza.notabene.Parcel;
import com.google.gson.annotations.SerializedName;

import app.config.FeedResponseBase;

@Parcel
public class SessionUpdateData extends FeedResponseBase {
    @SerializedName("S") public Boolean successFlag = false;

    public final Boolean getSuccess() {
        return this.successFlag;
    }
}
