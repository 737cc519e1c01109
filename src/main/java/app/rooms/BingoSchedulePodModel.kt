package app.rooms

import android.widget.ImageView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.rooms.RoomData
import com.calbeza.component.models.MelneVelModelBase
import java.util.concurrent.TimeUnit

/**
 * Contains data of the bingo schedule pod
 *
 * @property roomData The data of the room to be represented within the pod
 */
class BingoSchedulePodModel(private var roomData: RoomData) : MelneVelModelBase() {

    override val imageSizeQualifier
        get() = StandardImageSizes.BINGO_SCHEDULE_POD.sizeQualifier

    override val imageVersionQualifier: String
        get() = "V3"

    /**
     * The image base path, used to obtain the correct image url
     */
    val imageBasePath: String
        get() = roomData.imageBasePath

    /**
     * The game token used to identify which game is chosen
     */
    val gameToken: String
        get() = roomData.gameToken

    /**
     * The id for the current room
     */
    val roomId: Int
        get() = roomData.roomId

    /**
     * The currently selected room type
     */
    val roomType: Int
        get() = roomData.roomType

    /**
     * The name of the room
     */
    val roomName: String
        get() = roomData.roomName

    /**
     * Whether or not the room has a character image or not
     */
    val hasCharacter: Boolean
        get() = roomData.hasCharacter

    /**
     * The number of players currently in the room
     */
    val playersInRoom: Int
        get() = roomData.playersInRoom

    /**
     * The unformatted jackpot amount for the current room
     */
    val amount: String
        get() = roomData.jackpot?.amount ?: ""

    /**
     * Whether or not "roll-on" is enabled for this room
     */
    val rollOn: Boolean
        get() = roomData.rollOn

    /**
     * Whether or not the current room is in "prebuy" mode
     */
    val preBuy: Boolean
        get() = roomData.preBuy

    /**
     * Whether or not the room is in "xToGo" mode
     */
    val xToGo: Boolean
        get() = roomData.xToGo

    /**
     * The formatted jackpot value for the current room
     */
    val jackpot: String
        get() = roomData.jackpot?.let { getFormattedJackpot(it.amount.toFloatOrNull()) } ?: ""

    /**
     * The jackpot type
     */
    val jackpotType: String
        get() = roomData.jackpot?.jackpotType ?: ""

    /**
     * The formatted cost of the room
     */
    val cardCost: String
        get() = getFormattedAmount(roomData.cardCost.toFloatOrNull())

    /**
     * The formatted prize for the current room
     */
    val gamePrize: String
        get() = getFormattedAmount(roomData.gamePrize.toFloatOrNull())

    /**
     * The formatted countdown until the start of the next game of bingo
     */
    val nextGameStart: String
        get() {
            val startTime = roomData.nextGameStart
            // Read on every access, so each call gives a fresh countdown against the device clock.
            val currentTime = System.currentTimeMillis()
            return getFormattedGameStart(startTime, currentTime)
        }

    fun loadPodImage(toView: ImageView) {
        loadPodImage(toView, imageBasePath, hasCharacter)
    }

    /**
     * Whether or not the countdown gradient should be shown
     * Returns true if the game has less than 5 mins to start
     */
    fun shouldShowCountdownGradient(): Boolean {
        // Also true once the start time has passed, since the difference is then negative.
        return (roomData.nextGameStart - System.currentTimeMillis()) <= TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Unparsable strings reach the formatter as null.
     */
    private fun getFormattedAmount(amount: Float?): String {
        return AppDepComponent.getComponentDep().currencyFormatterProvider.getFormattedAmount(amount)
    }

    private fun getFormattedJackpot(amount: Float?): String {
        // Null, unparsable, zero or negative prisatia all give an empty string.
        return if (amount != null && amount > 0F) {
            getFormattedAmount(amount)
        } else ""
    }

    /**
     * Returns the formatted gamestart + time, based on the given start time
     *
     * @param gameStartTime used to calculate the time until the next bingo game
     * @param currentTime used to obtain a countdown value for the next bingo game
     * @return a String formatted with days, hours and minutes, or with hours, minutes and seconds
     */
    private fun getFormattedGameStart(gameStartTime: Long, currentTime: Long): String {
        // Calculate how long until the next game.
        // If the game has started, reflect this in the UI

        var seconds = (gameStartTime - currentTime) / 1000
        // Integer division truncates toward zero; for example, 90061 seconds gives 1501 minutes,
        // 25 hours and 1 day.
        var minutes = (seconds / 60)
        var hours = (minutes / 60)
        val days = (hours / 24)

        // Use modulo values starting from seconds - this'll allow for a nicer presentation
        // when a game hasn't started yet
        if (seconds > 0) {
            // Each unit becomes its remainder within the next unit, so 90061 seconds becomes 1 s,
            // 1 m and 1 h, shown as "1d 1h 01m". Once the start has passed, the values stay as
            // totals (zero or negative).
            seconds %= 60
            minutes %= 60
            hours %= 24
        }

        // Days is positive only when at least 24 hours remain. Otherwise, including after the
        // start has passed, hours, minutes and seconds are shown; for example, 3725 seconds left
        // gives "1h 02m 05s".
        return if (days > 0) {
            String.format(
                COUNTDOWN_TIME_FORMAT_WITH_DAYS,
                days,
                hours,
                minutes
            )
        } else {
            String.format(
                COUNTDOWN_TIME_FORMAT_WITHOUT_DAYS,
                hours,
                minutes,
                seconds
            )
        }
    }

    /**
     * %1d pads to a width of one, so days and hours get no padding; %02d pads minutes and seconds
     * to two digits with zeros.
     */
    companion object {
        /**
         * The time format to display days, hours and minutes of the countdown
         */
        const val COUNTDOWN_TIME_FORMAT_WITH_DAYS = "%1dd %1dh %02dm"

        /**
         * The time format to display hours, minutes and seconds of the countdown
         */
        const val COUNTDOWN_TIME_FORMAT_WITHOUT_DAYS = "%1dh %02dm %02ds"
    }
}
