/*
 * Lets a ChildSupportCheck cross an Android Parcel. The public constructor wraps an existing
 * object so writeToParcel can write it. CREATOR rebuilds an object through the private
 * constructor, which reads the four fields back in the order they were written.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import app.config.ErrorDictionary

@SuppressWarnings("all")
open class `ChildSupportCheck$$Parcelable` : Parcelable, ParcelWrapper<ChildSupportCheck> {

    /**
     * Reads errorDictionary, version, checkInterval and displayMessage in exactly the order
     * writeToParcel writes them. Changing the order on one side alone shifts every later value.
     */
    private constructor(parcel: Parcel) {

        val widgetObject = ChildSupportCheck()
        widgetObject.errorDictionary = parcel.readParcelable<ErrorDictionary>(ErrorDictionary::class.java.classLoader)
        widgetObject.version = parcel.readValue(null) as Int?

        widgetObject.checkInterval = parcel.readValue(null) as Int
        // checkInterval and displayMessage are cast to non-null types, so the parcel must hold
        // non-null values for both, while version may come back as null.
        widgetObject.displayMessage = parcel.readValue(null) as Boolean

        target = widgetObject
    }

    private var target: ChildSupportCheck

    constructor(target: ChildSupportCheck) {
        this.target = target
    }


    override fun getTarget(): ChildSupportCheck = target

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeParcelable(target.errorDictionary, flags)
        dest.writeValue(target.version)

        dest.writeValue(target.checkInterval)
        dest.writeValue(target.displayMessage)
    }

    companion object {

        /**
         * Android calls this to rebuild the wrapper, and newArray returns an array whose slots all
         * start null.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<`ChildSupportCheck$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ChildSupportCheck$$Parcelable` = `ChildSupportCheck$$Parcelable`(parcel)
            override fun newArray(size: Int): Array<`ChildSupportCheck$$Parcelable`?> = arrayOfNulls(size)
        }
    }

}
