package com.calbeza.component.components.melnevel

import adapter.AuthenticationMethodsFeed
import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Parcel
class GameInfoAsset :
        AuthenticationMethodsFeed {
    @SerializedName("O")
    override var displayOrder = 0

    @JvmField
    @SerializedName("P")
    var imagePath: String? = null

    @JvmField
    @SerializedName("T")
    var mimeType: String? = null

    /**
     * Equality covers all three serialized fields, and hashCode hashes the same set.
     */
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
