/*
 * Holds a jackpot's type and amount as strings mapped from JSON keys. clone, equals and hashCode
 * all use both fields, so a clone equals its source and hashes alike.
 */
package com.calbeza.component.components.rooms

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Parcel
class RoomJackpotData : Cloneable {

    @SerializedName("jackpot_type") var jackpotType: String = ""
    @SerializedName("amount") var amount: String = ""

    /**
     * A new instance receives both strings. Sharing them is harmless because strings are
     * immutable.
     */
    public override fun clone(): RoomJackpotData {
        val clonedJackpotData: RoomJackpotData = RoomJackpotData()

        clonedJackpotData.amount = this.amount
        clonedJackpotData.jackpotType = this.jackpotType

        return clonedJackpotData
    }

    /**
     * The javaClass check rejects subclasses, and the two string comparisons decide the result.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as RoomJackpotData
        if (amount != that.amount) return false
        return if (jackpotType != that.jackpotType) false else true

    }

    override fun hashCode(): Int {
        return Objects.hash(amount, jackpotType)
    }
}
