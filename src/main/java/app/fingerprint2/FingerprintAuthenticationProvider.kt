/*
 * Drives fingerprint login and the setup of fingerprint as an alternative login method by turning
 * queued UI event messages into dialogs, keystore work and calls on the orchestrator. EventBus
 * subscribers only enqueue messages. handleIncomingEvents later drains the queue and routes each
 * one, either to the login path (perform, dialog dismissed, login success or failure) or to the
 * setup path (offer, enable, setup complete or fail, alert result). Listening uses a
 * CancellationSignal started in onResume and canceled in onPause, with an AES key from
 * AndroidKeyStore that requires user authentication. State shared across separate events
 * (setupCompletion, showEnabledAlert, loginAttempts) carries a flow from one message to the next.
 */
package app.fingerprint2

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import androidx.core.os.CancellationSignal

import org.greenrobot.eventbus.Subscribe

import com.calbeza.component.AppDepComponent
import com.calbeza.component.Log
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.login.AuthenticationBaseProvider
import com.calbeza.component.components.login.UserAuthenticationState
import com.calbeza.component.components.login.error.AuthError
import com.calbeza.component.components.login.fingerprint.FingerprintDialogModel
import com.calbeza.component.components.login.fingerprint.FingerprintStatus
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.interfaces.AlternativeAuthenticationProviderInterface
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import app.security.AuthUiEventMessage
import app.security.ParcelableUIEventMessage
import app.security.PinCrypto
import app.security.PinEncryptor
import app.security.StatusUiEventMessage

import app.navigation.CompletionListener
import app.navigation.UiEvent

import app.dialog2.ImageTitleDialog
import app.dialog2.MessageOkDialog
import app.dialog2.TwoButtonDialog

import app.resources2.DrawableIds
import app.resources2.StringResources

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.io.IOException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

/**
 * Authentication provider for fingerprint login.
 */
class FingerprintAuthenticationProvider : AuthenticationBaseProvider(), FingerprintLoginHandler {
    //region Members

    
    companion object {
        /**
         * Alias shared by generateKey, which creates the key, and initCipher, which loads it back
         * from the keystore.
         */
        private const val KEY_NAME = "b365_key"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val MAX_LOGIN_ATTEMPTS = 3
        /**
         * Passed by onResume when fingerprint auth is unavailable. It reaches the generic branch
         * of fingerprintAuthDidFail, so it is logged and the dialog is asked to dismiss with
         * DISMISS.
         */
        private const val FINGERPRINT_AUTH_UNAVAILABLE = "FingerprintAuthUnavailable"
    }

    private var keyguardManager: KeyguardManager
    private var fingerprintManagerCompat: FingerprintManagerCompat
    /**
     * Set in generatePasscode but read only in onAlternativeAuthSetupDidComplete, which runs on a
     * later event, so the flag must survive between the two.
     */
    private var showEnabledAlert = false
    /**
     * Besides driving lockout, a value of 0 makes shouldShowInitialLogin return true when the
     * login dialog is shown.
     */
    private var loginAttempts = 0
    private var retryingAuthSetup = false
    /**
     * Computed once in init, so keystore support stays fixed for this instance, while
     * canEnableFingerprintAuthentication re-checks hardware and enrollment on every call.
     */
    private val canUseKeyStore: Boolean
    /**
     * Non-null only while listening; stopListening cancels it and sets it back to null.
     */
    private var cancellationSignal: CancellationSignal? = null
    private val authenticationCallback: AuthCallback = AuthCallback()

    /**
     * Pending listener for the setup flow. complete invokes it and clears it, so it is told at
     * most once through that path.
     */
    private var setupCompletion: CompletionListener? = null

    /**
     * Both managers are assigned before canUseKeyStore() runs, because that check reads them;
     * register() comes last, once every field is set.
     */
    init {
        val appContext: Context = AppDepComponent.getComponentDep().appContext
        fingerprintManagerCompat = FingerprintManagerCompat.from(appContext)
        keyguardManager = appContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        canUseKeyStore = canUseKeyStore()
        register()
    }

    //endregion

    //region Inner Classes

    /**
     * Receives the fingerprint authentication results.
     */
    inner class AuthCallback : FingerprintManagerCompat.AuthenticationCallback() {

        /**
         * Every platform error goes through fingerprintAuthDidFail, which ignores the canceled
         * code, so the cancel issued by stopListening does not dismiss the dialog.
         */
        override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
            fingerprintAuthDidFail(errMsgId, errString.toString())
        }

        /**
         * Help messages are dropped, so the dialog keeps its current state.
         */
        override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
            // no op.
        }

        /**
         * Success only resets the counter and updates the dialog. The PIN login request is sent
         * later, when the dialog reports its dismissal with AUTH_SUCCEEDED and
         * handleDialogDismissed calls fingerprintAuthDidComplete.
         */
        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
            loginAttempts = 0
            StatusUiEventMessage(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_UPDATE, FingerprintStatus.AUTH_SUCCEEDED)
        }

        override fun onAuthenticationFailed() {
            // Counts non-matching reads until a success, a fallback, a completed setup or a
            // dismissed dialog resets it. With MAX_LOGIN_ATTEMPTS = 3, reads 1 and 2 update the dialog with AUTH_FAILED,
            // and read 3 takes the lockout path.
            loginAttempts++
            if (loginAttempts >= MAX_LOGIN_ATTEMPTS) {
                // lockout error
                fingerprintAuthDidFail(7, "")
            }
            else {
                StatusUiEventMessage(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_UPDATE, FingerprintStatus.AUTH_FAILED)
            }
        }
    }

    /**
     * Forwards the setup result to onEnableFasterAuthentication.
     */
    class FasterAuthEnableCallback : CompletionListener {

        /**
         * A nested class rather than an inner one, so it holds no provider reference.
         * complete(true) or complete(false) reaches onEnableFasterAuthentication through it when
         * setup was started by enableFingerprintAuthentication(true).
         */
        override fun onComplete(enabled: Boolean) {
            AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.onEnableFasterAuthentication(enabled)
        }
    }
    //endregion

    //region Business Logic

    /**
     * Starts listening for a fingerprint with a new cancellation signal.
     */
    private fun startListening() {
        // A fresh signal each time, because a canceled CancellationSignal stays canceled. It is
        // stored so that stopListening can cancel this exact signal.
        val signal = CancellationSignal()
        cancellationSignal = signal
        authenticate(signal, authenticationCallback)
    }

    private fun authenticate(cancellationSignal: CancellationSignal, authenticationCallback: FingerprintManagerCompat.AuthenticationCallback) {
        // getCryptoObject may return null, and the compat API then authenticates without binding a
        // cipher.
        val cryptoObject = getCryptoObject()
        fingerprintManagerCompat.authenticate(cryptoObject, 0, cancellationSignal, authenticationCallback, null)
    }

    /**
     * Turn off the listening.
     */
    private fun stopListening() {
        // The safe call and the reset make onPause a no-op when nothing is listening and make
        // repeated calls harmless.
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    /**
     * These actions will execute when fingerprint login has succeeded.
     */
    private fun fingerprintAuthDidComplete() {
        // The PIN generated during setup is read back from the orchestrator and sent as the
        // fingerprint login request. Without one, loginDidFail takes its else branch and asks the
        // dialog to dismiss with DISMISS.
        val pin: StringBuffer? = AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.getGeneratedPin()
        if (pin != null) {
            AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.executeFingerprintLoginRequest(pin.toString())
        }
        else {
            loginDidFail(AuthError.LoginNotAuthenticatedError)
        }
    }

    private fun canProvideKeyGenerator(): Boolean {
        return provideKeyGenerator() != null
    }

    private fun canProvideKeyStore(): Boolean {
        return provideKeyStore() != null
    }

    /**
     * Succeeds only if a key already exists under KEY_NAME, which is why canUseKeyStore checks it
     * after canGenerateKey.
     */
    private fun canInitCipher(): Boolean {
        val cipher = initCipher()
        return cipher != null
    }

    private fun canProvideCipher(): Boolean {
        val cipher = provideCipher()
        return cipher != null
    }

    /**
     * On failure the orchestrator is told the authentication method changed before the listener
     * runs. Clearing the listener stops a second complete from calling it again.
     */
    private fun complete(success: Boolean) {
        if (!success) {
            AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.authenticationMethodUpdated()
        }
        setupCompletion?.onComplete(success)
        setupCompletion = null
    }

    /**
     * Determine whether the current device supports fingerprint authentication.
     */
    private fun canEnableFingerprintAuthentication(): Boolean {
        // Hardware and enrollment are read live, but the keystore half is the value cached in
        // init.
        val hasFingerprint = fingerprintManagerCompat.isHardwareDetected && fingerprintManagerCompat.hasEnrolledFingerprints()
        return hasFingerprint && canUseKeyStore
    }

    private fun canGenerateKey(): Boolean {
        val keyStore = provideKeyStore()
        val keyGenerator = provideKeyGenerator()
        // Not a pure check: on success a new key is generated under KEY_NAME as a side effect.
        return if (keyStore != null && keyGenerator != null) generateKey(keyStore, keyGenerator) else false
    }

    private fun canUseKeyStore(): Boolean {
        // The && chain runs left to right and stops at the first false. The order matters because
        // canInitCipher loads the key that canGenerateKey has just created, so running this in
        // init also creates the key.
        return isFingerprintAuthAvailable() && canProvideKeyStore() && canProvideKeyGenerator() && canProvideCipher() &&
                canGenerateKey() && canInitCipher()
    }

    /**
     * The status ordinal travels with the dialog. handleIncomingEvents maps it back with
     * FingerprintStatus.getStatus on an AUTH_FINGERPRINT_CONFIRMATION_ALERT_RESULT message.
     */
    private fun createParamsBundle(status: Int): Bundle {
        return Bundle().apply {
            putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_FINGERPRINT_CONFIRMATION_ALERT_RESULT.value)
            putInt("MESSAGE_STATUS_KEY", status)
        }
    }

    /**
     * Enable fingerprint authentication.
     *
     * @param enable A [Boolean] that indicates whether fingerprint authentication should be enabled.
     */
    private fun enableFingerprintAuthentication(enable: Boolean) {
        if (enable) {
            // Enabling records the preference first, then starts PIN setup with no success alert.
            // The outcome comes back later through FasterAuthEnableCallback, after the setup
            // complete or fail events.
            AppDepComponent.getComponentDep().userConstantsInterface.setCurrentState(UserAuthenticationState.PREFERS_TOUCH)
            generatePasscode(showAlert = false, completion = FasterAuthEnableCallback())
        }
        else {
            // Disabling sets the standard state and reports true to onEnableFasterAuthentication
            // right away, with no setup round trip.
            AppDepComponent.getComponentDep().userConstantsInterface.setCurrentState(UserAuthenticationState.STANDARD)
            AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.onEnableFasterAuthentication(true)
        }
    }

    /**
     * Dismisses the fingerprint dialog for an authentication error.
     * A canceled authentication is ignored.
     */
    private fun fingerprintAuthDidFail(errorCode: Int, errorMessage: String) {
        // Example: the third non-matching read passes 7, which asks for an ERROR_LOCKOUT
        // dismissal, and handleDialogDismissed then fails the login with
        // FingerprintLoginUnsuccessfulError. Code 5 returns with no effect.
        when (errorCode) {
            5 -> { // canceled error
                return
            }
            7 -> { // lockout error
                sendDismissRequest(FingerprintStatus.ERROR_LOCKOUT)
            }
            else -> {
                // Only this generic branch logs. The canceled and lockout codes are not logged
                // here.
                AuthenticationBaseProvider.Companion.logError(FingerprintAuthenticationProvider::class.java, MethodName.onAuthenticationError, errorCode, errorMessage)
                sendDismissRequest(FingerprintStatus.DISMISS)
            }
        }
    }

    /**
     * Generate the key used by the fingerprint cipher for encrypt and decrypt.
     *
     * @return True if successful, false otherwise.
     */
    private fun generateKey(keyStore: KeyStore, keyGenerator: KeyGenerator): Boolean {
        try {
            // Loading with null initializes the AndroidKeyStore instance before the key is
            // generated.
            keyStore.load(null)
            // The spec matches the AES/CBC/PKCS7 transformation in provideCipher. Because user
            // authentication is required, the key only works after the user authenticates, which
            // ties the CryptoObject cipher to the fingerprint read.
            keyGenerator.init(
                KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build())

            keyGenerator.generateKey()
        } catch (exc: Exception) {
            // Listed exceptions are logged and turn into false. Any other exception is rethrown
            // and, through canUseKeyStore, escapes the constructor.
            when (exc) {
                is NoSuchAlgorithmException,
                is InvalidAlgorithmParameterException,
                is CertificateException,
                is IOException,
                is NullPointerException -> {
                    Log.log(LogLevel.ERROR, "Failed to initialize the key generator", exc)
                    return false
                }
                else -> {
                    throw exc
                }
            }
        }

        return true
    }

    /**
     * Generate passcode to be stored within the alt auth module
     *
     * @param showAlert boolean to determine wether or not to show success alert
     * @param completion the completion block to be called on success/failure
     */
    private fun generatePasscode(showAlert: Boolean, completion: CompletionListener?) {
        // Both are stored before setup starts, because its outcome arrives later as a
        // FINGERPRINT_AUTH_SETUP_DID_COMPLETE or _DID_FAIL event.
        setupCompletion = completion
        showEnabledAlert = showAlert
        val generator: PinCrypto = PinEncryptor()
        val pin = generator.generatePin()
        // With an invalid PIN, no alternative login is stored and the SETUP_CONTINUE dialog is
        // shown instead. Its result leads to complete(false) through
        // handleConfirmationAlertResult.
        if (generator.isPinValid(pin)) {
            AppDepComponent.getComponentDep().orchestratorInterface.alternativeAuthenticationProvider.setAlternativeLogin(pin.toString(),
                AlternativeAuthenticationProviderInterface.AuthenticationMethod.Fingerprint)
        }
        else {
            Log.log(LogLevel.WARN, "Fingerprint setup failed to generate random pin.", null)
            UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(getAlertParameters(FingerprintStatus.SETUP_CONTINUE), MessageOkDialog.Companion.getTAG()))
        }
    }

    private fun getCryptoObject(): FingerprintManagerCompat.CryptoObject? {
        // Each call generates the key again before initializing the cipher with it.
        return if (isFingerprintAuthAvailable() && canGenerateKey()) {
            val cipher = initCipher()
            if (cipher != null) FingerprintManagerCompat.CryptoObject(cipher) else null
        }
        else null
    }

    /**
     * userResult is used only for OFFER. SETUP_CONTINUE leads to complete(false), SETUP_SUCCESS
     * and SETUP_FINISHED lead to complete(true), NOT_AVAILABLE and UNSUCCESSFUL fail the login,
     * and every other status is ignored.
     */
    private fun handleConfirmationAlertResult(status: FingerprintStatus, userResult: Boolean) {
        val setupCompleted: Boolean
        when (status) {
            FingerprintStatus.OFFER -> {
                handleOffer(userResult)
                return
            }
            FingerprintStatus.SETUP_CONTINUE -> setupCompleted = false
            FingerprintStatus.SETUP_SUCCESS,
            FingerprintStatus.SETUP_FINISHED -> setupCompleted = true
            FingerprintStatus.NOT_AVAILABLE, FingerprintStatus.UNSUCCESSFUL -> {
                handleLoginFailed()
                return
            }
            else -> return
        }
        complete(setupCompleted)
    }

    /**
     * Handles the fingerprint dialog being dismissed, depending on its final status.
     */
    private fun handleDialogDismissed(status: FingerprintStatus) {
        // Reset on every dismissal, whatever its status, so the next dialog opens in its initial
        // login state.
        loginAttempts = 0
        val error: AuthError
        // AUTH_SUCCEEDED proceeds to the PIN login and CANCEL falls back to password login.
        // DISMISS and ERROR_LOCKOUT map to different AuthErrors, and other statuses do nothing.
        when (status) {
            FingerprintStatus.AUTH_SUCCEEDED -> {
                fingerprintAuthDidComplete()
                return
            }
            FingerprintStatus.CANCEL -> {
                loginDidRequestFallback()
                return
            }
            FingerprintStatus.DISMISS -> error = AuthError.LoginNotAuthenticatedError
            FingerprintStatus.ERROR_LOCKOUT -> error = AuthError.FingerprintLoginUnsuccessfulError
            else -> return
        }
        handleLoginDidFail(error)
    }

    /**
     * Called when fingerprint login cannot be performed on this device.
     */
    private fun handleLoginDidFail() {
        // Used by performFingerprint when the device or keystore checks fail.
        handleLoginDidFail(AuthError.AuthMethodNotAllowedTouch)
    }

    /**
     * Logs the [AuthError] and requires the login to be reset.
     */
    private fun handleLoginDidFail(error: AuthError) {
        // Logs with an empty message, then hands the error to loginDidFailRequiredReset.
        AuthenticationBaseProvider.Companion.logError(FingerprintAuthenticationProvider::class.java, MethodName.loginDidFail, error.errorCode, "")
        loginDidFailRequiredReset(error)
    }

    private fun handleOffer(confirmed: Boolean) {
        if (confirmed) {
            // A confirmed offer reuses the listener stored by offerFingerprintSetup and asks for
            // the success alert, so completion waits for that alert's result.
            generatePasscode(showAlert = true, completion = setupCompletion)
        }
        else {
            // The increment feeds timesTouchAuthOffered, which offerFingerprintSetup compares
            // against 3 to choose the secondary button label.
            AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.incrementTimesTouchOffered()
            setupCompletion?.onComplete(false)
        }
    }

    /**
     * Builds a new cipher and initializes it for encryption with the stored key. Any listed
     * keystore or key exception is logged and yields null.
     */
    private fun initCipher(): Cipher? {
        val keyStore = provideKeyStore()
        var cipher = provideCipher()
        try {
            if (keyStore != null) {
                keyStore.load(null)
                cipher?.init(Cipher.ENCRYPT_MODE, keyStore.getKey(KEY_NAME, null) as SecretKey)
            }
        } catch (exc: Exception) {
            when (exc) {
                is KeyStoreException,
                is CertificateException,
                is UnrecoverableKeyException,
                is IOException,
                is NoSuchAlgorithmException,
                is InvalidKeyException -> {
                    Log.log(LogLevel.ERROR, "Failed to init Cipher", exc)
                    cipher = null
                }
                else -> {
                    throw exc
                }
            }
        }
        return cipher
    }

    /**
     * Determine if the current device supports Fingerprint Authentication
     */
    private fun isFingerprintAuthAvailable(): Boolean {
        // A secure keyguard is also required, alongside hardware and an enrolled fingerprint.
        return keyguardManager.isKeyguardSecure && fingerprintManagerCompat.isHardwareDetected && fingerprintManagerCompat.hasEnrolledFingerprints()
    }

    private fun loginDidCancel() {
        // Reached when loginDidFail receives NotificationsCancelledError. It ends the
        // authentication logic with no dismiss request.
        AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.authenticationDidFinishLogic()
    }

    /**
     * Handles a failed fingerprint login request.
     */
    private fun loginDidFail(errorCode: AuthError) {
        AuthenticationBaseProvider.Companion.logError(FingerprintAuthenticationProvider::class.java, MethodName.loginDidFail, errorCode.errorCode, "")
        // NoPinSetError reuses the lockout path and ends as FingerprintLoginUnsuccessfulError once
        // the dialog dismisses. Every other error except NotificationsCancelledError requests a
        // plain DISMISS.
        when (errorCode) {
            AuthError.NoPinSetError -> {
                // lockout error
                fingerprintAuthDidFail(7, "")
            }
            AuthError.NotificationsCancelledError -> {
                loginDidCancel()
            }
            else -> {
                sendDismissRequest(FingerprintStatus.DISMISS)
            }
        }
    }

    private fun loginDidRequestFallback() {
        loginAttempts = 0
        // Reached when the dialog is dismissed with CANCEL. It resets attempts and switches to the
        // fallback login.
        AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited.loginFallback(true)
    }

    /**
     * Shows the enabled alert, or completes the setup when no alert is wanted.
     */
    private fun onAlternativeAuthSetupDidComplete() {
        // The loading dialog is dismissed before either the success alert or completion.
        sendDismissLoadingDialog()
        if (showEnabledAlert) {
            UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_IMAGE_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(getAlertParameters(FingerprintStatus.SETUP_SUCCESS), ImageTitleDialog.Companion.getTAG()))
        }
        else {
            // With no alert wanted, completion happens at once. Otherwise it waits for the
            // SETUP_SUCCESS alert result, which reaches complete(true).
            complete(true)
        }
        // Flags and the attempt counter reset on both branches, so the next setup or login starts
        // clean.
        retryingAuthSetup = false
        showEnabledAlert = false
        loginAttempts = 0
    }

    private fun onAlternativeAuthSetupDidFail() {
        sendDismissLoadingDialog()
        retryingAuthSetup = false
        showEnabledAlert = false
        // The SETUP_CONTINUE dialog's result later reaches complete(false), which notifies the
        // orchestrator and the stored listener.
        UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_DIALOG_SHOW, AuthenticationBaseProvider.Companion.createModel(getAlertParameters(FingerprintStatus.SETUP_CONTINUE), MessageOkDialog.Companion.getTAG()))
    }

    private fun onLoginSuccess() {
        sendDismissLoadingDialog()
        // The method name string identifies the finished login as a fingerprint login.
        loginDidFinish(AlternativeAuthenticationProviderInterface.AuthenticationMethod.Fingerprint.toString())
    }

    private fun performFingerprint() {
        // Presents the dialog only when hardware, enrollment and the cached keystore check all
        // pass; otherwise fails with AuthMethodNotAllowedTouch.
        if (canEnableFingerprintAuthentication()) {
            presentFingerprintLogin()
        }
        else {
            handleLoginDidFail()
        }
    }

    private fun presentFingerprintLogin() {
        // The initial login state shows only when loginAttempts is 0.
        FingerprintDialogModel.Companion.show(shouldShowInitialLogin())
        AppDepComponent.getComponentDep().analyticsHandler.tagScreen(AnalyticsTags.Screens.FINGERPRINT_LOGIN_DIALOG.tag, null)
    }

    //endregion

    //region Provide Methods

    private fun provideCipher(): Cipher? {
        return try {
            // The transformation must match the key spec in generateKey (AES, CBC, PKCS7), or
            // initializing the cipher with that key fails.
            Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                KeyProperties.BLOCK_MODE_CBC + "/" +
                KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (exc: Exception) {
            when (exc) {
                is NoSuchAlgorithmException,
                is NoSuchPaddingException -> {
                    Log.log(LogLevel.ERROR, "Failed to get Cipher", exc)
                    return null
                }
                else -> {
                    throw exc
                }
            }
        }
    }

    private fun provideKeyGenerator(): KeyGenerator? {
        return try {
            // Requesting the AndroidKeyStore provider creates the key inside the keystore, where
            // initCipher later finds it by KEY_NAME.
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        } catch (exc: Exception) {
            when (exc) {
                is NoSuchAlgorithmException,
                is NoSuchProviderException -> {
                    Log.log(LogLevel.WARN, "Failed to get an instance of KeyGenerator", exc)
                    null
                }
                else -> throw exc
            }
        }
    }

    private fun provideKeyStore(): KeyStore? {
        return try {
            // Only KeyStoreException is caught and turned into null; other exceptions propagate.
            KeyStore.getInstance(ANDROID_KEY_STORE)
        } catch (exc: KeyStoreException) {
            Log.log(LogLevel.WARN, "Failed to get an instance of KeyStore", exc)
            null
        }
    }

    //endregion

    //region Parameter Builders

    private fun sendDismissRequest(status: FingerprintStatus) {
        // The dialog later reports its dismissal with this status, which handleDialogDismissed
        // then maps to an outcome.
        StatusUiEventMessage(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_DISMISS_REQUEST, status)
    }

    //endregion Parameter Builders

    //region Getters



    override fun getAlertParameters(status: FingerprintStatus): Bundle? {
        // Defaults showRemindLater to false, so an OFFER built here shows the remind-me-later
        // label.
        return getAlertParameters(status, false)
    }

    /**
     * Statuses with no case return the empty Bundle created above, not null.
     */
    override fun getAlertParameters(status: FingerprintStatus, showRemindLater: Boolean): Bundle? {
        var bundle: Bundle? = Bundle()
        when (status) {
            FingerprintStatus.OFFER -> {
                // The flag picks the secondary label. offerFingerprintSetup passes true once the
                // offer count reaches 3, which gives auth_not_now.
                bundle = TwoButtonDialog.Companion.getBundle(createParamsBundle(status.ordinal),
                    StringResources.log_in_faster_using_your_fingerprint,
                    StringResources.all_stored_fingerprints_will_be_able_to_access_your_account,
                    StringResources.use_fingerprint,
                    if (showRemindLater) StringResources.auth_not_now else StringResources.auth_remind_me_later,
                    DrawableIds.fingerprint_icon)
            }
            FingerprintStatus.NOT_AVAILABLE -> {
                bundle = MessageOkDialog.Companion.getBundle(createParamsBundle(status.ordinal),
                    StringResources.fingerprint_log_in_is_not_currently_available,
                    -1,
                    StringResources.log_in_with_password)
            }
            FingerprintStatus.SETUP_FINISHED,
            FingerprintStatus.SETUP_CONTINUE -> {
                bundle = MessageOkDialog.Companion.getBundle(createParamsBundle(status.ordinal),
                    StringResources.enable_fingerprint,
                    StringResources.there_was_a_problem_setting_up_your_fingerprint,
                    StringResources.auth_ok)
            }
            FingerprintStatus.SETUP_SUCCESS -> {
                bundle = ImageTitleDialog.Companion.getBundle(createParamsBundle(status.ordinal),
                    DrawableIds.fingerprint_icon,
                    StringResources.fingerprint_log_in_is_now_enabled,
                    StringResources.auth_continue)
            }
            FingerprintStatus.UNSUCCESSFUL -> {
                bundle = MessageOkDialog.Companion.getBundle(createParamsBundle(status.ordinal),
                    StringResources.fingerprint_log_in_was_unsuccessful,
                    -1,
                    StringResources.log_in_with_password)
            }
            else -> {}
        }
        return bundle
    }

    /**
     * This will query the list of [UiEvent]s and delegate appropriately.
     *
     * UiEvent messages are generated from active or receiving processes such as from
     * the [AuthCallback] or from the dialog instances.
     */
    override fun handleIncomingEvents() {
        // Drains the whole queue in order. Each message, handled here or not, is then passed to
        // the base class handler.
        while (hasUIEvents()) {
            val message = getUiEvent()
            when (message.uiEventType) {
                UIEventMessageType.AUTH_FINGERPRINT_DIALOG_DISMISSED -> {
                    // The cast assumes dismissal events arrive as AuthUiEventMessage; any other
                    // type throws ClassCastException.
                    handleDialogDismissed(FingerprintStatus.getStatus((message as AuthUiEventMessage).statusOrdinal))
                }
                UIEventMessageType.AUTH_FINGERPRINT_CONFIRMATION_ALERT_RESULT -> {
                    (message as AuthUiEventMessage).run {
                        // status is the ordinal stored by createParamsBundle, and confirmation is
                        // the user's button choice.
                        handleConfirmationAlertResult(FingerprintStatus.getStatus(status), confirmation)
                    }
                }
                UIEventMessageType.FINGERPRINT_ENABLE -> {
                    enableFingerprintAuthentication((message as ParcelableUIEventMessage<*>).shouldEnableAlternativeLogin)
                }
                UIEventMessageType.FINGERPRINT_AUTH_SETUP_DID_COMPLETE -> {
                    onAlternativeAuthSetupDidComplete()
                }
                UIEventMessageType.FINGERPRINT_AUTH_SETUP_DID_FAIL -> {
                    onAlternativeAuthSetupDidFail()
                }
                UIEventMessageType.FINGERPRINT_LOGIN_SUCCESS -> {
                    onLoginSuccess()
                }
                UIEventMessageType.FINGERPRINT_LOGIN_DID_FAIL -> {
                    loginDidFail(AuthError.Companion.getAuthErrorCode((message as ParcelableUIEventMessage<*>).errorCode))
                }
                UIEventMessageType.FINGERPRINT_PERFORM -> {
                    performFingerprint()
                }
                else -> {
                }
            }
            super.handleIncomingEvents(message)
        }
    }

    /**
     * Asks the user whether they want to use fingerprint login. Once it has been offered
     * 3 times or more, the secondary button changes from "remind me later" to "not now".
     *
     * @param completion [CompletionListener] A [CompletionListener] representing a setup dialog
     */
    override fun offerFingerprintSetup(completion: CompletionListener) {
        // Example: a count of 2 gives false and the remind-me-later button, while 3 or more gives
        // true and the not-now button.
        val hitLimit = AppDepComponent.getComponentDep().userConstantsInterface.timesTouchAuthOffered >= 3
        // Stored before the dialog shows, because the user's answer arrives later as a
        // confirmation event handled by handleOffer.
        setupCompletion = completion
        UIEventMessage_DisplayDialog(
            UIEventMessageType.CONFIRMATION_DIALOG_SHOW,
            AuthenticationBaseProvider.Companion.createModel(getAlertParameters(FingerprintStatus.OFFER, hitLimit), TwoButtonDialog.Companion.getTAG()))
        AppDepComponent.getComponentDep().analyticsHandler.tagScreen(AnalyticsTags.Screens.FINGERPRINT_OFFER_DIALOG.tag, null)
    }

    /**
     * Provides support to listen for [ParcelableUIEventMessage] and adds to the UI event queue.
     */
    @Subscribe
    fun onEventMessage(message: ParcelableUIEventMessage<*>) {
        // Delivery only enqueues. Processing waits for handleIncomingEvents, so both subscriber
        // overloads share one queue and keep its order.
        addToUIEventQueue(message)
    }

    /**
     * Provides support to listen for [AuthUiEventMessage] and adds to the UI event queue.
     */
    @Subscribe
    fun onEventMessage(message: AuthUiEventMessage) {
        addToUIEventQueue(message)
    }

    /**
     * Stops listening for a fingerprint.
     */
    public override fun onPause() {
        // Cancels any pending read so the sensor is released while paused.
        stopListening()
    }

    /**
     * Starts listening for a fingerprint, or reports the fingerprint authentication as unavailable.
     */
    public override fun onResume() {
        // When unavailable, the error goes through the callback. fingerprintAuthDidFail then logs
        // it and requests a DISMISS, which ends as LoginNotAuthenticatedError when the dialog
        // reports dismissal.
        if (isFingerprintAuthAvailable()) {
            startListening()
        }
        else {
            // hardware unavailable error
            authenticationCallback.onAuthenticationError(1, FINGERPRINT_AUTH_UNAVAILABLE)
        }
    }

    private fun shouldShowInitialLogin(): Boolean {
        // True only before any failed read since the last reset.
        return loginAttempts == 0
    }

    /**
     * Whether the fingerprint login offer should be presented.
     */
    override fun shouldOfferFingerprintLogin(): Boolean {
        val authenticationInterface = AppDepComponent.getComponentDep().orchestratorInterface.authenticationProviderInterfaceLimited
        // Requires both the orchestrator's own offer rule and device support; the device check is
        // skipped when the first returns false.
        return authenticationInterface.shouldOfferFingerprintLogin() && canEnableFingerprintAuthentication()
    }

    //endregion Getters
}
