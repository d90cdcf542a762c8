/*
 * Single-method source that returns an ErrorInfo from getErrorMessage.
 */
package app.error;

public interface ErrorInfoProvider {
    ErrorInfo getErrorMessage();
}
