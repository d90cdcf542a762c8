package callback;

/**
 * Hears that a request failed, with the error code and its message (the same error method as
 * BasketCallback's, so one class can serve both).
 */
public interface ResultCallback {
    void onError(int errorCode, String errorMessage);
}
