/*
 * Wraps a UI utility message so it can be written to a Parcel and rebuilt from one, in the same
 * way as the game session wrapper. writeToParcel stores the event type, the data object and three
 * flags in sequence, and the private constructor reads them back in that same sequence into a new
 * message, so both sides must change together.
 */
package com.calbeza.component.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class UIEventMessage_UiUtilityParcelable : Parcelable, ParcelWrapper<UIEventMessage_UiUtility> {
    private lateinit var target: UIEventMessage_UiUtility

    /**
     * The data object may be an Int or a Bundle, depending on which message constructor built the
     * original, which is why it goes through the generic read and write.
     */
    private constructor(parcel: Parcel) {
        this.target = UIEventMessage_UiUtility()
        target._uiEventType = parcel.readValue(null) as UIEventMessageType
        target._dataObject = Parcels.readGeneric(parcel)
        target._isGeneric = parcel.readValue(null) as Boolean
        target._isPersistent = parcel.readValue(null) as Boolean
        target._isTransient = parcel.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_UiUtility) {
        this.target = target
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): UIEventMessage_UiUtility {
        return target
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target._uiEventType)
        Parcels.writeGeneric(parcel, Parcels.determineDataType(target._dataObject),flags, target._dataObject)
        parcel.writeValue(target._isGeneric)
        parcel.writeValue(target._isPersistent)
        parcel.writeValue(target._isTransient)
    }

    companion object {
        /**
         * Android calls this creator to rebuild wrappers, and getTarget then returns the restored
         * message.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<UIEventMessage_UiUtilityParcelable> {
            override fun createFromParcel(parcel: Parcel): UIEventMessage_UiUtilityParcelable {
                return UIEventMessage_UiUtilityParcelable(parcel)
            }

            override fun newArray(size: Int): Array<UIEventMessage_UiUtilityParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
