/*
 * Reports web-plugin checks for a URL through one LogcatHelper tagged "PluginLogger". Every call
 * does nothing until isEnabled is set to true.
 */
package app.debug

object PluginLogger {
    /**
     * This is a mutable global switch read on each call, so it can be turned on at runtime.
     */
    var isEnabled: Boolean = false

    private val logcatHelper = LogcatHelper(this::class.java.simpleName)

    @JvmStatic
    fun logUrl(url: String) {
        if (isEnabled) {
            logcatHelper.logcatInfo("checking web plugins to handle $url")
        }
    }

    @JvmStatic
    fun pluginCheck(pluginName: String) {
        if (isEnabled) {
            logcatHelper.logcatInfo("$pluginName check")
        }
    }

    @JvmStatic
    fun pluginProcessed(pluginName: String) {
        if (isEnabled) {
            logcatHelper.logcatInfo("$pluginName processed")
        }
    }

}
