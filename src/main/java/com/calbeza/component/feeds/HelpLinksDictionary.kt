/*
 * Holds one help link read from JSON with short keys (ID, T, L, TY), and hands out its URL with a
 * single leading slash removed.
 */
package com.calbeza.component.feeds

import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
data class HelpLinksDictionary(

    @SerializedName("ID")
    @JvmField
    internal var id: String? = null,

    @SerializedName("T")
    @JvmField
    internal var text: String? = null,

    @SerializedName("L")
    @JvmField
    internal var url: String? = null,

    @SerializedName("TY")
    @JvmField
    internal var type: Int? = null
) {
    companion object {
        private const val urlPrefix = "/"
    }

    // The stored link may carry a leading "/", which is stripped here
    fun getUrl(): String? {
        // Only one slash is dropped, so "/help/faq" gives "help/faq" and "//x" gives "/x"; a null
        // url stays null.
        return if (url != null && url!!.startsWith(urlPrefix)) {
            url!!.substring(1)
        } else {
            url
        }
    }
}
