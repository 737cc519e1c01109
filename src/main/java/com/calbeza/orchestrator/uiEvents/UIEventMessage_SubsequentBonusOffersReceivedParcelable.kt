/*
 * Carries a SubsequentBonusOffersReceived message across an Android Parcel. The event type, the
 * generic data object and the generic, persistent and transient flags are written in that order.
 * The private constructor restores them in the same order onto a fresh message. Android rebuilds
 * the wrapper through CREATOR, and callers unwrap it with getTarget.
 */
package com.calbeza.orchestrator.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_SubsequentBonusOffersReceived$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_SubsequentBonusOffersReceived> {

    private lateinit var target: UIEventMessage_SubsequentBonusOffersReceived
    override fun getTarget(): UIEventMessage_SubsequentBonusOffersReceived { 
        return target 
    }

    constructor(target: UIEventMessage_SubsequentBonusOffersReceived) {
        this.target = target
    }

    /**
     * Field order here must mirror writeToParcel. Each flag is cast straight to a non-null
     * Boolean, so a missing value would fail the cast.
     */
    private constructor(parcel: Parcel) {
        this.target = UIEventMessage_SubsequentBonusOffersReceived()
        target._uiEventType = parcel.readValue(null) as UIEventMessageType?
        target._dataObject = Parcels.readGeneric(parcel)
        target._isGeneric = parcel.readValue(null) as Boolean 
        target._isPersistent = parcel.readValue(null) as Boolean 
        target._isTransient = parcel.readValue(null) as Boolean 
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) { 
        parcel.writeValue(target._uiEventType)
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`UIEventMessage_SubsequentBonusOffersReceived$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `UIEventMessage_SubsequentBonusOffersReceived$$Parcelable` {
                return `UIEventMessage_SubsequentBonusOffersReceived$$Parcelable`(parcel)
            }
            override fun newArray(size: Int): Array<`UIEventMessage_SubsequentBonusOffersReceived$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
