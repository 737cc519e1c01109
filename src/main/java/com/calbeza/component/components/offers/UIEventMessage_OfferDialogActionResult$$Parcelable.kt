/*
 * Wraps an offer dialog result message so it can travel in a Parcel. writeToParcel writes the
 * event type, the data object through Parcels, and then the three flags. CREATOR calls the private
 * constructor, which fills a blank message by reading in exactly that order. Because the data
 * object's type comes from Parcels.determineDataType at write time, the Bundle that the message
 * holds travels without a cast here.
 */
package com.calbeza.component.components.offers

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_OfferDialogActionResult$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_OfferDialogActionResult> {
    private var target: UIEventMessage_OfferDialogActionResult

    private constructor(`in`: Parcel) {
        target = UIEventMessage_OfferDialogActionResult()
        target._uiEventType = `in`.readValue(null) as UIEventMessageType?
        target._dataObject = Parcels.readGeneric(`in`)
        // These casts are to non-null Boolean, so each flag must have been written as a Boolean,
        // as writeToParcel below does.
        target._isGeneric = `in`.readValue(null) as Boolean
        target._isPersistent = `in`.readValue(null) as Boolean
        target._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_OfferDialogActionResult) {
        this.target = target
    }

    override fun getTarget(): UIEventMessage_OfferDialogActionResult {
        return target
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The sequence must match the constructor's reads, because Parcel values are read back by
     * position.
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
        val CREATOR: Parcelable.Creator<`UIEventMessage_OfferDialogActionResult$$Parcelable`?> = object : Parcelable.Creator<`UIEventMessage_OfferDialogActionResult$$Parcelable`?> {
            override fun createFromParcel(`in`: Parcel): `UIEventMessage_OfferDialogActionResult$$Parcelable`? {
                return `UIEventMessage_OfferDialogActionResult$$Parcelable`(`in`)
            }

            override fun newArray(size: Int): Array<`UIEventMessage_OfferDialogActionResult$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
