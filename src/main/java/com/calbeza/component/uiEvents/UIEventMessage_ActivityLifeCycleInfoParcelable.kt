/*
 * Lets UIEventMessage_ActivityLifeCycleInfo cross an Android Parcel. It writes the event type, the
 * payload and three flags, and reads them back in the same order into a new message. The payload
 * goes through Parcels.writeGeneric with a type picked by Parcels.determineDataType; the other
 * values use plain writeValue and readValue.
 */
package com.calbeza.component.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_ActivityLifeCycleInfo$$Parcelable` : Parcelable,
    ParcelWrapper<UIEventMessage_ActivityLifeCycleInfo> {

    private var mTarget: UIEventMessage_ActivityLifeCycleInfo

    private constructor(`in`: Parcel) {

        mTarget = UIEventMessage_ActivityLifeCycleInfo()
        mTarget!!._uiEventType = `in`.readValue(null) as UIEventMessageType
        // readGeneric has to run at exactly this point, because it consumes the payload that
        // writeToParcel writes second. Reordering either side would shift every later field.
        mTarget!!._dataObject = Parcels.readGeneric(`in`)
        mTarget!!._isGeneric = `in`.readValue(null) as Boolean
        mTarget!!._isPersistent = `in`.readValue(null) as Boolean
        mTarget!!._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_ActivityLifeCycleInfo) {
        mTarget = target
    }

    /**
     * Returns the wrapped message: either the one passed to the public constructor or the one
     * rebuilt from a parcel.
     */
    override fun getTarget(): UIEventMessage_ActivityLifeCycleInfo? {
        return mTarget
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mTarget!!._uiEventType)
        Parcels.writeGeneric(dest, Parcels.determineDataType(mTarget!!._dataObject), flags, mTarget!!._dataObject)
        dest.writeValue(mTarget!!._isGeneric)
        dest.writeValue(mTarget!!._isPersistent)
        dest.writeValue(mTarget!!._isTransient)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_ActivityLifeCycleInfo$$Parcelable`> =
            object : Parcelable.Creator<`UIEventMessage_ActivityLifeCycleInfo$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `UIEventMessage_ActivityLifeCycleInfo$$Parcelable` {
                    // The framework uses this entry point when it unmarshals the wrapper from a
                    // parcel.
                    return `UIEventMessage_ActivityLifeCycleInfo$$Parcelable`(`in`)
                }

                override fun newArray(size: Int): Array<`UIEventMessage_ActivityLifeCycleInfo$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
