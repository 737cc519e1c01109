/*
 * Lets UIEventMessage_GamePlay cross an Android Parcel. The event type, the payload and three
 * flags are written, then read back positionally into a new message. The payload, often a Bundle
 * holding a ResultReceiver, is handled by Parcels' generic read and write.
 */
package com.calbeza.component.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_GamePlay$$Parcelable` : Parcelable,
    ParcelWrapper<UIEventMessage_GamePlay> {

    private var mTarget: UIEventMessage_GamePlay

    private constructor(`in`: Parcel) {

        mTarget = UIEventMessage_GamePlay()
        mTarget!!._uiEventType = `in`.readValue(null) as UIEventMessageType
        // This must mirror the second write in writeToParcel. Moving it would misread the payload
        // and every flag after it.
        mTarget!!._dataObject = Parcels.readGeneric(`in`)
        mTarget!!._isGeneric = `in`.readValue(null) as Boolean
        mTarget!!._isPersistent = `in`.readValue(null) as Boolean
        mTarget!!._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_GamePlay) {
        mTarget = target
    }

    override fun getTarget(): UIEventMessage_GamePlay? {
        return mTarget
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The event type is written first, and the private constructor expects it first.
        dest.writeValue(mTarget!!._uiEventType)
        Parcels.writeGeneric(dest, Parcels.determineDataType(mTarget!!._dataObject), flags, mTarget!!._dataObject)
        dest.writeValue(mTarget!!._isGeneric)
        dest.writeValue(mTarget!!._isPersistent)
        dest.writeValue(mTarget!!._isTransient)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_GamePlay$$Parcelable`> =
            object : Parcelable.Creator<`UIEventMessage_GamePlay$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `UIEventMessage_GamePlay$$Parcelable` {
                    // This is the framework hook for turning parcel data back into this wrapper.
                    return `UIEventMessage_GamePlay$$Parcelable`(`in`)
                }

                override fun newArray(size: Int): Array<`UIEventMessage_GamePlay$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
