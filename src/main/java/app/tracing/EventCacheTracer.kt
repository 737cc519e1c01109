package app.tracing

import app.debug.LogcatHelper
import app.navigation.UiEvent
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider

/**
 * Traces what the event cache does with each event to logcat while the EventCache logcat feature
 * is on (debug builds only); otherwise does nothing.
 */
object EventCacheTracer {
    private val logcatHelper = LogcatHelper(EventCacheTracer::class.java.simpleName)

    private fun log(action: String, event: UiEvent) {
        if (LogcatProvider.Features.EventCache.isEnabled()) {
            logcatHelper.logcatInfo("$action ${event.getUIEventType()} with id: ${event.getUniqueEventId()}")
        }
    }

    @JvmStatic
    fun onCacheMessage(event: UiEvent) = log("cache message", event)

    @JvmStatic
    fun onPutToCache(event: UiEvent) = log("put to cache", event)

    @JvmStatic
    fun onPersist(event: UiEvent) = log("persist", event)

    @JvmStatic
    fun onPostEventSuppressed(event: UiEvent) = log("post suppressed, already handled", event)

    @JvmStatic
    fun onGotPersisted(event: UiEvent) = log("got persisted", event)

    @JvmStatic
    fun onGotFromCache(event: UiEvent) = log("got from cache", event)
}
