/*
 * Shows the Offers screen as a web view fragment inside the home screen child container. The
 * WebView lives in companion state, so every fragment instance and the static reload path share
 * one view that outlives any single fragment. When the view is destroyed while the error screen is
 * showing, its URL is stored, and the next onCreate reloads that page. Event cache request
 * messages are queued by the subscriber and drained in uiReadyToBeUpdated, which posts cached
 * events and reloads the page.
 */
package app.offers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentTransaction
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import app.error2.ErrorFragment
import app.error2.FailToLoadOnHomeScreenFragment
import app.resources2.ViewIds
import app.ui.binding.WebviewScreenBinding
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.webviews.base.WebViewBaseFragment
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_EventCacheRequestData
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.component.uiEvents.UIEventMessage_SelectBottomNavItem
import com.calbeza.component.uiEvents.UIEventMessage_UiUtility

/**
 * An [WebViewBaseFragment] to represent the Offers web view screen.
 */

class OffersWebViewFragment : WebViewBaseFragment<WebviewScreenBinding>() {
    companion object {
        val TAG: String = OffersWebViewFragment::class.java.canonicalName
        /**
         * Set in onDestroyView only while the error screen is showing. The next onCreate consumes
         * it once, and an event cache request clears it.
         */
        private var leftFromErrorScreenUrl: String? = null
        @SuppressLint("StaticFieldLeak") private var webView: WebView? = null

        /**
         * Does nothing when no web view is stored. Otherwise it clears the cache, including disk
         * files, before reloading.
         */
        fun invalidateWebView() {
            webView?.let {
                it.clearCache(true)
                reload()
            }
        }

        private fun reload() {
            // The current URL, which may be null, is mapped by the provider to an offers URL. If
            // webView is null, the safe call skips the load.
            val url = AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsOffersUrl(webView?.url).toString()
            webView?.loadUrl(url)
        }
    }

    /**
     * Assigned in onCreate. Reading it through getWebviewClient before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offersWebViewClient: OverrideUrlPluginConfig

    /**
     * Restores the standard screen mode and creates a keyboard visibility message. The shared
     * webView reference is left as it is.
     */
    override fun destroyWebViewInstance() {
        setSystemUIVisibility(appStandardScreenMode)
        UIEventMessage_UiUtility(UIEventMessageType.SYSTEM_KEYBOARD_VISIBILITY_UPDATED, 51)
    }

    override fun getAnalyticsTag(): String {
        return AnalyticsTags.Screens.OFFERS.getTag()
    }

    override fun getFailToLoadFragmentClass(): Class<out ErrorFragment> {
        return FailToLoadOnHomeScreenFragment::class.java
    }

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // Registered before replace and run only after the transaction commits, so the Offers tab
        // is selected once this fragment is in place.
        ft.runOnCommit {
            UIEventMessage_SelectBottomNavItem(UIEventMessageType.BOTTOM_NAVBAR_SELECT_OFFERS_TAB)
        }
        ft.replace(ViewIds.homeScreenChildContainer, this, TAG)
        return ft
    }

    override fun getWebViewInstance(): WebView? {
        return webView
    }

    override fun getWebviewClient(): WebViewClient {
        return offersWebViewClient
    }

    /**
     * Only a redirect to help is acted on, by creating an in-app browser message with the result
     * URL. Other results are ignored.
     */
    override fun handleWebViewFinishEventMessage(message: UIEventMessage_FinishWebView<*>) {
        when(message.getWebViewResult()) {
            WebViewResult.REDIRECTING_TO_HELP -> {
                UIEventMessage_InAppBrowserUrl(message.getWebResultUrl())
            }

            else -> {
                //no implementation
            }
        }
    }

    override fun hasErrorScreen(): Boolean {
        return super.hasErrorScreen()
    }


    fun loadUrl(urlStringBuilder: UrlBundleBuilder?) {
        // The error screen is cleared even when nothing loads afterwards, which happens with no
        // web view, a null builder or a null URL.
        clearErrorScreen()
        webView?.let {
            it.scrollTo(0,0)
            urlStringBuilder?.getUrl()?.also { url ->
                it.loadUrl(url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The client is built and initialised before super.onCreate, so it exists from that point
        // on.
        offersWebViewClient = OverrideUrlPluginConfig()
        offersWebViewClient.init()

        // On a first launch with no arguments, no saved state and no shared view, the root offers
        // page is loaded and super gets null. Otherwise a pending error-screen URL takes
        // precedence over existing arguments.
        if (arguments == null && savedInstanceState == null && getWebViewInstance() == null) {
            arguments = AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsRootOffersPageUrlData().getAsParameterBundle()
            super.onCreate(null)
        } else {
            if (leftFromErrorScreenUrl != null) {
                val urlData = AppDepComponent.getComponentDep().getOffersWebViewUrlDataProvider().getAsOffersWebViewUrlData(leftFromErrorScreenUrl!!)
                // Cleared straight after use so the stored URL is restored only once.
                leftFromErrorScreenUrl = null
                arguments = urlData.getAsParameterBundle()
            } else if (savedInstanceState == null) {
                // when first navigating to this view
                analyticsTagScreen()
            }

            super.onCreate(savedInstanceState)
        }
        // Applies in every branch.
        setHasShadedBackground(false)
    }

    override fun onDestroyView() {
        if (hasErrorScreen()) {
            // Captured before super.onDestroyView, while the error state is still known.
            leftFromErrorScreenUrl = webView?.url
        }
        super.onDestroyView()
    }

    @Subscribe
    fun onEventMessage(messageEvent: UIEventMessage_EventCacheRequestData) {
        addToUIEventQueue(messageEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Installed before super.onViewCreated and bound to this lifecycle.
        addSiblingViewsFocusabilityBlocker(lifecycle, view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setWebViewInstance(webView: WebView?) {
        // Writes the companion field, so later instances and invalidateWebView see this view.
        OffersWebViewFragment.webView = webView
    }

    override fun uiReadyToBeUpdated() {
        // Drains the whole queue. Each event, handled or not, is also passed to super.
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.getUIEventType()) {
                UIEventMessageType.EVENT_CACHE_REQUEST_DATA -> {
                    // Dropping any stored error URL stops a later onCreate from restoring it over
                    // the reloaded page.
                    leftFromErrorScreenUrl = null
                    AppDepComponent.getComponentDep().getEventCacheInterface().postEvents(this)
                    reload()
                }
                else -> {
                }
            }
            super.uiReadyToBeUpdated(uiEvent)
        }
    }
}
