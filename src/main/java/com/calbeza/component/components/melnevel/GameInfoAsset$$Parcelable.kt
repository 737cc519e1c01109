/*
 * Writes the three fields of a GameInfoAsset into an Android Parcel. Through CREATOR and the
 * private constructor, it reads them back into a new instance in the same order. GameDictionary's
 * wrapper passes this class's class loader when it restores its asset list.
 */
package com.calbeza.component.components.melnevel

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper

@Suppress("UNUSED")
class `GameInfoAsset$$Parcelable`(private var target: GameInfoAsset) : Parcelable, ParcelWrapper<GameInfoAsset> {
    private constructor(parcel: Parcel) : this(GameInfoAsset()) {
        // displayOrder is cast to a non-null Int, while both strings may come back null, matching
        // the field types in GameInfoAsset.
        target.displayOrder = parcel.readValue(null) as Int
        target.imagePath = parcel.readValue(null) as String?
        target.mimeType = parcel.readValue(null) as String?
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): GameInfoAsset {
        return target
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target.displayOrder)
        parcel.writeValue(target.imagePath)
        parcel.writeValue(target.mimeType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GameInfoAsset$$Parcelable`> = object : Parcelable.Creator<`GameInfoAsset$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `GameInfoAsset$$Parcelable` {
                return `GameInfoAsset$$Parcelable`(parcel)
            }

            override fun newArray(size: Int): Array<`GameInfoAsset$$Parcelable`?> {
                return arrayOfNulls<`GameInfoAsset$$Parcelable`>(size)
            }
        }
    }
}
