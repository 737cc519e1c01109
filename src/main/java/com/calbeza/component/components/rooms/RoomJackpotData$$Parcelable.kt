/*
 * Lets a RoomJackpotData travel inside an Android Parcel. writeToParcel writes amount and then
 * jackpotType, and the private constructor reads them back in that same order into a new instance.
 * The platform calls CREATOR to rebuild the wrapper.
 */
package com.calbeza.component.components.rooms

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `RoomJackpotData$$Parcelable`(private var target: RoomJackpotData) : Parcelable, ParcelWrapper<RoomJackpotData> {

    override fun getTarget(): RoomJackpotData {return target}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order, amount before jackpotType, must match the reads below.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(target.amount)
        out.writeValue(target.jackpotType)
    }

    /**
     * Private constructor.
     */
    private constructor(ctx: Parcel): this(RoomJackpotData().apply {
        // The String casts rely on both fields being non-null when written, which their non-null
        // types ensure.
        amount = ctx.readValue(null) as String
        jackpotType = ctx.readValue(null) as String
    })


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`RoomJackpotData$$Parcelable`> {
            override fun createFromParcel(ctx: Parcel): `RoomJackpotData$$Parcelable` { return `RoomJackpotData$$Parcelable`(ctx) }
            override fun newArray(size: Int): Array<`RoomJackpotData$$Parcelable`?> { return arrayOfNulls(size) }
        }
    }
}
