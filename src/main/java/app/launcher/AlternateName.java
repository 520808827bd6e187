/*
 * Runtime-retained annotation holding one required string plus optional alternate strings, empty
 * by default.
 */
package app.launcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateName {
    String value();
    String[] alternate() default {};
}
