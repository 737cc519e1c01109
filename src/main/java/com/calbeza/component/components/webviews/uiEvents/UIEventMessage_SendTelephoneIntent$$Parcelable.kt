/*
 * Lets a UIEventMessage_SendTelephoneIntent cross a Parcel by wrapping it. writeToParcel writes
 * five fields in a fixed order: the event type, the data object through Parcels' generic writer,
 * then three booleans. The private Parcel constructor reads them back in the same order into a
 * fresh message, so changing one side without the other misreads every later field. CREATOR is how
 * Android rebuilds the wrapper.
 */
package com.calbeza.component.components.webviews.uiEvents

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

class `UIEventMessage_SendTelephoneIntent$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_SendTelephoneIntent> {

    private val target: UIEventMessage_SendTelephoneIntent

    override fun getTarget(): UIEventMessage_SendTelephoneIntent = target

    private constructor(`in`: Parcel) {
        val targetMessage = UIEventMessage_SendTelephoneIntent()
        target = targetMessage

        // readValue(null) uses the default class loader; each cast throws if the slot holds a
        // different type or null.
        targetMessage._uiEventType = `in`.readValue(null) as UIEventMessageType
        targetMessage._dataObject = Parcels.readGeneric(`in`)
        targetMessage._isGeneric = `in`.readValue(null) as Boolean
        targetMessage._isPersistent = `in`.readValue(null) as Boolean
        targetMessage._isTransient = `in`.readValue(null) as Boolean
    }

    /**
     * Stores the given message itself for writing; no fields are read until writeToParcel.
     */
    constructor (target: UIEventMessage_SendTelephoneIntent) {
        this.target = target
    }


    /**
     * 0 declares no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val `val` = target

        dest.writeValue(`val`._uiEventType)


        // determineDataType picks the encoding that readGeneric later uses to restore _dataObject.
        run { Parcels.writeGeneric(dest, Parcels.determineDataType(`val`._dataObject), flags, `val`._dataObject) }

        dest.writeValue(`val`._isGeneric)
        dest.writeValue(`val`._isPersistent)
        dest.writeValue(`val`._isTransient)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`UIEventMessage_SendTelephoneIntent$$Parcelable`> = object : Parcelable.Creator<`UIEventMessage_SendTelephoneIntent$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `UIEventMessage_SendTelephoneIntent$$Parcelable` {
                return `UIEventMessage_SendTelephoneIntent$$Parcelable`(`in`)
            }

            override fun newArray(size: Int): Array<`UIEventMessage_SendTelephoneIntent$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }
    }

}
