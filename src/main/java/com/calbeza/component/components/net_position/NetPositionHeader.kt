/*
 * Single-field header whose timer image maps to the JSON key "TI" through Gson.
 */
package com.calbeza.component.components.net_position

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class NetPositionHeader(
        @SerializedName("TI") @JvmField internal var timerImage: String? = null,
)
