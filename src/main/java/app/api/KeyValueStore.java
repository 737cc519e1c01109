/*
 * Typed persistence keyed by string. Each load takes a fallback value, each persist writes one
 * type, and hasKey and remove act on any key.
 */
package app.api;

public interface KeyValueStore {
    boolean hasKey(String key);

    boolean loadBoolean(String key, boolean defValue);

    int loadInt(String key, int defValue);

    long loadLong(String key, long defValue);

    String loadString(String key, String defValue);

    void persistBoolean(String key, boolean value);

    void persistInt(String key, int value);

    void persistLong(String key, long value);

    void persistString(String key, String value);

    void remove(String key);
}
