/*
 * Holds one asset entry of a game: an order number and two optional strings, which Gson reads from
 * the keys "O", "P" and "T". Its parcel wrapper carries it between components.
 */
package com.calbeza.component.components.melnevel

import app.adapter.DisplayableItem2
import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Parcel
class GameInfoAsset :
        DisplayableItem2 {
    @JvmField
    @SerializedName("O")
    var displayOrder = 0

    override fun getDisplayOrder(): Int = displayOrder

    @JvmField
    @SerializedName("P")
    var imagePath: String? = null

    @JvmField
    @SerializedName("T")
    var mimeType: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as GameInfoAsset?
        return displayOrder == that!!.displayOrder &&
                imagePath == that.imagePath &&
                mimeType == that.mimeType
    }

    override fun hashCode(): Int {
        return Objects.hash(displayOrder, imagePath, mimeType)
    }
}
