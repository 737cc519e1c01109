/*
 * Wraps a post-login-modal-dismissed message so it can travel in a Parcel. The write side puts out
 * the event type, the data object through Parcels, and then the generic, persistent and transient
 * flags. The private constructor, reached through CREATOR, reads those values into a fresh message
 * in the same order. If a field is added to one side without the other, every later read shifts.
 */
package com.calbeza.component.components.post_login_modals

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_PostLoginModalDismissed$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_PostLoginModalDismissed> {
    private var target: UIEventMessage_PostLoginModalDismissed

    private constructor(`in`: Parcel) {
        target = UIEventMessage_PostLoginModalDismissed()
        target._uiEventType = `in`.readValue(null) as UIEventMessageType?
        target._dataObject = Parcels.readGeneric(`in`)
        // The non-null Boolean casts need each flag written as a Boolean, as writeToParcel does.
        target._isGeneric = `in`.readValue(null) as Boolean
        target._isPersistent = `in`.readValue(null) as Boolean
        target._isTransient = `in`.readValue(null) as Boolean
    }

    constructor(target: UIEventMessage_PostLoginModalDismissed) {
        this.target = target
    }

    override fun getTarget(): UIEventMessage_PostLoginModalDismissed {
        return target
    }

    /**
     * Zero marks the contents as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target._uiEventType)
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        dest.writeValue(target._isGeneric)
        dest.writeValue(target._isPersistent)
        dest.writeValue(target._isTransient)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_PostLoginModalDismissed$$Parcelable`?> = object : Parcelable.Creator<`UIEventMessage_PostLoginModalDismissed$$Parcelable`?> {
            override fun createFromParcel(`in`: Parcel): `UIEventMessage_PostLoginModalDismissed$$Parcelable`? {
                return `UIEventMessage_PostLoginModalDismissed$$Parcelable`(`in`)
            }

            override fun newArray(size: Int): Array<`UIEventMessage_PostLoginModalDismissed$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }
}
