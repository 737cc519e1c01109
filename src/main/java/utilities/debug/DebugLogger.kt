/*
 * Provides debug helpers that are switched on and off by isEnabled. The log calls build messages
 * that name the calling place, found by dropping this package's own frames from a fresh stack
 * trace. Because logcat has an empty body, none of these messages reaches any output. showToast
 * shows a toast directly on the main thread and posts a DelayedAction from any other thread.
 * logcatEnter returns a start time that logcatLeave can turn into an elapsed duration.
 */
package utilities.debug

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.authentication.Authentication
import app.debug.DebugUtilsKt
import app.debug.DelayedAction

object DebugLogger {

    var isEnabled = false

    internal val TAG = javaClass.simpleName
    const val DEFAULT_STACKTRACE_DEPTH_LIMIT = 10

    /**
     * Frames whose class name contains "utilities.debug" are dropped, so index 0 is the first
     * frame outside that package.
     */
    private val nonLogcatStacktrace: List<StackTraceElement>
        get() =
                Throwable().stackTrace
                        .filter { !it.className.contains("utilities.debug") }

    /**
     * Frames are cut to depthLimit before the app filter runs, so appFramesOnly can return fewer
     * lines than depthLimit. For example, if only 3 of the first 10 frames match, 3 lines come
     * back. A depthLimit of zero or less gives an empty string.
     */
    fun getStackTrace(
        appFramesOnly: Boolean = false,
        depthLimit: Int = DEFAULT_STACKTRACE_DEPTH_LIMIT
        ): String {
        val nonLogcatTrace = nonLogcatStacktrace
        val result = StringBuilder()
        nonLogcatTrace
            .slice(0 until minOf(depthLimit, nonLogcatTrace.size))
            .filter { !appFramesOnly || it.className.contains("bet365") }
            .forEach {
                result.append(it)
                result.appendLine()
            }
        return result.toString()
    }

    fun getTriggeredPlaceInfo(): String {
        // Index 0 is the nearest caller outside utilities.debug, which is the code that called the
        // public DebugLogger method.
        val triggeredElement = nonLogcatStacktrace[0]
        return DebugUtilsKt.getTriggeredPlaceInfo(triggeredElement)
    }

    @JvmStatic
    @JvmOverloads
    fun halt(msg: String = "") {
        if (isEnabled) {
            // The throwable is only created, never thrown
            Throwable(TAG + " " + msg)
        }
    }

    // No output is produced
    private fun logcat(msg: String, tag: String = TAG) {}

    // Returns start time
    @JvmStatic
    @JvmOverloads
    fun logcatEnter(msg: String = ""): Long {
        if (isEnabled) {
            logcat("Entered " + getTriggeredPlaceInfo() + " " + msg)
        }
        // The start time is returned even when logging is disabled, so callers can still pass it
        // to logcatLeave.
        return stopWatchStart()
    }

    @JvmStatic
    @JvmOverloads
    fun logcatInfo(msg: String = "", tag: String = TAG) {
        if (isEnabled) {
            logcat(getTriggeredPlaceInfo() + " " + msg, tag)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logcatLeave(msg: String = "", startTime: Long = -1L) {
        if (isEnabled) {
            // The default of -1 skips the timing text. A start time of 1000 with the clock at 1250
            // gives " took 250 ms".
            val timeTaken = if (startTime > -1) " took " + stopWatchStop(startTime) + " ms" else ""
            logcat("Leave " + getTriggeredPlaceInfo() + " " + timeTaken + " " + msg)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logcatStackTrace(
        appFramesOnly: Boolean = false,
        depthLimit: Int = DEFAULT_STACKTRACE_DEPTH_LIMIT
    ) {
        if (isEnabled) {
            logcat(getStackTrace(appFramesOnly, depthLimit))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        if (isEnabled) {
            logcat(msg)

            // A Toast is made right away only on the main thread, and any other thread hands the
            // work to the main looper.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                Toast.makeText(Authentication.getDep().applicationContext, msg, duration).show()
            } else {
                Handler(Looper.getMainLooper()).post(DelayedAction(msg, duration, 1))
            }
        }
    }

    @JvmStatic
    fun showToastDirect(msg: String, duration: Int) {
        // Unlike showToast, this ignores isEnabled and does no thread check, so callers must
        // already be on a thread that can show a Toast.
        Toast.makeText(Authentication.getDep().applicationContext, msg, duration).show()
    }

    //    Stop watch
    fun stopWatchStart() = System.currentTimeMillis()

    /**
     * The result is elapsed wall-clock milliseconds since a value returned by stopWatchStart.
     */
    fun stopWatchStop(startTime: Long) = System.currentTimeMillis() - startTime
}
