/*
 * Annotation kept at runtime that names a parameter and flags it as non-zero, non-negative,
 * varargs or lazy; every flag defaults to false.
 */
package app.launcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ParamConstraint {
    String name();
    boolean nonZero() default false;
    boolean nonNegative() default false;
    boolean isVarArg() default false;
    boolean isLazy() default false;
}
