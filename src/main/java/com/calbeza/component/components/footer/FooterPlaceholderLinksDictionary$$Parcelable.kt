/*
 * Converts a FooterPlaceholderLinksDictionary to and from an Android Parcel by wrapping it as a
 * Parcelable. writeToParcel writes the four fields with writeValue, and the private Parcel
 * constructor reads them back in the same order. CREATOR is how Android calls that constructor.
 */
package com.calbeza.component.components.footer

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `FooterPlaceholderLinksDictionary$$Parcelable`(
	private val target: FooterPlaceholderLinksDictionary
) : Parcelable, ParcelWrapper<FooterPlaceholderLinksDictionary> {

	override fun getTarget(): FooterPlaceholderLinksDictionary {
		return target
	}

	/**
	 * Reads must follow the write order exactly: id, placeholder, replacementText, link. Swapping
	 * two reads would cast a value to the wrong type or put text in the wrong field.
	 */
	private constructor(parcel: Parcel) : this(
		FooterPlaceholderLinksDictionary(
			id = parcel.readValue(null) as Int,
			placeholder = parcel.readValue(null) as String?,
			replacementText = parcel.readValue(null) as String?,
			link = parcel.readValue(null) as String?
		)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(target.id)
		parcel.writeValue(target.placeholder)
		parcel.writeValue(target.replacementText)
		parcel.writeValue(target.link)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * Android looks up the creator as a static field named CREATOR, and JvmField exposes it as
		 * one.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<`FooterPlaceholderLinksDictionary$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `FooterPlaceholderLinksDictionary$$Parcelable` {
				return `FooterPlaceholderLinksDictionary$$Parcelable`(parcel)
			}

			override fun newArray(size: Int): Array<`FooterPlaceholderLinksDictionary$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}
	}
}
