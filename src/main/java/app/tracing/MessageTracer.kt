package app.tracing

import android.os.Bundle
import android.os.Message
import app.debug.LogcatHelper
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider

/**
 * Traces the comms service's messages to logcat while the ServiceMessageType logcat feature is on
 * (debug builds only); otherwise does nothing.
 */
object MessageTracer {
    private val logcatHelper = LogcatHelper(MessageTracer::class.java.simpleName)

    private val isEnabled: Boolean
        get() = LogcatProvider.Features.ServiceMessageType.isEnabled()

    /**
     * Called as a message is built; hands back the bundle it carries, unchanged.
     */
    @JvmStatic
    fun onCreate(serviceMessageType: ServiceMessageType, bundle: Bundle): Bundle {
        if (isEnabled) {
            logcatHelper.logcatInfo("send $serviceMessageType : thread ${Thread.currentThread().name}")
        }
        return bundle
    }

    @JvmStatic
    fun onHandleMessage(message: Message) {
        if (isEnabled) {
            logcatHelper.logcatInfo("handle ${ServiceMessageType.getInstance(message)} : thread ${Thread.currentThread().name}")
        }
    }
}
