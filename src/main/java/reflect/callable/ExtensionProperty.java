/*
 * A property read from a receiver, usable as a one-argument function from T to V, with a getter of
 * the same shape.
 */
package reflect.callable;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface ExtensionProperty<T, V> extends KProperty<V>, Function1<T, V> {

  ExtensionPropertyGetter<T, V> getGetter();

  interface ExtensionPropertyGetter<T, V> extends KProperty.Getter<V>, Function1<T, V> { }

}
