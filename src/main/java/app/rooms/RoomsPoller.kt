/*
 * Keeps a map of room data, keyed by room id, in step with the rooms feed, and reports changes to
 * attached listeners or as bus messages. Feed and one-second-timer messages arriving through the
 * @Subscribe handlers are only queued. handleIncomingEvents later drains that queue and dispatches
 * each message by type. Feed data goes through updateRoomsTreeMap, which drops games that have
 * started, stores new or changed rooms, and rebuilds the map when the sizes disagree. Each timer
 * tick also drops rooms whose start has passed. A feed failure clears the map and turns polling
 * off until data arrives again or the rooms UI resumes.
 */
package app.rooms

import android.os.Bundle
import app.events.EventHandler
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.rooms.RoomData
import com.calbeza.component.components.rooms.RoomsData
import com.calbeza.component.components.rooms.UIEventMessage_RoomsData
import com.calbeza.component.components.rooms.UIEventMessage_RoomsDataUpdated
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_OneSecTimerFired
import java.util.Collections
import java.util.Date
import java.util.TreeMap

class RoomsPoller : EventHandler(), RoomsProvider {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before the properties below are initialized.
        register()
    }

    /**
     * Iterates in ascending roomId order; getRoomDataList re-sorts by start time.
     */
    private val roomsTreeMap = TreeMap<Int, RoomData>()
    private var roomsData: RoomsData? = null
    private var roomsPollerError: String? = null
    private val roomsUpdateListeners: HashSet<RoomsUpdateListener> = hashSetOf()
    /**
     * Set false on feed failure or pause; set true again by fresh data, a resume, or
     * setRoomsPollerEnabled.
     */
    private var roomsPollerEnabled = true

    private fun checkNextGameStart() {
        val iterator = roomsTreeMap.values.iterator()
        val currentTime = Date(System.currentTimeMillis())
        var removedCount = 0

        while (iterator.hasNext()) {
            val nextStart = Date(iterator.next().nextGameStart)

            if (nextStart.before(currentTime)) {
                iterator.remove()
                removedCount++
            }
        }

        // With three rooms, one of which started two seconds ago, removedCount is 1, so a
        // REMOVED=1 message goes out and listeners are not called. Ticks with nothing expired tell
        // listeners updated=true.
        if (removedCount > 0) {
            // Only the constructor call matters here; the returned message is not kept.
            roomsDataUpdatedEvent(removedCount)
        } else {
            notifyRoomsListeners(true)
        }
    }

    private fun handleRoomsFeedFailure(errorCode: String?) {
        roomsPollerEnabled = false
        roomsPollerError = errorCode
        roomsTreeMap.clear()
        val type = UIEventMessageType.ROOMS_DATA_FAILURE
        val bundle = Bundle()
        // A null errorCode, like any other code, gives false.
        bundle.putBoolean("IS_UNSUPPORTED_CURRENCY_ERROR", "unsupported_currency" == errorCode)
        // The message posts itself when created
        UIEventMessage_RoomsDataUpdated(type, bundle)
    }

    private fun handleStopPolling() {
        // Outside the bingo app, or when polling is already off, a pause changes nothing.
        if (PragmaticBingoHelper.isBingoAppEnabled && isRoomsPollerEnabled()) {
            roomsPollerEnabled = false
        }
    }

    private fun hasAddedRooms(roomdataList: List<RoomData>) = roomdataList.fold(false) { acc: Boolean, elem: RoomData ->
        val room = roomsTreeMap[elem.roomId]
        // Evaluated for every room so that each one is stored in the map
        val changed = if (room != null) {
            if (elem != room) {

                // A room that differs only in fields other than nextGameStart is still stored but
                // does not count as added.
                val enable = elem.nextGameStart != room.nextGameStart

                roomsTreeMap[elem.roomId] = elem
                enable
            } else {
                false
            }
        } else {
            roomsTreeMap[elem.roomId] = elem
            true
        }
        acc || changed
    }

    // Drops rooms whose next game has already started from the incoming list
    private fun hasExpiredRooms(newRooms: MutableList<RoomData>): Boolean {
        val currentTime = Date(System.currentTimeMillis())
        val iterator = newRooms.iterator()
        var check = false

        while (iterator.hasNext()) {
            if (Date(iterator.next().nextGameStart).before(currentTime)) {
                iterator.remove()
                check = true
            }
        }

        // This runs before hasAddedRooms, so the map size is still the old one. With a map of 4
        // and 5 incoming rooms, 1 of them expired, 4 equals 4 and the result is false.
        return check && (newRooms.size != roomsTreeMap.size)
    }

    /**
     * This runs after hasAddedRooms, so the map holds the old rooms plus every incoming one. With
     * map {1,2,3} and incoming [1,2], the sizes are 3 vs 2, so the map is rebuilt as {1,2}.
     * Duplicate ids such as [1,1] also differ (1 vs 2) and return true.
     */
    private fun hasRemovedRooms(roomDatas: MutableList<RoomData>): Boolean =
            if (roomsTreeMap.size != roomDatas.size) {
                roomsTreeMap.clear()

                roomDatas.forEach {
                    roomsTreeMap[it.roomId] = it
                }
                true
            } else false

    private fun notifyRoomsListeners(updated: Boolean) = roomsUpdateListeners.forEach { listener ->
        listener.onRoomsUpdated(updated)
    }

    private fun onRoomsDataUpdated(roomsData: RoomsData?) {
        // Any feed response, even null data, re-enables polling and clears the last error.
        roomsPollerEnabled = true
        roomsPollerError = null

        when {
            roomsData == null -> this.roomsData = null
            // A change posts FEEDUPDATE=true instead of calling listeners; no change tells
            // listeners updated=false.
            updateRoomsTreeMap(roomsData.rooms) -> roomsDataUpdatedEvent(newRoomAdded = true)
            else -> notifyRoomsListeners(false)
        }

        this.roomsData = roomsData
    }

    private fun sendStartPollingRequestMessage() {
        // The flag is set even when the start request is not sent.
        roomsPollerEnabled = true

        if (PragmaticBingoHelper.isBingoAppEnabled) {
            AppDepComponent.getComponentDep().contentProviderInterface.roomsStartPolling()
        }
    }

    /**
     * Returns the map's own entry, whereas getRoomDataList calls clone() on each room.
     */
    override fun getRoomDataForId(roomId: Int): RoomData? = roomsTreeMap[roomId]

    override fun getRoomDataList(): ArrayList<RoomData> = roomsTreeMap.values.mapTo(arrayListOf()) { it.clone() }.apply {
        // Collections.sort is stable, so rooms with equal start times keep ascending roomId order.
        Collections.sort(this, RoomStartComparator())
    }

    override fun getRoomsData(): RoomsData? = roomsData

    override fun getRoomsPollerError() = roomsPollerError

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            uiEvent.getUIEventType().let { eventType ->
                when (eventType) {
                    UIEventMessageType.ROOMS_FEED_API -> onRoomsDataUpdated((uiEvent as UIEventMessage_RoomsData<*>).roomsData)
                    UIEventMessageType.ONE_SECOND_TIMER_FIRED -> checkNextGameStart()
                    UIEventMessageType.ROOMS_FEED_API_FAILURE -> handleRoomsFeedFailure((uiEvent as UIEventMessage_RoomsData<*>).errorCode)
                    UIEventMessageType.ROOMS_UI_RESUMED -> sendStartPollingRequestMessage()
                    UIEventMessageType.ROOMS_UI_PAUSED -> handleStopPolling()
                    else -> {}
                }
            }
            // Every dequeued event, whether matched above or not, is also passed to the base
            // handler.
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun isRoomsPollerEnabled(): Boolean = roomsPollerEnabled

    override fun isShutdownRequired(): Boolean = true

    override fun onAttached(listener: RoomsUpdateListener) {
        // A HashSet, so attaching the same listener twice keeps one entry.
        roomsUpdateListeners.add(listener)
    }

    override fun onDetached(listener: RoomsUpdateListener) {
        roomsUpdateListeners.remove(listener)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_RoomsData<Any>) {
        // Bus messages are only queued here; their effects happen when handleIncomingEvents drains
        // the queue.
        addToUIEventQueue(eventMessage)
    }

    @Subscribe
    fun onEventMessage(eventMessage: UIEventMessage_OneSecTimerFired) {
        addToUIEventQueue(eventMessage)
    }

    override fun setRoomsPollerEnabled(enabled: Boolean) {
        roomsPollerEnabled = enabled
    }

    @Synchronized
    fun updateRoomsTreeMap(roomDataList: MutableList<RoomData>?): Boolean =
            roomDataList?.run {
                // The order matters. Expired rooms are pruned first so they are never stored.
                // Removal is judged last, against the map after additions. All three always run,
                // and a null list gives false.
                val expired = hasExpiredRooms(this)
                val added = hasAddedRooms(this)
                val removed = hasRemovedRooms(this)

                expired || added || removed
            } ?: false

    /**
     * Orders rooms by ascending nextGameStart; equal starts compare as 0.
     */
    class RoomStartComparator : Comparator<RoomData> {
        override fun compare(leftObject: RoomData, rightObject: RoomData): Int = when {
            leftObject.nextGameStart < rightObject.nextGameStart -> -1
            leftObject.nextGameStart == rightObject.nextGameStart -> 0
            else -> 1
        }
    }
}
