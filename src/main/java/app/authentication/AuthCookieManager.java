/*
 * Reads, filters and deletes authentication cookies held by the app-wide CookieSyncManager store.
 * Every query fetches a fresh cookie list from that store, so nothing is cached between calls and
 * results follow the store's current order. Session cookies are those named gstk or pstk whose
 * value ends in "003" or "004". Token getters return the value of the first match, or null when
 * nothing matches. The aaat cookie carries several "&"-separated key=value entries that are parsed
 * on each lookup.
 */
package app.authentication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cookies.CookieSyncManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class AuthCookieManager {
    private static final String SESSION_003 = "003";
    private static final String SESSION_004 = "004";
    private static final String APS03 = "aps03";
    private static final String SESSION_GSTK = "gstk";
    private static final String SESSION_PSTK = "pstk";

    /**
     * True whenever the aaat cookie has a "un" entry, even an empty one: "un=" splits into "un"
     * and "", which still gives two tokens.
     */
    public boolean hasUsernameCookie() {
        return AAATCookieValueForKey("un") != null;
    }

    public String deviceID() {
        return AAATCookieValueForKey("di");
    }

    /**
     * Returns the first gstk or pstk session cookie whose value ends in "004", in store order, or
     * null when there is none.
     */
    public String get04SessionToken() {
        return getFirstValue(get04SessionCookie());
    }

    /**
     * Same as the 004 lookup but only for the pstk name, and values ending in either "003" or
     * "004" are accepted.
     */
    public String getPstkSessionToken() {
        return getFirstValue(getAllSessionPstkCookies());
    }

    /**
     * Starts from the full session list, so the name must already be gstk or pstk. Of the two
     * suffixes, only "004" is kept here.
     */
    public List<Cookie> get04SessionCookie() {
        List<Cookie> cookies = getAllSessionCookies();
        List<Cookie> returnCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            if (cookie.value().endsWith(SESSION_004))
                returnCookies.add(cookie);
        }

        return returnCookies;
    }

    /**
     * Takes the first match in store order, with no preference between gstk and pstk or between
     * 003 and 004.
     */
    public String getAnySessionToken() {
        return getFirstValue(getAllSessionCookies());
    }

    /**
     * Matches by name alone, with no check on the value's suffix.
     */
    public List<Cookie> getAps03Cookies() {
        List<Cookie> cookies = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).getCookies();
        List<Cookie> returnCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            if (cookie.name().equals(APS03))
                returnCookies.add(cookie);
        }

        return returnCookies;
    }

    public void syncPSTKCookie(String value, HttpUrl httpUrl) {
        CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).syncCookie(SESSION_PSTK, value, httpUrl);
    }

    public void syncCookies(String value, String name) {
        CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).syncCookies(value, name);
    }

    /**
     * Deletes the session cookies, then aaat, then aps03. Each step reads the store again.
     */
    public void removeAllAuthCookies() {
        removeAllSessionCookies();
        removeAAATCookie();
        removeAps03Cookie();
    }

    public void removeAps03Cookie() {
        CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).clearCookies(APS03);
    }

    /**
     * Passes all matched names in one clearCookies call, and makes no call when nothing matched.
     */
    private synchronized void removeAllSessionCookies() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext());
        List<Cookie> sessionsCookies = getAllSessionCookies();
        if (sessionsCookies != null) {
            List<String> cookieNames = new ArrayList<>();
            for (Cookie cookie : sessionsCookies) {
                cookieNames.add(cookie.name());
            }
            if (!cookieNames.isEmpty())
                cookieSyncManager.clearCookies(cookieNames.toArray(new String[cookieNames.size()]));
        }

    }

    /**
     * Same removal pattern as removeAllSessionCookies, limited to cookies whose value ends in
     * "004".
     */
    public synchronized void remove04SessionCookies() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext());
        List<Cookie> sessionsCookies = get04SessionCookie();
        if (sessionsCookies != null) {
            List<String> cookieNames = new ArrayList<>();
            for (Cookie cookie : sessionsCookies) {
                cookieNames.add(cookie.name());
            }
            if (!cookieNames.isEmpty())
                cookieSyncManager.clearCookies(cookieNames.toArray(new String[cookieNames.size()]));
        }
    }

    private String getFirstValue(List<Cookie> cookies) {
        // An empty list yields null rather than an exception.
        return cookies.isEmpty() ? null : cookies.get(0).value();
    }

    private List<Cookie> getAllSessionCookies() {
        List<Cookie> cookies = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).getCookies();
        List<Cookie> sessionCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            // Example: a cookie named "pstk" with value "abc004" is kept, while "gstk" with
            // "abc005" or "other" with "abc003" is dropped.
            if ((cookie.name().equals(SESSION_GSTK) || cookie.name().equals(SESSION_PSTK))
                    && (cookie.value().endsWith(SESSION_003) || cookie.value().endsWith(SESSION_004))) {
                sessionCookies.add(cookie);
            }
        }

        return sessionCookies;
    }

    private List<Cookie> getAllSessionPstkCookies() {
        List<Cookie> cookies = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).getCookies();
        List<Cookie> sessionCookies = new ArrayList<>();

        for (Cookie cookie : cookies) {
            if (cookie.name().equals(SESSION_PSTK)
                    && (cookie.value().endsWith(SESSION_003) || cookie.value().endsWith(SESSION_004))) {
                sessionCookies.add(cookie);
            }
        }

        return sessionCookies;
    }

    /**
     * Only the first aaat cookie found is looked up, and it is cleared by its name.
     */
    public void removeAAATCookie() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext());

        Cookie aaatCookie = AAATCookie();

        if (aaatCookie != null) {
            cookieSyncManager.clearCookies(aaatCookie.name());
        }
    }

    private Cookie AAATCookie() {
        List<Cookie> cookies = CookieSyncManager.getInstance(Authentication.getDep().getApplicationContext()).getCookies();

        for (Cookie cookie : cookies) {
            if (cookie.name().equals("aaat"))
                return cookie;
        }

        return null;
    }

    /**
     * Example: the value "un=x&di=y=z" maps "un" to "x" and "di" to "y=z", because the limit of 2
     * keeps later "=" signs in the value. A part without "=" is skipped, and when a key repeats
     * the later entry wins. Returns null when there is no aaat cookie or the key is absent.
     */
    private String AAATCookieValueForKey(String key) {
        Map<String, String> values = new HashMap<>();
        String keyValue = null;

        Cookie cookie = AAATCookie();
        if (cookie != null) {
            String[] aaatParts = cookie.value().split("&");

            for (String part : aaatParts) {
                String[] tokens = part.split("=", 2);
                if (tokens.length == 2)
                    values.put(tokens[0], tokens[1]);
            }
        }

        if (values.containsKey(key)) keyValue = values.get(key);

        return keyValue;
    }
}
