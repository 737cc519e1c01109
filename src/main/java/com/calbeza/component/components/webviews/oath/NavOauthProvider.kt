/*
 * Tracks one OAuth round trip in an external browser and turns its outcome into a JavaScript
 * postMessage string wrapped in UIEventMessage_NavOauthEvaluateJavascript. openUrl marks the
 * status WAITING and opens the URL. When the browser returns, onActivityResult queues a timeout
 * check one second later, while a matching onNewIntent cancels that check and queues the callback
 * URL instead. Both queued messages run on a main-looper handler, which re-queues them every half
 * second until the orchestrator pipeline has completed. newIntentStatus is the shared state: the
 * timeout only fires while still WAITING, and a callback handled after TIMED_OUT is only logged.
 */
package com.calbeza.component.components.webviews.oath

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.device2.UrlStringUtilsKt.asUrlString
import app.events.EventHandler
import app.webbridge.PostMessageScript
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthEvaluateJavascript
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_NavOauthOpenUrl
import com.calbeza.component.enums.ActivityRequestCodes
import com.calbeza.component.enums.LogLevel

class NavOauthProvider: EventHandler() {
    /**
     * NONE until openUrl runs; WAITING after openUrl; TIMED_OUT is set only by the timeout check
     * and RECEIVED only by the callback handler.
     */
    enum class IntentStatus {
        NONE,
        WAITING,
        TIMED_OUT,
        RECEIVED
    }

    val isSupported = true;
    override fun isShutdownRequired(): Boolean = true;

    enum class OauthProviderType(val type: Int) {
        DEFAULT(0), MIT_ID(1), TRUSTLY(2);

        companion object {
            fun fromInt(type: Int): OauthProviderType {
                // Unknown codes fall back to DEFAULT, so fromInt(5) returns DEFAULT.
                values().firstOrNull { it.type == type }?.let { provider ->
                    return provider
                }

                return DEFAULT
            }
        }
    }

    /**
     * Only TRUSTLY changes the script's target and parameters; DEFAULT and MIT_ID both take the
     * "window" path.
     */
    var oauthProviderType = OauthProviderType.DEFAULT

    private var newIntentStatus = IntentStatus.NONE

    /**
     * requestCode, resultCode and data are not read, so the timeout check is queued whatever the
     * browser returned.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Delayed so that a callback arriving through onNewIntent can cancel the timeout
        handler.sendEmptyMessageDelayed(MSG_ON_ACTIVITY_RESULT, ONE_SECOND_MS)
    }

    /**
     * Intents whose data is null or lacks the callback path (case-insensitive) are ignored.
     */
    fun onNewIntent(intent: Intent) {
        intent.dataString?.let { dataString ->
            if (!dataString.contains(OAUTH_CALLBACK_PATH, true)) {
                return
            }

            //Make sure we dont receive successive on Activity result
            handler.removeMessages(MSG_ON_ACTIVITY_RESULT)
            // The URL travels in a Bundle under CALLBACK_PATH_KEY so it survives the handler's
            // re-queues until the pipeline is ready.
            Bundle().apply { putString(CALLBACK_PATH_KEY, dataString) }.let {
                Message.obtain(handler, MSG_ON_NEW_INTENT).apply {
                    data = it
                    handler.sendMessage(this)
                }
            }
        }
    }

    override fun handleIncomingEvents() {}

    fun openUrl(uiEventMessage: UIEventMessage_NavOauthOpenUrl<Any>, fromActivity: Activity) {
        // Set before the URL is checked, so a null or empty URL still leaves the status WAITING
        // without opening anything.
        newIntentStatus = IntentStatus.WAITING
        uiEventMessage.url?.let {
            if (it.isNotEmpty()) {
                val utilInterface = AppDepComponent.getComponentDep().getUtilityInterface()
                // REQUEST_CODE comes from ActivityRequestCodes.OAUTH_URL, tying the later
                // onActivityResult to this launch.
                utilInterface.openExternalUrl(it, fromActivity, REQUEST_CODE)
            }
        }
    }

    fun handleOauth(callback: String, url: String) {
        UIEventMessage_NavOauthOpenUrl<Any>(url)
    }

    /**
     * Bound to the main looper, so every status change and script build runs on one thread, in
     * message order.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            when (message.what) {
                MSG_ON_ACTIVITY_RESULT -> handleOnActivityResult()
                MSG_ON_NEW_INTENT -> handleOnNewIntent(message)
            }
        }
    }

    // Reports a timeout to the page when no callback arrived while waiting
    private fun handleOnActivityResult() {
        val orchIntrface = AppDepComponent.getComponentDep().getOrchestratorInterface()
        if (!orchIntrface.hasPipelineCompleted()) {
            // Re-checks every 500 ms until hasPipelineCompleted is true.
            handler.sendEmptyMessageDelayed(MSG_ON_ACTIVITY_RESULT, HALF_SECOND_MS)
            return
        }

        if (newIntentStatus == IntentStatus.WAITING) {
            newIntentStatus = IntentStatus.TIMED_OUT
            // For example, a TRUSTLY timeout builds a script aimed at the Callback object with
            // error "Unknown", while any other type posts the same pair to "window".
            val responseJs = if (oauthProviderType == OauthProviderType.TRUSTLY) {

                PostMessageScript(OAUTH_COMPLETE, "ns_hostprotocollib_protocol.WebkitProtocol.Callback", false, false).apply {
                    addParameter(ERROR, "Unknown")
                    addParameter(ERROR_DESCRIPTION, "The operation wasnt completed")
                }.let {
                    it.getAsEvaluateJavaScriptString()
                }
            } else {
                PostMessageScript(OAUTH_COMPLETE, "window", true).apply {
                    addParameter(ERROR, "Unknown")
                    addParameter(ERROR_DESCRIPTION, "The operation wasnt completed")
                }.let {
                    it.getAsEvaluateJavaScriptString()
                }
            }
            UIEventMessage_NavOauthEvaluateJavascript<Any>(responseJs)
        }
    }

    private fun handleOnNewIntent(message: Message) {
        val orchIntrface = AppDepComponent.getComponentDep().getOrchestratorInterface()
        if (!orchIntrface.hasPipelineCompleted()) {
            // The Looper recycles the original message once handleMessage returns, so a copy
            // carrying the same Bundle is re-sent.
            Message.obtain(message).let { msg ->
                handler.sendMessageDelayed(msg, HALF_SECOND_MS)
            }

            return
        }
        (message.data.getString(CALLBACK_PATH_KEY))?.let { callbackPath ->
            if (callbackPath.contains(OAUTH_CALLBACK_PATH, ignoreCase = true)) {
                // A callback handled after the timeout already reported an error is logged as a
                // warning and dropped.
                if (newIntentStatus == IntentStatus.TIMED_OUT) {
                    orchIntrface.logger.log(LogLevel.WARN,
                        "Oauth intent received after timeout period", null, null)
                    return
                }
                // Marking RECEIVED makes any later timeout check skip, since it acts only while
                // WAITING.
                newIntentStatus = IntentStatus.RECEIVED
                handleOauthExternalCallback(callbackPath)
            }
        }
    }

    private fun handleOauthExternalCallback(callbackPath: String): Boolean {
        return if (oauthProviderType == OauthProviderType.TRUSTLY) {
            handleOauthCompleteTrustly(callbackPath)
        } else {
            handleOauthCompleteMitId(callbackPath)
        }
    }

    /**
     * Reports only one outcome, in the order code, then error, then error_description; a URL with
     * code=abc and error=x yields only code=abc, and one with none of them yields an "Unknown"
     * error pair.
     */
    private fun handleOauthCompleteMitId(callbackPath: String): Boolean {
        val response = NavOauthRedirectResponse(callbackPath)

        val eventMessage = PostMessageScript(OAUTH_COMPLETE, "window", true).apply {
            if (response.oauthCode.isNotEmpty()) {
                this.addParameter("code", response.oauthCode)
            } else if (response.error.isNotEmpty()){
                this.addParameter(ERROR, response.error)
            } else if (response.errorDescription.isNotEmpty()) {
                this.addParameter(ERROR_DESCRIPTION, response.errorDescription)
            } else {
                if (response.oauthCode.isEmpty()
                        && response.error.isEmpty()
                        && response.errorDescription.isEmpty()) {
                    this.addParameter(ERROR, "Unknown")
                    this.addParameter(ERROR_DESCRIPTION, "No auth code or error found in url")
                }
            }
        }

        UIEventMessage_NavOauthEvaluateJavascript<Any>(eventMessage.getAsEvaluateJavaScriptString())
        return true
    }

    /**
     * Never reads the code parameter: error wins over error_description, and with neither present
     * the whole callback URL is sent as "url".
     */
    private fun handleOauthCompleteTrustly(callbackPath: String): Boolean {
        val response = NavOauthRedirectResponse(callbackPath)

        val eventMessage = PostMessageScript(OAUTH_COMPLETE, "ns_hostprotocollib_protocol.WebkitProtocol.Callback", false, false).apply {
            if (response.error.isNotEmpty()) {
                this.addParameter("error", response.error)
            } else if (response.errorDescription.isNotEmpty()) {
                this.addParameter("error_description", response.errorDescription)
            } else if (response.error.isEmpty() && response.errorDescription.isEmpty()) {
                this.addParameter("url", callbackPath)
            }
        }

        UIEventMessage_NavOauthEvaluateJavascript<Any>((eventMessage.getAsEvaluateJavaScriptString()))
        return true
    }

    /**
     * Each property parses the URL again; a missing query parameter becomes "", which is why
     * callers test isNotEmpty rather than null.
     */
    data class NavOauthRedirectResponse(private val dataString: String) {
        val oauthCode: String = asUrlString(dataString).getParamVal(CODE) ?: ""
        val error: String = asUrlString(dataString).getParamVal(ERROR) ?: ""
        val errorDescription: String = asUrlString(dataString).getParamVal(ERROR_DESCRIPTION) ?: ""
    }

    companion object {
        private val REQUEST_CODE = ActivityRequestCodes.OAUTH_URL.requestCode

        private const val HALF_SECOND_MS = 500L
        private const val ONE_SECOND_MS = 1000L

        const val ERROR = "error"
        const val ERROR_DESCRIPTION = "error_description"
        const val CALLBACK_PATH_KEY = "CallbackPath"
        const val CODE = "code"

        private const val OAUTH_COMPLETE = "NAV_OAUTH_COMPLETE"
        const val OAUTH_CALLBACK_HOST = "oauth"
        const val OAUTH_CALLBACK_PATH = "/external/callback"

        /**
         * what codes shared by the handler and by removeMessages in onNewIntent.
         */
        const val MSG_ON_ACTIVITY_RESULT = 1
        const val MSG_ON_NEW_INTENT = 2
    }
}
