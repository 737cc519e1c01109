/*
 * Holds one social footer entry with its order, image, link and text. Gson maps the short JSON
 * keys onto these fields, and an absent key keeps null or 0.
 */
package com.calbeza.component.components.footer

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class SocialItemDictionary(
	@SerializedName("ID") @JvmField internal var id: String? = null,
	@SerializedName("O") @JvmField internal var footerItemOrder: Int = 0,
	@SerializedName("FI") @JvmField internal var footerItemImageURL: String? = null,
	@SerializedName("FU") @JvmField internal var footerURL: String? = null,
	@SerializedName("T") @JvmField internal var footerText: String? = null
)
