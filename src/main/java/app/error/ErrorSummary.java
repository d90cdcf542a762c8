/*
 * Read-only error view reduced to two strings: a code and a message.
 */
package app.error;

public interface ErrorSummary {
    String getErrorCode();
    String getErrorMessage();
}
