/*
 * Extends OkHttp's CookieJar with clearing all cookies or session cookies, and with removing or
 * replacing given cookies.
 */
package cookies;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;

public interface SessionCookieJar extends CookieJar {

    void clear();

    void clearSession();

    void removeCookies(List<Cookie> oldCookies);

    void syncCookies(List<Cookie> oldCookies, List<Cookie> newCookies);
}
