/*
 * Reads the review-comment form definition from the server's reply and passes it to
 * WriteReviewCommentActivity.populateForm. The FieldsOrder array goes into activity.fieldOrder.
 * The code then walks that array in order. For each name it builds a FieldsData, with its options,
 * from the matching entry under Data.Fields, and stores the fields it keeps in
 * activity.fieldsByName. A HasErrors flag or a JSON parse failure hides progress and shows the
 * generic service alert instead. onError does the same but passes the error code it receives.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewCommentResponse;
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.ArrayList;

import callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewCommentFieldsCallback implements ResponseCallback {

    public final WriteReviewCommentActivity activity;

    public ReviewCommentFieldsCallback(WriteReviewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            final JSONObject json = new JSONObject(response);
            // HasErrors is read as text and then parsed. A missing key throws JSONException. Any
            // value other than true, ignoring case, counts as no error.
            final boolean error = Boolean.parseBoolean(json.getString("HasErrors"));
            if (!error) {
                // Stored on the activity because populateForm later receives it to lay out the
                // fields in this order.
                activity.fieldOrder = json.getJSONObject("Data").getJSONArray("FieldsOrder");
                final JSONObject fields = json.getJSONObject("Data").getJSONObject("Fields");
                for (int i = 0; i < activity.fieldOrder.length(); i++) {
                    // Each FieldsOrder entry is cast to String, so a non-string entry throws
                    // ClassCastException, which the JSONException handler below does not catch.
                    String keyName = (String) activity.fieldOrder.get(i);
                    final GetSubmitReviewResponse.FieldsData reviewFormFields = new GetSubmitReviewResponse.FieldsData();
                    // Each name in FieldsOrder needs a matching object under Fields, and every key
                    // read below must be present. If one is missing, getJSONObject or getString
                    // throws and the whole form falls back to the alert.
                    JSONObject jsonObject = fields.getJSONObject(keyName);
                    JSONArray optionsArray = jsonObject.getJSONArray("Options");
                    ArrayList<GetSubmitReviewResponse.Options> options = new ArrayList<>();
                    for (int j = 0; j < optionsArray.length(); j++) {
                        GetSubmitReviewResponse.Options option = new GetSubmitReviewResponse.Options();
                        option.setLabel(optionsArray.getJSONObject(j).getString("Label"));
                        option.setValue(optionsArray.getJSONObject(j).getString("Value"));
                        // getBoolean accepts a JSON boolean or the strings true and false,
                        // ignoring case; any other value throws.
                        option.setSelected(optionsArray.getJSONObject(j).getBoolean("Selected"));
                        options.add(option);
                    }
                    reviewFormFields.setOptions(options);
                    reviewFormFields.setType(jsonObject.getString("Type"));
                    // Setting mandatory EmailID field to true
                    if (keyName.contains("useremail")) {
                        reviewFormFields.setRequired(true);
                    } else {
                        // Required follows the same getBoolean rule; useremail keys skip this read
                        // because they were forced to required above.
                        reviewFormFields.setRequired(jsonObject.getBoolean("Required"));
                    }
                    reviewFormFields.setLabel(jsonObject.getString("Label"));
                    reviewFormFields.setValue(jsonObject.getString("Value"));
                    // MinLength and MaxLength are kept as text, so a number arrives in its string
                    // form; for example 50 becomes "50".
                    reviewFormFields.setMinLength(jsonObject.getString("MinLength"));
                    reviewFormFields.setId(jsonObject.getString("Id"));
                    reviewFormFields.setDefault(jsonObject.getString("Default"));
                    reviewFormFields.setMaxLength(jsonObject.getString("MaxLength"));

                    // getString turns a JSON null into the text "null", so that text is treated as
                    // an empty label.
                    if (reviewFormFields.getLabel().equals("null")) {
                        reviewFormFields.setLabel("");
                    }
                    // Fields with an empty label that are not required are kept only for a few known keys
                    if (!reviewFormFields.getLabel().equals("") || reviewFormFields.getRequired()) {
                        // Add Fields to FieldsList
                        activity.fieldsByName.put(keyName, reviewFormFields);
                    } else {
                        // This branch covers fields with no label that are not required. Keys
                        // containing terms&condition or termsandcondition are always kept. Other
                        // keys are kept only if they contain useremail, or are exactly
                        // userlocation or rating. Example: an optional rating with a null label is
                        // kept, while an unlabelled optional field named nickname is dropped.
                        if (!keyName.contains("terms&condition") && !keyName.contains("termsandcondition")) {
                            // Only the email, location and rating fields are added - else skip this Field!
                            if (keyName.contains("useremail"))
                                activity.fieldsByName.put(keyName, reviewFormFields);
                            else if (keyName.equals("userlocation"))
                                activity.fieldsByName.put(keyName, reviewFormFields);
                            else if (keyName.equals("rating"))
                                activity.fieldsByName.put(keyName, reviewFormFields);
                        } else
                            activity.fieldsByName.put(keyName, reviewFormFields);
                    }
                }
                // fieldsByName is not cleared in this method, so a second reply adds to the
                // entries already there and overwrites any with the same key.
                WriteReviewCommentActivity.populateForm(activity, activity.fieldsByName, activity.fieldOrder);
            } else {
                activity.hideProgress();
                String title = activity.getString(R.string.service_unavilable_error_title);
                String msg = activity.getString(R.string.service_error_alert_msg);
                // The same fixed code is used for the HasErrors and parse-failure paths. onError
                // instead passes on the code it receives.
                int errorCode = 1234;
                ShopUtils.showAlertDialog(title, msg, errorCode, activity, true, false);
            }
        } catch (JSONException e) {
            activity.hideProgress();
            String title = activity.getString(R.string.service_unavilable_error_title);
            String msg = activity.getString(R.string.service_error_alert_msg);
            int errorCode = 1234;
            ShopUtils.showAlertDialog(title, msg, errorCode, activity, true, false);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // A failed request gets the same alert as above, but with the code supplied by the request
        // layer.
        activity.hideProgress();
        ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                activity.getString(R.string.service_error_alert_msg), errorCode, activity, true, false);
    }

    @Override
    public void onSuccess(Object response) {

    }
}
