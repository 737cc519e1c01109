/*
 * Lets a UIEventMessage_AccountLimitsPollData travel through an Android Parcel by wrapping it as
 * the target of this class. writeToParcel writes the event type, then the data object through
 * Parcels' generic writer, then the three flags. The private constructor reads the same five
 * values back in the same order into a fresh instance, so any change to one sequence must be made
 * in the other. CREATOR is the hook the platform uses to rebuild the wrapper, and getTarget hands
 * the restored message to callers.
 */
package com.calbeza.component.components.account_limits

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_AccountLimitsPollData$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_AccountLimitsPollData> {
    override fun getTarget(): UIEventMessage_AccountLimitsPollData? {
        return target
    }

    private var target: UIEventMessage_AccountLimitsPollData? = null

    private constructor(`in`: Parcel) {
        target = UIEventMessage_AccountLimitsPollData()
        // readValue with a null class loader uses the default loader, and the nullable cast lets a
        // missing event type come back as null.
        target!!._uiEventType = `in`.readValue(null) as UIEventMessageType?
        target!!._dataObject = Parcels.readGeneric(`in`)
        // The casts to non-null Boolean throw if the parcel holds null here, so the writer must
        // always supply real flag values.
        target!!._isGeneric = `in`.readValue(null) as Boolean
        target!!._isPersistent = `in`.readValue(null) as Boolean
        target!!._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(uiEventMessage_accountLimitsPollData: UIEventMessage_AccountLimitsPollData?) {
        target = uiEventMessage_accountLimitsPollData
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target!!._uiEventType)
        // The type is worked out from the current data object at write time, and readGeneric on
        // the reading side has to consume exactly what this call writes.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target!!._dataObject), flags, target!!._dataObject)
        dest.writeValue(target!!._isGeneric)
        dest.writeValue(target!!._isPersistent)
        dest.writeValue(target!!._isTransient)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_AccountLimitsPollData$$Parcelable`> = object : Parcelable.Creator<`UIEventMessage_AccountLimitsPollData$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `UIEventMessage_AccountLimitsPollData$$Parcelable` {
                return `UIEventMessage_AccountLimitsPollData$$Parcelable`(parcel)
            }

            override fun newArray(size: Int): Array<`UIEventMessage_AccountLimitsPollData$$Parcelable`?> {
                // The array is returned empty, and the platform fills its slots.
                return arrayOfNulls(size)
            }
        }
    }
}
