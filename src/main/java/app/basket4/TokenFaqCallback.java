/*
 * Passes results of three requests to a ResponseCallback. Kind 0 expects a Token and kind 1 an
 * FAQSearchResponse, while any other kind hands over the whole parsed list, with getResponseClass
 * naming String for it. A parsed list must be non-null and non-empty, or the listener gets error
 * 1234. On error, a read timeout gives code 0. Kinds 1 and default read a JSON error body in which
 * Error 113 with Description TOKEN EXPIRED gives code 113, while kind 0 sends 1234 for every
 * failure that is not a timeout.
 */
package app.basket4;

import com.nornenix.flagship.android.app.ui.shop.model.Token;
import com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs.FAQSearchResponse;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import callback.ResponseCallback;

import java.util.List;

import org.json.JSONObject;

public final class TokenFaqCallback implements ServiceCallback {

    // Selects which request this callback handles.
    public final int kind;
    public final ResponseCallback listener;

    public TokenFaqCallback(ResponseCallback listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onError2(String failureReason, final Throwable socketTimeout) {
        final ResponseCallback listener = this.listener;
        switch (kind) {
            case 0:
                // Kind 0 has no try, so a null throwable makes getMessage throw
                // NullPointerException out of onError2.
                if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                    listener.onError(0, "Time out | Response list is empty or null");
                }else {
                    listener.onError(1234, "Service Unavailable");
                }
                return;
            case 1:
                try {
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        listener.onError(0, "Time out | Response list is empty or null");
                    }else {
                        // The reason must be a JSON object with an integer Error field, or the
                        // constructor or getInt throws and the catch sends 1234. For example,
                        // {"Error":113,"Description":"TOKEN EXPIRED"} gives 113, while Error 113
                        // with any other description gives 1234.
                        JSONObject jsonObject = new JSONObject(failureReason);
                        int errorCode = jsonObject.getInt("Error");

                        if ((errorCode == 113) && ("TOKEN EXPIRED".equals(jsonObject.getString("Description")))) {
                            listener.onError(113, "Service Unavailable");
                        } else {
                            listener.onError(1234, "Service Unavailable");
                        }
                    }

                } catch (Exception e) {
                    listener.onError(1234, "Service Unavailable");
                }
                return;
            default:
                try {
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        listener.onError(0, "Time out | Response list is empty or null");
                    }else {
                        JSONObject jsonObject = new JSONObject(failureReason);
                        int errorCode = jsonObject.getInt("Error");

                        // Same test as kind 1. The && means Description is read only when Error is
                        // 113, and a missing Description then throws JSONException, which also
                        // ends in 1234.
                        if ((errorCode == 113) && (jsonObject.getString("Description").equals("TOKEN EXPIRED"))) {
                            listener.onError(113, "Service Unavailable");
                        } else {
                            listener.onError(1234, "Service Unavailable");
                        }
                    }

                } catch (Exception e) {
                    listener.onError(1234, "Service Unavailable");
                }
        }
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        final ResponseCallback listener = this.listener;
        switch (kind) {
            case 0:
                if (serviceResponse.getTargetType() != null && !((List) serviceResponse.getTargetType()).isEmpty()) {
                    Token tokenResponse = (Token) ((List) serviceResponse.getTargetType()).get(0);
                    listener.onSuccess(tokenResponse);
                } else {
                    listener.onError(1234, "Service Unavailable");
                }
                return;
            case 1:
                if (serviceResponse.getTargetType() != null && !((List) serviceResponse.getTargetType()).isEmpty()) {
                    FAQSearchResponse faqResponse = (FAQSearchResponse) ((List) serviceResponse.getTargetType()).get(0);
                    listener.onSuccess(faqResponse);
                } else {
                    listener.onError(1234, "Service Unavailable");
                }
                return;
            default:
                if (serviceResponse.getTargetType() != null && !((List) serviceResponse.getTargetType()).isEmpty()) {
                    // The default kind passes the entire list rather than its first element.
                    List response = (List) serviceResponse.getTargetType();
                    listener.onSuccess(response);
                } else {
                    listener.onError(1234, "Service Unavailable");
                }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String s) {
        // Every kind hands the raw string straight to the listener as a success.
        switch (kind) {
            case 0:
                listener.onSuccess(s);
                return;
            case 1:
                listener.onSuccess(s);
                return;
            default:
                listener.onSuccess(s);
        }
    }

    @Override
    public Class getResponseClass() {
        // Kinds 0 and 1 must match the casts in onResponse. The default kind asks for String, and
        // onResponse passes the whole list for it.
        switch (kind) {
            case 0:
                return Token.class;
            case 1:
                return FAQSearchResponse.class;
            default:
                return String.class;
        }
    }

    private void resetStateA() {
    }

    private void resetStateB() {
    }

    private void resetStateC() {
    }

    private void resetStateD() {
    }

    private void resetStateE() {
    }

    private void resetStateF() {
    }
}
