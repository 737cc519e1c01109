package app.memory;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.LruCache;

public class ItemSizeLruCache
        extends LruCache
        implements ResourceCacheCallbacks {

    public ResourceCacheCallbacks.EvictionListener listener;

    @Override
    public int getSize(Object item) {
        Resource resource = (Resource) item;
        // A null item counts as 1 unit; otherwise the size is whatever getSize() reports for the
        // resource.
        return resource == null ? 1 : resource.getSize();
    }

    // Hands an evicted resource to the listener.
    @Override
    public void onItemEvicted(Object key,
                  Object item) {
        Resource resource = (Resource) item;
        // Does nothing when no listener is set or the item is null. A set listener must be an Engine,
        // or the cast throws ClassCastException.
        if (listener != null && resource != null) {
            ((Engine) listener).onResourceRemoved(resource);
        }
    }

    /**
     * @param size The maximum size of the cache, the units of which should be consistent with the
     *             units returned by {@link #getSize(Object)}.
     */
    public ItemSizeLruCache(long size) {
        super(size);
    }
}
