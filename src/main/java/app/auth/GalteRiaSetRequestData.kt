/*
 * Holds a device id, pin, authentication token and authentication method under fixed JSON field
 * names for Gson, and as an Android Parcelable. The CREATOR rebuilds an instance by reading the
 * four strings in the same order writeToParcel writes them.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GalteRiaSetRequestData(
   @SerializedName("device_id") var deviceId: String? = null,
   @SerializedName("pin") var pin: String? = null,
   @SerializedName("authentication_token") var authenticationToken: String? = null,
   @SerializedName("authentication_method") var authenticationMethod: String? = null
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // Any change to this order must be made in createFromParcel too, because the fields are not
      // tagged in the parcel.
      out.writeString(deviceId)
      out.writeString(pin)
      out.writeString(authenticationToken)
      out.writeString(authenticationMethod)
   }

   companion object CREATOR : Parcelable.Creator<GalteRiaSetRequestData> {

      override fun createFromParcel(parcel: Parcel): GalteRiaSetRequestData {
         // The four reads bind by position, in the order deviceId, pin, authenticationToken,
         // authenticationMethod.
         return GalteRiaSetRequestData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
      }

      override fun newArray(size: Int): Array<GalteRiaSetRequestData?> {
         return arrayOfNulls(size)
      }

   }

}
