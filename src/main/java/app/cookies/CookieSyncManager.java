/*
 * Keeps one app-wide cookie jar, which persists cookies and mirrors them into the WebView, and
 * offers operations to prune cookies, move them to other domains and copy them into the java.net
 * cookie handler. The constructor builds the jar over CookiePersistence and a SyncCookieSet, then
 * installs an accept-all java.net CookieManager as the process-wide default handler, so
 * HttpURLConnection traffic goes through it. Each jar operation here holds the jar's lock object
 * and reads cookies through getCookies, which removes expired cookies as a side effect. Nested
 * calls such as regenerateGstkCookie into clearCookies take the same monitor again, which Java
 * allows because monitors are reentrant.
 */
package app.cookies;

import android.content.Context;

import app.cookies2.SyncCookieSet;

import cookies.PersistentCookieJar;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import app.cookies.persistence.CookiePersistence;

public class CookieSyncManager {
    private static final String TAG = "b";
    /**
     * Created lazily by getInstance under the class lock; the Context from the first call is the
     * one the instance is built with.
     */
    private static CookieSyncManager sharedInstance;
    private WebViewCookieJar cookieJar;
    private CookieManager cookieManager;

    private CookieSyncManager(Context context) {
        CookiePersistence cookieDb = new CookiePersistence(context);
        SyncCookieSet cookieSet = new SyncCookieSet();
        this.cookieJar = new WebViewCookieJar(cookieSet, cookieDb);
        // A null store makes java.net use its default in-memory store, and ACCEPT_ALL keeps every
        // cookie regardless of origin.
        this.cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        // Replaces the JVM-wide default handler, so this runs only once for the singleton.
        CookieHandler.setDefault(this.cookieManager);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; the context is ignored
     * on every later call.
     */
    public static synchronized CookieSyncManager getInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CookieSyncManager(context);
        }
        return sharedInstance;
    }

    public void clearCookies() {
        synchronized (this.cookieJar.getCookieLockObject()) {
            this.cookieJar.clear();
        }
    }

    /**
     * Names are matched case-insensitively. A cookie that matches two of the given names is queued
     * twice. With no names, removeCookies still runs with an empty list, and on WebViewCookieJar
     * that rewrites the WebView store.
     */
    public void clearCookies(String... names) {
        synchronized (this.cookieJar.getCookieLockObject()) {
            List<Cookie> cookies = getCookies();
            List<Cookie> cookiesToRemove = new ArrayList<>();
            for (String name : names) {
                for (Cookie cookie : cookies) {
                    if (cookie.name().equalsIgnoreCase(name)) {
                        cookiesToRemove.add(cookie);
                    }
                }
            }
            this.cookieJar.removeCookies(cookiesToRemove);
        }
    }

    public CookieJar getCookieJar() {
        return this.cookieJar;
    }

    /**
     * Splits the jar's cookies into valid and expired ones and returns a new list of the valid
     * ones. Expired cookies are deleted only after the walk, so the jar is not changed while its
     * iterator is open.
     */
    public List<Cookie> getCookies() {
        List<Cookie> validCookies;
        synchronized (this.cookieJar.getCookieLockObject()) {
            Iterator<Cookie> cookieIterator = this.cookieJar.getCookieIterator();
            validCookies = new ArrayList<>();
            ArrayList<Cookie> expiredCookies = new ArrayList<>();
            while (cookieIterator.hasNext()) {
                Cookie next = cookieIterator.next();
                if (PersistentCookieJar.isCookieExpired(next)) {
                    expiredCookies.add(next);
                } else {
                    validCookies.add(next);
                }
            }
            // Skipped when nothing has expired, because removeCookies on WebViewCookieJar wipes
            // and rebuilds the whole WebView store.
            if (!expiredCookies.isEmpty()) {
                this.cookieJar.removeCookies(expiredCookies);
            }
        }
        return validCookies;
    }

    /**
     * Copies the first non-expired jar cookie whose name matches, ignoring case, into the java.net
     * store; if none matches, nothing is added. getCookies returns a snapshot, so walking it needs
     * no lock.
     */
    public void giveCookieTo_HttpUrlConnection_CookieHandler(String cookieName) {
        Cookie foundCookie = null;
        Iterator<Cookie> it = getCookies().iterator();
        while (true) {
            if (it.hasNext()) {
                Cookie nextCookie = it.next();
                if (nextCookie.name().equalsIgnoreCase(cookieName)) {
                    foundCookie = nextCookie;
                    break;
                }
            } else {
                break;
            }
        }
        if (foundCookie != null) {
            HttpCookie httpCookie = CookieUtils.asHttpCookie(foundCookie);
            // The null URI adds the cookie to the store without tying it to any URI.
            this.cookieManager.getCookieStore().add(null, httpCookie);
        }
    }

    /**
     * Derives a gstk cookie from the first pstk cookie in the jar. Any gstk cookies in the jar are
     * removed, and the new cookie is written to the WebView store through addCookieToWebView
     * rather than added to the jar.
     */
    public void regenerateGstkCookie() {
        Cookie gstkCookie;
        synchronized (this.cookieJar.getCookieLockObject()) {
            Cookie pstkCookie = null;
            Iterator<Cookie> it = getCookies().iterator();
            while (true) {
                if (it.hasNext()) {
                    Cookie nextCookie = it.next();
                    if (nextCookie.name().equalsIgnoreCase("pstk")) {
                        pstkCookie = nextCookie;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (pstkCookie != null) {
                gstkCookie = CookieUtils.generateGstkFromPstk(pstkCookie);
            } else {
                gstkCookie = null;
            }
            // If there is no pstk cookie, or the derivation returns null, existing gstk cookies
            // are left in place.
            if (gstkCookie != null) {
                clearCookies("gstk");
                this.cookieJar.addCookieToWebView(gstkCookie);
            }
        }
    }

    /**
     * Moves cookies with the given name onto the root domain of domain. Both the WebView's cookies
     * for httpUrl and the jar's cookies are used. The originals go in listToRemove and their
     * clones in listToAdd, and the jar then swaps them and rebuilds the WebView store.
     */
    public void syncCookie(String name, String domain, HttpUrl httpUrl) {
        synchronized (this.cookieJar.getCookieLockObject()) {
            String rootDomain = CookieUtils.rootDomain(Cookie.Companion, domain);
            List<Cookie> listToAdd = new ArrayList<>();
            List<Cookie> listToRemove = new ArrayList<>();
            // With a null httpUrl only jar cookies are moved.
            if (httpUrl != null) {
                String webviewCookie = this.cookieJar.getWebViewCookiesString(httpUrl);
                for (Cookie cookie : this.cookieJar.convertCookieStringToCookieList(webviewCookie, httpUrl)) {
                    if (cookie.name().equalsIgnoreCase(name)) {
                        listToAdd.add(CookieUtils.clone(cookie, rootDomain));
                        listToRemove.add(cookie);
                    }
                }
            }
            for (Cookie storedCookie : getCookies()) {
                // Cookies already on the root domain are skipped, so repeated calls do not clone
                // them again.
                if (storedCookie.name().equalsIgnoreCase(name) && !storedCookie.domain().equalsIgnoreCase(rootDomain)) {
                    listToAdd.add(CookieUtils.clone(storedCookie, rootDomain));
                    listToRemove.add(storedCookie);
                }
            }
            this.cookieJar.syncCookies(listToRemove, listToAdd);
        }
    }

    /**
     * Moves every jar cookie whose domain contains the root of domainFrom. A cookie on its root
     * domain is cloned onto the root of domainTo. Any other cookie is cloned through the
     * three-argument clone with domainFrom and domainTo.
     */
    public void syncCookies(String domainFrom, String domainTo) {
        synchronized (this.cookieJar.getCookieLockObject()) {
            String rootDomain = CookieUtils.rootDomain(Cookie.Companion, domainFrom);
            List<Cookie> cookies = getCookies();
            List<Cookie> cookiesToAdd = new ArrayList<>();
            List<Cookie> cookiesToDelete = new ArrayList<>();
            for (Cookie cookie : cookies) {
                // contains is a substring test, so subdomains of the root also match.
                if (cookie.domain().contains(rootDomain)) {
                    String rootDomainTo = CookieUtils.rootDomain(Cookie.Companion, domainTo);
                    Cookie clonedCookie = CookieUtils.isOnRootDomain(cookie) ? CookieUtils.clone(cookie, rootDomainTo) : CookieUtils.clone(cookie, domainFrom, domainTo);
                    cookiesToAdd.add(clonedCookie);
                    cookiesToDelete.add(cookie);
                }
            }
            this.cookieJar.syncCookies(cookiesToDelete, cookiesToAdd);
        }
    }
}
