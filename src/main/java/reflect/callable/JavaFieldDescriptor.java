/*
 * Declares no members of its own beyond those of ExtensionProperty.
 */
package reflect.callable;

public interface JavaFieldDescriptor<T, V> extends ExtensionProperty<T, V> {

}
