/*
 * Holds an offer action's category, type, id and token as a Gson-mapped value that can also be
 * passed as a Parcel. writeToParcel and the creator must agree field by field and in the same
 * order: the category string, the type flag and value, the id flag and value, then the token
 * string.
 */
package app.galteria

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferActionRequest(
    @SerializedName("offer_category")
    val offerCategory: String? = null,
    @SerializedName("offer_type")
    val offerType: Int? = null,
    @SerializedName("offer_id")
    val offerId: Int? = null,
    @SerializedName("offer_token")
    val offerToken: String? = null,
) : Parcelable {
    private class OfferActionRequestCreator : Parcelable.Creator<OfferActionRequest> {
        override fun createFromParcel(parcel: Parcel): OfferActionRequest {
            // Reads each flag before its value and reads the value only when the flag is nonzero.
            // For example, a null offerType uses up a single 0, so the next int read is the
            // offerId flag, exactly as writeToParcel laid it out.
            return OfferActionRequest(
              offerCategory = parcel.readString(),
              offerType = if (parcel.readInt() == 0) null else parcel.readInt(),
              offerId = if (parcel.readInt() != 0) parcel.readInt() else null,
              offerToken = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OfferActionRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OfferActionRequest> = OfferActionRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerCategory)
        if (offerType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offerType)
        }
        if (offerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(offerId)
        }
        out.writeString(offerToken)
    }

    override fun toString(): String {
        return "OfferActionRequestData(offerCategory=$offerCategory, offerType=$offerType, offerId=$offerId, offerToken=$offerToken)"
    }
}
