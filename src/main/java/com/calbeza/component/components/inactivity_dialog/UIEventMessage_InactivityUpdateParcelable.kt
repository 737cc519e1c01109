/*
 * Lets a UIEventMessage_InactivityUpdate pass through an Android Parcel by wrapping one message
 * and serializing five fields in a fixed sequence. The sequence is the event type, the payload,
 * then three boolean flags. The private Parcel constructor restores them in that same order into a
 * new message. Both sides must stay aligned whenever a field changes. CREATOR rebuilds wrappers
 * for Android, and getTarget exposes the wrapped message.
 */
package com.calbeza.component.components.inactivity_dialog

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_InactivityUpdate$$Parcelable`(private var target: UIEventMessage_InactivityUpdate): Parcelable, ParcelWrapper<UIEventMessage_InactivityUpdate> {
    /**
     * The flag reads cast to non-null Boolean and throw if a null was stored in any flag slot.
     */
    private constructor(parcel: Parcel) : this(target = UIEventMessage_InactivityUpdate().apply {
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

    override fun getTarget(): UIEventMessage_InactivityUpdate {
        return target
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target._uiEventType)
        // The payload is written through Parcels.writeGeneric with a type worked out from the
        // value, which matches the readGeneric call in the constructor.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }



    companion object CREATOR : Parcelable.Creator<`UIEventMessage_InactivityUpdate$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `UIEventMessage_InactivityUpdate$$Parcelable` {
            return `UIEventMessage_InactivityUpdate$$Parcelable`(parcel)
        }

        override fun newArray(size: Int): Array<`UIEventMessage_InactivityUpdate$$Parcelable`?> {
            return arrayOfNulls(size)
        }
    }
}
