/*
 * Jackpot phases that Gson maps from the server codes "1" to "4".
 */
package com.calbeza.component.components.dualdrop_slider;

import com.google.gson.annotations.SerializedName;

public enum JackpotClubPhase {

    /**
     * This constant has no serialized code, so Gson matches it by its name.
     */
    Undefined,

    @SerializedName(value = "1")
    InProgress,

    @SerializedName(value = "2")
    CloseToPayingOut,

    @SerializedName(value = "3")
    DrawTakingPlace,

    @SerializedName(value = "4")
    PaidOut

}
