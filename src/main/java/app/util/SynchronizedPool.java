/*
 * Runs every acquire and release of the ObjectPool under one lock object per pool, so these calls
 * happen one at a time across threads.
 */
package app.util;

import app.pool2.ObjectPool;

/*
 * Pool whose acquire and release calls are guarded by a shared lock.
 */
public class SynchronizedPool<T> extends ObjectPool<T> {
    public final Object lock;

    public SynchronizedPool(int size) {
        super(size, 1);
        this.lock = new Object();
    }

    @Override
    public boolean release(T t) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(t);
        }
        return release;
    }

    @Override
    public T acquire() {
        T acquire;
        synchronized (this.lock) {
            acquire = (T) super.acquire();
        }
        return acquire;
    }
}
