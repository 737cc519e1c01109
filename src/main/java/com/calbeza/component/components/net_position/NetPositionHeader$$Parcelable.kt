/*
 * Lets a NetPositionHeader travel through an Android Parcel by wrapping it. writeToParcel stores
 * the timer image value, and CREATOR rebuilds a fresh header from it through the private Parcel
 * constructor. Both sides handle only this one value, so a new header field needs a matching write
 * and read.
 */
package com.calbeza.component.components.net_position

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `NetPositionHeader$$Parcelable` : Parcelable, ParcelWrapper<NetPositionHeader> {
    private var target: NetPositionHeader

    private constructor(`in`: Parcel) {
        target = NetPositionHeader()
        // The nullable cast lets a null timer image that writeToParcel wrote come back as null.
        target.timerImage = `in`.readValue(null) as String?
    }

    constructor(target: NetPositionHeader) {
        this.target = target
    }

    override fun getTarget(): NetPositionHeader {
        return target
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target.timerImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`NetPositionHeader$$Parcelable`?> = object : Parcelable.Creator<`NetPositionHeader$$Parcelable`?> {
            override fun createFromParcel(`in`: Parcel): `NetPositionHeader$$Parcelable`? {
                return `NetPositionHeader$$Parcelable`(`in`)
            }

            override fun newArray(size: Int): Array<`NetPositionHeader$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
