/*
 * Lets a UIEventMessage_InactivityDialogUpdate cross an Android Parcel by wrapping one message.
 * The message's type, payload and three boolean flags are written in one fixed order. The private
 * Parcel constructor rebuilds a fresh message by reading those values back in exactly that order.
 * Any change to one side must therefore be mirrored in the other. CREATOR is the entry point
 * Android uses to recreate the wrapper, and getTarget returns the message it holds.
 */
package com.calbeza.component.components.inactivity_dialog

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_InactivityDialogUpdate$$Parcelable`(private var target: UIEventMessage_InactivityDialogUpdate): Parcelable, ParcelWrapper<UIEventMessage_InactivityDialogUpdate> {
    /**
     * The three flags are cast to non-null Boolean, so a null stored in any flag slot throws while
     * reading.
     */
    private constructor(parcel: Parcel) : this(target = UIEventMessage_InactivityDialogUpdate().apply {
        this._uiEventType = parcel.readValue(null) as UIEventMessageType?
        this._dataObject = Parcels.readGeneric(parcel)
        this._isGeneric = parcel.readValue(null) as Boolean
        this._isPersistent = parcel.readValue(null) as Boolean
        this._isTransient = parcel.readValue(null) as Boolean
    }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): UIEventMessage_InactivityDialogUpdate {
        return target
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target._uiEventType)
        // The payload goes through Parcels.writeGeneric, with a data type computed from the
        // payload, to pair with Parcels.readGeneric in the constructor.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }



    companion object CREATOR : Parcelable.Creator<`UIEventMessage_InactivityDialogUpdate$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `UIEventMessage_InactivityDialogUpdate$$Parcelable` {
            return `UIEventMessage_InactivityDialogUpdate$$Parcelable`(parcel)
        }

        override fun newArray(size: Int): Array<`UIEventMessage_InactivityDialogUpdate$$Parcelable`?> {
            return arrayOfNulls(size)
        }
    }
}
