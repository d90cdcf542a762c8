/*
 * Read-only view of an error as three strings: a code, a description and details.
 */
package app.error;

public interface ErrorInfo {
    String getErrorCode();

    String getErrorDescription();

    String getErrorDetails();
}
