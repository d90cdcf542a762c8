package listener;

import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;

/**
 * Answers a basket change (checkout, item update or delete, variant change, offer code): the
 * basket as it now stands, or the error code and message.
 */
public interface ResultCallback {

    void onSuccess(BasketItemsResponse response);

    void onError(int errorCode, String errorMessage);
}
