package reflect.callable;

import app.marker.ValueSetterMarker;
import app.version.UnitMarker;

/**
 * Readable property that also exposes a setter for values of type V.
 */
public interface PropertyWithSetter<V> extends PropertyWithGetter<V>, Property {

  PropertySetter<V> getSetter();

  interface PropertySetter<V> extends SimpleFunctionDescriptor<V>, ValueSetterMarker<V, UnitMarker> { }

}
