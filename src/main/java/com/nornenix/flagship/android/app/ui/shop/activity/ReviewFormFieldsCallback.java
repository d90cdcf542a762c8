/*
 * Reads the submit-review form definition from the server's reply and passes it to
 * WriteReviewCommentActivity.populateForm. FieldsOrder is stored in activity.fieldOrder and walked
 * in order. Each named entry under Data.Fields becomes a FieldsData with its options, and the
 * fields that pass the filters go into activity.fieldsByName. Unlike the comment-form callback, a
 * labelled or required field whose Id is isratingsonly is left out. A HasErrors flag, a parse
 * failure or onError hides progress and shows the generic service alert.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewResponse;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.ArrayList;

import callback.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewFormFieldsCallback implements ResponseCallback {

    public final WriteReviewCommentActivity activity;

    public ReviewFormFieldsCallback(WriteReviewCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            final JSONObject json = new JSONObject(response);
            // HasErrors is read as text and parsed. A missing key throws JSONException. Any text
            // other than true, ignoring case, is taken as no error.
            final boolean error = Boolean.parseBoolean(json.getString("HasErrors"));
            if (!error) {
                // Kept on the activity because populateForm uses it to order the fields on screen.
                activity.fieldOrder = json.getJSONObject("Data").getJSONArray("FieldsOrder");
                final JSONObject fields = json.getJSONObject("Data").getJSONObject("Fields");
                for (int i = 0; i < activity.fieldOrder.length(); i++) {
                    // The cast assumes each FieldsOrder entry is a JSON string; any other type
                    // throws ClassCastException, which the handler below does not catch.
                    String keyName = (String) activity.fieldOrder.get(i);
                    final GetSubmitReviewResponse.FieldsData reviewFormFields = new GetSubmitReviewResponse.FieldsData();
                    // Every name listed in FieldsOrder must have an object under Fields that holds
                    // all the keys read below. If one is missing, the getter throws and the form
                    // falls back to the alert.
                    JSONObject jsonObject = fields.getJSONObject(keyName);
                    JSONArray optionsArray = jsonObject.getJSONArray("Options");
                    ArrayList<GetSubmitReviewResponse.Options> options = new ArrayList<>();
                    for (int j = 0; j < optionsArray.length(); j++) {
                        GetSubmitReviewResponse.Options option = new GetSubmitReviewResponse.Options();
                        option.setLabel(optionsArray.getJSONObject(j).getString("Label"));
                        option.setValue(optionsArray.getJSONObject(j).getString("Value"));
                        // getBoolean takes a JSON boolean or the text true or false in any case;
                        // any other value throws.
                        option.setSelected(optionsArray.getJSONObject(j).getBoolean("Selected"));
                        options.add(option);
                    }
                    reviewFormFields.setOptions(options);
                    reviewFormFields.setType(jsonObject.getString("Type"));
                    // Setting mandatory EmailID field to true
                    if (keyName.contains("useremail")) {
                        reviewFormFields.setRequired(true);
                    } else {
                        // Reached only for keys that do not contain useremail; those keys are
                        // always required.
                        reviewFormFields.setRequired(jsonObject.getBoolean("Required"));
                    }
                    reviewFormFields.setLabel(jsonObject.getString("Label"));
                    reviewFormFields.setValue(jsonObject.getString("Value"));
                    reviewFormFields.setMinLength(jsonObject.getString("MinLength"));
                    // The Id is checked further down. A labelled or required field with Id
                    // isratingsonly is skipped. An unlabelled optional field with that Id goes on
                    // to the key-name rules instead.
                    reviewFormFields.setId(jsonObject.getString("Id"));
                    reviewFormFields.setDefault(jsonObject.getString("Default"));
                    // Lengths are stored as text; a JSON number such as 200 is stored as "200".
                    reviewFormFields.setMaxLength(jsonObject.getString("MaxLength"));

                    // A JSON null label comes back from getString as the text "null", so it is
                    // replaced with an empty label.
                    if (reviewFormFields.getLabel().equals("null")) {
                        reviewFormFields.setLabel("");
                    }
                    // Fields with an empty label that are not required are kept only for a few known keys
                    if (!reviewFormFields.getLabel().equals("") || reviewFormFields.getRequired()) {
                        // if id="isratingsonly" then -- skip that particular field and continue with the rest
                        if (reviewFormFields.getId().equals("isratingsonly"))
                            continue;
                        // Add Fields to FieldsList
                        activity.fieldsByName.put(keyName, reviewFormFields);
                    } else {
                        // Unlabelled, optional fields end up here. Terms keys are kept whatever
                        // their label. Of the other keys, only those containing useremail or equal
                        // to userlocation or rating are kept. An unlabelled optional nickname
                        // field, for example, is dropped.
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
                // fieldsByName is not cleared in this method, so entries from an earlier reply
                // stay in it unless a new field with the same key replaces them.
                WriteReviewCommentActivity.populateForm(activity, activity.fieldsByName, activity.fieldOrder);
            } else {
                activity.hideProgress();
                String title = activity.getString(R.string.service_unavilable_error_title);
                String msg = activity.getString(R.string.service_error_alert_msg);
                // The fixed code is shared by the HasErrors and parse-failure paths. onError
                // passes on the code it receives instead.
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
        // A failed request gets the same alert, but with the code supplied by the request layer.
        activity.hideProgress();
        ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                activity.getString(R.string.service_error_alert_msg), errorCode, activity, true, false);
    }

    @Override
    public void onSuccess(Object response) {
    }
}
