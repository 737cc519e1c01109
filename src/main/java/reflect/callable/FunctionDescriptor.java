package reflect.callable;

import app.version.TypeParameterMarker;

/**
 * Function descriptor adding flags for its external, infix, inline and operator modifiers.
 */
public interface FunctionDescriptor<R> extends Descriptor<R>, TypeParameterMarker<R> {

  boolean isExternal();
  boolean isInfix();
  boolean isInline();
  boolean isOperator();
  @Override
  boolean isSuspend();

}
