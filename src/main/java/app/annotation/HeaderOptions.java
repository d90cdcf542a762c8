/*
 * Runtime-retained annotation whose only member, allowUnsafeNonAsciiValues, defaults to false.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderOptions {

    boolean allowUnsafeNonAsciiValues() default false;
}
