package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime type annotation carrying an integer priority value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Priority2 {
    /**
     * Retained at runtime so reflection can read it. Omitting the value gives 0.
     */
    public int value() default 0;
}
