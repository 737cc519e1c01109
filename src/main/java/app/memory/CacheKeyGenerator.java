package app.memory;

import c9.g_2;
import c9.j_2;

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
    public final g_2<f8.b_2, String> safeKeyCache = new g_2<f8.b_2, String>(
            1000L
    );

    /**
     * Pool of 10. Each pooled object wraps its own SHA-256 MessageDigest; an unavailable algorithm
     * surfaces as RuntimeException.
     */
    public final i0.d_2<PoolableDigest> digestPool =
            d9.a_2.a(10, new d9.a_2.b_2() {
                @Override
                public Object a() {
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
    public String getSafeKey(f8.b_2 key) {
        String safeKey;
        // Lookup and store take the lock separately, so two threads can compute the same key; both
        // produce the same string.
        synchronized (safeKeyCache) {
            safeKey = safeKeyCache.a(key);
        }
        if (safeKey == null) {
            PoolableDigest diskCacheKey = Objects.requireNonNull(digestPool.b(), "Argument must not be null");
            try {
                key.a(diskCacheKey.messageDigest);
                // digest() also resets the MessageDigest, so it returns to the pool ready for the
                // next key.
                byte[] digest = diskCacheKey.messageDigest.digest();
                // Hex-encode the digest into the shared character buffer.
                char[] hexChars = j_2.b;
                // The buffer is shared, so writes and the String copy happen under one lock.
                // Example: byte 0xAB uses table entries 10 and 11.
                synchronized (hexChars) {
                    for (int i = 0; i < digest.length; i++) {
                        // Masking turns the signed byte into 0–255 before the shift and lookups.
                        int value = digest[i] & 0xff;
                        int index = i * 2;
                        hexChars[index] = j_2.a_5[value >>> 4];
                        hexChars[index + 1] = j_2.a_5[value & 0xf];
                    }
                    safeKey = new String(hexChars);
                }
            } finally {
                // Released in finally, so the digest returns to the pool even if hashing throws.
                digestPool.a(diskCacheKey);
            }
        }
        // Also runs on a hit, storing the value just found again.
        synchronized (safeKeyCache) {
            safeKeyCache.d(key, safeKey);
        }
        return safeKey;
    }

    /**
     * Pairs a MessageDigest with the state object returned by e().
     */
    public static final class PoolableDigest implements d9.a_2.d_2 {
        public final MessageDigest messageDigest;
        public final d9.d_2 stateVerifier = new d9.d_2.b_2();

        public PoolableDigest(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public d9.d_2 e() {
            return stateVerifier;
        }
    }
}
