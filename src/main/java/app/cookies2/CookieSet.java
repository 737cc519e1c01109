/*
 * Iterable store of OkHttp cookies with bulk add, full or selective clearing, and a lock object.
 */
package app.cookies2;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieSet extends Iterable<Cookie> {
    
    void addAll(Collection<Cookie> cookies);
    
    void clear();
    
    void clear(Collection<Cookie> cookies);
    
    Object getCookieLockObject();
}
