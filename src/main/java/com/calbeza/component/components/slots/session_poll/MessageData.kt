/*
 * Holds a session-poll snapshot: three money figures as nullable Floats and elapsed and remaining
 * time as nullable Ints. Gson reads each one from the JSON key in its SerializedName.
 */
package com.calbeza.component.components.slots.session_poll

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class MessageData (
        @SerializedName("balance")
        var balance: Float? = null,
    @SerializedName("total_staked")
    var total_staked: Float? = null,
    @SerializedName("total_returned")
    var total_returned: Float? = null,
    @SerializedName("elapsed_minutes")
    var elapsed_minutes: Int? = null,
    @SerializedName("remaining_minutes")
    var remaining_minutes: Int? = null,
    @SerializedName("remaining_seconds")
    var remaining_seconds: Int? = null
)
