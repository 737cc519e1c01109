/*
 * Lets an InactivityContinue cross an Android Parcel. The public constructor wraps an object for
 * writeToParcel, and CREATOR rebuilds one through the private constructor.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import app.config.ErrorDictionary

@SuppressWarnings("all")
open class `InactivityContinue$$Parcelable` : Parcelable, ParcelWrapper<InactivityContinue> {

    /**
     * Reads errorDictionary, version, secondsUntilNextAlert and endTime in the order writeToParcel
     * writes them, and a mismatch would shift every later value.
     */
    private constructor(parcel: Parcel) {

        val feedObject = InactivityContinue()
        feedObject.errorDictionary = parcel.readParcelable<ErrorDictionary>(ErrorDictionary::class.java.classLoader)
        feedObject.version = parcel.readValue(null) as Int?

        feedObject.secondsUntilNextAlert = parcel.readValue(null) as Int
        // secondsUntilNextAlert above is cast to a non-null Int and must have been written
        // non-null, while endTime and version may be null.
        feedObject.endTime = parcel.readValue(null) as String?

        target = feedObject
    }

    private var target: InactivityContinue

    constructor(target: InactivityContinue) {
        this.target = target
    }

    override fun getTarget(): InactivityContinue = target

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeParcelable(target.errorDictionary, flags)
        dest.writeValue(target.version)
        dest.writeValue(target.secondsUntilNextAlert)
        dest.writeValue(target.endTime)

    }

    companion object {

        /**
         * newArray returns an array whose slots all start null.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<`InactivityContinue$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `InactivityContinue$$Parcelable` = `InactivityContinue$$Parcelable`(parcel)
            override fun newArray(size: Int): Array<`InactivityContinue$$Parcelable`?> = arrayOfNulls(size)
        }
    }

}
