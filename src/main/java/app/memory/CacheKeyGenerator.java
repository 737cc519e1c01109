package app.memory;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

/**
 * A class for generating safe, unique, and fixed size cache key strings for object keys.
 */
public class CacheKeyGenerator {
    /**
     * Sized at 1000. It is only read or written inside synchronized blocks on itself.
     */
    public final LruCache<Key, String> safeKeyCache = new LruCache<Key, String>(
            1000L
    );

    /**
     * Pool of 10. Each pooled object wraps its own SHA-256 MessageDigest; an unavailable algorithm
     * surfaces as RuntimeException.
     */
    public final Pools.Pool<PoolableDigest> digestPool =
            FactoryPools.threadSafe(10, new FactoryPools.Factory<PoolableDigest>() {
                @Override
                public PoolableDigest create() {
                    try {
                        return new PoolableDigest(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    /**
     * Returns a safe cache key for the given key by returning a cached value
     * if present or calculating a new value if the cache doesn't contain a value for the given key.
     */
    public String getSafeKey(Key key) {
        String safeKey;
        // Lookup and store take the lock separately, so two threads can compute the same key; both
        // produce the same string.
        synchronized (safeKeyCache) {
            safeKey = safeKeyCache.get(key);
        }
        if (safeKey == null) {
            PoolableDigest diskCacheKey = Objects.requireNonNull(digestPool.acquire(), "Argument must not be null");
            try {
                key.updateDiskCacheKey(diskCacheKey.messageDigest);
                // digest() also resets the MessageDigest, so it returns to the pool ready for the
                // next key.
                byte[] digest = diskCacheKey.messageDigest.digest();
                // Hex-encode the digest.
                safeKey = Util.sha256BytesToHex(digest);
            } finally {
                // Released in finally, so the digest returns to the pool even if hashing throws.
                digestPool.release(diskCacheKey);
            }
        }
        // Also runs on a hit, storing the value just found again.
        synchronized (safeKeyCache) {
            safeKeyCache.put(key, safeKey);
        }
        return safeKey;
    }

    /**
     * Pairs a MessageDigest with the state object returned by getVerifier().
     */
    public static final class PoolableDigest implements FactoryPools.Poolable {
        public final MessageDigest messageDigest;
        public final StateVerifier stateVerifier = StateVerifier.newInstance();

        public PoolableDigest(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public StateVerifier getVerifier() {
            return stateVerifier;
        }
    }
}
