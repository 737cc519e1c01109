/*
 * Extends PersistentCookieJar so that OkHttp cookies are both persisted and mirrored into the
 * Android WebView cookie store. Saving a response writes each cookie to the WebView and then to
 * the jar, then flushes. Loading for a request merges the jar's cookies with the ones the WebView
 * reports for that URL, and a WebView cookie replaces a jar cookie of the same name. Removing or
 * syncing cookies rebuilds the WebView store from the jar: it wipes everything, then re-adds each
 * jar cookie. These paths hold the jar's lock object, which CookieSyncManager also takes.
 */
package app.cookies;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import app.cookies2.CookieSet;

import cookies.PersistentCookieJar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import app.cookies.persistence.CookiePersistor;

public final class WebViewCookieJar extends PersistentCookieJar {
    private static final String COOKIE_DELIMITER = ";";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final String LOG_TAG = "c";
    private final CookieManager webViewCookieManager;

    public WebViewCookieJar(CookieSet cookieSet, CookiePersistor cookiePersistence) {
        super(cookieSet, cookiePersistence);
        this.webViewCookieManager = createWebViewCookieManager();
        // Flushes the WebView store once at construction.
        sync();
    }

    /**
     * Replays every jar cookie into the WebView; each addCookieToWebView call flushes, so n
     * cookies cause n flushes.
     */
    private void addCookiesToWebView() {
        Iterator<Cookie> it = getCookieIterator();
        while (it.hasNext()) {
            addCookieToWebView(it.next());
        }
    }

    private CookieManager createWebViewCookieManager() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance is turned on only when an instance is returned.
        if (cookieManager != null) {
            cookieManager.setAcceptCookie(true);
        }
        return cookieManager;
    }

    private String formatDomainForSetCookie(Cookie cookie) {
        String domain = cookie.domain();
        boolean isHttps = cookie.secure();
        return (isHttps ? "https://" : "http://") + domain;
    }

    private void removeWebViewCookies() {
        removeWebViewCookies(null);
    }

    /**
     * removeAllCookies reports its result through the callback; a null callback ignores it.
     */
    private void removeWebViewCookies(ValueCallback<Boolean> callback) {
        synchronized (getCookieLockObject()) {
            this.webViewCookieManager.removeAllCookies(callback);
        }
    }

    private void sync() {
        synchronized (getCookieLockObject()) {
            // flush writes the WebView's in-memory cookies to persistent storage.
            this.webViewCookieManager.flush();
        }
    }

    public void addCookieToWebView(Cookie savedCookie) {
        String cookieDomain = formatDomainForSetCookie(savedCookie);
        // The cookie's toString gives a Set-Cookie style string; expired cookies are then purged
        // and the store flushed.
        this.webViewCookieManager.setCookie(cookieDomain, savedCookie.toString());
        this.webViewCookieManager.removeExpiredCookie();
        sync();
    }

    @Override
    public void clear() {
        synchronized (getCookieLockObject()) {
            // The jar is cleared first, then the WebView store, and the result is flushed.
            super.clear();
            removeWebViewCookies();
            sync();
        }
    }

    /**
     * Splits the WebView's header, of the form a=1; b=2, on ';' and parses each piece against
     * httpUrl. Pieces that fail to parse are dropped. For an https URL each cookie is cloned
     * through CookieUtils.clone with its own domain and true.
     */
    public List<Cookie> convertCookieStringToCookieList(String webViewCookieString, HttpUrl httpUrl) {
        Cookie cookie;
        List<Cookie> cookies = new ArrayList<>();
        // A null or empty string gives an empty list.
        if (webViewCookieString != null && !webViewCookieString.isEmpty()) {
            for (String cookieString : webViewCookieString.split(";")) {
                Cookie parsedCookie = Cookie.parse(httpUrl, cookieString);
                if (parsedCookie != null && httpUrl.isHttps()) {
                    cookie = CookieUtils.clone(parsedCookie, parsedCookie.domain(), true);
                } else {
                    cookie = parsedCookie;
                }
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    public String getWebViewCookiesString(HttpUrl httpUrl) {
        String cookie;
        synchronized (getCookieLockObject()) {
            cookie = this.webViewCookieManager.getCookie(httpUrl.toString());
        }
        return cookie;
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        ArrayList<Cookie> combinedList;
        synchronized (getCookieLockObject()) {
            combinedList = new ArrayList<>(super.loadForRequest(url));
            String webViewCookieString = this.webViewCookieManager.getCookie(url.toString());
            List<Cookie> webViewCookieList = convertCookieStringToCookieList(webViewCookieString, url);
            // WebView cookies are collected apart from the list and appended at the end, so they
            // are matched only against jar cookies and never against one another.
            ArrayList<Cookie> webViewCookiesToAdd = new ArrayList<>(webViewCookieList.size());
            for (Cookie webViewCookie : webViewCookieList) {
                // WebView cookies replace jar cookies of the same name
                for (Cookie cookie : combinedList) {
                    if (cookie.name().equalsIgnoreCase(webViewCookie.name())) {
                        combinedList.remove(cookie);
                        // Breaking right after the removal stops the for-each loop before its
                        // iterator can see the changed list, which would otherwise throw
                        // ConcurrentModificationException.
                        break;
                    }
                }
                webViewCookiesToAdd.add(webViewCookie);
            }
            combinedList.addAll(webViewCookiesToAdd);
        }
        return combinedList;
    }

    @Override
    public void removeCookies(List<Cookie> cookies) {
        synchronized (getCookieLockObject()) {
            super.removeCookies(cookies);
            removeWebViewCookies();
            addCookiesToWebView();
        }
    }

    @Override
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> responseCookies) {
        synchronized (getCookieLockObject()) {
            String url = httpUrl.toString();
            for (Cookie cookie : responseCookies) {
                // Each cookie is set against the full request URL, using CookieUtils's string form
                // with a default SameSite.
                this.webViewCookieManager.setCookie(url, CookieUtils.toCookieStringWithDefaultSameSite(cookie));
            }
            super.saveFromResponse(httpUrl, responseCookies);
            sync();
        }
    }

    @Override
    public void syncCookies(List<Cookie> deleteTheseFromJar, List<Cookie> syncTheseWithJar) {
        synchronized (getCookieLockObject()) {
            super.syncCookies(deleteTheseFromJar, syncTheseWithJar);
            removeWebViewCookies();
            addCookiesToWebView();
        }
    }
}
