package com.nornenix.flagship.android.app.ui.shop.manager;

import com.nornenix.flagship.android.app.ui.shop.activity.PdpCallback;
import com.nornenix.flagship.android.app.ui.shop.model.DysonWebCall;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Hands the answer of one of the product page's own requests to its PdpCallback. Kind 1 is the
 * product tour match (a DysonWebCall parsed from JSON); kind 3 is the Scene7 image set, read as
 * plain text and handed on as the image list text. A failure reaches the callback as 1234.
 */
public final class ServiceResponseHandler implements ServiceCallback {
    public final PdpCallback callback;
    public final int kind;

    public ServiceResponseHandler(PdpCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Class getResponseClass() {
        return kind == 1 ? DysonWebCall.class : String.class;
    }

    @Override
    public final void onResponse(ServiceResponse serviceResponse) {
        Object first = ((List) serviceResponse.getTargetType()).get(0);
        if (kind == 3) {
            callback.onSuccess((Serializable) String.valueOf(first));
        } else {
            callback.onSuccess(first);
        }
    }

    /** A text answer: the Scene7 image set, or a tour answer that did not parse. */
    @Override
    public final void onSuccess(String response) {
        if (kind == 3) {
            callback.onSuccess((Serializable) response);
        } else {
            callback.onSuccess(response);
        }
    }

    @Override
    public final void onError2(String response, Throwable error) {
        callback.onError(1234, "Service Unavailable");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
    }
}
