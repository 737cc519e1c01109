/*
 * Sets up an alternative login (PIN or fingerprint) by sending requests tied to the device and its
 * auth token, then reacting to the result events that return through the UI event queue.
 * setAlternativeLogin stores the pin and the method. It then either removes an existing
 * alternative token first or sends the set request directly. When the removal succeeds, the set
 * request is sent with the stored pin. onEventMessage only queues events, and handleIncomingEvents
 * drains the queue, sends each event to a success or failure handler by type and then passes it to
 * the base handler. Validation rules arrive the same way and back getPatterns and
 * getSpecificInvalidPins.
 */
package app.core2

import app.galteria.GalteRiaValidationRulesRequest
import app.galteria.AuthenticationMethodsFeed
import app.galteria.AuthenticationState
import app.galteria.RemoveGalteRiaRequest
import app.galteria.SetGalteRiaRequest
import app.auth.AuthToken
import app.auth.PinPolicy
import app.authentication.Authentication
import app.resources.StringResources
import app.security.ParcelableUIEventMessage
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface.AuthenticationMethod
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.auth.AuthenticationConstants
import java.util.Locale

class AlternativeAuthProvider : BaseUIEventHandler(), AlternativeAuthenticationProviderInterface {

    /**
     * Last PIN policy received; it stays null until a validation-rules event arrives, and until
     * then both getters return empty lists.
     */
    private var validationRules: PinPolicy? = null
    /**
     * Method of the setup in progress; it decides which completion or failure event type is built
     * and which auth method is recorded, and is set back to Unknown on failure.
     */
    private var authenticationMethod: AuthenticationMethod = AuthenticationMethod.Unknown
    /**
     * Kept between setAlternativeLogin and the set request so the remove-then-set chain can resend
     * it; reset clears it on failure only, not on success.
     */
    private var pin: String? = null

    init {
        register()
    }

    private fun setGalteRia(pin: String, authenticationMethod: AuthenticationMethod) {
        val deviceId = AppDep.dep.userProfileProvider.user.userAuthenticationData.deviceID
        val authToken = AppDep.dep.userProfileProvider.user.userAuthenticationData.authToken

        // If the device id or auth token is missing, nothing is sent and no failure event is
        // raised, so pin and method stay as set.
        if (null != deviceId && null != authToken) {
            // The request value is the enum name in lower case with the root locale, so
            // Fingerprint becomes "fingerprint" whatever the device locale.
            val authMethod = authenticationMethod.name.lowercase(Locale.ROOT)
            SetGalteRiaRequest.Companion.sendRequestMessage(deviceId, pin, authToken, authMethod)
        }
    }

    private fun removeGalteRia() {
        val deviceId = AppDep.dep.userProfileProvider.user.userAuthenticationData.deviceID
        val authToken = AppDep.dep.userProfileProvider.user.userAuthenticationData.authToken

        if (null != deviceId && null != authToken) {
            RemoveGalteRiaRequest.Companion.sendRequestMessage(deviceId, authToken)
        }
    }

    /**
     * The failure is reported before reset, because the notification reads authenticationMethod
     * and would see Unknown afterwards.
     */
    private fun onSetGalteRiaFailure() {
        notifyForSetGalteRiaFailure()
        reset()
    }

    private fun onSetGalteRiaCompletedSuccessfully(authData: AuthToken) {
        val userAuthenticationData = AppDep.dep.userProfileProvider.user.userAuthenticationData
        val token = authData.authenticationToken
        val expiryDate = authData.expiryDate
        // Derived the same way as the value sent in the request, then mapped to the matching
        // constant auth method.
        val authType = authenticationMethod.name.lowercase(Locale.ROOT)
        val authMethod = AuthenticationConstants.AuthMethods.getAuthMethodByAuthType(authType)

        // Token, expiry, method and the held pin are stored in the user's authentication data; the
        // pin can be null here.
        userAuthenticationData.handleAuthSetupResponse(token, expiryDate, authMethod, pin)

        notifyForSetGalteRiaCompletedSuccessfully()
    }

    /**
     * Second step of the replace chain; with a null pin the chain stops and no set request
     * follows.
     */
    private fun onRemoveGalteRiaCompletedSuccessfully() {
        pin?.let {
            setGalteRia(it, authenticationMethod)
        }
    }

    /**
     * Reported with the setup failure types, since the removal was only a step toward setting up
     * the new login.
     */
    private fun onRemoveGalteRiaFailure() {
        notifyForRemoveGalteRiaFailure()
        reset()
    }

    private fun onValidationRules(validationRules: PinPolicy) {
        this.validationRules = validationRules
    }

    override fun requestAuthenticationMethods(countryCode: String) {
        AuthenticationMethodsFeed.Companion.sendRequestMessage(countryCode)
    }

    override fun requestAuthenticationState() {
        AuthenticationState.Companion.sendRequestMessage()
    }

    /**
     * Uses the same guard and lower-case method name as setGalteRia; the reply arrives as
     * ALT_AUTH_VALIDATION_RULES_API and fills validationRules.
     */
    override fun requestGalteRiaValidationRules(authenticationMethod: AuthenticationMethod) {
        val deviceId = AppDep.dep.userProfileProvider.user.userAuthenticationData.deviceID
        val authToken = AppDep.dep.userProfileProvider.user.userAuthenticationData.authToken

        if (null != deviceId && null != authToken) {
            val authMethod = authenticationMethod.name.lowercase(Locale.ROOT)
            GalteRiaValidationRulesRequest.Companion.sendRequestMessage(
                deviceId,
                authToken,
                authMethod
            )
        }
    }

    override fun setAlternativeLogin(pin: String, authenticationMethod: AuthenticationMethod) {
        this.pin = pin
        this.authenticationMethod = authenticationMethod

        // Only fingerprint setup shows a loading alert; PIN setup shows none.
        if (authenticationMethod == AuthenticationMethod.Fingerprint) {
            Authentication.getDep().presentationLayer.presentLoadingAlert(StringResources.enabling_fingerprint)
        }

        // An existing alternative token is removed first. The set request then follows from
        // onRemoveGalteRiaCompletedSuccessfully.
        if (AppDep.dep.userProfileProvider.user.userAuthenticationData.isAlternativeToken) {
            removeGalteRia()
        } else {
            setGalteRia(pin, authenticationMethod)
        }
    }

    /**
     * Adds the pattern strings in a fixed order (consecutive, same-digit repeating, numeric) and
     * skips absent ones, so a policy with only sameDigitRepeating set gives a one-element list.
     */
    override fun getPatterns(): List<String> {
        val patterns = mutableListOf<String>()

        validationRules?.invalidPinPatternsData?.let { invalidData ->
            invalidData.consecutive?.let { patterns.add(it) }
            invalidData.sameDigitRepeating?.let { patterns.add(it) }
            invalidData.pinNumeric?.let { patterns.add(it) }
        }

        return patterns
    }

    override fun getSpecificInvalidPins(): List<String> {
        // Returns the policy's own list when there is one, otherwise a new empty list.
        return validationRules?.specificInvalidPins ?: mutableListOf()
    }

    private fun reset() {
        pin = null
        authenticationMethod = AuthenticationMethod.Unknown
    }

    @Subscribe
    fun onEventMessage(eventMessage: ParcelableUIEventMessage<*>) {
        addToUIEventQueue(eventMessage)
    }

    override fun handleIncomingEvents() {
        // Drains every queued event in one call.
        while (hasUIEvents()) {

            val uiEvent = getUiEvent()

            when (uiEvent.uiEventType) {
                UIEventMessageType.SET_ALT_AUTH_FAIL -> onSetGalteRiaFailure()
                // The payload is cast without a check, so a SET_ALT_AUTH_API event must carry an
                // AuthToken.
                UIEventMessageType.SET_ALT_AUTH_API -> onSetGalteRiaCompletedSuccessfully((uiEvent as ParcelableUIEventMessage<*>).dataObject as AuthToken)
                UIEventMessageType.REMOVE_ALT_AUTH_API -> onRemoveGalteRiaCompletedSuccessfully()
                UIEventMessageType.REMOVE_ALT_AUTH_FAIL -> onRemoveGalteRiaFailure()
                UIEventMessageType.ALT_AUTH_VALIDATION_RULES_API -> onValidationRules((uiEvent as ParcelableUIEventMessage<*>).dataObject as PinPolicy)
                else -> {
                    Unit
                }
            }

            // Every event, whether handled above or not, also goes to the base handler.
            super.handleIncomingEvents(uiEvent)
        }
    }

    private fun notifyForSetGalteRiaCompletedSuccessfully() {
        // Only Pin and Fingerprint produce a message; Unknown, as after reset, produces nothing.
        when (authenticationMethod) {
            AuthenticationMethod.Pin -> ParcelableUIEventMessage(
                UIEventMessageType.PASSCODE_AUTH_SETUP_DID_COMPLETE
            )
            AuthenticationMethod.Fingerprint -> ParcelableUIEventMessage(
                UIEventMessageType.FINGERPRINT_AUTH_SETUP_DID_COMPLETE
            )
            else -> {
                Unit
            }
        }
    }

    private fun notifyForSetGalteRiaFailure() {
        when (authenticationMethod) {
            AuthenticationMethod.Pin -> ParcelableUIEventMessage(
                UIEventMessageType.PASSCODE_AUTH_SETUP_DID_FAIL
            )
            AuthenticationMethod.Fingerprint -> ParcelableUIEventMessage(
                UIEventMessageType.FINGERPRINT_AUTH_SETUP_DID_FAIL
            )
            else -> {
                Unit
            }
        }
    }

    private fun notifyForRemoveGalteRiaFailure() {
        when (authenticationMethod) {
            AuthenticationMethod.Pin -> ParcelableUIEventMessage(
                UIEventMessageType.PASSCODE_AUTH_SETUP_DID_FAIL
            )
            AuthenticationMethod.Fingerprint -> ParcelableUIEventMessage(
                UIEventMessageType.FINGERPRINT_AUTH_SETUP_DID_FAIL
            )
            else -> {
                Unit
            }
        }
    }

    override fun isShutdownRequired() = true
}
