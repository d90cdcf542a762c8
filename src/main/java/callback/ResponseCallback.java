package callback;

/**
 * Receives the outcome of a service request: the parsed response object, the raw response
 * text, or an error code with its message.
 */
public interface ResponseCallback {

    void onSuccess(Object response);

    void onSuccess(String response);

    void onError(int errorCode, String errorMessage);
}
