/*
 * Holds a device id and an authentication token under fixed JSON field names for Gson, and as an
 * Android Parcelable. The CREATOR rebuilds an instance by reading the two strings in the order
 * writeToParcel writes them.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GalteRiaRemoveRequestData(
   @SerializedName("device_id") var deviceId: String? = null,
   @SerializedName("authentication_token") var authenticationToken: String? = null
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // This write order must match the read order in createFromParcel, or the two values come
      // back swapped.
      out.writeString(deviceId)
      out.writeString(authenticationToken)
   }

   companion object CREATOR : Parcelable.Creator<GalteRiaRemoveRequestData> {

      override fun createFromParcel(parcel: Parcel): GalteRiaRemoveRequestData {
         // The constructor arguments bind by position, so the first string read becomes deviceId.
         return GalteRiaRemoveRequestData(parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<GalteRiaRemoveRequestData?> {
         return arrayOfNulls(size)
      }

   }

}
