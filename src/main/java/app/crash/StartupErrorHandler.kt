/*
 * Routes startup and request failures to splash screen, connectivity, version-update, holding-page
 * and application-error events. handleRequestError unpacks the failure's Bundle. When it holds an
 * error dictionary, handleError classifies it first as a startup pipeline error, then as a CSP
 * error, and otherwise only logs it. Each classified code is mapped by a when to one event or
 * provider call, and codes outside the listed cases do nothing. The class holds no state, so its
 * methods can be called in any order.
 */
package app.crash

import android.os.Bundle
import android.os.Parcelable
import app.config.ErrorDictionary
import app.error2.ErrorUiEvent
import app.navigation.ConnectivityErrorHandler
import app.ui.event.PresentationEventMessage
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_LocationUpdate
import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate
import com.calbeza.component.error.CSPErrorCode
import com.calbeza.component.feeds.DataObject as BaseFeedI
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_ApplicationError
import com.calbeza.component.uiEvents.UIEventMessage_GameDetailDataObtained
import com.calbeza.component.enums.LogLevel
import com.calbeza.notabene.ParcelWrapper
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.error.StartupPipelineErrorCode
import com.calbeza.orchestrator.uiEvents.UIEventMessage_ErrorRequest
import com.calbeza.orchestrator.uiEvents.UIEventMessage_VersionUpdate

class StartupErrorHandler : ConnectivityErrorHandler {

    /**
     * Connectivity failures from the interface, and several startup codes below, all end in the
     * same connectivity-fail display event.
     */
    override fun handleConnectivityError() {
        PresentationEventMessage(UIEventMessageType.CONNECTIVITY_FAIL_DISPLAY)
    }

    fun handleRequestError(data: Bundle?, requestEventType: UIEventMessageType?) {
        // The "DataObject" entry may be a parcel wrapper, which is unwrapped and cast to the
        // data-object type (a failed cast throws ClassCastException), or it may already be that
        // type. Any other value, a missing entry or a null Bundle yields null, and otherwise the
        // object's error field is taken.
        val errorData = data?.getParcelable<Parcelable>("DataObject").let { errorData ->
            when (errorData) {
                is ParcelWrapper<*> -> Parcels.unwrap<Any>(errorData) as BaseFeedI
                is BaseFeedI -> errorData
                else -> null
            }
        }?.let { dataObject ->
            dataObject.error
        }

        // An error dictionary takes precedence: the generic event-type messages below are built
        // only when none was found, and nothing happens when both are null.
        if (errorData != null) {
            handleError(errorData)
        } else if (requestEventType != null) {
            ErrorUiEvent(requestEventType, data)
            PresentationEventMessage(requestEventType, data)
            UIEventMessage_ErrorRequest<Any>(requestEventType, data)
        }
    }


    fun handleError(error: ErrorDictionary) {
        when {
            // The startup pipeline check runs first, so a code recognised by both checks is
            // handled as a startup error.
            StartupPipelineErrorCode.isStartupPipelineError(error) -> {
                handleStartupError(error)
            }
            CSPErrorCode.isCSPError(error) -> {
                handleCSPError(error)
            }
            else -> {
                handleUnknownError(error)
            }
        }
    }

    private fun handleCSPError(error: ErrorDictionary) {
        // CSPErrorCode.get maps the error's code to a constant. System, user validation, parameter
        // validation and balance failures all share the generic application-error event, and
        // unlisted constants are ignored.
        when (CSPErrorCode.get(error.errorCode)) {
            CSPErrorCode.SYSTEM_ERROR -> {
                applicationError()
            }
            CSPErrorCode.UNHANDLED_ERROR -> {
                handleUnknownError(error)
            }
            CSPErrorCode.UNAUTHENTICATED -> {
                AppDep.dep.authenticationProvider.handleUnauthenticated()
            }
            CSPErrorCode.USER_VALIDATION_FAILED -> {
                applicationError()
            }
            CSPErrorCode.PARAMETER_VALIDATION_FAILED -> {
                applicationError()
            }
            CSPErrorCode.UNSUPPORTED_VERSION -> {
                // The version-update page receives the error's auxiliary data and description as
                // they come.
                UIEventMessage_VersionUpdate(
                        UIEventMessageType.VERSION_UPDATE_CSP_SHOW_VERSION_UPDATE_PAGE,
                        error.auxiliaryData,
                        error.errorDescription
                )
            }
            CSPErrorCode.CSP_SHOW_HOLDING_PAGE -> {
                PresentationEventMessage(UIEventMessageType.SHOW_HOLDING_PAGE)
            }
            CSPErrorCode.UNABLE_TO_OBTAIN_BALANCE -> {
                applicationError()
            }
            CSPErrorCode.USER_COUNTRY_LOCATION_RESTRICTED -> {
                UIEventMessage_ApplicationError<Any>(UIEventMessageType.USER_COUNTRY_LOCATION_RESTRICTED)
            }
            CSPErrorCode.REQUESTED_GAME_IS_UNAVAILABLE -> {
                // An unavailable game is reported as game detail data obtained with null data, not
                // as an error event.
                UIEventMessage_GameDetailDataObtained(UIEventMessageType.GAME_DETAIL_DATA_OBTAINED, null)
            }
            else -> {
            }
        }
    }

    private fun handleStartupError(error: ErrorDictionary) {
        when (StartupPipelineErrorCode.get(error.errorCode)) {
            // These codes are both logged as unsupported and shown as a connectivity failure.
            StartupPipelineErrorCode.UNHANDLED_ERROR, StartupPipelineErrorCode.GEOLOCATION_INIT_CLIENT_ERROR -> {
                handleUnknownError(error)
                handleConnectivityError()
            }
            StartupPipelineErrorCode.CONNECTIVITY_FAIL_ERROR,
            StartupPipelineErrorCode.COUNTRY_ALLOWED_ERROR,
            StartupPipelineErrorCode.CORE_CONTENT_UNAVAILABLE,
            StartupPipelineErrorCode.FEATURES_ENABLED_UNAVAILABLE,
            StartupPipelineErrorCode.GEO_LOOKUP_ERROR_SERVICE_PROBLEM -> {
                handleConnectivityError()
            }
            // Location service, permission timeout, provider failure and empty geo lookup all
            // share one splash screen location-check error.
            StartupPipelineErrorCode.LOCATION_SERVICES_ERROR,
            StartupPipelineErrorCode.PERMISSIONS_TIMEOUT_ERROR,
            StartupPipelineErrorCode.LOCATION_PROVIDER_FAILURE_ERROR,
            StartupPipelineErrorCode.GEO_LOOKUP_ERROR_NO_RESULTS -> {
                UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR)
            }
            StartupPipelineErrorCode.LOCATION_SERVICES_MODE_ERROR -> {
                UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_MODE_ERROR)
            }
            StartupPipelineErrorCode.PERMISSIONS_FAIL_ERROR -> {
                UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_LOCATION_PERMISSIONS_ERROR)
            }
            StartupPipelineErrorCode.LOCATION_PROVIDER_TIMEOUT_ERROR -> {
                UIEventMessage_LocationUpdate(UIEventMessageType.LOCATION_TIMEOUT_DISPLAY)
            }
            StartupPipelineErrorCode.COUNTRY_NOT_ALLOWED_ERROR -> {
                UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_ON_GAMBLING_RESTRICTED)
            }
            StartupPipelineErrorCode.COUNTRY_NOT_ALLOWED_ERROR_RESTART -> {
                // Reality checks are suppressed and stored location data cleared before the splash
                // screen is presented, with the gambling-restricted type's value carried under the
                // ERROR_TYPE_GAMBLING_RESTRICTED key.
                AppDep.dep.authenticationProvider.suppressRealityChecks(true)
                AppDep.dep.clientConstantsProvider.clearLocationData()

                PresentationEventMessage(
                        UIEventMessageType.SPLASH_SCREEN_PRESENT,
                        Bundle().apply {
                            putInt(
                                    "ERROR_TYPE_GAMBLING_RESTRICTED",
                                    UIEventMessageType.SPLASH_SCREEN_ON_GAMBLING_RESTRICTED.value
                            )
                        }
                )
            }
            else -> {
            }
        }
    }

    private fun applicationError() {
        UIEventMessage_ApplicationError<Any>(UIEventMessageType.CSP_ERROR_SHOW_APPLICATION_ERROR)
    }

    private fun handleUnknownError(error: ErrorDictionary) {
        // Logs at warning level with the domain and code; no user-facing event is built here.
        AppDep.dep.logger.log(LogLevel.WARN, "Unsupported error. Domain: ${error.errorDomain} Code: ${error.errorCode}", null)
    }
}
