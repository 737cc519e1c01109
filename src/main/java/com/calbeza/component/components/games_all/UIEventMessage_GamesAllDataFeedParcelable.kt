/*
 * Lets a UIEventMessage_GamesAllDataFeed travel through an Android Parcel by wrapping one instance
 * and writing its five fields in a fixed order. The fields go out as the event type, then the
 * payload, then three boolean flags. The private Parcel constructor reads them back in that same
 * sequence, so adding or reordering a field means changing writeToParcel and the constructor
 * together. CREATOR is how Android rebuilds the wrapper, and getTarget hands back the wrapped
 * message.
 */
package com.calbeza.component.components.games_all

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_GamesAllDataFeed$$Parcelable`(private var target: UIEventMessage_GamesAllDataFeed<Any>): Parcelable, ParcelWrapper<UIEventMessage_GamesAllDataFeed<Any>> {
    /**
     * Each flag is cast to a non-null Boolean, so a parcel holding null in any flag slot throws
     * here. The payload is read with Parcels.readGeneric to pair with writeGeneric below.
     */
    private constructor(parcel: Parcel) : this(target = UIEventMessage_GamesAllDataFeed<Any>().apply {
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

    override fun getTarget(): UIEventMessage_GamesAllDataFeed<Any> {
        return target
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target._uiEventType)
        // The payload is written through the Parcels helpers with a data type computed from the
        // value itself. No type argument is needed on the reading side.
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }



    companion object CREATOR : Parcelable.Creator<`UIEventMessage_GamesAllDataFeed$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `UIEventMessage_GamesAllDataFeed$$Parcelable` {
            return `UIEventMessage_GamesAllDataFeed$$Parcelable`(parcel)
        }

        override fun newArray(size: Int): Array<`UIEventMessage_GamesAllDataFeed$$Parcelable`?> {
            return arrayOfNulls(size)
        }
    }
}
