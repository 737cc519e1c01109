/*
 * Empty base for coroutine context keys whose element type E extends the base element B.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

}
