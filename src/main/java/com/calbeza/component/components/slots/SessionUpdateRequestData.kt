/*
 * Holds an event name and id for a session update, which Gson maps under snake_case keys.
 */
package com.calbeza.component.components.slots

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class SessionUpdateRequestData (
    @SerializedName("event_name")
    var eventName: String? = null,
    @SerializedName("event_id")
    var eventId: Int? = null
)
