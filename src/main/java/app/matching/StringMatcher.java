/*
 * A single-method test of whether a candidate string matches, where each implementation sets the
 * rule.
 */
package app.matching;

public interface StringMatcher {
   boolean matches(String candidate1);
}
