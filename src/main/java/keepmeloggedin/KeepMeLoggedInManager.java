/*
 * Logs the user back in with the stored token, the AutoLogin login type.
 * executeKeepMeLoggedInReAuthenticationRequest shows a loading alert and hands this object to the
 * login manager as its delegate. The manager then calls back loginSuccess or loginDidFail, and
 * both dismiss the loading dialog first. Success tags a "Login" analytics event carrying the
 * AutoLogin auth type, then runs the shared authenticated-user path. Failure goes to the inherited
 * error handling.
 */
package keepmeloggedin;

import com.calbeza.orchestrator.auth.AuthenticationConstants;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

import java.util.HashMap;

import app.api.AuthContext;
import app.auth2.AnalyticsTracker;
import app.auth2.LoginContract;
import app.security.ConfirmationReceiver;
import app.resources.StringResources;
import auth.AuthEventHandler;

/**
 * Re-authenticates with the stored token (AutoLogin login type) while a loading alert shows. A
 * failed attempt clears the stored data like any other failed login.
 */
public class KeepMeLoggedInManager extends AuthEventHandler implements KeepMeLoggedInProvider, LoginContract.LoginDelegate {
    /**
     * getModuleTag returns this as the handler's module tag.
     */
    public static final String TAG = "KeepMeLoggedInManager";

    public KeepMeLoggedInManager(AuthContext context) {
        super(context);
    }

    @Override
    public void executeKeepMeLoggedInReAuthenticationRequest() {
        getPresentationLayer().presentLoadingAlert(StringResources.auth_login);
        getLoginManager().executeKeepMeLoggedInReAuthenticationRequest(this);
    }

    @Override
    public void loginSuccess(LoginContract model, User user) {
        sendDismissLoadingDialog();
        HashMap<String, String> data = new HashMap<>();
        data.put("Auth Type", AuthenticationConstants.AuthMethods.AutoLogin.getAuthType());
        AnalyticsTracker.get().tagEvent("Login", data);
        loginDidAuthenticateUser();
    }

    @Override
    public void loginDidFail(LoginContract model, Error error) {
        sendDismissLoadingDialog();
        loginDidFail(error);
    }

    /**
     * Does nothing, and the receiver is never called back from here.
     */
    @Override
    public void genericDismissRequest(ConfirmationReceiver callback) {
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void handleIncomingEvents() {
        // Loops until the queue is empty, so one call handles every pending UI event rather than
        // one per call.
        while (hasUIEvents()) {
            super.handleIncomingEvents(getUiEvent());
        }
    }
}
