package com.nornenix.flagship.android.app.ui.emptybasket;

import java.io.Serializable;

import app.basket2.BasketUtils;
import app.basket4.BasketRequests;
import callback.BasketCallback;

/**
 * The session recovery callback of the empty basket's recommendations: when the session cannot be
 * recovered the carousel shows its error; once it is recovered the recommendations are asked for
 * again.
 */
public final class RecommendRetryCallback implements BasketCallback {
    public final EmptyBasketActivity activity;

    public RecommendRetryCallback(EmptyBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Serializable response) {
        BasketRequests.loadRecommendedItems(activity, BasketUtils.buildItemDetailsRequest(null), activity.recommendCallback, this);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.recommendCallback.onFailure();
    }
}
