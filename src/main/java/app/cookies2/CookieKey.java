/*
 * Wraps an OkHttp cookie so sets treat two cookies as the same when name, domain, path, secure and
 * hostOnly match, ignoring value and expiry.
 */
package app.cookies2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public class CookieKey {
    
    private Cookie cookie;
    
    public CookieKey(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * One key per cookie in input order, duplicates included.
     */
    public static List<CookieKey> decorateAll(Collection<Cookie> cookies) {
        
        final List<CookieKey> decoratedCookies = new ArrayList<>(cookies.size());

        for(Cookie c : cookies)
            decoratedCookies.add(new CookieKey(c));

        return decoratedCookies;
    }

    /**
     * A newer cookie with the same identity equals the stored one, which lets SyncCookieSet
     * replace it.
     */
    @Override
    public boolean equals(Object o) {

        if(!(o instanceof CookieKey))
            return false;

        final CookieKey key = (CookieKey) o;

        return key.cookie.name().equals(cookie.name())
            && key.cookie.domain().equals(cookie.domain())
            && key.cookie.path().equals(cookie.path())
            && key.cookie.secure() == cookie.secure()
            && key.cookie.hostOnly() == cookie.hostOnly();
    }

    public Cookie getCookie() {
        return cookie;
    }

    /**
     * Uses the same five fields as equals; two cookies differing only in value hash alike.
     */
    @Override
    public int hashCode() {
        int hashCode = 17;

        hashCode = 31 * hashCode + cookie.name().hashCode();
        hashCode = 31 * hashCode + cookie.domain().hashCode();
        hashCode = 31 * hashCode + cookie.path().hashCode();
        hashCode = 31 * hashCode + (cookie.secure() ? 0 : 1);
        hashCode = 31 * hashCode + (cookie.hostOnly() ? 0 : 1);

        return hashCode;
    }

    @Override
    public String toString() {
        return cookie.toString();
    }
}
