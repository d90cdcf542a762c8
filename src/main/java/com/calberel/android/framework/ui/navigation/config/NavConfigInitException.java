package com.calberel.android.framework.ui.navigation.config;

/**
 * Checked exception: every method that throws it must declare it, and callers must catch or
 * rethrow it.
 */
public class NavConfigInitException extends Exception {

	/**
	 * Constructs a new {@code NavConfigInitException} that includes the current
	 * stack trace.
	 */
	public NavConfigInitException() {
	}

	/**
	 * Constructs a new {@code NavConfigInitException} with the current stack
	 * trace and the specified detail message.
	 *
	 * @param detailMessage
	 *            the detail message for this exception.
	 */
	public NavConfigInitException(String detailMessage) {
		// The cause stays unset here, so initCause may still be called once later.
		super(detailMessage);
	}

	/**
	 * Constructs a new {@code NavConfigInitException} with the current stack
	 * trace, the specified detail message and the specified cause.
	 *
	 * @param detailMessage
	 *            the detail message for this exception.
	 * @param cause
	 *            the cause of this exception. A {@code null} value is
	 *            permitted, and indicates that the cause is nonexistent or
	 *            unknown.
	 */
	public NavConfigInitException(String detailMessage, Throwable cause) {
		super(detailMessage, cause);
	}

	/**
	 * Constructs a new {@code NavConfigInitException} with the current stack
	 * trace and the specified cause.
	 *
	 * @param cause
	 *            the cause of this exception. A {@code null} value is
	 *            permitted, and indicates that the cause is nonexistent or
	 *            unknown.
	 */
	public NavConfigInitException(Throwable cause) {
		// The message becomes cause.toString(), or null when cause is null.
		super(cause);
	}
}
