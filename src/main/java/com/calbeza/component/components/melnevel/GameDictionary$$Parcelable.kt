/*
 * Carries a GameDictionary across an Android Parcel. writeToParcel puts its fields into the parcel
 * one after another. CREATOR builds a new instance through the private constructor, which reads
 * the fields back in that same order. The format is only positional, so any field added, removed
 * or moved in one method must change the same way in the other.
 */
package com.calbeza.component.components.melnevel

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels

@Suppress("UNUSED")
class `GameDictionary$$Parcelable`(private var target: GameDictionary) : Parcelable, ParcelWrapper<GameDictionary> {
    /**
     * Starts from a fresh GameDictionary, so a field that is not read here, such as
     * startsImmediately, keeps its default value of true after the round trip.
     */
    private constructor(parcel: Parcel) : this(GameDictionary()) {
        // Each readValue takes the type tag and value that writeValue stored for the matching
        // field. A null class loader is enough for these boxed primitives, strings and string
        // lists.
        target.gameId = parcel.readValue(null) as Int
        target.gameName = parcel.readValue(null) as String
        target.isNew = parcel.readValue(null) as Boolean
        target.debugName = parcel.readValue(null) as String
        target.minimumBet = parcel.readValue(null) as String
        target.lines = parcel.readValue(null) as String
        target.copyright = parcel.readValue(null) as String
        target.betsPerLine = parcel.readValue(null) as String
        target.reels = parcel.readValue(null) as String
        target.imagePath = parcel.readValue(null) as String
        target.largeImagePath = parcel.readValue(null) as String
        target.sgpImagePath = parcel.readValue(null) as String
        target.categoryId = parcel.readValue(null) as Int
        target.gameToken = parcel.readValue(null) as String
        // The asset list takes two reads, in the same order as the two writes in writeToParcel.
        // The second call receives the list returned by the first, along with the class loader of
        // the GameInfoAsset wrapper.
        target.gameInfoAssetList = Parcels.readParceledListTypeData(parcel) as List<GameInfoAsset>?
        Parcels.readParceledList(parcel, target.gameInfoAssetList, `GameInfoAsset$$Parcelable`::class.java.classLoader)
        target.isFeatured = parcel.readValue(null) as Boolean
        target.exclusiveImagePath = parcel.readValue(null) as String
        target.volatilityValue = parcel.readValue(null) as String?
        target.rtpValue = parcel.readValue(null) as String?
        target.features = parcel.readValue(null) as MutableList<String>?
        target.baseImageName = parcel.readValue(null) as String?
        target.hasCharacter = parcel.readValue(null) as Boolean
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTarget(): GameDictionary {
        return target
    }

    /**
     * Any change to this order must be made at the same position in the private constructor, or
     * every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(target.gameId)
        parcel.writeValue(target.gameName)
        parcel.writeValue(target.isNew)
        parcel.writeValue(target.debugName)
        parcel.writeValue(target.minimumBet)
        parcel.writeValue(target.lines)
        parcel.writeValue(target.copyright)
        parcel.writeValue(target.betsPerLine)
        parcel.writeValue(target.reels)
        parcel.writeValue(target.imagePath)
        parcel.writeValue(target.largeImagePath)
        parcel.writeValue(target.sgpImagePath)
        parcel.writeValue(target.categoryId)
        parcel.writeValue(target.gameToken)
        Parcels.writeParceledListTypeData(parcel, target.gameInfoAssetList)
        Parcels.writeParceledList(parcel, flags, target.gameInfoAssetList)
        parcel.writeValue(target.isFeatured)
        parcel.writeValue(target.exclusiveImagePath)
        parcel.writeValue(target.volatilityValue)
        parcel.writeValue(target.rtpValue)
        parcel.writeValue(target.features)
        parcel.writeValue(target.baseImageName)
        parcel.writeValue(target.hasCharacter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`GameDictionary$$Parcelable`> = object : Parcelable.Creator<`GameDictionary$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `GameDictionary$$Parcelable` {
                return `GameDictionary$$Parcelable`(parcel)
            }

            override fun newArray(size: Int): Array<`GameDictionary$$Parcelable`?> {
                return kotlin.arrayOfNulls<`GameDictionary$$Parcelable`>(size)
            }
        }
    }
}
