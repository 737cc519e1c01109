/*
 * Get and set contract for a delegated property, given the owner reference and Kotlin property
 * metadata.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface PropertyDelegate<T, V> {
    void setValue(T thisRef, KProperty<?> property, V value);

    V getValue(T thisRef, KProperty<?> property);
}
