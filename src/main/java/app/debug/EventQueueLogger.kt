/*
 * When enabled, logs each UI event offered to a named event queue, saying whether the event is new
 * or was already queued. A fixed set of frequent event types is never logged.
 */
package app.debug

import app.navigation.UiEvent
import com.calbeza.component.uiEvents.UIEventMessageType

object EventQueueLogger {
    private val logcatHelper = LogcatHelper(this.javaClass.simpleName)

    var isEnabled = false

    // Event types that are never logged
    private val blacklistDebugFilter = listOf(
        UIEventMessageType.ONE_SECOND_TIMER_FIRED,
        UIEventMessageType.SESSION_HEADER_UPDATED,
        UIEventMessageType.JACKPOT_CLUB_POLL_FEED_API
    )

    private fun isAllowed(msg: UiEvent) : Boolean {
        if (!isEnabled) return false

        val msgType = msg.getUIEventType()
        // An event with a null type matches no entry and so is logged. Matching is by the types'
        // value, not by identity.
        return blacklistDebugFilter.none { msgType != null && msgType.value == it.value }
    }

    @JvmStatic
    fun onAddToEventQueue(msg: UiEvent, isNewMessage: Boolean, queueName: String) {
        if (isAllowed(msg)) {
            val message = if (isNewMessage) {
                "$queueName adding event "
            } else {
                "$queueName already added, discarding and re-prioritising "
            }

            // The current thread's name is appended so the log shows which thread enqueued the
            // event.
            logcatHelper.logcatInfo(message + "${msg.getUIEventType()} with id: ${msg.getUniqueEventId()}" + " : thread ${Thread.currentThread().name}")
        }
    }
}
