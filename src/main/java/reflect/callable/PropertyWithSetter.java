/*
 * Extends a readable property with a setter that takes a value and returns UnitMarker.
 */
package reflect.callable;

import kotlin.jvm.functions.Function1;
import app.version.UnitMarker;

public interface PropertyWithSetter<V> extends PropertyWithGetter<V> {

  PropertySetter<V> getSetter();

  interface PropertySetter<V> extends SimpleFunctionDescriptor<V>, Function1<V, UnitMarker> { }

}
