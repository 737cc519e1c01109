package app.coroutine;

import kotlin.coroutines.CoroutineContext;

/**
 * Context element that intercepts continuations.
 */
public interface CoroutineInterceptor extends CoroutineContext.Element {
    int DEFAULT_VALUE = 0;

    /**
     * Returns intercepted continuation wrapping the given continuation.
     */
    <T> CoroutineContinuation<T> interceptContinuation(CoroutineContinuation<? super T> continuation);

    /**
     * A hook that is called when a continuation is released.
     */
    void releaseContinuation(CoroutineContinuation<?> continuation);

    /**
     * Key of {@link CoroutineInterceptor} in a {@link CoroutineContext}.
     */
    final class ContinuationKey implements CoroutineContext.Key<CoroutineInterceptor> {
        /**
         * ContinuationKey does not override equals, so context lookups match only this shared
         * instance. A second instance would not find the interceptor.
         */
        public static final ContinuationKey INSTANCE = new ContinuationKey();
    }
}
