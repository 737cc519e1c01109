/*
 * Runs fingerprint login and fingerprint setup on top of the shared auth event handling. The
 * constructor stores the system fingerprint and keyguard managers in static fields and checks once
 * whether an Android Keystore AES key can be generated and loaded into a cipher. onResume then
 * starts a sensor authentication whose AuthCallback results become dialog update or dismiss
 * messages, and dialog results come back as queued UI events that handleIncomingEvents routes to
 * the handlers below. Setup stores a completion listener, generates a random PIN, registers it
 * with the auth setup manager, retries once on a remote PIN validation error, and reports the
 * outcome through complete().
 */
package auth.fingerprint;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.os.CancellationSignal;

import app.api.AuthContext;
import app.auth2.AlternativeAuthController;
import app.auth2.AnalyticsTracker;
import app.auth2.LoginContract;
import app.authentication.Authentication;
import app.callback.CompletionListener;
import app.security.ConfirmationReceiver;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import app.navigation.UiEvent;
import app.resources2.DrawableIds;
import app.resources.StringResources;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.Log;
import com.calbeza.orchestrator.auth.error.AuthErrorCode;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromDialog;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.component.components.login.fingerprint.FingerprintStatus;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.AlertImageDialogFragment;
import com.calbeza.orchestrator.auth.ui.viewcontrollers.ConfirmationDialogFragment;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;
import app.security.PinEncryptor;

import auth.AuthEventHandler;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintAuthManager extends AuthEventHandler implements 
        AlternativeAuthController.AlternativeAuthSetupListener,
        LoginContract.LoginDelegate,
        FingerprintAuthController {
    /**
     * Returned by getModuleTag.
     */
    public static final String TAG = "q6.b";

    private boolean showEnabledAlert; // shows fingerprint enabled alert once setup completes
    private boolean retryingAuthSetup; // flag if we have retried sending pin for validation to auth setup server
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private static final String KEY_NAME = "b365_key";
    private static final String EMPTY_STRING = "";
    /**
     * Used twice: three failed fingerprint reads in AuthCallback end in a lockout dismiss, and
     * three or more past offers switch the offer dialog's decline label to "Not now".
     */
    private static final int MAX_LOGIN_ATTEMPTS = 3;

    public static final String FINGERPRINT_AUTH_UNAVAILABLE = "FingerprintAuthUnavailable";

    /**
     * Set by offerFingerprintSetup and generatePasscode, and cleared by complete() after it fires,
     * so each setup flow reports through complete() at most once.
     */
    private CompletionListener setupCompletion;
    /**
     * Non-null only while a sensor authentication started by startListening is running.
     */
    private CancellationSignal cancellationSignal;
    private AuthCallback authenticationCallback;
    /**
     * Counts failed fingerprint reads since the last reset; success, falling back to standard
     * login and a finished setup all set it back to 0.
     */
    private int loginAttempts = 0;

    /**
     * These managers are static because the static key and availability helpers read them, so a
     * FingerprintAuthManager must be constructed before any of those helpers runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static FingerprintManagerCompat fingerprintManagerCompat;
    private static KeyguardManager keyguardManager;
    /**
     * Computed once in the constructor, so canEnableFingerprintAuthentication reflects the key
     * store state at that moment.
     */
    private boolean canUseKeyStore;

    public FingerprintAuthManager(AuthContext context) {
        super(context);
        authenticationCallback = new AuthCallback();
        Context applicationContext = Authentication.getDep().getApplicationContext();
        fingerprintManagerCompat = FingerprintManagerCompat.from(applicationContext);
        keyguardManager = (KeyguardManager) applicationContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Runs the full key store probe, which generates the KEY_NAME key as a side effect, after
        // both managers are assigned, because the probe starts with isFingerprintAuthAvailable.
        canUseKeyStore = canUseKeyStore();
        register();
    }

    /**
     * Builds a fresh CryptoObject on each call, generating the key again first, and passes null
     * instead when the keyguard, sensor, key or cipher is not ready; results arrive on the given
     * callback.
     */
    private static void authenticate(CancellationSignal cancellationSignal,
                                     FingerprintManagerCompat.AuthenticationCallback authenticationCallback) {
        FingerprintManagerCompat.CryptoObject crypto = getCryptoObject();
        fingerprintManagerCompat.authenticate(crypto, 0,
                cancellationSignal, authenticationCallback, null);
    }

    /**
     * Static entry point used by CompletionForwarder with kind 0; a null callback is skipped.
     */
    public static void notifyComplete(Authentication.BooleanCallback callback, boolean success) {
        notifyCallback(callback, success);
    }

    @Override
    public void authSetupManagerDidComplete() {
        sendDismissLoadingDialog();
        // With the enabled alert requested, completion is deferred: the SETUP_SUCCESS alert comes
        // back as a confirmation result, and handleConfirmationAlertResult then calls
        // complete(true).
        if (showEnabledAlert) {
            getPresentationLayer().presentFingerprintSetupSuccess(getAlertParameters(FingerprintStatus.SETUP_SUCCESS));
        } else {
            complete(true);
        }
        // Resets the retry flag so a later setup may retry again.
        retryingAuthSetup = showEnabledAlert = false;
        loginAttempts = 0;
    }

    @Override
    public void authSetupManagerDidFail(com.calbeza.orchestrator.auth.error.Error error) {
        sendDismissLoadingDialog();

        // Only a PIN validation error on the first try is retried; any other error, or a second
        // validation failure, shows the SETUP_CONTINUE alert, which later turns into
        // complete(false).
        if (error.getErrorCode() != AuthErrorCode.PinSetupValidationError.getErrorCode() || retryingAuthSetup) {
            retryingAuthSetup = false;
            showEnabledAlert = false;
            getPresentationLayer().presentFingerprintSetupError(getAlertParameters(FingerprintStatus.SETUP_CONTINUE));
            return;
        }
        Log.log(LogLevel.WARN, "Fingerprint setup attempt failed remote pin validation, will retry.", null);
        retryingAuthSetup = true;
        // Keeps the stored completion and the enabled-alert choice but passes remindUser false, so
        // the retry registers a new PIN for the same flow.
        generatePasscode(false, showEnabledAlert, setupCompletion);
    }

    @Override
    public boolean canEnableFingerprintAuthentication() {
        // All three must hold: sensor hardware present, at least one enrolled fingerprint, and the
        // construction-time key store probe having passed.
        return fingerprintManagerCompat.isHardwareDetected()
                && fingerprintManagerCompat.hasEnrolledFingerprints()
                && canUseKeyStore;
    }

    @Override
    public void enableFingerprintAuthentication(boolean enable,
                                                Authentication.BooleanCallback completion) {
        // Both enabling and disabling reset the offered count.
        getUserAuthenticationData().resetAlternativeAuthOfferedCount();

        if (enable) {
            getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.PrefersTouch);
            // The completion is wrapped so that complete() reaches it through notifyComplete; with
            // showEnabledAlert false, a successful setup reports true at once, without the success
            // alert.
            generatePasscode(true, false, new CompletionForwarder(completion, 0));
        } else {
            getUserAuthenticationData().setCurrentState(UserAuthenticationData.UserAuthenticationState.Standard);
            // Disabling finishes synchronously with true; a null completion is allowed.
            if (completion != null) {
                completion.onComplete(true);
            }
        }
    }

    @Override
    public void handleIncomingEvents() {
        // Drains the queue filled by onEventMessage; each event is handled here and is then also
        // passed to the base handler whatever its type.
        while (hasUIEvents()) {
            UiEvent next = getUiEvent();
            switch (next.getUIEventType()) {
                case AUTH_FINGERPRINT_DIALOG_DISMISSED: {
                    // The dialog sends its status as an ordinal, which FingerprintStatus.getStatus
                    // turns back into a status.
                    final int statusOrdinal = ((UIEventMessage_FromDialog) next).getStatusOrdinal();
                    handleDialogDismissed(FingerprintStatus.getStatus(statusOrdinal));
                    break;
                }
                case AUTH_FINGERPRINT_CONFIRMATION_ALERT_RESULT: {
                    // These results come from alerts built by getAlertParameters, whose
                    // createParamsBundle stored this event type and the status ordinal.
                    final UIEventMessage_FromDialog confirmationAlertResult = (UIEventMessage_FromDialog) next;
                    handleConfirmationAlertResult(FingerprintStatus.getStatus(confirmationAlertResult.getStatus()), confirmationAlertResult.getConfirmation());
                    break;
                }
                default:
                    break;
            }
            super.handleIncomingEvents(next);
        }
    }

    @Override
    public void handleLoginDidFail() {
        handleLoginDidFail(AuthenticationConstants.AuthMethods.Fingerprint.getError());
    }

    @Override
    public void genericDismissRequest(ConfirmationReceiver confirmReceiver) {
        // do nothing for fingerprint manager
    }

    @Override
    public void generatePasscode(boolean remindUser, boolean showEnabledAlert, CompletionListener passcodeSetupCompletion) {
        this.setupCompletion = passcodeSetupCompletion;
        this.showEnabledAlert = showEnabledAlert;

        // A fresh PIN is generated on every call, retries included; only a PIN that passes
        // isPinValid is sent to the setup manager, with this object as the listener for the
        // result.
        PinEncryptor pinGenerator = new PinEncryptor();
        StringBuffer generatedPin = pinGenerator.generatePin();

        if (pinGenerator.isPinValid(generatedPin)) {
            getAuthSetupManager().setupAlternativeAuth(generatedPin.toString(), AuthenticationConstants.AuthMethods.Fingerprint, remindUser, this);
        } else {
            com.calbeza.orchestrator.auth.Log.log(LogLevel.WARN, "Fingerprint setup failed to generate random pin.", null);
            // The error alert carries SETUP_CONTINUE, which handleConfirmationAlertResult later
            // reports as complete(false).
            Authentication.getDep().getPresentationLayer().presentFingerprintSetupError(getAlertParameters(FingerprintStatus.SETUP_CONTINUE));
        }
    }

    @Override
    public Bundle getAlertParameters(FingerprintStatus status) {
        return getAlertParameters(status, false);
    }

    @Override
    public Bundle getAlertParameters(FingerprintStatus fingerprintStatus, boolean minimumTimesExceeded) {
        Bundle bundle = new Bundle();

        // Each alert's params bundle carries its own status ordinal, so the dialog's result can be
        // routed back by status; any status not listed yields an empty Bundle.
        switch (fingerprintStatus) {
            case SETUP_SUCCESS:
                bundle = AlertImageDialogFragment.getBundle(createParamsBundle(fingerprintStatus.ordinal()),
                        DrawableIds.auth_fp_icon,
                        StringResources.auth_Fingerprint_log_in_is_now_enabled,
                        StringResources.auth_continue);
                break;
            case SETUP_FINISHED:
            case SETUP_CONTINUE:
                bundle = AlertDialogFragment.getBundle(createParamsBundle(fingerprintStatus.ordinal()),
                        StringResources.auth_enable_fingerprint,
                        StringResources.auth_There_was_a_problem_setting_up_your_fingerprint,
                        StringResources.auth_OK);
                break;
            case UNSUCCESSFUL:
                bundle = AlertDialogFragment.getBundle(createParamsBundle(fingerprintStatus.ordinal()),
                        StringResources.auth_Fingerprint_log_in_was_unsuccessful,
                        -1,
                        StringResources.auth_Log_in_with_password);
                break;
            case NOT_AVAILABLE:
                bundle = AlertDialogFragment.getBundle(createParamsBundle(fingerprintStatus.ordinal()),
                        StringResources.auth_Fingerprint_log_in_is_not_currently_available,
                        -1,
                        StringResources.auth_Log_in_with_password);
                break;
            case OFFER:
                bundle = ConfirmationDialogFragment.getBundle(createParamsBundle(fingerprintStatus.ordinal()),
                        StringResources.auth_Log_in_faster_using_your_fingerprint,
                        StringResources.auth_All_stored_fingerprints_will_be_able_to_access_your_account,
                        StringResources.auth_Use_fingerprint,
                        minimumTimesExceeded ? StringResources.auth_Fingerprint_Not_now : StringResources.auth_Remind_me_later,
                        DrawableIds.auth_fp_icon);
                break;
            default:
                // do nothing for this enum
                break;
        }
        return bundle;
    }

    @Override
    public void loginDidFail(LoginContract loginContract,
                             com.calbeza.orchestrator.auth.error.Error error) {
        Log.logError(FingerprintAuthManager.class, Log.MethodName.loginDidFail, error, new Throwable());

        // A missing PIN is handled like code 7 in fingerprintAuthDidFail, i.e. as a lockout; a
        // cancelled-notifications error ends the login logic; any other error dismisses the
        // dialog.
        if (error.getErrorCode() ==  AuthErrorCode.NoPinSetError.getErrorCode()) {
            fingerprintAuthDidFail(7, EMPTY_STRING);
        } else if (error.isNotificationsCancelledError()) {
            loginDidCancel();
        } else {
            sendDismissRequest(FingerprintStatus.DISMISS);
        }
    }

    @Override
    public void loginSuccess(LoginContract loginContract, User user) {
        sendUpdateStatus(UIEventMessageType.AUTH_LOADING_DIALOG_DISMISS_REQUEST, null);

        // Tags a "Login" analytics event with the fingerprint auth type before handing the
        // authenticated user on.
        HashMap<String, String> data = new HashMap<>();
        data.put("Auth Type", AuthenticationConstants.AuthMethods.Fingerprint.getAuthType());
        AnalyticsTracker.get().tagEvent("Login", data);

        loginDidAuthenticateUser();
    }

    @Override
    public void offerFingerprintSetup(CompletionListener completionListener) {
        // Counts past offers against the same limit of 3 used for failed reads; the result only
        // picks the decline button label.
        boolean minimumTimesExceeded = getUserAuthenticationData().getTimesTouchAuthOffered() >= MAX_LOGIN_ATTEMPTS;
        // Stored so that the OFFER result can carry it into generatePasscode or report the
        // decline.
        setupCompletion = completionListener;
        getPresentationLayer().presentFingerprintOfferAlert(getAlertParameters(FingerprintStatus.OFFER, minimumTimesExceeded));
        AnalyticsTracker.get().tagScreen("Offer Fingerprint Dialog", null);
    }

    /**
     * EventBus subscriber: dialog messages are only queued here and are handled later in
     * handleIncomingEvents.
     */
    @Subscribe
    public void onEventMessage(UIEventMessage_FromDialog message) {
        addToUIEventQueue(message);
    }

    @Override
    public void onPause() {
        // Cancels the running sensor authentication, if there is one.
        stopListening();
    }

    @Override
    public void onResume() {
        if (isFingerprintAuthAvailable()) {
            startListening();
        } else {
            // Code 1 falls into the default branch of fingerprintAuthDidFail, so an unavailable
            // sensor is logged and the dialog is sent a DISMISS request.
            authenticationCallback.onAuthenticationError(1, FINGERPRINT_AUTH_UNAVAILABLE);
        }
    }

    @Override
    public void presentFingerprintLogin() {
        getPresentationLayer().presentFingerprintDialog();
        AnalyticsTracker.get().tagScreen("Fingerprint Login Dialog", null);
    }

    @Override
    public boolean shouldOfferFingerprintLogin() {
        // All six must hold: offering is due, fingerprint is not yet enabled, the members service
        // allows it, the device and key store support it, and neither keep-me-logged-in nor a
        // passcode is enabled.
        return getUserAuthenticationData().shouldOfferTouchAuth()
                && !getUserAuthenticationData().fingerprintIsEnabled()
                && getMembersServiceManager().isFingerprintAuthenticationAllowed()
                && canEnableFingerprintAuthentication()
                && !getUserAuthenticationData().isKeepMeLoggedInEnabled()
                && !getUserAuthenticationData().passcodeIsEnabled();
    }

    @Override
    public boolean shouldShowInitialLogin() {
        // True until the first failed fingerprint read of the current attempt.
        return loginAttempts == 0;
    }

    /**
     * Each alert gets the confirmation-result event type and the ordinal of its status, which
     * handleIncomingEvents reads back when the dialog answers.
     */
    private Bundle createParamsBundle(int messageStatus) {
        Bundle result = new Bundle();
        result.putInt("MESSAGE_TYPE_KEY", UIEventMessageType.AUTH_FINGERPRINT_CONFIRMATION_ALERT_RESULT.getValue());
        result.putInt("MESSAGE_STATUS_KEY", messageStatus);
        return result;
    }

    /**
     * A failed setup also switches the login method back to Standard before the listener is told.
     */
    private void complete(boolean success) {
        if (!success) {
            getLoginManager().authenticationMethodUpdated(AuthenticationConstants.AuthMethods.Standard);
        }

        // Clearing the listener after it fires keeps a late second result from reaching the same
        // listener.
        if (setupCompletion != null) {
            setupCompletion.onComplete(success);
            setupCompletion = null;
        }
    }

    private void fingerprintAuthDidComplete() {
        // The PIN stored at setup is the credential for the fingerprint login request; without it
        // the login fails with a not-authenticated error.
        StringBuffer generatedPin = getUserAuthenticationData().getGeneratedPin();

        if (generatedPin != null) {
            getPresentationLayer().presentLoadingAlert(StringResources.auth_login);
            getLoginManager().setupForFingerprintLogin();
            getLoginManager().executeFingerprintLoginRequest(generatedPin.toString());
        } else {
            loginDidFail(getLoginManager(), com.calbeza.orchestrator.auth.error.Error.loginNotAuthenticatedError());
        }
    }

    private void fingerprintAuthDidFail(int errorCode, String errorMessage) {
        FingerprintStatus fingerprintStatus;

        // Code 5 is ignored; code 7, also used for three failed reads and for a missing PIN,
        // becomes ERROR_LOCKOUT; any other code is logged and becomes DISMISS.
        switch (errorCode) {
            case 5:
                // intentionally do nothing
                return;
            case 7:
                fingerprintStatus = FingerprintStatus.ERROR_LOCKOUT;
                break;
            default:
                Log.logError(FingerprintAuthManager.class, Log.MethodName.onAuthenticationError, errorCode, errorMessage, new Throwable());
                fingerprintStatus = FingerprintStatus.DISMISS;
        }
        sendDismissRequest(fingerprintStatus);
    }

    /**
     * Initializes the given KeyGenerator and generates the key into the key store.
     */
    private static boolean generateKey(KeyStore keyStore, KeyGenerator keyGen) {
        boolean outcome = false;
        // A null key store or generator, when a provider lookup failed, ends in the caught
        // NullPointerException and false; any other Throwable is also swallowed and gives false.
        try {
            keyStore.load(null);
            // Need to build a parameter specification in order to initialize the key generator
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGen.init(builder.build());
            keyGen.generateKey();
            outcome = true;
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException | NullPointerException exc) {
            Log.log(LogLevel.ERROR, "Failed to initialize the key generator", exc);
        } catch (Throwable ignore) {
            // any other failure also means no key could be generated
        }
        return outcome;
    }

    /**
     * @return a CryptoObject, if available, or if not available, null.
     */
    private static FingerprintManagerCompat.CryptoObject getCryptoObject() {
        Cipher cipher;
        // Short-circuits in order, so the key is generated, and the cipher initialised, only when
        // the keyguard is secure and a fingerprint is enrolled.
        if (isFingerprintAuthAvailable()
                && canGenerateKey()
                && (cipher = initCipher()) != null) {
            return new FingerprintManagerCompat.CryptoObject(cipher);
        } else {
            return null;
        }
    }

    private void handleConfirmationAlertResult(FingerprintStatus fingerprintStatus, boolean agreed) {
        boolean success;

        switch (fingerprintStatus) {
            // SETUP_CONTINUE is the setup error alert and ends the flow as a failure;
            // SETUP_SUCCESS and SETUP_FINISHED end it as a success.
            case SETUP_CONTINUE:
                success = false;
                break;
            case UNSUCCESSFUL:
            case NOT_AVAILABLE:
                // The failed-login and not-available alerts only offer password login.
                handleLoginFailed();
                return;
            case OFFER:
                handleOffer(agreed);
                return;
            case SETUP_FINISHED:
            case SETUP_SUCCESS:
                success = true;
                break;
            default:
                // We only care about the above enum states
                return;
        }
        complete(success);
    }

    private void handleDialogDismissed(FingerprintStatus fingerprintStatus) {
        com.calbeza.orchestrator.auth.error.Error authError;

        switch (fingerprintStatus) {
            // AUTH_SUCCEEDED goes on to the PIN-based login; lockout and dismiss are turned into
            // login errors; CANCEL falls back to standard login.
            case AUTH_SUCCEEDED:
                fingerprintAuthDidComplete();
                return;
            case ERROR_LOCKOUT:
                authError = com.calbeza.orchestrator.auth.error.Error.fingerprintLoginUnsuccessfulError();
                break;
            case DISMISS:
                authError = com.calbeza.orchestrator.auth.error.Error.loginNotAuthenticatedError();
                break;
            case CANCEL:
                loginDidRequestFallback();
                return;
            default:
                // other statuses are ignored here
                return;
        }
        handleLoginDidFail(authError);
    }

    /**
     * Logs the error before passing it to the base loginDidFail.
     */
    public void handleLoginDidFail(com.calbeza.orchestrator.auth.error.Error error) {
        com.calbeza.orchestrator.auth.Log.logError(FingerprintAuthManager.class, com.calbeza.orchestrator.auth.Log.MethodName.loginDidFail, error, new Throwable());
        loginDidFail(error);
    }

    private void handleOffer(boolean success) {
        // Accepting the offer starts setup with the reminder flag set and the enabled alert shown,
        // keeping the listener stored by offerFingerprintSetup.
        if (success) {
            generatePasscode(true, true, setupCompletion);
        } else {
            // Declining counts one more offer and reports false directly to the listener, without
            // going through complete().
            getUserAuthenticationData().incrementTimesTouchOffered();
            if (setupCompletion != null) {
                setupCompletion.onComplete(false);
            }
        }
    }

    /**
     * @return {@code null} if initialization failed.
     */
    private static Cipher initCipher() {
        // A failed key store or cipher lookup, or a missing key, ends in one of the catches and
        // returns null instead of throwing.
        KeyStore keyStore = provideKeyStore();
        Cipher cipher = provideCipher();
        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException | NullPointerException exc) {
            Log.log(LogLevel.ERROR, "Failed to init Cipher", exc);
            return null;
        } catch (Throwable ignore) {
            return null;
        }
    }

    private static boolean isFingerprintAuthAvailable() {
        // Requires a secure keyguard, sensor hardware and at least one enrolled fingerprint.
        return keyguardManager.isKeyguardSecure()
                && fingerprintManagerCompat.isHardwareDetected()
                && fingerprintManagerCompat.hasEnrolledFingerprints();
    }

    private static void notifyCallback(Authentication.BooleanCallback callback, boolean status) {
        if (callback != null) {
            callback.onComplete(status);
        }
    }

    public void loginDidCancel() {
        getExternalCallbacksManager().authenticationDidFinishLogic();
    }

    private void loginDidRequestFallback() {
        // Falling back clears the failed-read count, the user and the stored auth data before
        // showing the password login dialog.
        loginAttempts = 0;
        getUser().reset();
        getUserAuthenticationData().resetAuthenticationData();
        getLoginManager().presentStandardLoginDialog();
    }

    /**
     * Returns null when the Android Keystore provider or the AES algorithm is not available.
     */
    private static KeyGenerator provideKeyGenerator() {
        try {
            return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    ANDROID_KEY_STORE);
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            Log.log(LogLevel.WARN, "Failed to get an instance of KeyGenerator", e);
        } catch (Throwable ignore) {
        }
        return null;
    }

    private static KeyStore provideKeyStore() {
        try {
            return KeyStore.getInstance(ANDROID_KEY_STORE);
        } catch (KeyStoreException e) {
            Log.log(LogLevel.WARN, "Failed to get an instance of KeyStore", e);
        }
        return null;
    }

    /**
     * These probes request a fresh instance and keep nothing; they only report whether the lookup
     * succeeded.
     */
    private static boolean canProvideKeyStore() {
        return provideKeyStore() != null;
    }

    private static boolean canProvideKeyGenerator() {
        return provideKeyGenerator() != null;
    }

    private static boolean canProvideCipher() {
        return provideCipher() != null;
    }

    private static Cipher provideCipher() {
        Cipher cipher = null;
        try {
            // Requests AES/CBC/PKCS7, the transformation the generated key was built for; returns
            // null on failure.
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            Log.log(LogLevel.ERROR, "Failed to get Cipher", e);
        } catch (Throwable ignore) {
        }

        return cipher;
    }

    /**
     * Generate a new encryption key.
     */
    private static boolean canGenerateKey() {
        return generateKey(provideKeyStore(), provideKeyGenerator());
    }

    private boolean canUseKeyStore() {
        // Checked in order, so the key is generated only when every provider lookup succeeds, and
        // the final cipher init confirms the new key can be loaded.
        return isFingerprintAuthAvailable()
                && canProvideKeyStore()
                && canProvideKeyGenerator()
                && canProvideCipher()
                && canGenerateKey()
                && canInitCipher();
    }

    private static boolean canInitCipher() {
        return initCipher() != null;
    }

    private void startListening() {
        // A new signal is created for each start so that stopListening can cancel this
        // authentication.
        cancellationSignal = new CancellationSignal();
        authenticate(cancellationSignal, authenticationCallback);
    }

    private void stopListening() {
        // Nulling the signal makes repeated pause calls harmless.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public void sendDismissRequest(FingerprintStatus fingerprintStatus) {
        // Wraps the dismiss-request type and the given status in a provider message; the instance
        // is not kept here.
        new UIEventMessage_FromProvider(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_DISMISS_REQUEST, fingerprintStatus);
    }

    public void sendUpdateStatus(UIEventMessageType uiEventMessageType, FingerprintStatus fingerprintStatus) {
        new UIEventMessage_FromProvider(uiEventMessageType, fingerprintStatus);
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    public class AuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            fingerprintAuthDidFail(errMsgId, errString == null ? EMPTY_STRING : errString.toString());
        }

        @Override
        public void onAuthenticationFailed() {
            // For example, the third failed read makes loginAttempts 3, so the dialog gets a
            // lockout dismiss instead of another AUTH_FAILED update.
            loginAttempts++;
            if (loginAttempts >= MAX_LOGIN_ATTEMPTS) {
                fingerprintAuthDidFail(7, EMPTY_STRING);
            } else {
                new UIEventMessage_FromProvider(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_UPDATE, FingerprintStatus.AUTH_FAILED);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            // A successful read resets the failure count; the dialog's AUTH_SUCCEEDED result later
            // comes back through handleDialogDismissed.
            loginAttempts = 0;
            new UIEventMessage_FromProvider(UIEventMessageType.AUTH_FINGERPRINT_DIALOG_UPDATE, FingerprintStatus.AUTH_SUCCEEDED);
        }
    }
}
