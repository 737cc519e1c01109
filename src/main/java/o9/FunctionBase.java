/*
 * Adds to Function a getArity() method that reports how many parameters the function takes.
 */
package o9;

import kotlin.Function;

public interface FunctionBase<R> extends Function<R> {

    int getArity();
}
