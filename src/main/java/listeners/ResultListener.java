package listeners;

import com.calberel.android.framework.component.network.beans.ServiceResponse;

/**
 * Receives a request's result that a shared service callback hands on: the raw body, or the
 * parsed response.
 */
public interface ResultListener {
    void onResult(String result);

    void onResponse(ServiceResponse response);
}
