/*
 * Declares an abstract subclass of n that adds no members of its own.
 */
package okio;

@SuppressWarnings({"WeakerAccess", "unused"})

abstract public class o_2 extends n {
}
