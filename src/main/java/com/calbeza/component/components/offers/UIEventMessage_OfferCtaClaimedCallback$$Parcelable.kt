/*
 * Wraps an offer CTA-claimed message so it can travel in a Parcel. writeToParcel writes the event
 * type, the data object, then the generic, persistent and transient flags. The private Parcel
 * constructor, reached only through CREATOR, starts from an empty message and reads the values
 * back in that same order. The data object goes through Parcels with a type picked by
 * Parcels.determineDataType, so no fixed class is needed here.
 */
package com.calbeza.component.components.offers

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_OfferCtaClaimedCallback$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_OfferCtaClaimedCallback> {
    private var target: UIEventMessage_OfferCtaClaimedCallback

    private constructor(`in`: Parcel) {
        target = UIEventMessage_OfferCtaClaimedCallback()
        target._uiEventType = `in`.readValue(null) as UIEventMessageType?
        target._dataObject = Parcels.readGeneric(`in`)
        // The non-null Boolean cast expects each flag to have been written as a Boolean, which
        // writeToParcel does.
        target._isGeneric = `in`.readValue(null) as Boolean
        target._isPersistent = `in`.readValue(null) as Boolean
        target._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_OfferCtaClaimedCallback) {
        this.target = target
    }

    override fun getTarget(): UIEventMessage_OfferCtaClaimedCallback {
        return target
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with the Parcel constructor, because swapping two writes would give
     * each field the other's value on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target._uiEventType)
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        dest.writeValue(target._isGeneric)
        dest.writeValue(target._isPersistent)
        dest.writeValue(target._isTransient)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_OfferCtaClaimedCallback$$Parcelable`?> = object : Parcelable.Creator<`UIEventMessage_OfferCtaClaimedCallback$$Parcelable`?> {
            override fun createFromParcel(`in`: Parcel): `UIEventMessage_OfferCtaClaimedCallback$$Parcelable`? {
                return `UIEventMessage_OfferCtaClaimedCallback$$Parcelable`(`in`)
            }

            override fun newArray(size: Int): Array<`UIEventMessage_OfferCtaClaimedCallback$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
