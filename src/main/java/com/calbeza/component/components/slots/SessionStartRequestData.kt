/*
 * Holds four nullable session-start settings. SerializedName gives Gson each snake_case JSON key,
 * and the null defaults let the parcel wrapper first build an empty instance.
 */
package com.calbeza.component.components.slots

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class SessionStartRequestData (
    @SerializedName("session_duration_mins")
    var sessionDurationMins: Int? = null,
    @SerializedName("activity_reminder_interval_mins")
    var activityReminderIntervalMins: Int? = null,
    @SerializedName("transfer_amount")
    var transferAmount: String? = null,
    @SerializedName("cooloff_duration_mins")
    var coolOffDurationMins: Int? = null
)
