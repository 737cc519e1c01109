package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Continuation interface. Represents a point of continuation in coroutine.
 */
public interface CoroutineContinuation<T> {
    /**
     * Returns the context of this continuation.
     */
    CoroutineContext getContext();

    /**
     * Resumes the execution of the corresponding coroutine passing the given result.
     */
    void resumeWith(Object result);
}
