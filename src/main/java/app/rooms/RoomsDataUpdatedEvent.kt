/*
 * Builds a ROOMS_DATA_UPDATED message whose bundle holds only the arguments given: the removed
 * count under REMOVED and the new-room flag under FEEDUPDATE.
 */
package app.rooms

import android.os.Bundle
import com.calbeza.component.components.rooms.UIEventMessage_RoomsDataUpdated
import com.calbeza.component.uiEvents.UIEventMessageType

fun roomsDataUpdatedEvent(removedCount: Int? = null, newRoomAdded: Boolean? = null) =
        UIEventMessage_RoomsDataUpdated(UIEventMessageType.ROOMS_DATA_UPDATED, Bundle().apply {
            removedCount?.let { putInt("REMOVED", it) }
            newRoomAdded?.let { putBoolean("FEEDUPDATE", it) }
        })
