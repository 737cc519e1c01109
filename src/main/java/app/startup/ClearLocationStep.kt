/*
 * Resets location state at startup. It shows the location-check splash update unless the pipeline
 * is restarting, clears the geo-lookup country code unless the location is overridden, marks the
 * location unchecked, and then completes.
 */
package app.startup

import app.logging.AppLogger
import app.pipeline.AppLaunchContext
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep

class ClearLocationStep : RestartableStartupOperation() {

    override fun execute() {
        if (!(context as AppLaunchContext).isRestartPipeline) {
            UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS)
        }

        with(AppDep.dep.clientConstantsProvider) {
           // When the provider is null, nothing is cleared and onComplete is not called here.
           this?.let {
                AppLogger.logcatLocationInfo(this@ClearLocationStep)

                if (!isLocationOverridden) {
                    setGeoLookupCountryCode("")
                }

                // Reset whatever the override flag says.
                locationChecked = false

                AppLogger.logcatLocationInfo(this@ClearLocationStep)
                onComplete()
            }
        }
    }
}
