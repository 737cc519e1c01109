/*
 * Lets a game session message travel through a Parcel by wrapping it. The public constructor holds
 * an existing message so it can be written out, while CREATOR calls the private constructor to
 * rebuild a new message field by field. writeToParcel and the private constructor must handle the
 * same five fields in the same order: event type, data object, then the generic, persistent and
 * transient flags.
 */
package com.calbeza.component.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class UIEventMessage_GameSessionParcelable : Parcelable, ParcelWrapper<UIEventMessage_GameSession<Any?>> {
    private lateinit var target: UIEventMessage_GameSession<Any?>

    /**
     * Starts from the no-argument message and fills its underscored fields straight from the
     * parcel; reading out of write order would cast the wrong value.
     */
    private constructor(parcel: Parcel) {
        this.target = UIEventMessage_GameSession()
        target._uiEventType = parcel.readValue(null) as UIEventMessageType
        target._dataObject = Parcels.readGeneric(parcel)
        target._isGeneric = parcel.readValue(null) as Boolean
        target._isPersistent = parcel.readValue(null) as Boolean
        target._isTransient = parcel.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_GameSession<Any?>) {
        this.target = target
    }

    /**
     * Zero means the parcel carries nothing that needs special handling, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): UIEventMessage_GameSession<Any?> {
        return target
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target._uiEventType)
        // The data object's type is worked out first and handed to writeGeneric along with the
        // value, because T is not fixed for this message.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject),flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<UIEventMessage_GameSessionParcelable> {
            override fun createFromParcel(parcel: Parcel): UIEventMessage_GameSessionParcelable {
                return UIEventMessage_GameSessionParcelable(parcel)
            }

            override fun newArray(size: Int): Array<UIEventMessage_GameSessionParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
