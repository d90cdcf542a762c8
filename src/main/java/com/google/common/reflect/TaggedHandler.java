package com.google.common.reflect;

import android.content.Context;

import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import com.nornenix.flagship.android.app.ui.shop.activity.ReviewsActivity;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Like;
import com.nornenix.flagship.android.app.ui.shop.model.RatingResponseModel;

import java.util.List;

import callback.RatingCallback;
import common.CommonUtils;

/**
 * Network callback whose tag names the request. Tag 4 is a reader's feedback on a review or a
 * comment (ProductServiceManager.submitReviewFeedback): the answer is a rating response whose
 * error flag the callback reads; a failure takes down the loading dialog, tells the callback and
 * is reported under the feedback's kind.
 */
public final class TaggedHandler implements ServiceCallback {
    public final Context context;
    public final int tag;
    public final RatingCallback callback;
    public final Like request;

    public TaggedHandler(Context context, int tag, RatingCallback callback, Like request) {
        this.context = context;
        this.tag = tag;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public Class getResponseClass() {
        return RatingResponseModel.class;
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        CommonUtils.hideProgress(context);
        Object response = serviceResponse.getTargetType();
        if (response instanceof List) {
            List list = (List) response;
            response = list.isEmpty() ? null : list.get(0);
        }
        if (response == null) {
            callback.onFailure();
        } else {
            callback.onSuccess((RatingResponseModel) response);
        }
    }

    @Override
    public void onError2(String failureReason, Throwable error) {
        CommonUtils.hideProgress(context);
        callback.onFailure();
        ProductServiceManager.logFeedbackEvent((ReviewsActivity) context, failureReason, request, true);
    }

    /** A raw text answer carries no rating response, so the feedback counts as failed. */
    @Override
    public void onSuccess(String body) {
        CommonUtils.hideProgress(context);
        callback.onFailure();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        CommonUtils.hideProgress(context);
    }
}
