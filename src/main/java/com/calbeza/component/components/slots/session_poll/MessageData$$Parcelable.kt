/*
 * Carries a session-poll MessageData through an Android Parcel. writeToParcel writes three Float
 * amounts and then three Int time values. CREATOR builds a fresh object through the private
 * constructor, which reads the values in that same order.
 */
package com.calbeza.component.components.slots.session_poll

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `MessageData$$Parcelable` : Parcelable, ParcelWrapper<MessageData> {

    private val target: MessageData

    private constructor(parcel: Parcel) {
        target = MessageData().apply {
            // Each readValue must pair with the writeValue at the same position. Swapping two
            // Float fields or two Int fields would silently mix their values. A Float/Int mismatch
            // throws ClassCastException at the cast.
            this.balance = parcel.readValue(null) as Float?
            this.total_staked = parcel.readValue(null) as Float?
            this.total_returned = parcel.readValue(null) as Float?
            this.elapsed_minutes = parcel.readValue(null) as Int?
            this.remaining_minutes = parcel.readValue(null) as Int?
            this.remaining_seconds = parcel.readValue(null) as Int?
        }
    }

    constructor(messagedata: MessageData) {
        target = messagedata
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): MessageData {
        return target
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target.balance)
        dest.writeValue(target.total_staked)
        dest.writeValue(target.total_returned)
        dest.writeValue(target.elapsed_minutes)
        dest.writeValue(target.remaining_minutes)
        dest.writeValue(target.remaining_seconds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`MessageData$$Parcelable`> {
            override fun createFromParcel(inParcel: Parcel): `MessageData$$Parcelable` {
                return `MessageData$$Parcelable`(inParcel)
            }

            override fun newArray(size: Int): Array<`MessageData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

}
