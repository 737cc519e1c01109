package app.galteria

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable data class used to store the required game information to determine the game's launch URL.
 *
 */
data class GameLaunchUrlRequestData(
        @SerializedName("game_token") var gameToken: String? = null,
        @SerializedName("game_management_product_id") var gameManagementProductId: Int? = null,
        @SerializedName("free_play") var freePlay: Boolean = false,
        @SerializedName("country_code") var countryCode: String? = null,
        @SerializedName("language_code") var languageCode: String? = null,
        @SerializedName("os") var os: Int? = null,
        @SerializedName("device") var device: String? = null
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    override fun describeContents(): Int {
        // No field is a file descriptor or other special object, so no content flags are reported.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the wire format: createFromParcel must read the same fields in
        // the same order, or every later field is read from the wrong offset.
        dest.writeString(gameToken)
        // A nullable Int is written as a presence flag (0 = null, 1 = present) followed by the
        // value only when present, so null and 0 stay distinct.
        if (gameManagementProductId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gameManagementProductId!!)
        }
        // Parcel has no boolean writer used here, so the flag travels as 1 or 0.
        dest.writeInt(if (freePlay) 1 else 0)
        dest.writeString(countryCode)
        dest.writeString(languageCode)
        if (os == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(os!!)
        }
        dest.writeString(device)
    }

    /**
     * Creator that rebuilds instances from a Parcel.
     */
    private class Creator: Parcelable.Creator<GameLaunchUrlRequestData> {

        /**
         * Convert from a Parcel to a data object.
         */
        override fun createFromParcel(parcel: Parcel): GameLaunchUrlRequestData {
            // Arguments are evaluated top to bottom, which keeps the reads in the exact order
            // writeToParcel wrote them. Each nullable Int reads its flag first and then reads a
            // value only when the flag is non-zero.
            return GameLaunchUrlRequestData(
                    gameToken = parcel.readString(),
                    gameManagementProductId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    freePlay = if (parcel.readInt() == 0) false else true,
                    countryCode = parcel.readString(),
                    languageCode = parcel.readString(),
                    os = if (parcel.readInt() == 0) null else parcel.readInt(),
                    device = parcel.readString()
            )
        }

        /**
         * Create the array as a convenience method for returning non-null array objects.
         */
        override fun newArray(size: Int): Array<GameLaunchUrlRequestData?> {
            return arrayOfNulls(size)
        }

    }
    
    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<GameLaunchUrlRequestData> = GameLaunchUrlRequestData.Creator()
    }
    
}
