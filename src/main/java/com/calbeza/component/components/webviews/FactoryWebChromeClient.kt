package com.calbeza.component.components.webviews

import android.os.Message
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calbeza.component.AppDepComponent

class FactoryWebChromeClient(val progressBarDelegate: WebChromeClientFactory.ProgressBarDelegate?, val factory:WebChromeClientFactory,val webViewClient:WebViewClient,val onFullScreenRequestListener: WebChromeClientFactory.FullScreenModeListener): WebChromeClient() {

    /**
     * Callback function
     * Enables the functionality for window.open()
     * @param webView WebView
     * @param isDialog Boolean
     * @param isUserGesture Boolean
     * @param resultMsg Message
     * @return Boolean
     */
    override fun onCreateWindow(webView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // window.open() gets a throwaway WebView, whose client sends the URL to the parent or to
        // another handler.
        val tmpWebView = WebView(webView.context)
        tmpWebView.webViewClient = factory.WebViewClientWrapper(tmpWebView,webView,webViewClient)
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = tmpWebView
        // Passes the new view back to the requesting page. Returning true reports that a window
        // was created.
        resultMsg.sendToTarget()
        return true
    }

    /**
     * Allow geolocation for the app's own pages without asking user to accept or reject,
     * external origins are denied
     * @param origin String
     * @param callback Callback
     */
    override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
        val allowed = !AppDepComponent.componentDep.clientConstantsInterface.isExternalLink(origin)
        // retain is false, so the choice is not remembered and each request asks again.
        callback.invoke(origin, allowed, false)
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        // The listener is told after the base class has hidden the view.
        onFullScreenRequestListener.onFullScreenModeChanged(false)
    }

    /**
     * Forwards the loading progress of the page to the progress bar delegate
     *
     * @param view WebView
     * @param newProgress Int
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressBarDelegate?.onProgressChanged(newProgress)

    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        super.onShowCustomView(view, callback)
        callback.onCustomViewHidden()
        onFullScreenRequestListener.onFullScreenModeChanged(true)
    }
}
