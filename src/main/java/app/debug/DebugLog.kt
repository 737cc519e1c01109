/*
 * A process-wide facade that forwards debug logging, toast and timing calls to one LogcatHelper
 * tagged with this object's simple class name. Logging and toasts do nothing while isEnabled is
 * false. The stopwatch calls and triggeredPlaceInfo are not gated, so logcatEnter returns a start
 * value whether or not logging is on.
 */
package app.debug

import android.widget.Toast

object DebugLog {
    private val TAG: String = javaClass.simpleName
    var isEnabled = false

    private var logcatDebug: LogcatHelper = LogcatHelper(TAG)

    @JvmStatic
    @JvmOverloads
    fun halt(msg: String = "") {
        if (isEnabled) logcatDebug.halt(msg)
    }

    @JvmStatic
    @JvmOverloads
    fun logcatEnter(msg: String = ""): Long {
        if (isEnabled) logcatDebug.logcatEnter(msg)
        // This is returned even when logging is disabled, so callers can always pass the value to
        // logcatLeave or stopWatchStop.
        return logcatDebug.stopWatchStart()
    }

    @JvmStatic
    @JvmOverloads
    fun logcatInfo(msg: String = "", tag: String = TAG) {
        if (isEnabled) logcatDebug.logcatInfo(msg, tag)
    }

    @JvmStatic
    @JvmOverloads
    fun logcatLeave(msg: String = "", startTime: Long = -1) {
        if (isEnabled) logcatDebug.logcatLeave(msg, startTime)
    }

    @JvmStatic
    @JvmOverloads
    fun logcatStackTrace(fullStackTrace: Boolean = false, depth: Int = 10) {
        if (isEnabled) logcatDebug.logcatStackTrace(fullStackTrace, depth)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        if (isEnabled) logcatDebug.showToast(msg, duration)
    }

    val triggeredPlaceInfo: String
        get() = logcatDebug.getTriggeredPlaceInfo()

    fun stopWatchStart(): Long {
        return logcatDebug.stopWatchStart()
    }

    fun stopWatchStop(start: Long): Long {
        return logcatDebug.stopWatchStop(start)
    }
}
