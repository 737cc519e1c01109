/*
 * Installs a FactoryWebChromeClient on a WebView and supplies the routing for links opened in new
 * windows. For window.open, the chrome client creates a temporary WebView and gives it a
 * WebViewClientWrapper. On the temporary view's first URL load, the wrapper first asks the page's
 * own client. If that client declines, help links go to the in-app browser event, external links
 * go out through the utility interface when a VIEW intent is available, and anything else loads in
 * the parent WebView. The temporary view is then destroyed. All of the checks read their URLs from
 * the global AppDepComponent.
 */
package com.calbeza.component.components.webviews

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calbeza.component.AppDepComponent
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl

class WebChromeClientFactory {

    companion object {
        private const val BET365_TEST_SITE: String = "http://www.testsite.example"
    }

    interface FullScreenModeListener {
        fun onFullScreenModeChanged(isFullScreen: Boolean)
    }

    interface ProgressBarDelegate {
        fun onProgressChanged(newProgress: Int)
    }

/**
 * Support is judged by whether the utility interface reports an ACTION_VIEW intent for the fixed
 * test-site URL as available; that URL is used only as a probe.
 */
private fun isChromeTabsSupported(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(BET365_TEST_SITE)

        val supported = AppDepComponent.componentDep.utilityInterface.isIntentAvailable(intent)

    return supported
}

    private fun isExternalLink(url: String): Boolean {
        return AppDepComponent.componentDep.clientConstantsInterface.isExternalLink(url)
    }

private fun isHelpLink(url: String): Boolean {
    val currentURL = url
    val helpURL = Uri.parse(AppDepComponent.componentDep.clientConstantsInterface.getBaseHelpURL())
    val gameplayURL = Uri.parse(AppDepComponent.componentDep.clientConstantsInterface.getBaseResponsibleGamblingURL())
    val parsedURL = Uri.parse(currentURL)

    return if (parsedURL != null && parsedURL.getHost() != null) {
        parsedURL.getHost().equals(helpURL.getHost(), ignoreCase = true) ||
                parsedURL.getHost().equals(gameplayURL.getHost(), ignoreCase = true)
    } else false
}

    private fun launchInAppBrowserUrl(url: String)
    {
        // Only constructs the UIEventMessage_InAppBrowserUrl object; nothing else is done with it
        // here.
        UIEventMessage_InAppBrowserUrl(url)
    }


    public fun setupWebChromeClient(webView: WebView, webViewClient: android.webkit.WebViewClient, progressBarDelegate: ProgressBarDelegate?, onFullScreenRequestListener: FullScreenModeListener) {
        // The factory instance is passed in because the chrome client needs it to create the inner
        // WebViewClientWrapper.
        webView.webChromeClient = FactoryWebChromeClient(progressBarDelegate, this@WebChromeClientFactory, webViewClient, onFullScreenRequestListener)
    }

    //the wrapped client gets the first chance to handle a url opened in a new window
    inner class WebViewClientWrapper(
        private val tmpWebView: WebView,
        private val parentWebView: WebView,
        private val wrappedClient: WebViewClient
    ) : WebViewClient() {


            override fun shouldOverrideUrlLoading(view:WebView, request:WebResourceRequest):Boolean {
                val url = request.url.toString()
            val ret = true

            // The wrapped client is consulted with the parent WebView, so it decides as though the
            // link were opened in the parent page.
            if (!wrappedClient.shouldOverrideUrlLoading(parentWebView, request))
            {
                //help links opened from a non help page go to the in app browser
                if (isHelpLink(url) and  !isHelpLink(parentWebView.getUrl().orEmpty()))
                {
                    // A help link clicked from a non-help page opens in the app; the same link
                    // clicked from a help page falls through to the branches below.
                    launchInAppBrowserUrl(url)
                }
                //if chrome tabs is supported, open external url's requests with that
                else if (isChromeTabsSupported() && isExternalLink(url)) {
                    AppDepComponent.componentDep.utilityInterface.openExternalUrl(url)
                }
                else {
                    //reload the parent's current page, then load the requested url in it
                    parentWebView.clearHistory()
                    // parentWebView.url can be null, and orEmpty turns that into an empty-string
                    // load.
                    parentWebView.loadUrl(parentWebView.url.orEmpty())
                    parentWebView.loadUrl(url)
                }
            }
            //then destroy the temporary web view
            tmpWebView.destroy()
            // This always returns true, so the temporary WebView never loads the URL itself.
            return ret
            }
        }
    }
