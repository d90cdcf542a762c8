package app.basket4;

import android.content.Context;

import com.google.gson.JsonObject;
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.AllFAQResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;

import callback.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * Callback of the two Synthetix FAQ requests of CheckoutService: kind 0 the category listing,
 * handed on as an AllFAQResponse, kind 1 the article post, handed on as its JSON text. An expired
 * token (error 113 with "TOKEN EXPIRED") is passed on as 113 so that the caller fetches a new
 * session; other failures are 1234, and a read timeout 0. isKlarna and context are the request's,
 * held for the caller's flow.
 */
public final class ResponseCallbackHelper implements ServiceCallback {
    public final ResponseCallback listener;
    public final boolean isKlarna;
    public final Context context;
    public final int kind;

    public ResponseCallbackHelper(ResponseCallback listener, boolean isKlarna, Context context, int kind) {
        this.listener = listener;
        this.isKlarna = isKlarna;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Class getResponseClass() {
        return this.kind == 0 ? AllFAQResponse.class : JsonObject.class;
    }

    @Override
    public void onError2(String failureReason, Throwable throwable) {
        try {
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("Read timed out")) {
                this.listener.onError(0, "Time out | Response list is empty or null");
                return;
            }
            JSONObject jsonObject = new JSONObject(failureReason);
            if (jsonObject.getInt("Error") == 113 && "TOKEN EXPIRED".equals(jsonObject.getString("Description"))) {
                this.listener.onError(113, "Service Unavailable");
            } else {
                this.listener.onError(1234, "Service Unavailable");
            }
        } catch (Exception e) {
            this.listener.onError(1234, "Service Unavailable");
        }
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        List response = (List) serviceResponse.getTargetType();
        if (response == null || response.isEmpty() || response.get(0) == null) {
            this.listener.onError(1234, "Service Unavailable");
        } else if (this.kind == 0) {
            this.listener.onSuccess(response.get(0));
        } else {
            this.listener.onSuccess(response.get(0).toString());
        }
    }

    @Override
    public void onSuccess(String content) {
        this.listener.onSuccess(content);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }
}
