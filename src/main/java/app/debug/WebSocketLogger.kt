/*
 * Turns web socket lifecycle callbacks into text lines sent through one LogcatHelper. Every public
 * method ends in the private log, so nothing is emitted while isEnabled is false.
 */
package app.debug

import app.push.PushMessage

object WebSocketLogger {

    private val logcatHelper = LogcatHelper(WebSocketLogger::class.java.simpleName)

    var isEnabled: Boolean = false
    /**
     * This is the single gate for every public method below, so each of them checks the flag.
     */
    private fun log(msg: String) {
        if (isEnabled) {
            logcatHelper.logcatInfo(msg)
        }
    }


    fun onMessage(message: PushMessage) = log("onMessage message:" + message)
    fun onMessageHandled(handler: String?) = log("\tonMessage handled by $handler")
    /**
     * Writes a header line, then one tab-indented "key value" line per entry, in the map's own
     * iteration order. An empty map gives the header alone.
     */
    fun logAbnormalDisconnect(logParams: Map<String, String>) {
        log("logAbnormalDisconnect")
        logParams.forEach {
            log("\t${it.key} ${it.value}")
        }
    }

    fun onDisconnected(code: Int, reason: String) = log("onDisconnected code:$code reason:$reason")
    fun onConnected(connectionId: String) = log("onConnected $connectionId")
    fun onFailure(error: Throwable) = log("onFailure $error")
    /**
     * Only the boolean is logged. It picks between the attempt text and the give-up text.
     */
    fun tryReconnect(canTryReconnect: Boolean) =
        log(if (canTryReconnect) "tryReconnect attempt" else "tryReconnect giving up, too many attempts")


}
