/*
 * Holds one regulatory footer entry with its order, image, link, optional flag and accessibility
 * label. Gson fills the fields from the short JSON keys in SerializedName, and absent keys leave
 * null, 0 or false.
 */
package com.calbeza.component.components.footer

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class RegulatoryItemDictionary(
	@SerializedName("ID") @JvmField internal var id: String? = null,
	@SerializedName("O") @JvmField internal var footerItemOrder: Int = 0,
	@SerializedName("FI") @JvmField internal var footerItemImageURL: String? = null,
	@SerializedName("FU") @JvmField internal var footerURL: String? = null,
	@SerializedName("OI") @JvmField internal var isOptionalItem: Boolean = false,
	@SerializedName("AL") @JvmField internal var accessibilityLabel: String? = null
)
