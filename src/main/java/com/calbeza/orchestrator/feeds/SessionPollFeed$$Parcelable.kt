/*
 * Wraps a SessionPollFeed so it can be sent through an Android Parcel. writeToParcel writes the
 * error dictionary and then the version, and the private Parcel constructor builds a new feed by
 * reading them back in that same order. CREATOR lets Android rebuild the wrapper, and getTarget
 * returns the wrapped feed.
 */
package com.calbeza.orchestrator.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import app.config.ErrorDictionary

class `SessionPollFeed$$Parcelable` : ParcelWrapper<SessionPollFeed>, Parcelable {

    private var wrapped: SessionPollFeed

    override fun getTarget(): SessionPollFeed {
        return wrapped
    }

    constructor(target: SessionPollFeed) {
        wrapped = target
    }

    /**
     * Reads must follow the order used in writeToParcel; swapping them would read the dictionary's
     * bytes as the version.
     */
    private constructor(parcel: Parcel) {
        wrapped = SessionPollFeed().apply {
            errorDictionary = parcel.readParcelable<ErrorDictionary>(ErrorDictionary::class.java.classLoader)
            // readValue returns null when a null version was written, so the nullable cast keeps a
            // missing version as null.
            version = parcel.readValue(null) as Int?
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(wrapped.errorDictionary, flags)
        dest.writeValue(wrapped.version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<`SessionPollFeed$$Parcelable`> {

        override fun createFromParcel(parcel: Parcel): `SessionPollFeed$$Parcelable` {
            return `SessionPollFeed$$Parcelable`(parcel)
        }

        override fun newArray(size: Int): Array<`SessionPollFeed$$Parcelable`?> {
            return arrayOfNulls(size)
        }
    }
}
