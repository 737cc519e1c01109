/*
 * Runs the geolocation check for a launch when the context requires one and finishes at once
 * otherwise. When the geo feature flag is on, the session cookie is handed to the
 * HttpURLConnection cookie handler before the check starts. execute() then blocks its thread on a
 * one-count latch for up to 30 seconds. The check's callback finishes or fails the step, and both
 * paths count the latch down through finish(); a wait that runs out fails the step with a
 * geolocation error.
 */
package app.gamelaunch.steps

import app.cookies.CookieSyncManager
import app.debug.DebugLog.logcatInfo
import app.gamelaunch.base.GameLaunchStep
import app.logging.AppLogger.onSkipOperation
import app.navigation.CompletionListener
import com.calbeza.component.providers.EnabledFeaturesProvider
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode.Companion as GameLaunchPipelineErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class GeoLocationStep : GameLaunchStep()
{
    /**
     * With a count of 1, the first countDown() releases the waiting execute(), and later calls
     * have no effect.
     */
    private val latch = CountDownLatch(1)

    override fun execute()
    {
        if (!gameLaunchContext.isGeoLocationRequired)
        {
            onSkipOperation(this)
            finish()
            return
        }

        if (AppDep.dep.isFeatureEnabled(EnabledFeaturesProvider.Feature.BET365GEO_ENABLED))
        {
            val cookieSyncManager = CookieSyncManager.getInstance(AppDep.dep.appContext)
            cookieSyncManager.giveCookieTo_HttpUrlConnection_CookieHandler(SESSION_COOKIE_NAME)
        }

        val completionListener = object : CompletionListener
        {
            override fun onComplete(isValid: Boolean)
            {
                logcatInfo("GeoLocation check complete: isValid = $isValid")

                if (isValid)
                {
                    finish()
                }
                else
                {
                    onFailure(GameLaunchPipelineErrorCode.geoLocationError())
                }
            }
        }

        AppDep.dep.geoLocationConfigurationProvider.checkLocation(completionListener)

        // Wait until the location check finishes or the wait time runs out
        try
        {
            // await() returns false only if the 30 seconds pass while the count is still 1.
            if (!latch.await(GEO_LOCATION_WAIT_TIME, TimeUnit.SECONDS))
            {
                onTimeout()
            }
        }
        catch (ie: InterruptedException)
        { }
    }

    override fun finish()
    {
        // Counting down before the base finish releases execute() if it is still blocked on the
        // latch.
        cleanup()

        super.finish()
    }

    override fun onTimeout()
    {
        // onFailure() calls finish(), which counts down again; the count goes from 1 to 0 here and
        // stays 0 on the second call.
        cleanup()
        onFailure(GameLaunchPipelineErrorCode.geoLocationError())
    }

    private fun cleanup()
    {
        latch.countDown()
    }

    companion object
    {
        private const val SESSION_COOKIE_NAME = "pstk"
        // Read as seconds by the latch wait.
        private const val GEO_LOCATION_WAIT_TIME = 30L
    }
}
