/*
 * Extends Kotlin's KCallable with queries for the external, infix, inline, operator and suspend
 * modifiers.
 */
package reflect.callable;

import kotlin.Function;
import kotlin.reflect.KCallable;

public interface FunctionDescriptor<R> extends KCallable<R>, Function<R> {

  boolean isExternal();
  boolean isInfix();
  boolean isInline();
  boolean isOperator();
  @Override
  boolean isSuspend();

}
