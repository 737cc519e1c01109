/*
 * Holds one game's catalog data. Gson fills it from JSON, and each SerializedName annotation maps
 * a short key such as "ID" or "GN" to its field. Its parcel wrapper carries it between Android
 * components. Equality and hashing compare the catalog fields. The companion helpers turn a list
 * of games that may be null into a new list.
 */
package com.calbeza.component.components.melnevel

import app.adapter.DisplayableItemComparator
import app.adapter.DisplayableItem
import app.gamesearch.SearchGameItem
import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Parcel
open class GameDictionary : DisplayableItem, SearchGameItem {
    /**
     * When Gson builds the object through the no-argument constructor, a key missing from the JSON
     * leaves that field at its empty or zero default.
     */
    @SerializedName("ID")
    override var gameId = 0

    @SerializedName("GN")
    override var gameName = ""

    @SerializedName("N")
    var isNew = false

    @SerializedName("DN")
    var debugName = ""

    @SerializedName("MB")
    var minimumBet = ""

    @SerializedName("L")
    var lines = ""

    @SerializedName("CT")
    var copyright = ""

    @SerializedName("BPL")
    var betsPerLine = ""

    @SerializedName("R")
    var reels = ""

    @SerializedName("IP")
    override var imagePath = ""

    @SerializedName("LIP")
    var largeImagePath = ""

    @SerializedName("SIP")
    var sgpImagePath = ""

    @SerializedName("CI")
    var categoryId = 0

    @SerializedName("GT")
    override var gameToken = ""

    @JvmField
    @SerializedName("A")
    var gameInfoAssetList: List<GameInfoAsset>? = null

    @SerializedName("F")
    var isFeatured = false

    @SerializedName("EIP")
    override var exclusiveImagePath = ""

    @SerializedName("V")
    var volatilityValue: String? = ""

    @SerializedName("RTP")
    var rtpValue: String? = ""

    @SerializedName("FE")
    var features: List<String>? = null

    @SerializedName("BI")
    var baseImageName: String? = null

    @SerializedName("HC")
    var hasCharacter: Boolean = false

    /**
     * Has no SerializedName and is not written by the parcel wrapper, so an unparceled copy is
     * back to true.
     */
    var startsImmediately: Boolean = true

    /**
     * Compares twenty fields and leaves out hasCharacter, baseImageName and startsImmediately, so
     * two games that differ only in those count as equal. deepEquals on lists checks them element
     * by element.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as GameDictionary?
        return gameId == that!!.gameId &&
                isNew == that.isNew &&
                categoryId == that.categoryId &&
                isFeatured == that.isFeatured &&
                gameName == that.gameName &&
                debugName == that.debugName &&
                minimumBet == that.minimumBet &&
                lines == that.lines &&
                copyright == that.copyright &&
                betsPerLine == that.betsPerLine &&
                reels == that.reels &&
                imagePath == that.imagePath &&
                largeImagePath == that.largeImagePath &&
                sgpImagePath == that.sgpImagePath &&
                gameToken == that.gameToken &&
                Objects.deepEquals(gameInfoAssetList, that.gameInfoAssetList) &&
                exclusiveImagePath == that.exclusiveImagePath &&
                volatilityValue == that.volatilityValue &&
                rtpValue == that.rtpValue &&
                Objects.deepEquals(features, that.features)
    }

    /**
     * Hashes the same twenty fields that equals compares, so equal objects get equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(gameId, gameName, isNew, debugName, minimumBet, lines, copyright, betsPerLine,
                reels, imagePath, largeImagePath, sgpImagePath, categoryId, gameToken,
                gameInfoAssetList, isFeatured, exclusiveImagePath, volatilityValue, rtpValue, features)
    }

    // Returns a sorted copy; the backing field keeps its original order.
    fun getGameInfoAssetList(): List<GameInfoAsset>? {
        val assets = gameInfoAssetList
        return if (assets == null) null else assets.sortedWith(DisplayableItemComparator())
    }

    companion object {
        const val GAME_DICTIONARY_KEY: String = "GAME_DICTIONARY_KEY"

        /**
         * Keeps the games whose isFeatured is set, in input order. For example, three games where
         * only the second is featured give a one-element list holding that game, and null gives an
         * empty list.
         */
        fun getFeaturedGamepods(gameDictionary: List<GameDictionary>?): List<GameDictionary> {
            val featuredGamepods: MutableList<GameDictionary> = ArrayList()

            if (gameDictionary == null) return featuredGamepods

            for (game in gameDictionary) {
                if (game.isFeatured) {
                    featuredGamepods.add(game)
                }
            }

            return featuredGamepods
        }

        /**
         * Copies the references into a new list, so callers can change the result without touching
         * the input, but the GameDictionary objects are shared. Null input gives an empty list.
         */
        fun getGamepods(games: List<GameDictionary>?): List<GameDictionary> {
            val gamepods: MutableList<GameDictionary> = ArrayList()

            if (games == null) return gamepods

            gamepods.addAll(games)

            return gamepods
        }
    }
}
