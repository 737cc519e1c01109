/*
 * Groups the EvictionListener marker type, which declares no methods.
 */
package app.memory;

public interface ResourceCacheCallbacks {

    interface EvictionListener {

    }
}
