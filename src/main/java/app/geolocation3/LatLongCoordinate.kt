/*
 * Holds a mutable latitude and longitude pair for Gson (de)serialization.
 */
package app.geolocation3

import com.google.gson.annotations.SerializedName

data class LatLongCoordinate(
    @SerializedName(value = "lat")
    var lat: Double,
    @field:SerializedName(value = "long")
    var long: Double
)
