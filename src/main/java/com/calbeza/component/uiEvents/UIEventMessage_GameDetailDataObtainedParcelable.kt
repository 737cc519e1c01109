/*
 * Lets UIEventMessage_GameDetailDataObtained cross an Android Parcel. It writes the event type,
 * the generic payload and three Boolean flags, then reads them back in that order into an instance
 * made with the no-argument constructor. Because this path skips the saving constructor,
 * unparcelling does not write to the games dictionary provider.
 */
package com.calbeza.component.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_GameDetailDataObtained$$Parcelable` : Parcelable,
    ParcelWrapper<UIEventMessage_GameDetailDataObtained> {

    private var mTarget: UIEventMessage_GameDetailDataObtained

    private constructor(`in`: Parcel) {

        mTarget = UIEventMessage_GameDetailDataObtained()
        mTarget!!._uiEventType = `in`.readValue(null) as UIEventMessageType
        // The payload sits second in the stream, so this read must stay between the type and the
        // flags to match writeToParcel.
        mTarget!!._dataObject = Parcels.readGeneric(`in`)
        mTarget!!._isGeneric = `in`.readValue(null) as Boolean
        mTarget!!._isPersistent = `in`.readValue(null) as Boolean
        mTarget!!._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_GameDetailDataObtained) {
        mTarget = target
    }

    override fun getTarget(): UIEventMessage_GameDetailDataObtained? {
        // Gives back whichever message this wrapper holds, from construction or from unparcelling.
        return mTarget
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mTarget!!._uiEventType)
        // determineDataType chooses how the payload is encoded, and readGeneric relies on that
        // choice to rebuild it.
        Parcels.writeGeneric(dest, Parcels.determineDataType(mTarget!!._dataObject), flags, mTarget!!._dataObject)
        dest.writeValue(mTarget!!._isGeneric)
        dest.writeValue(mTarget!!._isPersistent)
        dest.writeValue(mTarget!!._isTransient)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_GameDetailDataObtained$$Parcelable`> =
            object : Parcelable.Creator<`UIEventMessage_GameDetailDataObtained$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `UIEventMessage_GameDetailDataObtained$$Parcelable` {
                    // The framework calls this to rebuild the wrapper from incoming parcel data.
                    return `UIEventMessage_GameDetailDataObtained$$Parcelable`(`in`)
                }

                override fun newArray(size: Int): Array<`UIEventMessage_GameDetailDataObtained$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
