/*
 * Records where the caller is, trims stack traces, times code sections and shows toasts. Every
 * message goes through the private logcat, which emits nothing, so the logging calls only gather
 * text. Each message method adds getTriggeredPlaceInfo, which reads the first stack frame outside
 * app.debug. logcatEnter returns a start time that the caller passes back to logcatLeave. Toasts
 * show at once on the main thread and are posted to the main looper from any other thread.
 */
package app.debug

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.calbeza.component.AppDepComponent

/**
 *  Helper class for tagged log messages, stack traces and toasts
 */
class LogcatHelper(
    private val logcatTag: String = Companion.javaClass.simpleName
) {

    /**
     * Each read builds a fresh Throwable, so the frames describe the current call. Frames from
     * classes containing "app.debug" are dropped.
     */
    private val nonLogcatStacktrace: List<StackTraceElement>
        get() = Throwable().stackTrace.filter {
            !it.className.contains("app.debug")
        }

    fun getStackTrace(
        appElementsOnly: Boolean = false,
        depthLimit: Int = DEFAULT_STACKTRACE_DEPTH_LIMIT
    ): String {
        return StringBuilder().apply {

            // The depth limit is applied before the fixed-substring filter. With depthLimit 10 and
            // 25 frames, frames 0 to 9 are kept and then filtered, so appElementsOnly can give
            // fewer than 10 lines.
            nonLogcatStacktrace.slice(
                0 until minOf(depthLimit, nonLogcatStacktrace.size)
            ).filter { !appElementsOnly || it.className.contains(
                "bet365"
            ) }.forEach {
                appendLine(it)
            }
        }.toString()
    }

    fun getTriggeredPlaceInfo(): String {
        // Frame 0 is the nearest caller outside app.debug. Indexing throws if every frame was
        // filtered out.
        return DebugUtilsKt.getTriggeredPlaceInfo(nonLogcatStacktrace[0])
    }

    private fun logcat(msg: String, logcatTag: String? = this.logcatTag) {
        // Does not output anything.
    }

    @JvmOverloads
    fun logcatInfo(msg: String = "", tag: String = this.logcatTag) {
        logcat(getTriggeredPlaceInfo() + " " + msg, tag)
    }

    @JvmOverloads
    fun logcatEnter(msg: String = ""): Long {
        logcat("Entered " + getTriggeredPlaceInfo() + " " + msg)
        // Pass this timestamp to logcatLeave as timeEntered.
        return stopWatchStart()
    }

    @JvmOverloads
    fun logcatLeave(msg: String = "", timeEntered: Long = -1) {
        // The default of -1 means no timing. Any value from 0 up gets " took N ms", where N is the
        // current time minus timeEntered.
        val took = if (timeEntered > -1) " took ${stopWatchStop(timeEntered)} ms" else ""
        logcat("Leave ${getTriggeredPlaceInfo()} $took $msg")
    }

    @JvmOverloads
    fun showToast(msg: String, length: Int = Toast.LENGTH_SHORT) {
        logcat(msg)
        // Toast.makeText is called directly only on the main thread. Any other thread hands the
        // message and length to the main looper's Handler.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            Toast.makeText(AppDepComponent.getComponentDep().appContext, msg, length).show()
        } else {
            Handler(Looper.getMainLooper()).post(DelayedAction(msg, length, 0))
        }
    }

    companion object {
        const val DEFAULT_STACKTRACE_DEPTH_LIMIT = 10

        @JvmStatic
        fun showToastNow(msg: String, length: Int) {
            Toast.makeText(AppDepComponent.getComponentDep().appContext, msg, length).show()
        }
    }

    fun stopWatchStart(): Long {
        return System.currentTimeMillis()
    }

    fun stopWatchStop(timeEntered: Long): Long {
        return System.currentTimeMillis() - timeEntered
    }

    @JvmOverloads
    fun logcatStackTrace(
        appElementsOnly: Boolean = false,
        depthLimit: Int = DEFAULT_STACKTRACE_DEPTH_LIMIT
    ) {
        logcat(getStackTrace(appElementsOnly, depthLimit))
    }

    @JvmOverloads
    fun halt(msg: String = "") {
        // The Throwable is created but not thrown.
        Throwable("$logcatTag $msg")
    }
}
