/*
 * Serialises a UIEventMessage_MyOffersShowPopupInfo through an Android Parcel. The wrapper holds
 * the message, and writeToParcel emits its event type, its generic data object and its generic,
 * persistent and transient flags. The Parcel constructor restores those values into a new message.
 * Reads and writes must stay in the same sequence, because the fields are matched by position, not
 * by name.
 */
package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_MyOffersShowPopupInfo$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_MyOffersShowPopupInfo>
{
    private var _target: UIEventMessage_MyOffersShowPopupInfo

    override fun getTarget(): UIEventMessage_MyOffersShowPopupInfo =
        _target

    /**
     * Zero declares that the parcel content includes no file descriptors.
     */
    override fun describeContents(): Int =
        0

    constructor(target: UIEventMessage_MyOffersShowPopupInfo)
    {
        _target = target
    }

    /**
     * Reached only through CREATOR.createFromParcel; it rebuilds the message starting from its
     * no-argument constructor.
     */
    private constructor(parcel: Parcel)
    {
        _target = UIEventMessage_MyOffersShowPopupInfo()
        _target._uiEventType = parcel.readValue(null) as UIEventMessageType?
        _target._dataObject = Parcels.readGeneric(parcel)
        // Each flag is cast to a non-null Boolean, so a null or differently typed value at this
        // position throws.
        _target._isGeneric = parcel.readValue(null) as Boolean
        _target._isPersistent = parcel.readValue(null) as Boolean
        _target._isTransient = parcel.readValue(null) as Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeValue(_target._uiEventType)
        Parcels.writeGeneric(parcel, Parcels.determineDataType(_target._dataObject), flags, _target._dataObject)
        parcel.writeValue(_target._isGeneric)
        parcel.writeValue(_target._isPersistent)
        parcel.writeValue(_target._isTransient)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`UIEventMessage_MyOffersShowPopupInfo$$Parcelable`> = object : Parcelable.Creator<`UIEventMessage_MyOffersShowPopupInfo$$Parcelable`>
        {
            override fun createFromParcel(source: Parcel): `UIEventMessage_MyOffersShowPopupInfo$$Parcelable` = `UIEventMessage_MyOffersShowPopupInfo$$Parcelable`(source)
            override fun newArray(size: Int): Array<`UIEventMessage_MyOffersShowPopupInfo$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
