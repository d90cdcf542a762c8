package callback;

import java.io.Serializable;

/**
 * Receives the outcome of a basket, shop or checkout request: the parsed response, or an error
 * code with its message. The error method matches ResponseCallback's, so a class that serves
 * both interfaces handles errors in one place.
 */
public interface BasketCallback {

    void onSuccess(Serializable response);

    void onError(int errorCode, String errorMessage);
}
