/*
 * Carries a UIEventMessage_AlraDorUpdate across an Android Parcel. writeToParcel writes the event
 * type, the data object and three flags in a fixed order, and the private constructor, reached
 * through CREATOR, reads them back in that same order into a new message. The public constructor
 * wraps an existing message, and getTarget returns the wrapped or rebuilt instance. The data
 * object goes through Parcels.writeGeneric/readGeneric, while the type and flags use
 * writeValue/readValue.
 */
package com.calbeza.component.components.reality_check_dialog

import android.os.Parcel
import android.os.Parcelable

import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

/**
 * Parcelable wrapper that carries a UIEventMessage_AlraDorUpdate across a Parcel.
 */
class `UIEventMessage_AlraDorUpdate$$Parcelable` : Parcelable, ParcelWrapper<UIEventMessage_AlraDorUpdate<*>> {
    
    private constructor(`in`: Parcel) {
        val target = UIEventMessage_AlraDorUpdate<Any?>()
        // The read order must match writeToParcel exactly, or every later field is read from the
        // wrong position.
        target._uiEventType = `in`.readValue(null) as UIEventMessageType?
        target._dataObject = Parcels.readGeneric(`in`)
        // The cast to a non-null Boolean throws if a null flag was written.
        target._isGeneric = `in`.readValue(null) as Boolean
        target._isPersistent = `in`.readValue(null) as Boolean
        target._isTransient = `in`.readValue(null) as Boolean
        this.target = target
    }
    
    constructor(target: UIEventMessage_AlraDorUpdate<*>?) {
        // Unchecked cast that widens the type argument to Any?.
        this.target = target as UIEventMessage_AlraDorUpdate<Any?>?
    }
    
    private val target: UIEventMessage_AlraDorUpdate<Any?>?
    
    override fun getTarget(): UIEventMessage_AlraDorUpdate<Any?>? {
        return target
    }
    
    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing requires a non-null target, so a wrapper built around null throws
        // NullPointerException here.
        val target = this.target!!
        dest.writeValue(target._uiEventType)
        // The data object is written with the type that determineDataType gives, and readGeneric
        // in the constructor reads it back.
        Parcels.writeGeneric(dest, Parcels.determineDataType(target._dataObject), flags, target._dataObject)
        dest.writeValue(target._isGeneric)
        dest.writeValue(target._isPersistent)
        dest.writeValue(target._isTransient)
    }
    
    companion object {
        
        @JvmField val CREATOR: Parcelable.Creator<`UIEventMessage_AlraDorUpdate$$Parcelable`> = object : Parcelable.Creator<`UIEventMessage_AlraDorUpdate$$Parcelable`> {
            override fun createFromParcel(`in`: Parcel): `UIEventMessage_AlraDorUpdate$$Parcelable` {
                return `UIEventMessage_AlraDorUpdate$$Parcelable`(`in`)
            }
            
            override fun newArray(size: Int): Array<`UIEventMessage_AlraDorUpdate$$Parcelable`?> {
                // Array slots start null, as Parcelable.Creator allows.
                return kotlin.arrayOfNulls(size)
            }
        }
    }
}
