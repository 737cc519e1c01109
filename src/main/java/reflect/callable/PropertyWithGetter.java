package reflect.callable;

import app.marker.ValueGetterMarker;

/**
 * Property whose value is read through get() or through its getter.
 */
public interface PropertyWithGetter<V> extends Property<V>, ValueGetterMarker<V> {

  PropertyGetter<V> getGetter();

  Object getDelegate();

  V get();

  interface PropertyGetter<V> extends Property.Getter<V>, ValueGetterMarker<V> { }

}
