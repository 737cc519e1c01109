/*
 * Named, typed option with a default value and a hook for writing itself into a disk-cache digest.
 * Identity rests on the key string alone, which makes options usable as map keys in Options. The
 * UTF-8 bytes of the key are cached in keyBytes by Options.updateDiskCacheKey and passed to the
 * updater with the stored value.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

public final class Option<T> {
    /**
     * Writes nothing, so options made through of() leave the digest unchanged.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        }
    };
    /**
     * Filled lazily by Options. Two threads may both compute it, but they produce equal bytes, and
     * volatile makes the stored array visible to other threads.
     */
    public volatile byte[] keyBytes;
    public final String key;
    /**
     * Default returned by Options.get when no value is stored for this option.
     */
    public final T value;
    public final CacheKeyUpdater<T> updater;

    public Option(String key, T value, CacheKeyUpdater<T> cacheKeyUpdater) {
        // A null or empty key throws IllegalArgumentException, and a null updater throws
        // NullPointerException.
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            Objects.requireNonNull(cacheKeyUpdater, "Argument must not be null");
            this.updater = cacheKeyUpdater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, (CacheKeyUpdater<T>) EMPTY_UPDATER);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // Only the key is compared: two options with the same key but different defaults or
        // updaters are equal and occupy one slot in an Options map.
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        sb.append(this.key);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
