/*
 * Carries a SessionUpdateRequestData through an Android Parcel. writeToParcel writes eventName and
 * then eventId. CREATOR builds a new object through the private constructor, which reads the two
 * values back in that same order.
 */
package com.calbeza.component.components.slots

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `SessionUpdateRequestData$$Parcelable` : Parcelable, ParcelWrapper<SessionUpdateRequestData> {

    private val target: SessionUpdateRequestData

    private constructor(parcel: Parcel) {
        target = SessionUpdateRequestData().apply {
            // The reads must mirror writeToParcel. If these two lines were swapped, the stored Int
            // would be cast to String? and throw ClassCastException.
            this.eventName = parcel.readValue(null) as String?
            this.eventId = parcel.readValue(null) as Int?
        }
    }

    constructor(sessionupdaterequestdata: SessionUpdateRequestData) {
        target = sessionupdaterequestdata
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): SessionUpdateRequestData {
        return target
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target.eventName)
        dest.writeValue(target.eventId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`SessionUpdateRequestData$$Parcelable`> {
            override fun createFromParcel(inParcel: Parcel): `SessionUpdateRequestData$$Parcelable` {
                return `SessionUpdateRequestData$$Parcelable`(inParcel)
            }

            override fun newArray(size: Int): Array<`SessionUpdateRequestData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

}
