/*
 * Declares the authentication and login contract, with no implementation in this interface. It
 * groups entry points fed by AlraDor bundles and reality-check alerts, and flags for validation
 * and for fingerprint and passcode availability and toggles. It also covers loading the members
 * page and a notifications URL with completion callbacks, their completion reports, and session
 * refresh through a RedirectionCheckCallback. Fingerprint and passcode login requests, several
 * logout paths, and suppression of inactivity alerts and reality checks complete it. The generated
 * PIN is returned as a StringBuffer, and any call order is left to implementing classes.
 */
package app.navigation;

import android.os.Bundle;

import com.calbeza.component.providers.DialogPriorities;
import com.calbeza.component.uiEvents.UIEventMessageType;

public interface AuthenticationManager {
    boolean isInitialised();
    void authenticateFromAlraDor(Bundle alraDorBundle);
    void realityChecksAlertWillDisplay(Bundle alraDorBundle);
    void updateAuthenticationStatus();
    void setValidated(boolean isValid);
    boolean isValidated();
    boolean fingerprintIsEnabled();
    void enableFingerprint(boolean enabled);
    boolean fingerprintAuthAllowed();
    boolean fingerprintCanBeEnabled();
    boolean passcodeIsEnabled();
    boolean uiShouldDisableFingerprint();
    void enablePasscode(boolean enabled);
    boolean passcodeAuthAllowed();
    boolean uiShouldDisablePasscode();
    void loadMembersPage(UIEventMessageType messageType, DialogPriorities priority, CompletionCallback document_callback);
    void loadNotificationsUrl(String notificationsUrl, CompletionCallback callback);
    void onNotificationWebViewComplete(boolean success);
    void onMembersPageComplete();
    void realityChecksContinued(Bundle alraDorBundle);
    boolean isAuthenticated();
    boolean shouldOfferFingerprintLogin();
    boolean shouldOfferPasscodeLogin();
    void loginFallback(boolean allow);
    void resetUser();
    void restartRealityChecks();
    void resetUserAuthData();
    void refreshSession(RedirectionCheckCallback redirectionCheckCallback);
    void executeFingerprintLoginRequest(String fingerprint);
    void executePasscodeLoginRequest(String passcode);
    void handleLoginFailedWithGeneralSetupError();
    void authenticate();
    void authenticateIfNeeded(CompletionCallback callback, boolean force);
    void authenticationDidFinishLogic();
    void suppressInactivityAlert(boolean suppress);
    void logout();
    void loginDidAuthenticateUser();
    void authenticationMethodUpdated();
    void logoutForInactivity();
    void suppressRealityChecks(boolean suppress);
    void logoutForAlraDor(int type);
    void logoutForUnauthenticated();
    void handleLoginFailed();
    void incrementTimesTouchOffered();
    StringBuffer getGeneratedPin();
    void showPostLogoutDialog();
    void onEnableFasterAuthentication(boolean enabled);
}
