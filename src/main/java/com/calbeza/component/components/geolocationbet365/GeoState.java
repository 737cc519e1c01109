/*
 * Geolocation outcome; Gson maps the JSON codes "1" to "4" onto the four states.
 */
package com.calbeza.component.components.geolocationbet365;

import com.google.gson.annotations.SerializedName;

public enum GeoState {

    @SerializedName("1") INVALID,
    @SerializedName("2") BORDER,
    @SerializedName("3") VALID,
    /**
     * LocationCheckData falls back to this state when none is given.
     */
    @SerializedName("4") UNDETERMINED;
}
