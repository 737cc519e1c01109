/*
 * Lets an InactivityCheckSession cross an Android Parcel. The public constructor wraps an object
 * for writeToParcel, and CREATOR rebuilds one by reading errorDictionary, version,
 * secondsUntilNextAlert and endTime in that same order.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import app.config.ErrorDictionary

@SuppressWarnings("all")
open class `InactivityCheckSession$$Parcelable` : Parcelable, ParcelWrapper<InactivityCheckSession> {

    private constructor(parcel: Parcel) {

        val feedObject = InactivityCheckSession()
        feedObject.errorDictionary = parcel.readParcelable<ErrorDictionary>(ErrorDictionary::class.java.classLoader)
        feedObject.version = parcel.readValue(null) as Int?

        feedObject.secondsUntilNextAlert = parcel.readValue(null) as Int
        // secondsUntilNextAlert above is cast to a non-null Int and must have been written
        // non-null, while endTime, like version, may be null.
        feedObject.endTime = parcel.readValue(null) as String?

        target = feedObject
    }

    private var target: InactivityCheckSession

    constructor(target: InactivityCheckSession) {
        this.target = target
    }

    override fun getTarget(): InactivityCheckSession = target

    override fun describeContents(): Int = 0

    /**
     * This write order must stay identical to the read order in the private constructor, so the
     * two change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeParcelable(target.errorDictionary, flags)
        dest.writeValue(target.version)
        dest.writeValue(target.secondsUntilNextAlert)
        dest.writeValue(target.endTime)

    }

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<`InactivityCheckSession$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `InactivityCheckSession$$Parcelable` = `InactivityCheckSession$$Parcelable`(parcel)
            override fun newArray(size: Int): Array<`InactivityCheckSession$$Parcelable`?> = arrayOfNulls(size)
        }
    }

}
