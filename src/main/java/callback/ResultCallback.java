package callback;

import java.io.Serializable;

/**
 * Receives the result of a request as a serializable value, or an error code with its message
 * (the same error method as BasketCallback's, so one class can serve both).
 */
public interface ResultCallback {
    void onResult(Serializable result);
    void onError(int errorCode, String errorMessage);
}
