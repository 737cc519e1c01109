/*
 * Turns a failed request's Bundle into session handling. An ErrorFeed unwrapped from the
 * "DataObject" entry is checked for session or authentication error codes, and a match hands off
 * to the authentication provider's unauthenticated handling. An error-request message for the
 * given event type is then built whether or not such a code matched.
 */
package app.crash

import android.os.Bundle
import com.calbeza.component.feeds.ErrorFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.notabene.Parcels
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.uiEvents.UIEventMessage_ErrorRequest

class SessionErrorHandler {
    companion object {
        fun handleRequestError(data: Bundle?, requestEventType: UIEventMessageType?) {
            val errorFeed: ErrorFeed? = if (data != null && data.containsKey("DataObject")) {
                // The unwrapped value is cast to ErrorFeed, so any other type stored under
                // "DataObject" throws ClassCastException.
                Parcels.unwrap<Any>(data.getParcelable("DataObject")) as ErrorFeed
            } else {
                null
            }

            if (errorFeed != null) {
                handleError(errorFeed.errorCode)
            }

            if (requestEventType != null) {
                UIEventMessage_ErrorRequest<Any>(requestEventType, data)
            }
        }

        private fun handleError(errorCode: String?) {
            // Matching ignores case, and a null code matches neither string.
            if ("session_not_found".equals(errorCode, true) ||
                "authentication_failed".equals(errorCode, true)
            ) {
                AppDep.dep.authenticationProvider.handleUnauthenticated()
            }
        }
    }
}
