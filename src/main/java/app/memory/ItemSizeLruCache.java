package app.memory;

import c9.g_2;

import com.bumptech.glide.load.engine.f_2;

import i8.i_2;

public class ItemSizeLruCache
        extends g_2
        implements ResourceCacheCallbacks {

    public ResourceCacheCallbacks.EvictionListener listener;

    @Override
    public int b(Object item) {
        i_2 resource = (i_2) item;
        // A null item counts as 1 unit; otherwise the size is whatever b() reports for the
        // resource.
        return resource == null ? 1 : resource.b();
    }

    // Hands an evicted resource to the listener.
    @Override
    public void c(Object key,
                  Object item) {
        i_2 resource = (i_2) item;
        // Does nothing when no listener is set or the item is null. A set listener must be an f_2,
        // or the cast throws ClassCastException.
        if (listener != null && resource != null) {
            ((f_2) listener).e.a(resource, true);
        }
    }

    /**
     * @param size The maximum size of the cache, the units of which should be consistent with the
     *             units returned by {@link #b(Object)}.
     */
    public ItemSizeLruCache(long size) {
        super(size);
    }
}
