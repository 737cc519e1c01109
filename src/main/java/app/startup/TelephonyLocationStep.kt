/*
 * Finds the device country from telephony at startup when the location is neither checked nor
 * overridden. It prefers a two-letter SIM country and falls back to the network country, except on
 * CDMA phones. A valid code is stored as the geo-lookup country and marks the location checked.
 * Either way the outcome is tagged as a success or failure analytics event before onComplete; when
 * no check is needed, the step logs a skip and calls finish instead.
 */
package app.startup

import android.annotation.SuppressLint
import android.telephony.TelephonyManager
import androidx.core.content.getSystemService
import app.logging.AppLogger
import app.pipeline.AppLaunchContext
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.analytics.`AnalyticsTags$AttributeKeys` as AttributeKeys
import com.calbeza.orchestrator.analytics.`AnalyticsTags$AttributeValues` as AttributeValues
import com.calbeza.orchestrator.analytics.`AnalyticsTags$Events` as Events

class TelephonyLocationStep : RestartableStartupOperation() {
    /**
     * Silences the lint permission warning for the TelephonyManager reads below.
     */
    @SuppressLint("MissingPermission")
    override fun execute() {
        AppLogger.logcatLocationInfo(this)

        with(AppDep.dep.clientConstantsProvider) {
            if(!locationChecked && !isLocationOverridden) {
                if (!(context as AppLaunchContext).isRestartPipeline) {
                    UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS)
                }

                // A missing TelephonyManager makes the whole expression null, which the next let
                // tags as failure. Example: an empty SIM iso on a GSM phone falls through to
                // networkCountryIso, while on a CDMA phone the same SIM gives null.
                AppDep.dep.appContext.getSystemService<TelephonyManager>()?.run {
                    /**
                     * The SIM's country takes priority over the network's
                     */
                    simCountryIso.takeIf { isoValue ->
                        isoValue?.length == 2
                    } ?: if(phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                        /**
                         * The network country is not used on CDMA phones
                         */
                        null
                    } else {
                        // Not length-checked here; the following let rejects any value that is not
                        // exactly two characters.
                        networkCountryIso
                    }
                }.let { countryIso ->
                    if(countryIso != null && countryIso.length == 2) {
                        AppDep.dep.clientConstantsProvider.run {
                            locationChecked = true
                            setGeoLookupCountryCode(countryIso)
                            AppLogger.logcatInfo("Set Location $countryIso (from Telephony)")
                        }

                        // Each branch yields a key-value pair, which the next let destructures
                        // into tagResult.
                        AttributeKeys.STATUS to AttributeValues.SUCCESS
                    } else {
                        AttributeKeys.STATUS to AttributeValues.FAILURE
                    }
                }.let { (k,v) ->
                    tagResult(k,v)
                }

                // Called on both the success and the failure paths.
                onComplete()
            } else {
                AppLogger.onSkipOperation(this@TelephonyLocationStep)
                finish()
            }
        }
    }

    /**
     * Sends one GEOLOOKUP_TELEHONY event carrying a single attribute that maps the key's key
     * string to the value's value string.
     */
    private fun tagResult(key: AttributeKeys, value: AttributeValues) {
        hashMapOf(
                key.key to value.value
        ).also { attributes ->
            AppDepComponent.componentDep.analyticsHandler.let {
                it.tagEvent(Events.GEOLOOKUP_TELEHONY.tag, attributes)
            }
        }
    }
}
