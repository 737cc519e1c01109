/*
 * Lets a RegulatoryHeader travel in an Android Parcel. writeToParcel writes the five fields as
 * values in a fixed order. CREATOR calls the private constructor, which reads them back in that
 * same order into a new header.
 */
package com.calbeza.component.components.session_header

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.enums.LinkType
import com.calbeza.notabene.ParcelWrapper

class RegulatoryHeaderParcelable(private val target: RegulatoryHeader) : Parcelable,
        ParcelWrapper<RegulatoryHeader> {

    override fun getTarget(): RegulatoryHeader = target

    private constructor(`in`: Parcel) : this(
            RegulatoryHeader().apply {
                // The reads must follow the write order: id, title, link, image, type. Swapping
                // any two would put values in the wrong fields or make a cast fail.
                this.id = `in`.readValue(null) as String?
                this.title = `in`.readValue(null) as String?
                this.link = `in`.readValue(null) as String?
                this.image = `in`.readValue(null) as String?
                this.type = `in`.readValue(null) as LinkType
            }
    )

    override fun describeContents(): Int {
        // No field holds a file descriptor, so no content flags are reported.
        return 0
    }

    /**
     * writeValue accepts null, matching the nullable fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(target.id)
        dest.writeValue(target.title)
        dest.writeValue(target.link)
        dest.writeValue(target.image)
        dest.writeValue(target.type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegulatoryHeaderParcelable> {
            override fun createFromParcel(parcel: Parcel): RegulatoryHeaderParcelable {
                return RegulatoryHeaderParcelable(parcel)
            }

            override fun newArray(size: Int): Array<RegulatoryHeaderParcelable?> {
                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // expects.
                return arrayOfNulls(size)
            }
        }
    }
}
