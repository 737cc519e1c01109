/*
 * Lets a UIEventMessage_CategoriesDrawer cross an Android Parcel by wrapping it. writeToParcel
 * writes the event type first. It then writes the data object through the Parcels generic helpers,
 * followed by the generic, persistent and transient flags. The private Parcel constructor reads
 * them back into a new instance in that same order, so any field added or moved must change both
 * sides together. Android rebuilds the wrapper through CREATOR, and getTarget returns the wrapped
 * message.
 */
package com.calbeza.component.components.casino.categories

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_CategoriesDrawer$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_CategoriesDrawer> {
    private var target: UIEventMessage_CategoriesDrawer? = null

    /**
     * Called from CREATOR; it builds a fresh message instead of reusing an existing one.
     */
    private constructor(`in`: Parcel) {
        target = UIEventMessage_CategoriesDrawer().apply {
            _uiEventType = `in`.readValue(null) as UIEventMessageType?
            _dataObject = Parcels.readGeneric(`in`)
            _isGeneric = `in`.readValue(null) as Boolean
            _isPersistent = `in`.readValue(null) as Boolean
            _isTransient = `in`.readValue(null) as Boolean
        }
    }

    constructor(target: UIEventMessage_CategoriesDrawer?) {
        this.target = target
    }

    override fun getTarget(): UIEventMessage_CategoriesDrawer? {
        return target
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Needs a non-null target, because each !! below throws otherwise.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target!!._uiEventType)
        val type = Parcels.determineDataType(
            target!!._dataObject
        )
        Parcels.writeGeneric(dest, type, flags, target!!._dataObject)
        dest.writeValue(target!!._isGeneric)
        dest.writeValue(target!!._isPersistent)
        dest.writeValue(target!!._isTransient)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_CategoriesDrawer$$Parcelable`?> = object : Parcelable.Creator<`UIEventMessage_CategoriesDrawer$$Parcelable`?> {
            override fun createFromParcel(`in`: Parcel): `UIEventMessage_CategoriesDrawer$$Parcelable` {
                return `UIEventMessage_CategoriesDrawer$$Parcelable`(`in`)
            }

            override fun newArray(size: Int): Array<`UIEventMessage_CategoriesDrawer$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
