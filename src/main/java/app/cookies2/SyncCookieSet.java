/*
 * Cookie store backed by a synchronized set of CookieKey wrappers, so a cookie with the same
 * identity replaces the old one instead of adding another. Every mutation holds the set itself,
 * the same object getCookieLockObject returns.
 */
package app.cookies2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

public class SyncCookieSet implements CookieSet {
    
    private Set<CookieKey> cookies;
    
    public SyncCookieSet() {
        cookies = Collections.synchronizedSet(new HashSet<>());
    }

    @Override
    public void addAll(Collection<Cookie> c) {
        
        // Holding the lock for the whole loop makes each batch appear at once to other holders of
        // the lock.
        synchronized (getCookieLockObject()) {
        
            //we purposefully remove each item (and then re-add it) because otherwise any existing expiry time will not be updated
            for(CookieKey k : CookieKey.decorateAll(c)) {
                cookies.remove(k);
                cookies.add(k);
            }
        }
    }

    @Override
    public void clear() {

        synchronized (getCookieLockObject()) {
            
            cookies.clear();
        }
    }

    @Override
    public void clear(Collection<Cookie> c) {
        
        synchronized (getCookieLockObject()) {
            for (CookieKey k : CookieKey.decorateAll(c)) {
                cookies.remove(k);
            }
        }
    }

    /**
     * This set is also the monitor Collections.synchronizedSet uses internally, so outside code
     * holding it excludes every set operation.
     */
    @Override
    public Object getCookieLockObject() {
        return cookies;
    }

    @Override
    public Iterator<Cookie> iterator() {
        // The iterator is not synchronized; callers need to hold getCookieLockObject while
        // iterating, as Collections.synchronizedSet requires.
        return new CookieIterator();
    }

    public class CookieIterator implements Iterator<Cookie> {

        private Iterator<CookieKey> iterator;

        public CookieIterator() {
            this.iterator = cookies.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Cookie next() {
            return iterator.next().getCookie();
        }

        @Override
        public void remove() {
            // Removes the underlying key, so the cookie leaves the set.
            iterator.remove();
        }
    }
}
