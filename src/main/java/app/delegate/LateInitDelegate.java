/*
 * Stores a property value that must be set before it is read: setValue rejects null, and getValue
 * returns the stored value or throws IllegalStateException naming the property while it is still
 * null.
 */
package app.delegate;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class LateInitDelegate<T> implements PropertyDelegate<Object, T> {
    public T value;

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        T value = this.value;
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
    }
}
