/*
 * Carries a RegulatoryItemDictionary through an Android Parcel by wrapping it as a Parcelable.
 * writeToParcel stores the six fields with writeValue, and the private constructor reads them back
 * in the same order, so the two lists must change together. CREATOR lets Android rebuild the
 * wrapper from a Parcel.
 */
package com.calbeza.component.components.footer

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

class `RegulatoryItemDictionary$$Parcelable`(
	private val target: RegulatoryItemDictionary
) : Parcelable, ParcelWrapper<RegulatoryItemDictionary> {

	override fun getTarget(): RegulatoryItemDictionary {
		return target
	}

	/**
	 * readValue returns the boxed value written for each field, so footerItemOrder comes back as
	 * Int and isOptionalItem as Boolean. For example, an order of 3 and false are written as two
	 * tagged values and read back as 3 and false.
	 */
	private constructor(parcel: Parcel) : this(
		RegulatoryItemDictionary(
			id = parcel.readValue(null) as String?,
			footerItemOrder = parcel.readValue(null) as Int,
			footerItemImageURL = parcel.readValue(null) as String?,
			footerURL = parcel.readValue(null) as String?,
			isOptionalItem = parcel.readValue(null) as Boolean,
			accessibilityLabel = parcel.readValue(null) as String?
		)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(target.id)
		parcel.writeValue(target.footerItemOrder)
		parcel.writeValue(target.footerItemImageURL)
		parcel.writeValue(target.footerURL)
		parcel.writeValue(target.isOptionalItem)
		parcel.writeValue(target.accessibilityLabel)
	}

	/**
	 * Returning 0 says the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<`RegulatoryItemDictionary$$Parcelable`> {
			override fun createFromParcel(parcel: Parcel): `RegulatoryItemDictionary$$Parcelable` {
				return `RegulatoryItemDictionary$$Parcelable`(parcel)
			}

			override fun newArray(size: Int): Array<`RegulatoryItemDictionary$$Parcelable`?> {
				return arrayOfNulls(size)
			}
		}
	}
}
