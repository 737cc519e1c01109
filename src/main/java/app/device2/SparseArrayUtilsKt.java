/*
 * Null-safe SparseArray lookups that return null instead of failing.
 */
package app.device2;

import android.util.SparseArray;

public final class SparseArrayUtilsKt {
    /**
     * The int is passed to get, so it is used as a key, not a position. A missing key or a null
     * array yields null.
     */
    public static final <T> T getOrNull(SparseArray<T> sparseArray, int index) {
        if (sparseArray == null || sparseArray.get(index) == null) {
            return null;
        }
        return sparseArray.get(index);
    }

    /**
     * Here the int is a position: with 3 entries, positions 0 to 2 return values and 3 returns
     * null.
     */
    public static final <T> T valueAtOrNull(SparseArray<T> sparseArray, int index) {
        if (sparseArray == null || sparseArray.size() == 0 || sparseArray.size() - 1 < index) {
            return null;
        }
        return sparseArray.valueAt(index);
    }
}
