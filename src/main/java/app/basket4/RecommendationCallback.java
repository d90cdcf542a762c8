/*
 * Checks the outcome of three requests made from an OrderConfirmationActivity, chosen by kind 0, 1
 * or any other value. No result goes back to a caller. Transport failures and bodies that signal
 * failure go only to AppHelper.reportNativeCheckoutError, with details built by
 * CheckoutService.buildFailureDetails. Each handler wraps its work in a try that prints and drops
 * any exception, so a bad response or a reporting failure does not escape the callback. Every kind
 * has its own pair of error tags, one for timeouts and one for other failures.
 */
package app.basket4;

import com.nornenix.flagship.android.application.nativebasket.model.CritioRelevanceResponse;
import com.nornenix.flagship.android.application.nativebasket.model.RichRelevanceResponse;
import com.nornenix.flagship.android.application.nativebasket.model.TaggStarResponse;
import com.nornenix.flagship.android.application.nativebasket.model.TaggStarServiceResponse;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.OrderConfirmationActivity;
import com.calberel.android.framework.component.network.ServiceCallback;
import com.calberel.android.framework.component.network.beans.ServiceResponse;
import app.common2.AppHelper;

import java.util.List;

public final class RecommendationCallback implements ServiceCallback {

    // Selects which request this callback handles.
    public final int kind;
    /**
     * Used both as the reporting context and as the argument to buildFailureDetails in every
     * report.
     */
    public final OrderConfirmationActivity activity;

    public RecommendationCallback(OrderConfirmationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError2(String failureReason, final Throwable socketTimeout) {
        switch (kind) {
            case 0:
                try {
                    // A timeout is recognised by a case-insensitive match on the throwable's
                    // message. A null throwable throws inside the try and is only printed, so
                    // nothing is reported.
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_TAGGSTAR_TIMEOUT_ERROR", "onFailure: ",
                                CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    }else{
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_TAGGSTAR_ERROR", "onFailure: ",
                                CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    }
                } catch (Exception e) {
                    // Printed and dropped, because this class has no listener to tell about a
                    // failed report.
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_RICH_RELEVANCE_TIMEOUT_ERROR", "onFailure: ",
                                CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    }else{
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_RICH_RELEVANCE_ERROR", "onFailure: ",
                                CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    if(socketTimeout.getMessage()!=null && socketTimeout.getMessage().equalsIgnoreCase("Read timed out")){
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_CRITEO_TIMEOUT_ERROR", "onFailure: ",
                                CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    }else{
                        AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_CRITEO_ERROR", "onFailure: ",
                                CheckoutService.buildFailureDetails(activity, failureReason).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onResponse(ServiceResponse serviceResponse) {
        switch (kind) {
            case 0:
                try {
                    // Kind 0 reads the body whatever the HTTP status, unlike the other two kinds.
                    // A null list throws inside the try and is only printed.
                    if (((List) serviceResponse.getTargetType()).size() > 0) {
                        if (((List) serviceResponse.getTargetType()).get(0) != null) {
                            TaggStarServiceResponse response = (TaggStarServiceResponse) ((List) serviceResponse.getTargetType()).get(0);
                            TaggStarResponse taggStarResponse = response.getResult();
                            // Only an unsuccessful result is reported, with the result's toString
                            // as the details. A successful one needs no further action.
                            if (!taggStarResponse.getSuccess()) {
                                AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_TAGGSTAR_ERROR", "onFailure: ",
                                        CheckoutService.buildFailureDetails(activity, taggStarResponse.toString()).toString());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    // The body is inspected only for HTTP 200. Any other status is dropped without
                    // a report.
                    if(serviceResponse.getHttpStatusCode()==200){
                        if (((List) serviceResponse.getTargetType()).size() > 0) {
                            if (((List) serviceResponse.getTargetType()).get(0) != null) {
                                RichRelevanceResponse richRelevanceResponse = (RichRelevanceResponse) ((List) serviceResponse.getTargetType()).get(0);
                                // The status match ignores case, so ok and OK both count as
                                // success. A null status throws into the catch and nothing is
                                // reported.
                                if (!richRelevanceResponse.getStatus().equalsIgnoreCase("ok")) {
                                    AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_RICH_RELEVANCE_ERROR", "onFailure: ",
                                            CheckoutService.buildFailureDetails(activity, richRelevanceResponse.toString()).toString());
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // Same rules as kind 1: HTTP 200 only, first element non-null, and a status
                    // other than ok is reported under this kind's error tag.
                    if(serviceResponse.getHttpStatusCode()==200){
                        if (((List) serviceResponse.getTargetType()).size() > 0) {
                            if (((List) serviceResponse.getTargetType()).get(0) != null) {
                                CritioRelevanceResponse critioRelevanceResponse = (CritioRelevanceResponse) ((List) serviceResponse.getTargetType()).get(0);
                                if (!critioRelevanceResponse.getStatus().equalsIgnoreCase("ok")) {
                                    AppHelper.reportNativeCheckoutError(activity, CheckoutService.logTag, "NATIVE_CHECKOUT_CRITEO_ERROR", "onFailure: ",
                                            CheckoutService.buildFailureDetails(activity, critioRelevanceResponse.toString()).toString());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
    }

    @Override
    public Class getResponseClass() {
        // Names the model that onResponse casts the first list element to for the same kind.
        switch (kind) {
            case 0:
                return TaggStarServiceResponse.class;
            case 1:
                return RichRelevanceResponse.class;
            default:
                return CritioRelevanceResponse.class;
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

    private void logStatusG(String s) {
    }

    private void logStatusI(String s) {
    }

    private void logStatusJ(String s) {
    }
}
