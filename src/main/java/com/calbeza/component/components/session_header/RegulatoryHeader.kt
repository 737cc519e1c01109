/*
 * Header entry built from JSON under the short keys in SerializedName. Every field has a default,
 * so the no-argument construction that the parcel wrapper uses is available.
 */
package com.calbeza.component.components.session_header

import com.calbeza.component.enums.LinkType
import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName

@Parcel()
data class RegulatoryHeader(
        @SerializedName("ID") var id: String?= "",
        @SerializedName("T") var title: String?= "",
        @SerializedName("L") var link: String?= "",
        @SerializedName("I") var image: String?= "",
        @SerializedName("TY") var type: LinkType = LinkType.LINK_TYPE_UNKNOWN
)
