/*
 * Mutable holder pairing an int code with an untyped payload object.
 */
package reminder;

public final class ReminderPayload {
    public int code;
    public Object payload;
}
