/*
 * Carries a SessionStartRequestData through an Android Parcel. The public constructor wraps an
 * existing object, and writeToParcel writes its four nullable fields. CREATOR builds a new
 * instance through the private constructor. Values are stored by position, not by name, so the
 * reads must follow the write order exactly.
 */
package com.calbeza.component.components.slots

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `SessionStartRequestData$$Parcelable` : Parcelable, ParcelWrapper<SessionStartRequestData> {

    private val target: SessionStartRequestData

    private constructor(parcel: Parcel) {
        target = SessionStartRequestData().apply {
            // readValue returns each value along with the type tag that writeValue stored, so a
            // null field comes back null. If the order here drifts from writeToParcel, the cast
            // fails or values land in the wrong field.
            this.sessionDurationMins = parcel.readValue(null) as Int?
            this.activityReminderIntervalMins = parcel.readValue(null) as Int?
            this.transferAmount = parcel.readValue(null) as String?
            this.coolOffDurationMins = parcel.readValue(null) as Int?
        }
    }

    constructor(sessionstartrequestdata: SessionStartRequestData) {
        target = sessionstartrequestdata
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): SessionStartRequestData {
        return target
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target.sessionDurationMins)
        dest.writeValue(target.activityReminderIntervalMins)
        dest.writeValue(target.transferAmount)
        dest.writeValue(target.coolOffDurationMins)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`SessionStartRequestData$$Parcelable`> {
            override fun createFromParcel(inParcel: Parcel): `SessionStartRequestData$$Parcelable` {
                return `SessionStartRequestData$$Parcelable`(inParcel)
            }

            override fun newArray(size: Int): Array<`SessionStartRequestData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

}
