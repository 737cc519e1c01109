/*
 * Lets a RecentlyPlayedAddGameId message travel in an Android Parcel. writeToParcel stores the
 * type, the data object and three flags in a fixed order. The private parcel constructor reads
 * them back in that same order into a message built with the no-argument constructor. CREATOR is
 * what Android calls to rebuild the wrapper, and getTarget returns the wrapped message.
 */
package com.calbeza.orchestrator.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_RecentlyPlayedAddGameId$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_RecentlyPlayedAddGameId> {

    private lateinit var target: UIEventMessage_RecentlyPlayedAddGameId
    override fun getTarget(): UIEventMessage_RecentlyPlayedAddGameId { 
        return target 
    }

    constructor(target: UIEventMessage_RecentlyPlayedAddGameId) {
        this.target = target
    }

    /**
     * Reads must follow writeToParcel's order exactly; the Boolean casts rely on the three flags
     * having been written as non-null values.
     */
    private constructor(parcel: Parcel) {
        this.target = UIEventMessage_RecentlyPlayedAddGameId()
        target._uiEventType = parcel.readValue(null) as UIEventMessageType?
        target._dataObject = Parcels.readGeneric(parcel)
        target._isGeneric = parcel.readValue(null) as Boolean 
        target._isPersistent = parcel.readValue(null) as Boolean 
        target._isTransient = parcel.readValue(null) as Boolean 
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) { 
        parcel.writeValue(target._uiEventType)
        // The detected data type is written with the value so that readGeneric can restore it.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`UIEventMessage_RecentlyPlayedAddGameId$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `UIEventMessage_RecentlyPlayedAddGameId$$Parcelable` {
                return `UIEventMessage_RecentlyPlayedAddGameId$$Parcelable`(parcel)
            }
            override fun newArray(size: Int): Array<`UIEventMessage_RecentlyPlayedAddGameId$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
