/*
 * Holds one room's data, with each field mapped to a JSON key through Gson's @SerializedName and
 * marked @Parcel for the wrapper class. clone, equals and hashCode all cover the same fourteen
 * fields, so a clone equals its source and hashes the same until either copy is changed. The
 * nested jackpot gets its own copy through RoomJackpotData.clone.
 */
package com.calbeza.component.components.rooms

import app.adapter.DisplayableItem
import com.calbeza.notabene.Parcel
import com.google.gson.annotations.SerializedName
import java.util.Objects

@Parcel
class RoomData : DisplayableItem, Cloneable {

    @SerializedName("room_id") var roomId: Int = 0
    @SerializedName("room_name") var roomName: String = ""
    @SerializedName("game_token") var gameToken: String = ""
    @SerializedName("image_base_path") var imageBasePath: String = ""
    @SerializedName("has_character_image") var hasCharacter: Boolean = false
    @SerializedName("next_game_start") var nextGameStart: Long = 0
    @SerializedName("room_type") var roomType: Int = 0
    @SerializedName("card_cost") var cardCost: String = ""
    @SerializedName("game_prize") var gamePrize: String = ""
    @SerializedName("pre_buy") var preBuy: Boolean = false
    @SerializedName("x_to_go") var xToGo: Boolean = false
    @SerializedName("roll_on") var rollOn: Boolean = false
    @SerializedName("players_in_room") var playersInRoom: Int = 0
    /**
     * jackpot is the only nullable field and the only nested object, so clone, equals and hashCode
     * each handle null for it.
     */
    @SerializedName("jackpot") var jackpot: RoomJackpotData? = null

    /**
     * Builds a fresh instance field by field instead of calling super.clone. Strings are
     * immutable, so sharing them is harmless. The jackpot is cloned, so changing the copy's
     * jackpot leaves the source untouched.
     */
    public override fun clone(): RoomData {
        val clonedDataData: RoomData = RoomData()

        clonedDataData.roomId = this.roomId
        clonedDataData.roomName = this.roomName
        clonedDataData.gameToken = this.gameToken
        clonedDataData.imageBasePath = this.imageBasePath
        clonedDataData.hasCharacter = this.hasCharacter
        clonedDataData.nextGameStart = this.nextGameStart
        clonedDataData.roomType = this.roomType
        clonedDataData.cardCost = this.cardCost
        clonedDataData.gamePrize = this.gamePrize
        clonedDataData.preBuy = this.preBuy
        clonedDataData.xToGo = this.xToGo
        clonedDataData.rollOn = this.rollOn
        clonedDataData.playersInRoom = this.playersInRoom

        // The null check avoids the !! failing. When jackpot is null, the clone keeps its default
        // of null.
        if (jackpot != null)
            clonedDataData.jackpot = this.jackpot!!.clone()

        return clonedDataData
    }

    /**
     * Comparing javaClass means an instance of a subclass never equals a plain RoomData, even with
     * the same field values.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as RoomData

        if (roomId != that.roomId) return false
        if (roomName != that.roomName) return false
        if (gameToken != that.gameToken) return false
        if (imageBasePath != that.imageBasePath) return false
        if (hasCharacter != that.hasCharacter) return false
        if (nextGameStart != that.nextGameStart) return false
        if (roomType != that.roomType) return false
        if (cardCost != that.cardCost) return false
        if (gamePrize != that.gamePrize) return false
        if (preBuy != that.preBuy) return false
        if (xToGo != that.xToGo) return false
        if (rollOn != that.rollOn) return false
        if (playersInRoom != that.playersInRoom) return false
        // Kotlin's != on the nullable jackpot calls RoomJackpotData.equals and handles null. Two
        // null jackpots count as equal, and one null against a non-null jackpot does not.
        return if (jackpot != that.jackpot) false else true

    }

    /**
     * Uses exactly the fields that equals compares, so equal objects always get equal hashes.
     * Objects.hash accepts a null jackpot.
     */
    override fun hashCode(): Int {
        return Objects.hash(roomId, roomName, gameToken, imageBasePath, hasCharacter, nextGameStart, roomType, cardCost,
                gamePrize, preBuy, xToGo, rollOn, playersInRoom, jackpot)
    }
}
