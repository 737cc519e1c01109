/*
 * Runtime-visible annotation for classes and other annotations that carries three boolean flags,
 * each false unless set.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Because ANNOTATION_TYPE is a target, it can also mark other annotations, and RUNTIME retention
 * keeps it readable through reflection.
 */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMeta {
  boolean isGeneric() default false;

  boolean isPersistent() default false;

  boolean isTransient() default false;
}
