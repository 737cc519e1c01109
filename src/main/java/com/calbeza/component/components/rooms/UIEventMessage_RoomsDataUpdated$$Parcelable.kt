/*
 * Lets a UIEventMessage_RoomsDataUpdated travel inside an Android Parcel. writeToParcel writes the
 * event type, then the payload through Parcels.writeGeneric, then three flags. The private
 * constructor reads them back in that same order, using Parcels.readGeneric for the payload, into
 * a new message made with the no-argument constructor. CREATOR is what the platform calls to
 * rebuild it.
 */
package com.calbeza.component.components.rooms

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_RoomsDataUpdated$$Parcelable`(private var target: UIEventMessage_RoomsDataUpdated) : Parcelable,
    ParcelWrapper<UIEventMessage_RoomsDataUpdated> {

    override fun getTarget(): UIEventMessage_RoomsDataUpdated {return target}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(target._uiEventType)
        // determineDataType inspects the payload when it is written, so the payload's type can
        // vary from message to message. The generic read on the other side must sit at this same
        // position in the sequence.
        Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        out.writeValue(target._isGeneric)
        out.writeValue(target._isPersistent)
        out.writeValue(target._isTransient)
    }

    /**
     * Private constructor.
     */
    private constructor(ctx: Parcel): this(UIEventMessage_RoomsDataUpdated().apply {
        // The event type is read as nullable. The Boolean casts below throw if a flag was written
        // as null.
        _uiEventType = ctx.readValue(null) as UIEventMessageType?
        _dataObject = Parcels.readGeneric(ctx)
        _isGeneric = ctx.readValue(null) as Boolean
        _isPersistent = ctx.readValue(null) as Boolean
        _isTransient = ctx.readValue(null) as Boolean
    })


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`UIEventMessage_RoomsDataUpdated$$Parcelable`> {
            // Delegates to the private constructor, which rebuilds the whole message from the
            // parcel.
            override fun createFromParcel(ctx: Parcel): `UIEventMessage_RoomsDataUpdated$$Parcelable` { return `UIEventMessage_RoomsDataUpdated$$Parcelable`(ctx) }
            override fun newArray(size: Int): Array<`UIEventMessage_RoomsDataUpdated$$Parcelable`?> { return arrayOfNulls(size) }
        }
    }
}
