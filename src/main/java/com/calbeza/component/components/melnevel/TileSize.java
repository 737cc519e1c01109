/*
 * Two tile sizes; Gson reads "0" as Small and "1" as Large.
 */
package com.calbeza.component.components.melnevel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum TileSize {
    @SerializedName("0")
    Small,
    @SerializedName("1")
    Large
}
