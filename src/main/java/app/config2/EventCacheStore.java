package app.config2;

import java.lang.reflect.Type;

/**
 * This interface defines the contract for managing event-specific data.
 */
public interface EventCacheStore {

    String FILENAME = "EventCachePrefs";

    public Object load(String key, Type t);
    public boolean hasKey(String key);
    public void persist(String key, Object objectToStore);
    /**
     * Overload with an explicit Type, for generic objects whose element types erasure hides from
     * the instance.
     */
    public void persist(String key, Object objectToStore, Type t);
    public void clearEventCache();
    public void remove(String key);
}
