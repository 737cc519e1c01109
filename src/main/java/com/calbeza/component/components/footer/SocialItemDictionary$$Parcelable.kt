/*
 * Moves a SocialItemDictionary through an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel writes the five fields as tagged values, and the private constructor reads them in
 * the same sequence to rebuild the object. CREATOR is the static entry Android uses to run that
 * constructor.
 */
package com.calbeza.component.components.footer

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `SocialItemDictionary$$Parcelable`(
	private val target: SocialItemDictionary
) : Parcelable, ParcelWrapper<SocialItemDictionary> {

	override fun getTarget(): SocialItemDictionary {
		return target
	}

	/**
	 * The read order must match writeToParcel: id, footerItemOrder, footerItemImageURL, footerURL,
	 * footerText. For example, an order of 2 is written second and must be read second as Int.
	 */
	private constructor(parcel: Parcel) : this(
		SocialItemDictionary(
			id = parcel.readValue(null) as String?,
			footerItemOrder = parcel.readValue(null) as Int,
			footerItemImageURL = parcel.readValue(null) as String?,
			footerURL = parcel.readValue(null) as String?,
			footerText = parcel.readValue(null) as String?
		)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(target.id)
		parcel.writeValue(target.footerItemOrder)
		parcel.writeValue(target.footerItemImageURL)
		parcel.writeValue(target.footerURL)
		parcel.writeValue(target.footerText)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		/**
		 * JvmField makes CREATOR a real static field, which Android needs to find the creator.
		 */
		@JvmField
		val CREATOR = object : Parcelable.Creator<`SocialItemDictionary$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `SocialItemDictionary$$Parcelable` {
				return `SocialItemDictionary$$Parcelable`(parcel)
			}

			override fun newArray(size: Int): Array<`SocialItemDictionary$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}
	}
}
