package app.delegate;

import reflect.callable.i_2;

/**
 * Backs reads and writes of a delegated property; thisRef is the object that owns the property.
 */
public interface PropertyDelegate<T, V> {
    void setValue(T thisRef, i_2<?> property, V value);

    V getValue(T thisRef, i_2<?> property);
}
