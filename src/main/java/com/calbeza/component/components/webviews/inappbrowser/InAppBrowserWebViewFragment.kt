/*
 * Shows any URL in an in-app browser overlay on the dialog container, with a title bar and a
 * single close button. It follows the same pattern as the offers fragment: a companion-held
 * WebView, an EventBus subscriber feeding the UI event queue, and progress forwarded only during
 * the first load, with that flag kept across instance state. Title-update events set the title
 * text. Finish events pop this entry when the orchestrator pipeline has completed, and only a
 * members-page redirect is acted on.
 */
package com.calbeza.component.components.webviews.inappbrowser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.members_menu.UIEventMessage_ShowMembersPage
import com.calbeza.component.components.webviews.base.WebViewBaseFragment
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.components.webviews.uiEvents.UIEventMessage_FinishWebView
import com.calbeza.component.uiEvents.UIEventMessageType
import app.ui.binding.InAppBrowserLayoutBinding
import app.error2.ErrorFragment
import app.error2.FailToLoadFragment
import org.greenrobot.eventbus.Subscribe
import app.resources2.ViewIds
import app.navigation.UiEvent
import app.device2.LifecycleUtilsKt.addSiblingViewsFocusabilityBlocker
import webview.InAppOffersWebClient
import webview.OfferUiEvent

class InAppBrowserWebViewFragment : WebViewBaseFragment<InAppBrowserLayoutBinding>() {

    companion object {
        /**
         * Used both as back-stack name and fragment tag, so an inclusive pop by TAG removes this
         * entry and anything above it; falls back to an empty string when canonicalName is null.
         */
        val TAG = InAppBrowserWebViewFragment::class.java.canonicalName ?: ""

        /**
         * Separate from the offers fragment's field, shared by every instance of this class and
         * kept across recreation.
         */
        @SuppressLint("StaticFieldLeak")
        private var webView: WebView? = null

        /**
         * Only one leading slash is stripped in handleRedirectToMembers.
         */
        const val SLASH = "/"
    }

    /**
     * Set in onCreate before super.onCreate, so getWebviewClient can return it from then on.
     */
    private lateinit var client: InAppOffersWebClient
    /**
     * True until a progress of 100 is reported.
     */
    private var isFirstProgressLoad = true

    enum class BundleKey {
        IS_FIRST_PROGRESS_LOAD
    }

    /**
     * The two-argument setCustomAnimations sets only enter and exit fades, so popping runs no
     * animation.
     */
    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction{
        ft.addToBackStack(TAG)
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .add(ViewIds.dialogContainer, this, TAG)
        return ft
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageButtonClose.setOnClickListener {
            close()
        }
        // Takes the parent from the view passed to onViewCreated.
        initFocusability(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        client = InAppOffersWebClient()
        client.init()
        super.onCreate(savedInstanceState)
    }

    @Subscribe
    fun onEventMessage(event: OfferUiEvent) {
        addToUIEventQueue(event)
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): InAppBrowserLayoutBinding {
        return InAppBrowserLayoutBinding.inflate(inflater, container, false)
    }

    override fun setWebViewInstance(webView: WebView?) {
        Companion.webView = webView
    }

    /**
     * Only the first load's progress reaches super; for example, after 100 any later navigation's
     * progress is dropped.
     */
    override fun onProgressChanged(newProgress: Int) {
        if (isFirstProgressLoad) {
            super.onProgressChanged(newProgress)
            if (newProgress == 100) isFirstProgressLoad = false
        }
    }

    /**
     * This fragment always reports 0.
     */
    override fun getInjectLayout(): Int = 0
    override fun getWebviewClient(): InAppOffersWebClient {
        return client
    }

    override fun getFailToLoadFragmentClass(): Class<out ErrorFragment> {
        return FailToLoadFragment::class.java
    }

    override fun getWebViewContainer(): FrameLayout {
        return binding.webViewLayout.webviewContainer
    }

    override fun getWebViewInstance(): WebView? {
        return webView
    }

    override fun uiReadyToBeUpdated(uiEventMessage: UiEvent) {
        if (uiEventMessage.uiEventType == UIEventMessageType.ON_WEBVIEW_PAGE_TITLE_UPDATED) {
            // The event is cast to OfferUiEvent to read its title.
            updateTitle((uiEventMessage as OfferUiEvent).title)
        }
        super.uiReadyToBeUpdated(uiEventMessage)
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
            // A missing key reads as false; nothing else is restored here.
            isFirstProgressLoad =
                savedInstanceState.getBoolean(BundleKey.IS_FIRST_PROGRESS_LOAD.name)
        }
    }

    override fun handleWebViewFinishEventMessage(message: UIEventMessage_FinishWebView<*>) {
        // Pops immediately if the pipeline has completed; then only REDIRECT_TO_MEMBERS is
        // handled, with its URL possibly null.
        handleClose()
        when(message.webViewResult){
            WebViewResult.REDIRECT_TO_MEMBERS -> handleRedirectToMembers(message.webResultUrl)
            else -> Unit
        }
    }

    private fun close() {
        // Asynchronous, inclusive pop by TAG.
        parentFragmentManager.popBackStack(
            TAG,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    private fun handleClose(): Boolean {
        if (AppDepComponent.getComponentDep().orchestratorInterface.hasPipelineCompleted()) {
            // Synchronous pop; the method returns true only in this branch.
            parentFragmentManager.popBackStackImmediate(
                TAG,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            return true
        }
        return false
    }

    private fun handleRedirectToMembers(url: String?) {
        // Null and empty URLs return early; "/promo" becomes "promo".
        if (url.isNullOrEmpty()) return
        val modifiedUrl =  if (url.startsWith(SLASH)) {
            url.substring(1) // remove first slash from string
        } else {
            url
        }
        // Builds the show-members-page message with the adjusted URL and true.
        UIEventMessage_ShowMembersPage(modifiedUrl, true)
    }

    private fun initFocusability(view: View) {
        // Blocks focus on sibling views for the lifecycle; focus goes to the close button only
        // when this is the front fragment.
        addSiblingViewsFocusabilityBlocker(
            lifecycle,
            view.parent as View
        )
        if(isFrontFragment()) {
            binding.imageButtonClose.requestFocus()
        }
    }

    override fun onBackKeyPressed(): Boolean {
        val eventHandled = super.onBackKeyPressed()
        // If the base class leaves the press unhandled, the fragment closes, so this always
        // returns true.
        if (!eventHandled) {
            close()
            return true
        }
        return eventHandled
    }

    private fun updateTitle(title: String?) {
        // A null title clears the text instead of leaving the previous one.
        binding.txtViewTitleInAppBrowser.text = title ?: ""
    }
}
