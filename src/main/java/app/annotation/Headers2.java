/*
 * Runtime-retained annotation holding a required array of strings, plus an
 * allowUnsafeNonAsciiValues flag that defaults to false.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Headers2 {

    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
