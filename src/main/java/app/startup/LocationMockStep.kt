package app.startup

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.logging.AppLogger
import app.pipeline.AppLaunchContext
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Asks the LocationMock app, when it is installed, for a country code to use as the device location.
 */
class LocationMockStep : RestartableStartupOperation() {
    /**
     * Receives the reply from LocationMock and completes the step.
     */
    private inner class ResultHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if(msg.what == RESULT_MSG) {
                msg.data.apply {
                    if (getInt(RESULT_KEY) == Activity.RESULT_OK) {
                        getString(COUNTRY_CODE_KEY)?.let { countryCode ->
                            if (countryCode.length == 2) {
                                with(AppDep.dep.clientConstantsProvider) {
                                    locationChecked = true
                                    setGeoLookupCountryCode(countryCode)
                                    AppLogger.logcatInfo("Set Location $countryCode (from LocationMock)")
                                }
                            }
                        }
                    }
                }
                onComplete()
            }
        }
    }

    companion object {
        /**
        Actions
         */
        private const val LOCATION_MOCK_QUERY = "com.calbeza.locationmock.action.query"

        /**
        Key values for the Intent extras and the message data.
         */
        private const val MESSENGER_KEY = "LOCATION_MOCK_MESSENGER"
        private const val RESULT_KEY = "RESULT"
        private const val COUNTRY_CODE_KEY = "COUNTRY_CODE"

        /**
        Message type carrying the result.
         */
        private const val RESULT_MSG = 1

        /**
        We do not block indefinitely waiting for a response.
         */
        private const val TIMEOUT_SECONDS = 2L

        /**
         * Package name of the LocationMock app.
         */
        private const val LOCATION_MOCK_PACKAGE = "com.calbeza.locationmock"
    }

    /**
     * The messenger handler awaiting result from LocationMock
     */
    private val messageHandler = ResultHandler(Looper.getMainLooper())

    override fun execute() {
        AppLogger.logcatLocationInfo(this)

        if(!AppDep.dep.clientConstantsProvider.locationChecked &&
            !AppDep.dep.clientConstantsProvider.isLocationOverridden) {

            if (!(context as AppLaunchContext).isRestartPipeline) {
                UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS)
            }

            /**
             * Without LocationMock installed there is nothing to ask; otherwise wait for its reply
             * until the timeout.
             */
            if(isLocationMockInstalled()) {
                Intent(LOCATION_MOCK_QUERY).apply {
                    /**
                     * The messenger LocationMock replies to.
                     */
                    putExtra(MESSENGER_KEY, Messenger(messageHandler))
                }.run {
                    /**
                     * The broadcast is sent from the main thread.
                     */
                    Handler(Looper.getMainLooper()).post {
                        AppLogger.logcatInfo("LocationMock is installed. Ask it to broadcast location")
                        AppDep.dep.appContext.sendBroadcast(this)
                    }
                }

                val reachedZero: Boolean = try {
                    !latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                } catch (ie: InterruptedException) {
                    false
                }

                if(reachedZero) {
                    onTimeout()
                }
            } else {
                onComplete()
            }
        } else {
            AppLogger.onSkipOperation(this)
            finish()
        }
    }

    /**
     * Whether the LocationMock package is installed on the device.
     */
    private fun isLocationMockInstalled(): Boolean {
        return try {
            AppDep.dep.appContext.packageManager.getPackageInfo(LOCATION_MOCK_PACKAGE, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }.let { locationMock ->
            locationMock != null
        }
    }

    /**
     * Released once LocationMock has replied.
     */
    private val latch = CountDownLatch(1)

    override fun onComplete() {
        latch.countDown()
        super.onComplete()
    }

    override fun onTimeout() {
        super.onComplete()
    }
}
