/*
 * Holds one footer placeholder entry. Gson fills each field from the short JSON key in its
 * SerializedName, and a missing key keeps the default of 0 or null.
 */
package com.calbeza.component.components.footer

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class FooterPlaceholderLinksDictionary(
	@SerializedName("ID") @JvmField internal var id: Int = 0,
	@SerializedName("P") @JvmField internal var placeholder: String? = null,
	@SerializedName("T") @JvmField internal var replacementText: String? = null,
	@SerializedName("L") @JvmField internal var link: String? = null
)
