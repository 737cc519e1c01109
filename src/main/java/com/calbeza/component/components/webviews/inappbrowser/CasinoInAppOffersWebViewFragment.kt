/*
 * Shows an offers web page as an overlay on the dialog container, with close and back buttons in a
 * top bar. The WebView lives in a companion field, so a recreated fragment gets the same instance
 * back through getWebViewInstance. Progress is forwarded only during the first page load, and that
 * flag is saved and restored with instance state. Finish events from the web page first pop this
 * entry when the orchestrator pipeline has completed, then act on the result. The back button is
 * hidden while the current URL equals the URL resolved from the arguments.
 */
package com.calbeza.component.components.webviews.inappbrowser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.calbeza.component.AppDepComponent
import com.calbeza.component.analytics.AnalyticsTags
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage
import com.calbeza.component.components.webviews.base.WebViewBaseFragment
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.UIEventMessageType
import app.ui.binding.CasinoInappOffersBinding
import app.error2.ErrorFragment
import app.error2.FailToLoadFragment
import org.greenrobot.eventbus.Subscribe
import app.resources2.ViewIds
import app.navigation.UiEvent
import urls.UrlResolver
import app.device2.InsetsPaddingListener
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import webview.InAppOffersWebClient
import webview.OfferUiEvent

class CasinoInAppOffersWebViewFragment : WebViewBaseFragment<CasinoInappOffersBinding>() {

    companion object {
        /**
         * Used both as the back-stack name and the fragment tag, so an inclusive pop by TAG
         * removes this entry and any entries above it; falls back to an empty string when
         * canonicalName is null.
         */
        val TAG = CasinoInAppOffersWebViewFragment::class.java.canonicalName ?: ""

        /**
         * Static, so every instance of this class shares one WebView, and it survives the fragment
         * being recreated.
         */
        @SuppressLint("StaticFieldLeak")
        private var webView: WebView? = null

        /**
         * Only one leading slash is stripped in handleRedirectToMembers, so "//a" becomes "/a".
         */
        const val SLASH = "/"

        /**
         * Static entry points of the close and back buttons (the view argument is unused).
         */
        @JvmStatic
        fun onCloseClicked(fragment: CasinoInAppOffersWebViewFragment, view: View?) = fragment.close()

        /**
         * Goes through onBackKeyPressed, so the base class gets the back press first and the
         * fragment closes only if it is not handled.
         */
        @JvmStatic
        fun onBackClicked(fragment: CasinoInAppOffersWebViewFragment, view: View?) {
            fragment.onBackKeyPressed()
        }
    }

    /**
     * Created and initialized in onCreate before super.onCreate runs, so getWebviewClient can
     * return it from then on.
     */
    private lateinit var client: InAppOffersWebClient
    /**
     * Set only on a fresh start in onViewStateRestored and compared with the WebView's current URL
     * to choose the back button's visibility.
     */
    private var initialUrl: String? = null
    /**
     * Never changed here, so getInjectLayout always returns 0.
     */
    private var injectLayout = 0
    /**
     * Stays true until a progress of 100 is reported; saved and restored across instance state.
     */
    private var isFirstProgressLoad = true

    enum class BundleKey {
        IS_FIRST_PROGRESS_LOAD
    }

    /**
     * Adds over the dialog container instead of replacing, with fades for enter, exit, pop enter
     * and pop exit.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        ft.addToBackStack(TAG)
            .setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .add(ViewIds.dialogContainer, this, TAG)
        return ft
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initFocusability()

        // Only with the FullScreenApp feature enabled does the top bar get an
        // InsetsPaddingListener; otherwise no insets listener is set on it.
        if (AppDepComponent.getComponentDep().isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.FullScreenApp)) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.casinoInAppOffersTopBar, InsetsPaddingListener(true, true, true, false, null))
        }

        binding.imageButtonClose.setOnClickListener {
            close()
        }

        binding.imageButtonBack.setOnClickListener {
            onBackKeyPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        client = InAppOffersWebClient()
        client.init()
        // Called before super.onCreate, together with the client setup.
        setHasShadedBackground(false)
        super.onCreate(savedInstanceState)
    }

    override fun getAnalyticsTag(): String {
        return AnalyticsTags.Screens.OFFERS.tag
    }

    /**
     * Receives OfferUiEvent from the EventBus and hands it to addToUIEventQueue instead of
     * touching views on the posting thread.
     */
    @Subscribe
    fun onEventMessage(event: OfferUiEvent) {
        addToUIEventQueue(event)
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): CasinoInappOffersBinding {
        return CasinoInappOffersBinding.inflate(inflater, container, false)
    }

    override fun setWebViewInstance(webView: WebView?) {
        Companion.webView = webView
    }

    /**
     * Forwards progress only for the first load; for example 30, 70 and 100 reach super, and
     * progress from any later navigation is dropped.
     */
    override fun onProgressChanged(newProgress: Int) {
        if (isFirstProgressLoad) {
            super.onProgressChanged(newProgress)
            if (newProgress == 100) isFirstProgressLoad = false
        }
    }

    override fun getInjectLayout() = injectLayout
    override fun getWebviewClient(): InAppOffersWebClient {
        return client
    }

    override fun getFailToLoadFragmentClass(): Class<out ErrorFragment> {
        return FailToLoadFragment::class.java
    }

    override fun getWebViewContainer(): FrameLayout {
        return binding.webviewLayout.webviewContainer
    }

    override fun getWebViewInstance(): WebView? {
        return webView
    }

    override fun uiReadyToBeUpdated(uiEventMessage: UiEvent) {
        if (uiEventMessage.uiEventType == UIEventMessageType.ON_WEBVIEW_PAGE_TITLE_UPDATED) {
            // INVISIBLE keeps the button's space in the layout; on any URL other than the initial
            // one the button is shown.
            binding?.imageButtonBack?.visibility = if (webView?.url == initialUrl) View.INVISIBLE else View.VISIBLE
        }
        super.uiReadyToBeUpdated(uiEventMessage)
    }

    override fun getWebViewProgressBar(): ProgressBar? {
        // Returns null while the fragment is not visible.
        return if (isVisible) {
            binding.webviewLayout.webviewProgressBar
        } else {
            null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(BundleKey.IS_FIRST_PROGRESS_LOAD.name, isFirstProgressLoad)
        // Marks the next load to come from history before the base class saves its state.
        setLoadFromHistory(true)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // A missing key reads as false.
            isFirstProgressLoad =
                savedInstanceState.getBoolean(BundleKey.IS_FIRST_PROGRESS_LOAD.name)
        } else {
            // Only on a fresh start is initialUrl resolved, from the arguments bundle.
            initialUrl = UrlResolver.getUrlToLoad(argumentsBundle)
        }
    }

    override fun handleWebViewFinishEventMessage(message: UIEventMessage_FinishWebView<*>) {
        // Pops immediately if the pipeline has completed, before the result is looked at;
        // CASINO_OFFERS_CLOSE then requests a second, asynchronous pop by TAG, and other results
        // do nothing more.
        handleClose()
        when(message.webViewResult){
            WebViewResult.REDIRECT_TO_MEMBERS -> message.webResultUrl?.let { handleRedirectToMembers(it) }
            WebViewResult.CASINO_OFFERS_CLOSE -> close()
            else -> Unit
        }
    }

    private fun close() {
        // Asynchronous pop, applied when the FragmentManager next runs its pending operations.
        parentFragmentManager.popBackStack(
            TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun setSystemUIVisibility(fullScreen: Int) {
        // do nothing
    }

    private fun handleClose(): Boolean {
        val fragmentManager = parentFragmentManager
        if (AppDepComponent.getComponentDep().orchestratorInterface.hasPipelineCompleted()) {
            // Runs synchronously; returns true only when the pipeline has completed, otherwise
            // nothing is popped and the result is false.
            fragmentManager.popBackStackImmediate(
                TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            return true
        }
        return false
    }

    private fun handleRedirectToMembers(url: String) {
        // An empty URL is ignored; "/promo" becomes "promo", and a URL without a leading slash is
        // used unchanged.
        if (url.isNotEmpty()) {
            val modifiedUrl =  if (url.startsWith(SLASH)) {
                url.substring(1) // remove first slash from string
            } else {
                url
            }
            // Builds the show-members-page message with the adjusted URL and true.
            UIEventMessage_ShowMembersPage(modifiedUrl, true)
        }
    }

    private fun initFocusability() {
        // Blocks focus on the views beside this fragment's root for as long as the lifecycle
        // allows, so key navigation stays inside the overlay.
        addSiblingViewsFocusabilityBlocker(
            lifecycle,
            binding.root.parent as View
        )
        // Focus moves to the close button only when this is the front fragment.
        if(isFrontFragment()) {
            binding.imageButtonClose.requestFocus()
        }
    }

    override fun onBackKeyPressed(): Boolean {
        val eventHandled = super.onBackKeyPressed()
        // When the base class does not handle the press, the fragment closes, so this method
        // always returns true.
        if (!eventHandled) {
            close()
            return true
        }
        return eventHandled
    }
}
