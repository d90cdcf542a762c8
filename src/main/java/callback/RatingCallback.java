package callback;

import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

/**
 * Receives the result of a product's rating and review fetch.
 */
public interface RatingCallback {
    /** The fetch failed or brought no rating. */
    void onFailure();

    /** The rating and reviews that were fetched. */
    void onSuccess(RatingResponseModel response);
}
