/*
 * Fixes the function descriptor's return type to UnitMarker and adds no members.
 */
package reflect.callable;

import app.version.UnitMarker;

public interface SimpleFunctionDescriptor<V> extends FunctionDescriptor<UnitMarker> { }
