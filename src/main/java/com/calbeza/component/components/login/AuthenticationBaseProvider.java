/*
 * Base class for login providers. It reports login outcomes to the orchestrator's limited
 * authentication interface, tags analytics when a login succeeds, and turns authentication errors
 * into alert dialogs. Every method looks up its collaborators through
 * AppDepComponent.getComponentDep() at the moment of the call instead of keeping references. The
 * nested AuthenticationHelper, shared as the static Companion, builds dialog models,
 * extra-parameter maps and debug log entries.
 */
package com.calbeza.component.components.login;

import android.os.Bundle;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.Log;
import com.calbeza.component.analytics.AnalyticsTags;
import com.calbeza.component.components.login.error.AuthError;
import com.calbeza.component.components.login.fingerprint.FingerprintStatus;
import com.calbeza.component.components.login.passcode.PasscodeStatus;
import com.calbeza.component.enums.LogLevel;
import com.calbeza.component.providers.StackingDialogModel;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventMessage_DisplayDialog;

import app.dialog2.MessageOkDialog;
import app.events.EventHandler;
import app.navigation.DialogBuilder;
import app.security.StatusUiEventMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthenticationBaseProvider extends EventHandler {

    public static final String EMPTY_STRING = "";
    public static final int OFFER_ALTERNATIVE_AUTH_LIMIT = 3;
    public static final AuthenticationHelper Companion = new AuthenticationHelper();

    /**
     * Tags a LOGIN analytics event with the auth type under the AUTH_TYPE key, and only after that
     * tells the orchestrator that the user is authenticated.
     */
    public final void loginDidFinish(String authType) {
        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsTags.AttributeKeys.AUTH_TYPE.getKey(), authType);
        AppDepComponent.getComponentDep().getAnalyticsHandler().tagEvent(AnalyticsTags.Events.LOGIN.getTag(),
                map);
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .loginDidAuthenticateUser();
    }

    public final void handleLoginFailed() {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .handleLoginFailed();
    }

    public final void handleLoginFailedWithGeneralSetupError() {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .handleLoginFailedWithGeneralSetupError();
    }

    /**
     * Resets the user before showing the alert, so the dialog appears only once the reset has been
     * requested.
     */
    public final void loginDidFailRequiredReset(AuthError authError) {
        AppDepComponent.getComponentDep().getOrchestratorInterface().getAuthenticationProviderInterfaceLimited()
                .resetUser();
        alertForLoginFailedError(authError);
    }

    /**
     * Whatever the error, the loading dialog is dismissed first and only then is the reaction
     * chosen.
     */
    private void alertForLoginFailedError(AuthError authError) {
        sendDismissLoadingDialog();
        switch (authError) {
            // Although it is written first, default applies only to errors that have no case
            // below. For example, NetworkRequestError ends up in general-setup failure handling
            // and shows no alert.
            default:
                handleLoginFailedWithGeneralSetupError();
                break;
            case AuthMethodNotAllowedTouch:
                // Touch-not-allowed and fingerprint-failure alerts take their bundle from the
                // fingerprint provider, with status NOT_AVAILABLE or UNSUCCESSFUL, while the PIN
                // case takes it from the passcode provider. Each case wraps the bundle in a dialog
                // model tagged with the MessageOkDialog tag.
                new UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_DIALOG_SHOW, Companion.createModel(
                        AppDepComponent.getComponentDep().getFingerprintProvider()
                        .getAlertParameters(FingerprintStatus.NOT_AVAILABLE), MessageOkDialog.Companion.getTAG()));
                break;

            case AuthMethodNotAllowedPin:
                new UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_DIALOG_SHOW, Companion.createModel(
                        AppDepComponent.getComponentDep().getPasscodeProvider()
                        .getAlertParameters(PasscodeStatus.NOT_AVAILABLE), MessageOkDialog.Companion.getTAG()));
                break;

            case FingerprintLoginUnsuccessfulError:
                new UIEventMessage_DisplayDialog(UIEventMessageType.ALERT_DIALOG_SHOW, Companion.createModel(
                        AppDepComponent.getComponentDep().getFingerprintProvider()
                        .getAlertParameters(FingerprintStatus.UNSUCCESSFUL),
                        MessageOkDialog.Companion.getTAG()));
                break;
        }
    }

    /**
     * Sends the dismiss request with a null payload, because only the event type is needed.
     */
    public final void sendDismissLoadingDialog() {
        StatusUiEventMessage.Companion.invoke(UIEventMessageType.AUTH_LOADING_DIALOG_DISMISS_REQUEST_V2, null);
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    /**
     * logError uses these constant names, via name(), as the method label of each log entry.
     */
    public enum MethodName {
        loginDidFail, handleLoginDidFail, onAuthenticationError
    }

    public static final class AuthenticationHelper {
        private AuthenticationHelper() {
        }

        /**
         * Returns a new, mutable map with one entry keyed by the enum constant's name, so callers
         * can add more entries, as logError does.
         */
        public final Map<String, String> createExtraParam(Log.ExtraParam extraParam, String value) {
            Map<String, String> map = new HashMap<>();
            map.put(extraParam.name(), value);
            return map;
        }

        /**
         * Creates a stacking dialog model for the given id and attaches the bundle as its dialog
         * data.
         */
        public final DialogBuilder createModel(Bundle bundle, String uuid) {
            DialogBuilder create = StackingDialogModel.Companion.create(uuid);
            DialogBuilder dialogBuilderWithDialogData = create.withDialogData(bundle);
            return dialogBuilderWithDialogData;
        }

        /**
         * Builds a map holding className, errorCode as a decimal string and description, then logs
         * it at DEBUG level under the method name. For example, an errorCode of 14 is stored as
         * "14".
         */
        public final void logError(Class<?> klass, MethodName methodName, int errorCode,
                String errorDescription) {
            Log.ExtraParam className = Log.ExtraParam.className;
            String canonicalName = klass.getCanonicalName();
            // getCanonicalName returns null for anonymous and local classes, so the empty string
            // is used in its place and className always gets a value.
            if (canonicalName == null) {
                canonicalName = AuthenticationBaseProvider.EMPTY_STRING;
            }

            Map<String, String> createExtraParam = AuthenticationBaseProvider.Companion.createExtraParam(className,
                    canonicalName);
            createExtraParam.put(Log.ExtraParam.errorCode.name(), String.valueOf(errorCode));
            createExtraParam.put(Log.ExtraParam.description.name(), errorDescription);
            Log.log(LogLevel.DEBUG, methodName.name(), null, createExtraParam);
        }
    }
}
