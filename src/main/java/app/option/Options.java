/*
 * Holds option values keyed by Option and turns them into cache-key bytes. get falls back to the
 * option's default when no entry exists. updateDiskCacheKey walks every entry, passing the
 * option's cached UTF-8 key bytes and the stored value to that option's updater.
 */
package app.option;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

public final class Options implements Key2 {
    /**
     * Keys compare by their key string only, so storing a second option with the same key replaces
     * the first entry.
     */
    public final SimpleArrayMap<Option<?>, Object> values = new ArrayMap();

    @Override // app.option.Key2
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are visited in the map's index order, and that order decides the digest input.
        for (int i2 = 0; i2 < this.values.size(); i2++) {
            Option option = (Option) this.values.keyAt(i2);
            Object valueAt = this.values.valueAt(i2);
            Option.CacheKeyUpdater cacheKeyUpdater = option.updater;
            // Key bytes are computed lazily and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key2.CHARSET);
            }
            cacheKeyUpdater.update(option.keyBytes, valueAt, messageDigest);
        }
    }

    public <T> T get(Option<T> option) {
        // Presence is tested rather than the value, so an entry holding null returns null instead
        // of the default.
        if (this.values.indexOfKey(option) >= 0) {
            return (T) this.values.get(option);
        }
        return option.value;
    }

    public void putAll(Options options) {
        // Entries from the argument overwrite existing entries with equal keys.
        this.values.putAll(options.values);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof Options) {
            // Equal when both maps hold equal key/value pairs, with keys compared by key string.
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("Options{values=");
        sb.append(this.values);
        sb.append('}');
        return sb.toString();
    }
}
