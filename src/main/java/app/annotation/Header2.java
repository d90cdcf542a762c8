/*
 * Runtime-retained annotation with one required string value and an allowUnsafeNonAsciiValues flag
 * that is off by default.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Header2 {

    String value();

    boolean allowUnsafeNonAsciiValues() default false;
}
