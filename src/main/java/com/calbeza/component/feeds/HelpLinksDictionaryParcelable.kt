/*
 * Wraps a HelpLinksDictionary so it can travel in an Android Parcel. writeToParcel writes the four
 * fields in a fixed order, and the private constructor reads them back in that same order into a
 * fresh instance. Values are matched by position only, so the two sides must change together.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `HelpLinksDictionary$$Parcelable` : Parcelable, ParcelWrapper<HelpLinksDictionary> {

    private var mTarget: HelpLinksDictionary

    private constructor(`in`: Parcel) {

        mTarget = HelpLinksDictionary()
        // Each readValue returns the boxed value or null, so fields that were unset when written
        // stay null after the round trip.
        mTarget.id = `in`.readValue(null) as String?
        mTarget.text = `in`.readValue(null) as String?
        mTarget.url = `in`.readValue(null) as String?
        mTarget.type = `in`.readValue(null) as Int?
    }

    constructor(target: HelpLinksDictionary) {
        mTarget = target
    }

    override fun getTarget(): HelpLinksDictionary {
        return mTarget
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(mTarget.id)
        dest.writeValue(mTarget.text)
        dest.writeValue(mTarget.url)
        dest.writeValue(mTarget.type)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`HelpLinksDictionary$$Parcelable`> =
            object : Parcelable.Creator<`HelpLinksDictionary$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `HelpLinksDictionary$$Parcelable` {
                    // The framework calls this with the parcel positioned at this object's data,
                    // and it hands the work to the private reading constructor.
                    return `HelpLinksDictionary$$Parcelable`(`in`)
                }

                override fun newArray(size: Int): Array<`HelpLinksDictionary$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
