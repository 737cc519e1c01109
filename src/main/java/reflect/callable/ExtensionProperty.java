package reflect.callable;

import app.marker.ValueSetterMarker;

/**
 * Property with receiver type T and value type V, exposing an extension getter.
 */
public interface ExtensionProperty<T, V> extends Property<V>, ValueSetterMarker<T, V> {

  ExtensionPropertyGetter<T, V> getGetter();

  interface ExtensionPropertyGetter<T, V> extends Property.Getter<V>, ValueSetterMarker<T, V> { }

}
