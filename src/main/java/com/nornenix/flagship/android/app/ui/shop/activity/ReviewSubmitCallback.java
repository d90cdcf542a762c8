/*
 * Handles the server's reply to a review submission for WriteReviewCommentActivity. Both modes run
 * the same steps. They hide progress and parse the reply, then show the result screen with the
 * HasErrors flag. If parsing fails, they show the generic service alert instead. onError shows
 * that alert with the code it receives.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import callback.ResponseCallback;

import org.json.JSONObject;

public final class ReviewSubmitCallback implements ResponseCallback {

    /**
     * Chooses a branch in onSuccess and onError; both branches of each method hold the same code,
     * so every value behaves alike.
     */
    public final int mode;
    public final WriteReviewCommentActivity activity;

    public ReviewSubmitCallback(WriteReviewCommentActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        switch (mode) {
            case 0: {
                final WriteReviewCommentActivity activity = this.activity;
                // Progress is hidden before parsing, so it goes away on both the result path and
                // the alert path.
                activity.hideProgress();
                try {
                    final JSONObject submitCmtJSON = new JSONObject(response);
                    // getBoolean accepts a JSON boolean or the text true or false; a missing key
                    // or any other value throws and leads to the alert.
                    final boolean hasErrors = submitCmtJSON.getBoolean("HasErrors");
                    final String submissionId = submitCmtJSON.getString("SubmissionId");
                    // The result screen appears only if both HasErrors and SubmissionId are
                    // present and the JSON parses. Otherwise the exception is caught, and the
                    // service alert is shown.
                    activity.showResultScreen(hasErrors, false);
                } catch (Exception e) {
                    // Catches Exception rather than only JSONException. A failure inside
                    // showResultScreen also ends here, with the fixed alert code.
                    ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                            activity.getString(R.string.service_error_alert_msg), 1234, activity, true, false);
                }
                return;
            }
            default: {
                final WriteReviewCommentActivity activity = this.activity;
                activity.hideProgress();
                try {
                    // Example: a reply of {"HasErrors":false,"SubmissionId":"x"} leads to
                    // showResultScreen(false, false). With HasErrors set to true the result screen
                    // is still shown, and true is passed in.
                    final JSONObject submitCmtJSON = new JSONObject(response);
                    final boolean hasErrors = submitCmtJSON.getBoolean("HasErrors");
                    final String submissionId = submitCmtJSON.getString("SubmissionId");
                    activity.showResultScreen(hasErrors, false);
                } catch (Exception e) {
                    ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                            activity.getString(R.string.service_error_alert_msg), 1234, activity, true, false);
                }
                return;
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        switch (mode) {
            case 0: {
                final WriteReviewCommentActivity activity = this.activity;
                activity.hideProgress();
                // The request layer's errorCode is passed on unchanged, unlike the fixed code used
                // when parsing fails.
                ShopUtils.showAlertDialog(
                        activity.getString(R.string.service_unavilable_error_title),
                        activity.getString(R.string.service_error_alert_msg),
                        errorCode,
                        activity,
                        true,
                        false);
                return;
            }
            default: {
                final WriteReviewCommentActivity activity = this.activity;
                activity.hideProgress();
                // Same alert as mode 0, with the code passed on unchanged.
                ShopUtils.showAlertDialog(
                        activity.getString(R.string.service_unavilable_error_title),
                        activity.getString(R.string.service_error_alert_msg),
                        errorCode,
                        activity,
                        true,
                        false);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
    }
}
