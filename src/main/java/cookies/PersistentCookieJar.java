package cookies;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import app.cookies.persistence.CookiePersistor;
import app.cookies2.CookieSet;

/**
 * Keeps an in-memory cache in front of a persistor. Every change updates both while holding the
 * cache's lock object, so they change together.
 */
public class PersistentCookieJar implements SessionCookieJar {

    //In-memory cache of the cookies, filled from the persistor on creation.
    private CookieSet cache;

    //Interface to persist the cookies.
    private CookiePersistor persistor;

    public PersistentCookieJar(CookieSet cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;

        // The cache starts with everything the persistor holds, so cookies from earlier runs are
        // available on the first request.
        this.cache.addAll(persistor.loadAll());
    }


    /**
     * For each cookie inside the Response, this method should store them.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (getCookieLockObject()) {
            cache.addAll(cookies);//For internal store.
            persistor.saveAll(cookies);
        }
    }

    /**
     * Returns the cached cookies that match the url, removing the expired ones from the cache and the persistor.
     */
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        synchronized (getCookieLockObject()) {
            List<Cookie> expiredCookies = new ArrayList<>();
            List<Cookie> validCookies = new ArrayList<>();

            // This iterator belongs to the cache and is used with remove, so the loop must stay
            // inside the lock.
            Iterator<Cookie> iterator = getCookieIterator();

            while (iterator.hasNext()) {
                Cookie currentCookie = iterator.next();

                // Expired cookies are pruned even when they do not match url, so each request
                // cleans the whole cache.
                if (isCookieExpired(currentCookie)) {
                    expiredCookies.add(currentCookie);
                    iterator.remove();
                    continue;
                }
                if (currentCookie.matches(url)) {
                    validCookies.add(currentCookie);
                }
            }

            if (!expiredCookies.isEmpty()) {
                // This also removes the cookies from the persistor. It re-enters the same lock,
                // which Java synchronized blocks allow.
                removeCookies(expiredCookies);
            }
            return validCookies;
        }
    }


    /*** Clear the store and persistor of the cookies.
     *
     */
    @Override
    public void clear() {
        synchronized (getCookieLockObject()) {
            cache.clear();
            persistor.clear();
        }
    }

    /*** Removes cookies from the cache and the persistor.
     */
    @Override
    public void removeCookies(List<Cookie> oldCookies) {
        synchronized (getCookieLockObject()) {
            cache.clear(oldCookies);
            persistor.removeAll(oldCookies);
        }
    }


    /**
     * Replaces the old cookies with the new ones in the cache and the persistor.
     */
    @Override
    public void syncCookies(List<Cookie> oldCookies, List<Cookie> newCookies) {
        synchronized (getCookieLockObject()) {
            cache.clear(oldCookies);
            persistor.removeAll(oldCookies);
            cache.addAll(newCookies);
            persistor.saveAll(newCookies);
        }
    }


    /**
     * Clear all the session cookies inside the Jar.
     */
    @Override
    public void clearSession() {
        // Rebuilds the cache from the persistor, so only persisted cookies remain. The persistor
        // itself is left unchanged.
        synchronized (getCookieLockObject()) {
            cache.clear();
            cache.addAll(persistor.loadAll());
        }
    }


    /*** Returns the current Iterator from the inner cache.
     */
    public Iterator<Cookie> getCookieIterator() {
        return cache.iterator();
    }

    /**
     * Returns the LockObject used on the cookie cache.
     */
    public Object getCookieLockObject() {
        return cache.getCookieLockObject();
    }


    /*** Verifies if the cookies are expired.
     *
     * @return true if the cookie is already expired, otherwise false.
     */
    public static boolean isCookieExpired(Cookie cookie) {
        // Compared with wall-clock milliseconds. A cookie that expires at exactly the current
        // millisecond is still valid.
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
