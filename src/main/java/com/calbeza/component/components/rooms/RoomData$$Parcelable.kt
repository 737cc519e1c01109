/*
 * Lets a RoomData travel inside an Android Parcel. writeToParcel writes thirteen of its fields one
 * after another, and the private Parcel constructor reads them back in the same order into a new
 * RoomData. The platform finds CREATOR and calls it to rebuild the wrapper, and getTarget hands
 * back the rebuilt object.
 */
package com.calbeza.component.components.rooms

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `RoomData$$Parcelable`(private var target: RoomData) : Parcelable, ParcelWrapper<RoomData> {

    override fun getTarget(): RoomData {return target}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each writeValue stores a type tag before the value, so readValue can rebuild it without a
     * class loader. The order here must match the reads in the private constructor exactly, or
     * values land in the wrong fields or fail their casts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(target.roomId)
        out.writeValue(target.roomName)
        out.writeValue(target.gameToken)
        out.writeValue(target.imageBasePath)
        out.writeValue(target.hasCharacter)
        out.writeValue(target.nextGameStart)
        out.writeValue(target.roomType)
        out.writeValue(target.cardCost)
        out.writeValue(target.gamePrize)
        out.writeValue(target.preBuy)
        out.writeValue(target.xToGo)
        out.writeValue(target.rollOn)
        out.writeValue(target.playersInRoom)
    }

    /**
     * Private constructor.
     */
    private constructor(ctx: Parcel): this(RoomData().apply {
        // Each cast assumes a non-null value of that exact type was written at this position. That
        // holds because RoomData's written fields are all non-null with non-null defaults.
        roomId = ctx.readValue(null) as Int
        roomName = ctx.readValue(null) as String
        gameToken = ctx.readValue(null) as String
        imageBasePath = ctx.readValue(null) as String
        hasCharacter = ctx.readValue(null) as Boolean
        nextGameStart = ctx.readValue(null) as Long
        roomType = ctx.readValue(null) as Int
        cardCost = ctx.readValue(null) as String
        gamePrize = ctx.readValue(null) as String
        preBuy = ctx.readValue(null) as Boolean
        xToGo = ctx.readValue(null) as Boolean
        rollOn = ctx.readValue(null) as Boolean
        playersInRoom = ctx.readValue(null) as Int
    })


    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
        // looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<`RoomData$$Parcelable`> {
            override fun createFromParcel(ctx: Parcel): `RoomData$$Parcelable` { return `RoomData$$Parcelable`(ctx) }
            override fun newArray(size: Int): Array<`RoomData$$Parcelable`?> { return arrayOfNulls(size) }
        }
    }
}
