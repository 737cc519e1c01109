/*
 * Forwards login events to a single app.authentication.AuthenticationListener. A flow ends in
 * authenticationDidFinishLogic, which reports the current user and then clears that listener. A
 * finished login is posted to the main thread.
 */
package app.auth2;

import android.os.Handler;
import android.os.Looper;

import app.api.AuthContext;
import app.navigation.CompletionCallback;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;

public class LoginController extends AuthModuleBase implements AuthenticationListener {
    public static final String TAG = "t6.f";
    /**
     * While it is null, most events are ignored. authenticationDidFinishLogin is the exception: it
     * still completes its callback.
     */
    private app.authentication.AuthenticationListener authenticationDelegate;

    public LoginController(AuthContext authenticationManagementInterface) {
        super(authenticationManagementInterface);
    }

    public app.authentication.AuthenticationListener getAuthenticationDelegate() {
        return authenticationDelegate;
    }

    @Override
    public void setAuthenticationDelegate(app.authentication.AuthenticationListener delegate) {
        authenticationDelegate = delegate;
    }

    @Override
    public String getModuleTag() {
        return TAG;
    }

    @Override
    public void authenticationTappedLostLogin() {
        if (authenticationDelegate != null) {
            authenticationDelegate.authenticationTappedLostLogin();
        }
    }

    @Override
    public void authenticationTappedJoin() {
        if (authenticationDelegate != null) {
            authenticationDelegate.authenticationTappedJoin();
            // Tapping Join also ends the flow, so the delegate is cleared afterwards. Tapping Lost
            // Login keeps it.
            authenticationDidFinishLogic();
        }
    }

    @Override
    public void authenticationDidFinishLogic() {
        if (authenticationDelegate != null) {
            authenticationDelegate.authenticationDidFinish(getUser());
            // Cleared after reporting, so later events go nowhere until a new delegate is set.
            authenticationDelegate = null;
        }
    }

    @Override
    public void authenticationDidFinishLogin(User user, CompletionCallback notificationsCallback) {
        // Copied to a local so the posted runnable uses the delegate present now, even if the
        // field is cleared before it runs.
        final app.authentication.AuthenticationListener delegate = authenticationDelegate;
        if (delegate != null) {
            postOnMainThread(() -> delegate.authenticationDidFinishLogin(user, notificationsCallback));
        } else {
            // With no delegate, the notifications callback runs at once on the calling thread, so
            // the caller's chain still continues.
            notificationsCallback.onComplete();
        }
    }

    private void postOnMainThread(Runnable runnable) {
        // The handler is bound to the main looper, so the runnable runs later on the main thread,
        // not on the caller's thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    @Override
    public void authenticationDidFail(Error error) {
        if (authenticationDelegate != null) {
            authenticationDelegate.authenticationDidFail(error);
        }
    }
}
