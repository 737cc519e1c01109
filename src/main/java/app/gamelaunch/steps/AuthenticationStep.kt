/*
 * Authenticates the user before a game launch. When the provider already reports an authenticated
 * user, execute() sends a session request; otherwise it starts an interactive login. A session
 * result whose user is not authenticated falls back to the same login, so the step ends either
 * with a confirmed session or with the login outcome. Login completes the step only for an
 * authenticated user, and provider errors become an ErrorDictionary built from the error's domain,
 * code and description.
 */
package app.gamelaunch.steps

import app.config.ErrorDictionary
import app.config2.AuthenticationListener
import app.gamelaunch.base.GameLaunchStep
import app.debug.DebugLog.logcatInfo
import app.navigation.CompletionCallback
import app.navigation.RedirectionPolicy
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.auth.error.Error
import com.calbeza.orchestrator.auth.user.User
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode.Companion as GameLaunchPipelineErrorCode

class AuthenticationStep : GameLaunchStep()
{
    private val authProvider get() = AppDep.dep.authenticationProvider

    override fun execute()
    {
        if (authProvider.isAuthenticated)
        {
            performSession()
        }
        else
        {
            login()
        }
    }

    /**
     * Given to the session request as its redirection policy; it adds no members of its own.
     */
    class SessionRedirectionPolicy : RedirectionPolicy

    private fun login()
    {
        logcatInfo()
        val authenticationListener = object : AuthenticationListener
        {
            override fun authenticationProviderDidFail(error: Error)
            {
                logcatInfo()
                // The provider's error is copied field by field, so the pipeline sees the same
                // domain, code and description.
                onFailure(ErrorDictionary(error.errorDomain, error.errorCode, error.errorDescription))
            }

            override fun authenticationProviderDidFinish(user: User)
            {
                logcatInfo()
                if (user.userAuthenticationData.isAuthenticated)
                {
                    onComplete()
                }
                else
                {
                    // A login that finishes without an authenticated user is reported as a
                    // cancelled authentication rather than as a provider error.
                    onFailure(GameLaunchPipelineErrorCode.cancelAuthenticationError())
                }
            }

            override fun authenticationProviderDidFinishLogin(user: User?, onCompleteListener: CompletionCallback)
            {
                logcatInfo()
                // This only acknowledges the provider's callback; it neither completes nor fails
                // the step.
                onCompleteListener.onComplete()
            }
        }

        authProvider.authenticate(authenticationListener, false)
    }

    private fun performSession()
    {
        logcatInfo()

        // The lambda captures this step so the static handler can complete it or restart login on
        // it.
        authProvider.executeSessionRequest({ user, error -> onSessionResult(this, user, error) }, SessionRedirectionPolicy())
    }

    companion object
    {
        @JvmStatic
        fun onSessionResult(step: AuthenticationStep, user: User, error: Error?)
        {
            // The error argument is never examined; only the user's authentication flag decides,
            // so an unauthenticated user with a null error still leads to login.
            if (user.userAuthenticationData.isAuthenticated)
            {
                step.onComplete()
            }
            else
            {
                step.login()
            }
        }
    }
}
