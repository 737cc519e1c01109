/*
 * Lets a UIEventMessage_ShowMembersPage cross a Parcel by wrapping it. writeToParcel writes the
 * event type, then the data object, then the three flags. The private Parcel constructor reads
 * them back in that same order into a fresh message, and CREATOR is the entry point the Android
 * framework uses to call that constructor.
 */
package com.calbeza.component.components.members_menu

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_ShowMembersPage$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_ShowMembersPage>
{
    private var _target: UIEventMessage_ShowMembersPage

    override fun getTarget(): UIEventMessage_ShowMembersPage =
        _target

    override fun describeContents(): Int =
        0

    constructor(target: UIEventMessage_ShowMembersPage)
    {
        _target = target
    }

    private constructor(parcel: Parcel)
    {
        // Starts from the no-argument constructor, so the message class must keep one; every field
        // is then overwritten from the parcel.
        _target = UIEventMessage_ShowMembersPage()
        _target._uiEventType = parcel.readValue(null) as UIEventMessageType?
        _target._dataObject = Parcels.readGeneric(parcel)
        // The non-null Boolean casts throw if the value read at this position is null or not a
        // Boolean, which is what a read order differing from the write order would produce.
        _target._isGeneric = parcel.readValue(null) as Boolean
        _target._isPersistent = parcel.readValue(null) as Boolean
        _target._isTransient = parcel.readValue(null) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeValue(_target._uiEventType)
        // The data object's type is found at write time, while readGeneric receives only the
        // parcel when reading it back.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(_target._dataObject), flags, _target._dataObject)
        parcel.writeValue(_target._isGeneric)
        parcel.writeValue(_target._isPersistent)
        parcel.writeValue(_target._isTransient)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`UIEventMessage_ShowMembersPage$$Parcelable`> = object : Parcelable.Creator<`UIEventMessage_ShowMembersPage$$Parcelable`>
        {
            override fun createFromParcel(source: Parcel): `UIEventMessage_ShowMembersPage$$Parcelable` = `UIEventMessage_ShowMembersPage$$Parcelable`(source)
            override fun newArray(size: Int): Array<`UIEventMessage_ShowMembersPage$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
