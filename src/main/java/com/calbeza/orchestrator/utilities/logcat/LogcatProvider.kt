/*
 * Switches the app's debug log channels on or off at startup from the Features table. A feature
 * counts as enabled only in a debug build and only when its own flag is true. With every flag
 * listed as false, isEnabled returns false for all of them. initialise first whitelists the app if
 * any feature is enabled, then pushes each feature's state into its logger.
 */
package com.calbeza.orchestrator.utilities.logcat

import android.app.Application
import app.debug.AppWhitelister
import app.debug.DebugLog
import app.debug.EventQueueLogger
import app.debug.FragmentManagerLogger
import app.debug.PluginLogger
import app.debug.RecyclerViewLogger
import app.debug.WebSocketLogger
import app.debug2.TransactionTooLargeLogcat
import app.logging.AppLogger
import utilities.debug.DebugLogger
import com.calbeza.orchestrator.AppDep

class LogcatProvider {

    /**
     * If any of these features are enabled, the app is whitelisted for logging.
     */
    enum class Features(private val isEnabled: Boolean) {
        LogcatDebugHelper(false),
        Analytics(false),
        AppsFlyer(false),
        SplunkLogcatLogger(false),
        ServiceMessageType(false),
        EventQueueHandler(false),
        EventCache(false),
        TransactionTooLargeTool(false),
        FragmentManager(false),
        AuthLogcatDebugHelper(false),
        AdapterLogcat(false),
        PipelineLogcat(false),
        WebPluginLogcat(false),
        PushMessageLogcat(false),
        ShapeSecurityAPIGuard(false),
        OkHttpLogger(false);


        fun isEnabled() : Boolean = AppDep.dep.isDebug && isEnabled
    }

    fun initialise(app : Application) {
        // Whitelisting runs at most once, however many features are on.
        var hasOne = false
        for(f in Features.values())
            if(f.isEnabled())
                hasOne = true
        if(hasOne)
            AppWhitelister.INSTANCE.whitelistApp()

        DebugLog.isEnabled = Features.LogcatDebugHelper.isEnabled()

        FragmentManagerLogger.isEnabled = Features.FragmentManager.isEnabled()
        FragmentManagerLogger.enableFragmentManagerDebugLogcat(Features.FragmentManager.isEnabled())

        // The tool is started only when its feature is enabled; nothing is called when it is off.
        if(Features.TransactionTooLargeTool.isEnabled()) TransactionTooLargeLogcat.startLogging(app)

        DebugLogger.isEnabled = Features.AuthLogcatDebugHelper.isEnabled()

        EventQueueLogger.isEnabled = Features.EventQueueHandler.isEnabled()

        RecyclerViewLogger.isEnabled = Features.AdapterLogcat.isEnabled()

        AppLogger.setEnabled(Features.PipelineLogcat.isEnabled())

        // The analytics handler is touched only once it reports itself initialised; otherwise its
        // logger setting is left as it is.
        if(AppDep.dep.analyticsHandlerIsInitialized) {
            AppDep.dep.analyticsHandler.initLogger(Features.Analytics.isEnabled())
        }

        PluginLogger.isEnabled = Features.WebPluginLogcat.isEnabled()
        WebSocketLogger.isEnabled = Features.PushMessageLogcat.isEnabled()
    }

}
