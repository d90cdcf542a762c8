package com.calberel.android.framework.ui.navigation.UriScheme;

/**
 * Checked exception: every method that throws it must declare it, and callers must catch or
 * rethrow it.
 */
public class InvalidUriScheme extends Exception {

	/**
	 * Constructs a new {@code InvalidUriScheme} that includes the current
	 * stack trace.
	 */
	public InvalidUriScheme() {
	}

	/**
	 * Constructs a new {@code InvalidUriScheme} with the current stack trace
	 * and the specified detail message.
	 *
	 * @param detailMessage
	 *            the detail message for this exception.
	 */
	public InvalidUriScheme(String detailMessage) {
		// The cause stays unset here, so initCause may still be called once later.
		super(detailMessage);
	}

	/**
	 * Constructs a new {@code InvalidUriScheme} with the current stack trace,
	 * the specified detail message and the specified cause.
	 *
	 * @param detailMessage
	 *            the detail message for this exception.
	 * @param cause
	 *            the cause of this exception. A {@code null} value is
	 *            permitted, and indicates that the cause is nonexistent or
	 *            unknown.
	 */
	public InvalidUriScheme(String detailMessage, Throwable cause) {
		super(detailMessage, cause);
	}

	/**
	 * Constructs a new {@code InvalidUriScheme} with the current stack trace
	 * and the specified cause.
	 *
	 * @param cause
	 *            the cause of this exception. A {@code null} value is
	 *            permitted, and indicates that the cause is nonexistent or
	 *            unknown.
	 */
	public InvalidUriScheme(Throwable cause) {
		// The message becomes cause.toString(), or null when cause is null.
		super(cause);
	}

}
