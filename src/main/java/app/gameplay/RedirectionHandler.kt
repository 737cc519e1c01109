/*
 * Runs the redirection check as a queued UI-event flow. Events arrive through the event bus
 * subscription, are queued, and are then drained in handleIncomingEvents. A REDIRECTION_CHECK
 * event stores the session completion callback, regenerates a cookie and sends the redirection
 * request. A later REDIRECTION_API or REDIRECTION_API_FAILURE event reports back through that
 * stored callback, and each response path ends by calling onComplete with the current user.
 */
package app.gameplay

import app.galteria.RedirectionResponse
import app.auth2.SessionController
import app.core2.BaseUIEventHandler
import app.cookies.CookieSyncManager
import app.uievents.wrappers.CallbackUIEventMessage
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.enums.LogLevel
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.auth.Log
import com.calbeza.orchestrator.auth.error.Error
import com.calbeza.orchestrator.auth.user.User

class RedirectionHandler: BaseUIEventHandler() {

    companion object {
        val TAG = javaClass.canonicalName.orEmpty()
        private const val NO_ACTION_REQUIRED = "No action required"
        private const val USER_REQUIRES_AUTHENTICATION = "User requires authentication"
    }

    /**
     * Set only by doRedirectionCheck and reused by the response events, so a response handled
     * before any check throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionCompletion:SessionController.SessionCompletionCallback

    init {
        register()
    }

    private fun doRedirectionCheck(sessionCompletion: SessionController.SessionCompletionCallback) {
        this.sessionCompletion = sessionCompletion

        // Regenerate the gstk cookie before sending the redirection request
        CookieSyncManager.getInstance(AppDep.getDep().appContext).regenerateGstkCookie()
        AppDep.getDep().contentProvider.requestRedirection()
    }

    private fun getActiveDomain() = AppDep.getDep().clientConstantsProvider.performantDomain
    private fun getUser(): User = AppDep.getDep().userProfileProvider.getUser()

    private fun onRedirectionCompletedSuccessfully(response: RedirectionResponse, completion:SessionController.SessionCompletionCallback) {
        // Domains are compared ignoring case, so a response domain differing only in letter case
        // counts as unchanged and nothing is synced. The authentication-required flag is only
        // examined when no domain switch is applied.
        if (response.getShouldRedirect() && !getActiveDomain().equals(response.domain, true)) {

            // Sync cookies
            getUser().userAuthenticationData.syncCookies(getActiveDomain(), response.domain)
            // Cookies are synced between the active and response domains before the redirection
            // data is stored and comms are reinitialised.
            AppDep.getDep().clientConstantsProvider.setRedirectionData(response.domain, response.countryCode)

            // Re-initialise comms with the redirection data
            AppDep.getDep().commsServiceProvider?.startReInitialisationSequence()

        } else if (response.getAuthenticationRequired()) {
            Log.log(LogLevel.WARN, USER_REQUIRES_AUTHENTICATION, null)
        }
        // Completion carries a null error on every branch, including when authentication is
        // required, which is only logged.
        completion.onComplete(getUser(), null)
    }

    private fun onRedirectionDidFail(e: Error?, completion:SessionController.SessionCompletionCallback) {
        completion.onComplete(getUser(), e)
    }

    private fun onRedirectionRequestCompletedWithNoContent(completion: SessionController.SessionCompletionCallback) {
        completion.onComplete(getUser(), null)
    }

    override fun getModuleTag() : String {
        return TAG
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            var uiEvent = uiEvent
            // The !! throws if the queue yields null, and an unmatched event type falls through to
            // the base handler only.
            when (uiEvent!!.uiEventType) {
                UIEventMessageType.REDIRECTION_CHECK -> {
                    // The cast throws ClassCastException if a check event carries anything but a
                    // completion callback.
                    with (uiEvent.dataObject as SessionController.SessionCompletionCallback) {
                        doRedirectionCheck(this)
                    }
                }

                UIEventMessageType.REDIRECTION_API -> {
                    with (uiEvent.dataObject) {
                        // Any payload other than a RedirectionResponse, null included, is treated
                        // as a no-content response.
                        if (this is RedirectionResponse) {
                            onRedirectionCompletedSuccessfully(this, sessionCompletion)
                        } else {
                            onRedirectionRequestCompletedWithNoContent(sessionCompletion)
                            Log.log(LogLevel.WARN, NO_ACTION_REQUIRED, null)
                        }
                    }
                }

                UIEventMessageType.REDIRECTION_API_FAILURE -> {
                    // The failure event's payload is ignored, and a generic network request error
                    // is reported instead.
                    val error: Error = Error.networkRequestError()
                    onRedirectionDidFail(error, sessionCompletion)
                }
                else -> {}
            }
            // Every dequeued event, whatever its type, is passed to the base handler after this
            // class's own handling.
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun isShutdownRequired() = false

    @Subscribe
    fun onEventMessage(event: CallbackUIEventMessage<Any>) {
        // Only enqueues the event, and processing happens later when handleIncomingEvents drains
        // the queue.
        addToUIEventQueue(event)
    }
}
