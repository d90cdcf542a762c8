package listener;

import com.nornenix.flagship.android.application.nativebasket.model.recommended.BasketRecommendResponse;

/**
 * Answers a request for recommended products (BasketRequests.loadRecommendedItems): the
 * recommendations, or a failure when none could be loaded.
 */
public interface RecommendedCallback {

    void onSuccess(BasketRecommendResponse response);

    void onFailure();
}
