/*
 * Applies a fixed configuration to a WebView. It turns on JavaScript, file access, DOM storage and
 * multiple windows, sets content debugging from client constants, and accepts third-party cookies.
 * It also adds a focus-claiming touch listener, uses the legacy primary color as background and
 * selects a hardware layer. setupKeyboardFocusMode and setAccept3dPartyCookies can also be called
 * on their own.
 */
package app.webview;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calbeza.component.AppDepComponent;

import app.resources2.ColorResources;

public final class WebViewConfigurator {
    public final void setup(WebView webView) {
        setupWebViewSettings(webView);
        setupDebugMode();
        // The third-party cookie setting applies per WebView, so it must run for each instance
        // configured.
        setAccept3dPartyCookies(webView, true);
        setupOnTouchListener(webView);

        webView.setBackgroundColor(
                ContextCompat.getColor(
                        webView.getContext(),
                        ColorResources.legacyColorPrimary));

        // 2 = View.LAYER_TYPE_HARDWARE
        webView.setLayerType(2, null);
    }

    private final void setupDebugMode() {
        // This debugging flag is static and covers every WebView in the process, not just the one
        // being set up.
        WebView.setWebContentsDebuggingEnabled(
                AppDepComponent.getComponentDep().getClientConstantsInterface().getWebContentsDebuggingEnabled());
    }

    @SuppressLint({"ClickableViewAccessibility"})
    private final void setupOnTouchListener(WebView webView) {
        webView.setOnTouchListener((v, event) -> {
            // 0 = MotionEvent.ACTION_DOWN, 1 = MotionEvent.ACTION_UP
            int action = event.getAction();
            // On ACTION_DOWN an unfocused view claims focus. On ACTION_UP, performClick keeps
            // click and accessibility handling consistent. Returning false leaves the WebView's
            // own touch handling intact.
            if (action != 0) {
                if (action == 1) {
                    v.performClick();
                }
            } else if (!v.hasFocus()) {
                v.requestFocus();
                v.requestFocusFromTouch();
            }

            return false;
        });
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private final void setupWebViewSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        // When focus is requested, the WebView does not move focus to a node inside the page.
        settings.setNeedInitialFocus(false);
    }

    public final void setAccept3dPartyCookies(WebView webView, boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }

    public final void setupKeyboardFocusMode(WebView webView) {
        // Makes the view focusable in both touch and non-touch modes first, because focus requests
        // on a non-focusable view fail.
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        // 130 = View.FOCUS_DOWN
        webView.requestFocus(130);
        webView.requestFocusFromTouch();
    }
}
