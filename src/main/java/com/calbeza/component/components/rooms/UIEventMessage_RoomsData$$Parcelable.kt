/*
 * Lets a UIEventMessage_RoomsData travel inside an Android Parcel. It writes the event type, then
 * the payload through the Parcels generic helpers, then three flags. The private constructor reads
 * the same five values back in the same order into a new message, and CREATOR is the platform's
 * entry point for rebuilding it.
 */
package com.calbeza.component.components.rooms

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_RoomsData$$Parcelable`(private var target: UIEventMessage_RoomsData<Any>) : Parcelable, ParcelWrapper<UIEventMessage_RoomsData<Any>> {

    override fun getTarget(): UIEventMessage_RoomsData<Any> {return target}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(target._uiEventType)
        // Unlike the other fields, the payload is written through Parcels.writeGeneric, with its
        // type chosen by determineDataType from the object at write time. Parcels.readGeneric must
        // therefore be called at the matching position on the read side.
        Parcels.writeGeneric(out, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        out.writeValue(target._isGeneric)
        out.writeValue(target._isPersistent)
        out.writeValue(target._isTransient)
    }

    /**
     * Private constructor.
     */
    private constructor(ctx: Parcel): this(UIEventMessage_RoomsData<Any>().apply {
        // The event type is cast to a nullable type, so a null type survives the round trip. The
        // three Boolean casts that follow assume the flags were non-null when written.
        _uiEventType = ctx.readValue(null) as UIEventMessageType?
        _dataObject = Parcels.readGeneric(ctx)
        _isGeneric = ctx.readValue(null) as Boolean
        _isPersistent = ctx.readValue(null) as Boolean
        _isTransient = ctx.readValue(null) as Boolean
    })


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`UIEventMessage_RoomsData$$Parcelable`> {
            // Calls the private constructor, which builds the message with the no-argument
            // constructor and then fills it from the parcel.
            override fun createFromParcel(ctx: Parcel): `UIEventMessage_RoomsData$$Parcelable` { return `UIEventMessage_RoomsData$$Parcelable`(ctx) }
            override fun newArray(size: Int): Array<`UIEventMessage_RoomsData$$Parcelable`?> { return arrayOfNulls(size) }
        }
    }
}
