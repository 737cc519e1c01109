package reflect.callable;

/**
 * Combines service message handling with annotations and declares no members of its own.
 */
public interface MemberDescriptor<T> extends ServiceMessageHandler, Annotated { }
