package app.delegate;

import reflect.callable.i_2;

import v.c;

/**
 * The value stays null until first set; reading it before then fails.
 */
public final class LateInitDelegate<T> implements PropertyDelegate<Object, T> {
    public T value;

    @Override
    public void setValue(Object thisRef, i_2<?> property, T value) {
        c.j(property, "property");
        c.j(value, "value");
        this.value = value;
    }

    @Override
    public T getValue(Object thisRef, i_2<?> property) {
        c.j(property, "property");
        T value = this.value;
        // A null field means never set, so the read throws and names the property.
        if (value != null) {
            return value;
        } else {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
    }
}
