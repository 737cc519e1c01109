/*
 * Base for authentication UI handlers. It holds an AuthContext, exposes its managers and providers
 * through delegating getters, and reacts to login outcomes. On success the external callbacks are
 * told the login finished, with the post-login modals passed as the completion. On failure the
 * user and its authentication data are reset, and the error either goes to the external callbacks
 * or becomes a dialog chosen by error code. Presentation-layer dialog events from the event bus
 * are queued and later routed through handleIncomingEvents, where a generic dismiss request goes
 * to the subclass's genericDismissRequest.
 */
package auth;

import org.greenrobot.eventbus.Subscribe;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.auth.error.AuthErrorCode;
import com.calbeza.orchestrator.auth.login.UIEventMessage_FromProvider;
import com.calbeza.component.components.login.fingerprint.FingerprintStatus;
import com.calbeza.orchestrator.auth.login.passcode.PasscodeStatus;
import com.calbeza.orchestrator.auth.login.standard.StandardLoginStatus;
import com.calbeza.orchestrator.auth.uiEvents.UIEventMessage_PresentationLayerDialog;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.auth.user.UserAuthenticationData;

import app.api.AuthContext;
import app.api.ExternalAppConfiguration;
import app.api.MembersConfiguration;
import app.auth.login.StandardLoginView;
import app.auth2.AlternativeAuthHandler;
import app.auth2.AuthMethodsApi;
import app.auth2.AuthenticationListener;
import app.auth2.LoginContract;
import app.authentication.Authentication;
import app.authentication.DialogPresenter;
import app.security.ConfirmationReceiver;
import app.navigation.UiEvent;
import app.passcode.PasscodeAuthenticationApi;
import app.passcode.PasscodeSetupActions;
import auth.fingerprint.FingerprintAuthController;

@SuppressWarnings("unused")
public abstract class AuthEventHandler extends BaseUIEventHandler {

    private final AuthContext authenticationManagementInterface;

    /**
     * Static so that loginDidAuthenticateUser can pass it as a method reference for the external
     * callbacks to run once they have handled the finished login.
     */
    public static void presentPostLoginModals() {
        runPresentPostModals();
    }

    public abstract void genericDismissRequest(ConfirmationReceiver callback);

    public AlternativeAuthHandler getAuthSetupManager() {
        return authenticationManagementInterface.getAuthSetupManager();
    }

    public ExternalAppConfiguration getExternalAppConfiguration() {
        return authenticationManagementInterface.getExternalAppConfiguration();
    }

    public AuthenticationListener getExternalCallbacksManager() {
        return authenticationManagementInterface.getExternalCallbacksManager();
    }

    public LoginContract getLoginManager() {
        return authenticationManagementInterface.getLoginManager();
    }

    public AuthContext getManagementInterface() {
        return this.authenticationManagementInterface;
    }

    public MembersConfiguration getMembersConfiguration() {
        return authenticationManagementInterface.getMembersConfiguration();
    }

    public AuthMethodsApi getMembersServiceManager() {
        return authenticationManagementInterface.getMembersServiceManager();
    }

    public PasscodeSetupActions getPasscodeSetupProvider() {
        return authenticationManagementInterface.getPasscodeSetupProvider();
    }

    public DialogPresenter getPresentationLayer() {
        return authenticationManagementInterface.getPresentationLayer();
    }

    public User getUser() {
        return authenticationManagementInterface.getUser();
    }

    /**
     * Goes through getUser, so it depends on the AuthContext returning a non-null user.
     */
    public UserAuthenticationData getUserAuthenticationData() {
        return getUser().getUserAuthenticationData();
    }

    public AuthEventHandler(AuthContext authenticationManagementInterface) {
        this.authenticationManagementInterface = authenticationManagementInterface;
    }

    /**
     * A generic dismiss event is cast to the dialog message to reach its callback. Every event,
     * handled here or not, is then passed on to the base class.
     */
    public void handleIncomingEvents(UiEvent event) {
        switch (event.getUIEventType()) {
            case AUTH_GENERIC_DIALOG_DISMISS:
                UIEventMessage_PresentationLayerDialog dialogRequest = (UIEventMessage_PresentationLayerDialog) event;
                this.genericDismissRequest(dialogRequest.getCallback());
        }

        super.handleIncomingEvents(event);
    }

    public void handleLoginFailed() {
        this.getLoginManager().handleLoginFailed();
    }

    public boolean hasUserAuthenticationData() {
        return getUserAuthenticationData() != null;
    }

    public void loginDidAuthenticateUser() {
        getExternalCallbacksManager().authenticationDidFinishLogin(getUser(), AuthEventHandler::presentPostLoginModals);
    }

    /**
     * The reset happens before the error is routed, so neither the external callback nor the
     * dialog sees the failed user's data. Errors the library cannot handle go to the external
     * callbacks; all others get an alert.
     */
    public void loginDidFail(com.calbeza.orchestrator.auth.error.Error error) {
        getUser().reset();
        getUserAuthenticationData().resetAuthenticationData();
        if (error.cannotBeHandledWithinLibrary()) {
            getExternalCallbacksManager().authenticationDidFail(error);
        } else {
            alertForLoginFailedError(error);
        }
    }

    private void alertForLoginFailedError(com.calbeza.orchestrator.auth.error.Error error) {
        // A loading-dialog dismiss request is created before any error dialog is shown.
        sendDismissLoadingDialog();
        AuthErrorCode code = AuthErrorCode.getAuthErrorCode(error.getErrorCode());
        // Touch and PIN not-allowed codes show the matching NOT_AVAILABLE setup error, and a
        // failed fingerprint login shows UNSUCCESSFUL. Every other code falls back to the
        // standard-login FAILED alert.
        switch (code) {
            case AuthMethodNotAllowedTouch:
                getPresentationLayer().presentFingerprintSetupError(getFingerprintProvider().getAlertParameters(
                        FingerprintStatus.NOT_AVAILABLE));
                break;
            case AuthMethodNotAllowedPin:
                getPresentationLayer().presentPasscodeError(getPasscodeProvider().getAlertParameters(
                        PasscodeStatus.NOT_AVAILABLE));
                break;
            case FingerprintLoginUnsuccessfulError:
                getPresentationLayer().presentFingerprintSetupError(getFingerprintProvider().getAlertParameters(
                        FingerprintStatus.UNSUCCESSFUL));
                break;
            default:
                getPresentationLayer().presentGeneralSetupError(getStandardLoginProvider().getAlertParameters(
                        StandardLoginStatus.FAILED));
                break;
        }
    }

    /**
     * Receives presentation-layer dialog messages only while this handler is registered on the
     * event bus. They are queued rather than handled at once.
     */
    @Subscribe
    public void onEvent(UIEventMessage_PresentationLayerDialog event) {
        this.addToUIEventQueue(event);
    }

    private FingerprintAuthController getFingerprintProvider() {
        return authenticationManagementInterface.getFingerprintProvider();
    }

    private static void runPresentPostModals() {
        Authentication.getDep().presentPostModals();
    }

    private PasscodeAuthenticationApi getPasscodeProvider() {
        return authenticationManagementInterface.getPasscodeProvider();
    }

    private StandardLoginView getStandardLoginProvider() {
        return authenticationManagementInterface.getStandardLoginProvider();
    }

    /**
     * Builds a provider message of type AUTH_LOADING_DIALOG_DISMISS_REQUEST with no payload.
     */
    public void sendDismissLoadingDialog() {
        UIEventMessage_FromProvider dismissLoadingMessage = new UIEventMessage_FromProvider(
                UIEventMessageType.AUTH_LOADING_DIALOG_DISMISS_REQUEST, null);
    }

}
