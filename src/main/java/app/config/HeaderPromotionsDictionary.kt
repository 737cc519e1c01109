/*
 * Makes the promo pod list read from JSON key "PL" passable between Android components as a
 * Parcelable. writeToParcel writes the list size and then each pod in order, and CREATOR reads
 * them back the same way.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import app.mirizo.PromoPod
import com.google.gson.annotations.SerializedName

data class HeaderPromotionsDictionary(
    @SerializedName("PL")
    var promotionsPagePodList: List<PromoPod> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HeaderPromotionsDictionary> {
            override fun createFromParcel(parcel: Parcel): HeaderPromotionsDictionary {
                val size = parcel.readInt()
                val promoPods = ArrayList<PromoPod>(size)
                var index = 0
                while (index != size) {
                    // Each pod reads its own fields from the shared parcel position, so pods come
                    // back in the order they were written.
                    promoPods.add(PromoPod.CREATOR.createFromParcel(parcel))
                    index++
                }
                return HeaderPromotionsDictionary(promoPods)
            }

            override fun newArray(size: Int) = arrayOfNulls<HeaderPromotionsDictionary>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first because createFromParcel reads it to know how many pods follow.
        dest.writeInt(promotionsPagePodList.size)
        for (pod in promotionsPagePodList) {
            pod.writeToParcel(dest, flags)
        }
    }
}
