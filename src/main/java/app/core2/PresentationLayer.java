/*
 * Handles the nav-bar login button. When the authentication provider is initialised, it starts
 * authentication with a listener. The listener sends failures to the error dictionary handler, and
 * both failure and plain finish then run the nav-bar completion callback. The login-finish variant
 * runs the callback supplied by the provider instead.
 */
package app.core2;

import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.error.Error;
import com.calbeza.orchestrator.auth.user.User;
import com.calbeza.orchestrator.uiEvents.UIEventMessage_OnLoginFromNavBarFinished;

import app.config.ErrorDictionary;
import app.config2.AuthenticationListener;
import app.gameplay.ModuleSelector;
import app.home.LoginCallbacks;
import app.navigation.CompletionCallback;

public class PresentationLayer implements LoginCallbacks {

    /**
     * The completion run after nav-bar authentication fails or finishes.
     */
    private final CompletionCallback onLoginFromNavBarCompletion = ModuleSelector.FOURTH;

    public static void postLoginFromNavBarFinished() {
        notifyLoginFromNavBarFinished();
    }

    private static void notifyLoginFromNavBarFinished() {
        UIEventMessage_OnLoginFromNavBarFinished msg = new UIEventMessage_OnLoginFromNavBarFinished(UIEventMessageType.ON_LOGIN_FROM_NAVBAR_FINISHED);
    }

    @Override
    public void onButtonLoginClicked() {

        // If the provider is not initialised, the click does nothing and no completion runs.
        if (AppDep.Companion.getDep().getAuthenticationProvider().isInitialised()) {

            AppDep.Companion.getDep().getAuthenticationProvider().authenticate(new AuthenticationListener(){
                @Override
                public void authenticationProviderDidFail(Error args)
                {
                    // The error's domain, code and description are copied into an ErrorDictionary
                    // for the shared handler.
                    AuthManager.getErrorDictionaryHandler().handleError(new ErrorDictionary(
                            args.getErrorDomain(),
                            args.getErrorCode(),
                            args.getErrorDescription()));

                    // Completion runs after the error is handled, so the nav-bar flow ends on
                    // failure as well as success.
                    onLoginFromNavBarCompletion.onComplete();
                }

                @Override
                public void authenticationProviderDidFinish(User user)
                {
                    onLoginFromNavBarCompletion.onComplete();
                }

                @Override
                public void authenticationProviderDidFinishLogin(User user, CompletionCallback callback)
                {
                    // Runs the provider's own callback, not onLoginFromNavBarCompletion.
                    callback.onComplete();
                }
            });

        }

    }
}
