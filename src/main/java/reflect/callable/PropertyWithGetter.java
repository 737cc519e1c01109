/*
 * A property without a receiver that can be read as a zero-argument function, exposing its getter,
 * its delegate object and its current value.
 */
package reflect.callable;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public interface PropertyWithGetter<V> extends KProperty<V>, Function0<V> {

  PropertyGetter<V> getGetter();

  Object getDelegate();

  V get();

  interface PropertyGetter<V> extends KProperty.Getter<V>, Function0<V> { }

}
