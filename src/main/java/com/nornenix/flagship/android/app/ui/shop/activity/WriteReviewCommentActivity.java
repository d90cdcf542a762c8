/*
 * Builds and submits either a product review or a comment on a review, from a list of fields the
 * server sends. onCreate reads the intent extras and picks review or comment mode from the action
 * extra. It then either shows the already-reviewed screen or fetches the form with a GET answered
 * to reviewFormCallback or commentFormCallback, and populateForm adds one block of views per field
 * in the order of the order array. Views are found again only by id: the input is 100 + i, the
 * error label 200 + i and the select container 300 + i, where i is the field's position in that
 * array. Tapping submit runs onClick's checks, and if hasErrors stays false, submitForm reads
 * every input through the same ids and posts the values through submitReview or submitComment.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.model.GetSubmitReviewResponse;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.nornenix.flagship.android.app.ui.shop.utils.ReviewCacheUtil;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.bumptech.glide.Glide;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.calberel.android.cui.model.CustomDialog;
import android.appcompat.base.OfferCodeActivity;
import app.callbacks4.CardListener;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.callbacks5.CallbackDispatcher;
import requests.ServiceRequestBuilder;
import app.bridge2.MultiTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteReviewCommentActivity extends OfferCodeActivity implements CardListener, View.OnClickListener {
    /**
     * Server field keys in display order. onClick and submitForm walk this array with the same
     * index that populateForm used, so it has to hold the array that built the form, or the
     * 100/200/300 ids will point at other views.
     */
    public JSONArray fieldOrder;
    /**
     * Field definitions keyed by field name. A key in fieldOrder that is missing here is skipped,
     * but it still uses up an index.
     */
    public HashMap fieldsByName;
    /**
     * Taken from the FPKey extra and sent as fp in both the review and the comment submit bodies.
     */
    public String fpKey;
    public LinearLayout formContainer;
    /**
     * Set to true by any failed check in onClick or validateEmail. onClick calls submitForm only
     * while it is false.
     */
    public boolean hasErrors;
    public String productId = "";
    public String productTitle = "";
    public String productThumbnailUrl = "";
    /**
     * Taken from the isProductReviewed extra. In review mode, a true value skips the form fetch
     * and shows the already-submitted screen instead.
     */
    public boolean productReviewed = false;
    /**
     * Analytics page name chosen in onCreate: appPDP_writereview for reviews, appPDP_writecomment
     * otherwise. It is also used as the event name of the page-view tracking call.
     */
    public String pageName = "";

    /**
     * Holds the latest option label picked in the bottom sheet, keyed by field key. The put in
     * onCardAction replaces any earlier choice for the same key.
     */
    public final HashMap selections = new HashMap<>();
    /**
     * currentFieldKey, selectedIndex, optionLabels, optionsList, optionsDialog and
     * selectedOptionText are read by onCardAction without null checks. They therefore have to be
     * set for the open sheet before any row in it is tapped.
     */
    public String currentFieldKey = "";
    public static final int initialIndex = 0;
    public int selectedIndex;
    public ArrayList optionLabels;
    public RecyclerView optionsList;
    public BottomSheetDialog optionsDialog;
    public TextView selectedOptionText;
    /**
     * The same object as this, assigned first thing in onCreate. The builders below use it for
     * resources, fonts and drawables, and the requests use it as their context.
     */
    public WriteReviewCommentActivity activityContext;
    /**
     * Id of the terms checkbox, recorded by addCheckboxField. It stays 0 when no terms field is
     * built, and onActivityResult looks the box up by this id.
     */
    public int termsCheckboxId = 0;
    /**
     * A true value means the disclaimer text is hidden. onCreate sets it to true, and the arrow's
     * click listener flips it on every tap.
     */
    public boolean disclaimerExpanded;
    /**
     * Becomes true once a true terms result arrives. It keeps onActivityResult from ticking the
     * box again on later results.
     */
    public boolean termsAccepted = false;
    /**
     * Mode string from the intent. If it equals the review resource string, the screen runs in
     * review mode; any other value means comment mode.
     */
    public String action = "";
    /**
     * The review being commented on. It fills the comment-form GET path and is sent as ReviewId
     * when a comment is submitted.
     */
    public String reviewId = "";
    public NestedScrollView scrollView;
    public LinearLayout bottomLayout;
    public ConstraintLayout successLayout;
    /**
     * Points to the shared CallbackDispatcher.instance, which onCreate creates if it is absent. It
     * shows and dismisses the loading dialog.
     */
    public CallbackDispatcher progressDialog;
    /**
     * Replaced on every onResume, and its timer is cancelled in onPause. It is null until the
     * first resume.
     */
    public FeedbackController pageTracker;
    public TextView submitButton;
    /**
     * Four callbacks are built once per activity and handed to each request. The two submit
     * callbacks differ only in the 0 or 1 passed to ReviewSubmitCallback.
     */
    public final ReviewFormFieldsCallback reviewFormCallback = new ReviewFormFieldsCallback(this);
    public final ReviewCommentFieldsCallback commentFormCallback = new ReviewCommentFieldsCallback(this);
    public final ReviewSubmitCallback reviewSubmitCallback = new ReviewSubmitCallback(this, 0);
    public final ReviewSubmitCallback commentSubmitCallback = new ReviewSubmitCallback(this, 1);

    /**
     * Takes the fetched fields and their order, closes the loading dialog, and adds the header
     * first. It then adds one block per known key and puts the disclaimer last.
     */
    public static void populateForm(WriteReviewCommentActivity activity, HashMap fields, JSONArray order) {
        activity.hideProgress();
        try {
            activity.addHeader();
            // i counts every key in order, including the skipped ones. For example, with order
            // [title, rating] and only rating present in fields, the rating bar gets id 101, not
            // 100.
            for (int i = 0; i < order.length(); i++) {
                String key = (String) order.get(i);
                if (fields.containsKey(key)) {
                    GetSubmitReviewResponse.FieldsData field = (GetSubmitReviewResponse.FieldsData) fields.get(key);
                    // Input views use id 100 + index, error labels 200 + index, select containers 300 + index.
                    int viewId = 100 + i;
                    // Types are matched against resource strings, so a server type has to equal
                    // one of them exactly. A type that matches none of them builds no input.
                    if (field.getType().equals(activity.getString(R.string.text_input))) {
                        activity.addFieldLabel(field, key, i);
                        activity.addTextField(field, key, viewId);
                    } else if (field.getType().equals(activity.getString(R.string.integer_input))) {
                        activity.addFieldLabel(field, key, i);
                        activity.addRatingField(viewId);
                    } else if (field.getType().equals(activity.getString(R.string.select_input))) {
                        activity.addFieldLabel(field, key, i);
                        activity.addSelectField(field, key, viewId, i);
                    } else if (field.getType().equals(activity.getString(R.string.boolean_input))) {
                        // Checkboxes get no separate label row, because addCheckboxField writes
                        // its own text beside the box.
                        activity.addCheckboxField(viewId, key);
                    } else if (field.getType().equals(activity.getString(R.string.text_area_input))) {
                        activity.addFieldLabel(field, key, i);
                        activity.addTextAreaField(field, key, viewId);
                    }
                    // Error labels exist only for required fields and for any useremail key,
                    // because onClick also checks an optional email once it is filled in. Every
                    // other field has no 200 + i view.
                    if (field.getRequired()) {
                        // The index i is passed rather than viewId, and addErrorLabel adds 200 to
                        // it, which gives 200 + i.
                        activity.addErrorLabel(field, key, i);
                    } else if (key.contains("useremail")) {
                        activity.addErrorLabel(field, key, i);
                    }
                }
            }
            activity.addDisclaimer();
        } catch (JSONException e) {
            e.getMessage();
        }
    }

    /**
     * Posts the collected comment values as JSON to the comment endpoint. Action, ApiVersion,
     * ReviewId and fp are put into the caller's map before it is serialized, so they overwrite any
     * field of the same name.
     */
    public final void submitComment(HashMap requestBody) {
        this.progressDialog.showLoadingDialog(this);
        WriteReviewCommentActivity context = this.activityContext;
        ReviewSubmitCallback callback = this.commentSubmitCallback;
        String id = this.reviewId;
        String fp = this.fpKey;
        try {
            // The domain URL plus the comment path, used as it stands. No format argument is
            // applied here, and the review id travels in the body instead.
            String url = app.session3.SessionCookieHelper.resolveUrl(ShopUtils.getValue("Shop", "Shop_domain_url")) + ShopUtils.getValue("Shop", "pdpPostCommentReview");
            requestBody.put("Action", "submit");
            requestBody.put("ApiVersion", "5.4");
            requestBody.put("ReviewId", id);
            requestBody.put("fp", fp);
            String holdingBypass = ShopUtils.getValue("Shop", "HoldingBypass_Adaptive_Value");
            JSONObject body = new JSONObject(requestBody);
            ProductServiceManager.showLoading(context);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            // The timeout setting is parsed as an int, so a non-numeric value throws here and goes
            // to the catch below.
            builder.timeout = Integer.parseInt(ShopUtils.getValue("Shop", "pdpMxServiceTimeout"));
            builder.body = body.toString();
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("HoldingBypass", holdingBypass);
            builder.addHeader("x-client-id", ShopUtils.getValue("Login", "x-client-id"));
            builder.addHeader("X-Forwarded-For", ProductServiceManager.getLocalIpAddress());
            NetworkManager2.execute(context, builder.build(), new MultiTaskHandler(12, context, callback));
        } catch (Exception e) {
            AppHelper.restoreCookies(context);
            callback.onError(1234, "Service Unavailable");
            AppHelper.log("d", "native_pdp_comment_submit", "Exception: ", e.getMessage());
        }
    }

    /**
     * Builds the same request shape as submitComment, except that the product id goes into the
     * path and no ReviewId is sent.
     */
    public final void submitReview(HashMap requestBody) {
        this.progressDialog.showLoadingDialog(this);
        WriteReviewCommentActivity context = this.activityContext;
        ReviewSubmitCallback callback = this.reviewSubmitCallback;
        Object[] args = {this.productId};
        String fp = this.fpKey;
        try {
            String baseUrl = app.session3.SessionCookieHelper.resolveUrl(ShopUtils.getValue("Shop", "Shop_domain_url"));
            String path = ShopUtils.getValue("Shop", "pdpPostSubmitReview");
            // String.format fills the path's placeholder with productId. For example, a path
            // /products/%s/reviews with id 123 would end the URL in /products/123/reviews.
            String url = baseUrl + String.format(path, args);
            requestBody.put("Action", "submit");
            requestBody.put("ApiVersion", "5.4");
            requestBody.put("fp", fp);
            String holdingBypass = ShopUtils.getValue("Shop", "HoldingBypass_Adaptive_Value");
            JSONObject body = new JSONObject(requestBody);
            ProductServiceManager.showLoading(context);
            ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
            builder.verb = HttpVerb.POST;
            builder.cachePolicy = CachePolicy.NEVER;
            builder.timeout = Integer.parseInt(ShopUtils.getValue("Shop", "pdpMxServiceTimeout"));
            builder.body = body.toString();
            builder.contentType = ContentType.JSON.value();
            builder.addHeader("HoldingBypass", holdingBypass);
            builder.addHeader("x-client-id", ShopUtils.getValue("Login", "x-client-id"));
            builder.addHeader("X-Forwarded-For", ProductServiceManager.getLocalIpAddress());
            NetworkManager2.execute(context, builder.build(), new MultiTaskHandler(12, context, callback));
        } catch (Exception e) {
            AppHelper.restoreCookies(context);
            callback.onError(1234, "Service Unavailable");
            AppHelper.log("d", "native_pdp_review_submit", "Exception: ", e.getMessage());
        }
    }

    /**
     * label is the field key. A terms key gets the localized terms text with a link span and
     * records the box id for onActivityResult; any other key is shown as the raw key.
     */
    public final void addCheckboxField(int viewId, String label) {
        String checkboxLabel;
        if (label.contains("terms&condition") || label.contains("termsandcondition")) {
            checkboxLabel = getString(R.string.i_agree_to_the_terms_conditions);
        } else {
            checkboxLabel = label;
        }

        LinearLayout horizontalGroup = new LinearLayout(this);
        horizontalGroup.setOrientation(LinearLayout.HORIZONTAL);

        CheckBox checkBox = new CheckBox(this);
        LinearLayout.LayoutParams checkboxParams = new LinearLayout.LayoutParams(dpToPx(32), dpToPx(32));
        checkBox.setButtonDrawable(activityContext.getResources().getDrawable(R.drawable.checkbox_selection));
        checkboxParams.setMargins(0, dpToPx(20), 0, 0);
        checkBox.setLayoutParams(checkboxParams);
        checkBox.setId(viewId);

        TextView labelText = new TextView(this);
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        labelText.setTextColor(this.getColor(R.color.text_grey_2));
        labelText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_robotoRegular)));

        if (checkboxLabel.equals(getString(R.string.i_agree_to_the_terms_conditions))) {
            this.termsCheckboxId = checkBox.getId();
            SpannableString spannable = new SpannableString(getString(R.string.i_agree_to_the_terms_conditions));
            // The link runs from offset 15 to the end of the string, so which words it covers
            // depends on the terms string's wording. A string shorter than 15 characters makes
            // setSpan throw.
            spannable.setSpan(new TermsLinkSpan(this), 15, spannable.length(), 0);
            spannable.setSpan(new ForegroundColorSpan(this.getColor(R.color.text_grey_2)), 0, spannable.length(), 0);
            labelText.setText(spannable, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod lets the clickable span receive taps; without it, tapping the
            // text would do nothing.
            labelText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            labelText.setText(checkboxLabel);
        }

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(dpToPx(4), dpToPx(20), 0, 0);
        labelText.setLayoutParams(textParams);

        horizontalGroup.addView(checkBox);
        horizontalGroup.addView(labelText);
        this.formContainer.addView(horizontalGroup);
    }

    /**
     * Inflates the disclaimer block without attaching it, then adds the view found as
     * linear_dynamic_expand_collapse_view to the end of the form. The arrow's listener toggles the
     * text's visibility.
     */
    public final void addDisclaimer() {

        View disclaimerView = LayoutInflater.from(this).inflate(R.layout.dynamic_expand_collapse_view, this.formContainer, false);
        ConstraintLayout container = (ConstraintLayout) disclaimerView.findViewById(R.id.linear_dynamic_expand_collapse_view);

        ImageView arrowIcon = disclaimerView.findViewById(R.id.img_arrow);
        TextView disclaimerText = disclaimerView.findViewById(R.id.tv_disclaimerText);
        // The movement method and link color let any links in the disclaimer text be tapped.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimerText.setLinkTextColor(getColor(R.color.offers_blue_btn_color));
        formContainer.addView(container);
        arrowIcon.setOnClickListener(new WriteReviewCommentActivity$7(this, arrowIcon, disclaimerText));
    }

    /**
     * Builds a fixed three-line, multi-line box for free text. Its id is 100 + index, and its
     * maximum length comes from the field.
     */
    public final void addTextAreaField(GetSubmitReviewResponse.FieldsData field, String label, int viewId) {
        EditText editText = new EditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, because they are not passed through dpToPx, unlike the
        // padding below.
        params.setMargins(0, 16, 0, 16);
        editText.setLayoutParams(params);
        editText.setHint(hintFor(label));
        editText.setId(viewId);
        editText.setSingleLine(false);
        editText.setMaxLines(3);
        editText.setMinLines(3);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setImeOptions(EditorInfo.IME_ACTION_NONE);
        editText.setGravity(Gravity.START | Gravity.TOP);
        editText.setLines(3);
        editText.setTextColor(getColor(R.color.bottom_nav_gray));
        editText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_robotoRegular)));
        // The field's max length is parsed as an int, so "500" caps input at 500 characters. A
        // non-numeric value throws NumberFormatException, which populateForm's JSONException catch
        // does not handle.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(field.getMaxLength()))});
        editText.setBackground(this.activityContext.getDrawable(R.drawable.border_view));
        editText.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), 0);

        this.formContainer.addView(editText);
        // ReviewCommentLineLimitWatcher is given this exact EditText and runs on every edit.
        editText.addTextChangedListener(new ReviewCommentLineLimitWatcher(this, editText));
    }

    public final void addTextField(GetSubmitReviewResponse.FieldsData field, String label, int viewId) {
        EditText editText = new EditText(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(44));
        params.setMargins(0, 8, 0, 8);
        editText.setLayoutParams(params);
        editText.setHint(hintFor(label));
        editText.setId(viewId);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setTextColor(getColor(R.color.bottom_nav_gray));
        editText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_robotoRegular)));
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(field.getMaxLength()))});
        // This call replaces the input type set above, adding TYPE_CLASS_TEXT to the
        // no-suggestions flag.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setBackground(this.activityContext.getDrawable(R.drawable.border_view));
        editText.setPadding(dpToPx(8), 0, 0, 0);

        this.formContainer.addView(editText);
        // ReviewCommentColorWatcher is attached once, when the field is built; onClick adds more
        // watchers on every submit tap.
        editText.addTextChangedListener(new ReviewCommentColorWatcher(this, editText));
    }

    /**
     * Builds the hidden error line for field position viewId and gives it id viewId + 200, for
     * example 203 for the fourth key. onClick makes it visible when that field fails.
     */
    public final void addErrorLabel(GetSubmitReviewResponse.FieldsData field, String label, int viewId) {
        LinearLayout errorContainer = new LinearLayout(this);
        TextView errorText = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 7, 0, 0);
        errorText.setLayoutParams(params);
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        errorText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_robotoBold)));
        errorText.setTextColor(getColor(R.color.color_error_red));
        errorText.setId(viewId + 200);

        // The text comes from the local label from labelFor, then the server label, then the raw
        // key, in that order of priority, each followed by the not-valid string.
        String viewLabel = labelFor(label);
        if (!viewLabel.equals("")) {
            errorText.setText(new StringBuilder().append(viewLabel).append(" ").append(getString(R.string.not_valid)).toString());
        } else if (!field.getLabel().equals("")) {
            errorText.setText(new StringBuilder().append(field.getLabel()).append(" ").append(getString(R.string.not_valid)).toString());
        } else {
            errorText.setText(new StringBuilder().append(label).append(" ").append(getString(R.string.not_valid)).toString());
        }

        // Starts out GONE, so it takes no space until onClick shows it.
        errorText.setVisibility(View.GONE);
        errorContainer.addView(errorText);
        this.formContainer.addView(errorContainer);
    }

    /**
     * viewId here is the field's position. It is used only to give the first field a 16dp top
     * margin and every later field 22dp, and the title takes weight 70 of the row.
     */
    public final void addFieldLabel(GetSubmitReviewResponse.FieldsData field, String label, int viewId) {
        LinearLayout titleAndOptional = new LinearLayout(this);
        titleAndOptional.setOrientation(LinearLayout.HORIZONTAL);

        TextView titleText = new TextView(this);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 70);
        if (viewId == 0) {
            titleParams.setMargins(0, dpToPx(16), 0, dpToPx(4));
        } else {
            titleParams.setMargins(0, dpToPx(22), 0, dpToPx(4));
        }
        titleText.setLayoutParams(titleParams);
        titleText.setTextColor(this.getColor(R.color.text_grey_2));
        Typeface robotoTypeface = Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_robotoRegular));

        // Rating labels use the bold font at 14dp, and every other type uses the regular font at
        // 16dp.
        if (field.getType().equals(getString(R.string.integer_input))) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            titleText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_boots_sharp_bold)));
        } else {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            titleText.setTypeface(robotoTypeface);
        }

        // Uses the same label priority as addErrorLabel: the local label, then the server label,
        // then the key.
        String mLabel = labelFor(label);
        if (!mLabel.equals("")) {
            titleText.setText(mLabel);
        } else if (!field.getLabel().equals("")) {
            titleText.setText(field.getLabel());
        } else {
            titleText.setText(label);
        }

        // Required fields get a right-aligned required tag with weight 30 beside the title's
        // weight 70. Optional fields get the title alone.
        if (field.getRequired()) {
            TextView optionalText = new TextView(this);
            optionalText.setGravity(Gravity.RIGHT);
            optionalText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            optionalText.setTextColor(this.getColor(R.color.bottom_nav_gray));
            optionalText.setTypeface(robotoTypeface);

            LinearLayout.LayoutParams optionalParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 30);
            if (viewId == 0) {
                optionalParams.setMargins( 0, dpToPx(16), 0, dpToPx(4));
            } else {
                optionalParams.setMargins( 0, dpToPx(22), 0, dpToPx(4));
            }
            optionalText.setLayoutParams(optionalParams);
            optionalText.setText(R.string.required);

            titleAndOptional.addView(titleText);
            titleAndOptional.addView(optionalText);
            formContainer.addView(titleAndOptional);
        } else {
            titleAndOptional.addView(titleText);
            formContainer.addView(titleAndOptional);
        }
    }

    /**
     * Multiplies dp by the screen density and rounds. At density 2.625, 44dp gives 115.5, rounded
     * to 116, and -5dp gives -13.125, rounded to -13.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * this.activityContext.getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a five-star bar that moves in whole steps and is themed through a
     * ContextThemeWrapper. onClick and submitForm read its rating as an int, so 0 means no star
     * was chosen.
     */
    public final void addRatingField(int viewId) {

        AppCompatRatingBar emojiRatingBar = new AppCompatRatingBar(new ContextThemeWrapper(this, R.style.customRatingBarForWriteComment));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative margins pull the bar 5dp to the left and pull the next view 16dp up.
        params.setMargins(dpToPx(-5), 0, 0, dpToPx(-16));
        emojiRatingBar.setLayoutParams(params);
        emojiRatingBar.setStepSize(1);
        emojiRatingBar.setNumStars(5);
        emojiRatingBar.setId(viewId);
        this.formContainer.addView(emojiRatingBar);
    }

    /**
     * Builds a tappable row for a select field: a text view with id 100 + i and an arrow, inside a
     * bordered container with id 300 + i. The container's click listener receives the text view,
     * the key, the field and the option labels.
     */
    public final void addSelectField(GetSubmitReviewResponse.FieldsData field, String label, int viewId, int index) {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.HORIZONTAL);

        TextView valueText = new TextView(this);
        ArrayList options = new ArrayList<String>();
        String selectedValue = "";
        // Only options with a non-empty value are offered, listed by their labels. An option
        // marked selected sets the hint: please_select when its value is empty, otherwise the
        // value itself.
        for(int i=0;i<field.getOptions().size();i++){

            if (!field.getOptions().get(i).getValue().equals("")) {
                options.add(field.getOptions().get(i).getLabel());
            }
            if (field.getOptions().get(i).getSelected()) {
                if(field.getOptions().get(i).getValue().equals("") || field.getOptions().get(i).getValue() == null) {
                    selectedValue = getString(R.string.please_select);
                } else {
                    selectedValue = field.getOptions().get(i).getValue();
                }
            }
        }

        valueText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        valueText.setTextColor(this.getColor(R.color.text_grey_2));
        Typeface robotoTypeface = Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_robotoRegular));
        valueText.setTypeface(robotoTypeface);
        valueText.setId(viewId);
        // Only the hint is set, so the text stays empty until a choice is made, and onClick treats
        // that empty text as missing.
        valueText.setHint(selectedValue);
        // Weights 88 and 12 split the row between the text and the arrow.
        valueText.setLayoutParams(new LinearLayout.LayoutParams(0, dpToPx(26), 88.0f));

        ImageView arrowIcon = new ImageView(this);
        arrowIcon.setImageResource(R.drawable.ic_down_arrow);
        arrowIcon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 12.0f));

        valueText.setPadding(dpToPx(8), 0, 0, 0);
        container.addView(valueText);
        container.addView(arrowIcon);
        container.setBackground(this.activityContext.getDrawable(R.drawable.border_view));

        container.setId(300 + index);
        this.formContainer.addView(container);
        container.setOnClickListener(new ReviewSheetClickListener(this, valueText, label, field, options));
    }

    /**
     * Review mode shows a 64dp product thumbnail with the product title; comment mode shows a
     * single post-a-comment heading. It runs before any field, so it is always the first row of
     * the form.
     */
    public final void addHeader() {
        if(action.equals(getString(R.string.review))) {

            LinearLayout horizontalGroup = new LinearLayout(this);
            horizontalGroup.setOrientation(LinearLayout.HORIZONTAL);
            ImageView thumbnailImage = new ImageView(this);
            TextView productTitleText = new TextView(this);


            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dpToPx(64), dpToPx(64));
            thumbnailImage.setLayoutParams(imageParams);
            horizontalGroup.addView(thumbnailImage);

            // Glide loads the thumbnail URL as a bitmap into ImageLoadTarget, which is given the
            // image view.
            Glide
                    .with((Context) this.activityContext)
                    .asBitmap()
                    .load(this.productThumbnailUrl)
                    .listener(new GlideRequestListener(1))
                    .into(new ImageLoadTarget(this, thumbnailImage, 1));

            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            productTitleText.setLayoutParams(labelParams);
            productTitleText.setPadding(dpToPx(8), 0, 0, 0);
            productTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            productTitleText.setTextColor(this.getColor(R.color.text_grey_2));
            productTitleText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_boots_sharp_bold)));
            productTitleText.setText(productTitle);

            horizontalGroup.addView(productTitleText);
            this.formContainer.addView(horizontalGroup);
        }else{
            LinearLayout titleGroup = new LinearLayout(this);
            TextView titleText = new TextView(this);

            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleText.setLayoutParams(labelParams);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleText.setTypeface(Typeface.createFromAsset(this.activityContext.getAssets(), this.activityContext.getString(R.string.font_boots_sharp_bold)));
            titleText.setTextColor(this.getColor(R.color.text_grey_2));
            titleText.setText(R.string.post_a_comment);

            titleGroup.addView(titleText);
            this.formContainer.addView(titleGroup);
        }

    }

    /**
     * Replaces the form, the scroll view and the bottom bar with the result layout. isReviewed
     * takes priority and shows the red already-submitted message. Otherwise, isUpdate false means
     * success and true shows the already-submitted message, reworded for comments.
     */
    public final void showResultScreen(boolean isUpdate, boolean isReviewed) {
        this.formContainer.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.GONE);
        this.successLayout.setVisibility(View.VISIBLE);
        ImageView statusImage = (ImageView)this.findViewById(R.id.ivImageView);
        TextView statusText = (TextView)this.findViewById(R.id.tvDescriptionText);

        if(isReviewed) {
            statusImage.setImageResource(R.drawable.ic_close_red);
            statusText.setText(R.string.review_already_submitted);
        } else if(!isUpdate) {
            statusImage.setImageResource(R.drawable.ic_tick_green);
            if(action.equals(this.getString(R.string.review))) {
                statusText.setText(R.string.review_success);
                // Only a successful review sets the review cache expiry for this product.
                ReviewCacheUtil.setCacheExpiry(productId, this.getString(R.string.submitreview), getString(R.string.product));
            } else {
                statusText.setText(R.string.comment_success);
            }
        } else {
            statusImage.setImageResource(R.drawable.ic_close_red);
            if(action.equals(getString(R.string.review))) {
                statusText.setText(R.string.review_already_submitted);
            } else {
                String content = getString(R.string.review_already_submitted);
                // replace is case-sensitive, so only a lowercase review in the text becomes
                // comment.
                statusText.setText(content.replace("review", "comment"));
            }
        }

    }

    /**
     * Handles a tap in the option sheet. type carries the row position as a number, so "2" picks
     * the third label in optionLabels.
     */
    @Override
    public final void onCardAction(String type, String value, String message) {
        this.selectedIndex = Integer.parseInt(type);

        // getChildAt sees only attached rows, so every attached row is reset; the picked row is
        // found by its adapter position.
        for (int index = 0; index < this.optionsList.getChildCount(); index++) {
            // View.INVISIBLE keeps the tick's space.
            this.optionsList.getChildAt(index).findViewById(R.id.iv_tick).setVisibility(View.INVISIBLE);
            TextView optionView = (TextView) this.optionsList.getChildAt(index).findViewById(R.id.tv_content);
            optionView.setTextColor(this.activityContext.getResources().getColor(R.color.text_grey_2, null));
            optionView.setTypeface(null);
        }

        // Assumes the picked row is on screen, since findViewByPosition returns only attached
        // rows.
        TextView optionView = (TextView)this.optionsList.getLayoutManager().findViewByPosition(this.selectedIndex).findViewById(R.id.tv_content);
        optionView.setTextColor(this.activityContext.getResources().getColor(R.color.blue_primary, null));
        optionView.setTypeface(null, Typeface.BOLD);
        // The loop above has just hidden every attached tick, so this branch normally shows the
        // picked row's tick.
        if (this.optionsList.getLayoutManager().findViewByPosition(this.selectedIndex).findViewById(R.id.iv_tick).getVisibility() == View.INVISIBLE) {
            this.optionsList.getLayoutManager().findViewByPosition(this.selectedIndex).findViewById(R.id.iv_tick).setVisibility(View.VISIBLE);
        } else {
            this.optionsList.getLayoutManager().findViewByPosition(this.selectedIndex).findViewById(R.id.iv_tick).setVisibility(View.INVISIBLE);
        }

        this.optionsList.getLayoutManager().findViewByPosition(this.selectedIndex).setSelected(true);
        // The chosen label is written to selectedOptionText, the text that onClick and submitForm
        // later read back.
        this.selectedOptionText.setText((CharSequence)this.optionLabels.get(this.selectedIndex));
        HashMap selectionMap = this.selections;
        for (String key : (Set<String>) selectionMap.keySet()) {
            if (key.equals(this.currentFieldKey)) {
                selectionMap.remove(selectionMap.get(key));
            }
        }

        // put replaces any earlier label stored for this field key.
        selectionMap.put(this.currentFieldKey, (String) this.optionLabels.get(this.selectedIndex));
        this.optionsDialog.dismiss();
    }

    /**
     * Checks one email field against Patterns.EMAIL_ADDRESS. On failure it sets hasErrors, shows
     * the error label, switches to the error border and, if no scroll is pending, schedules a
     * scroll to the field.
     */
    public final void validateEmail(int inputViewId, int textViewId, boolean scrolled) {
        EditText emailInput = (EditText)this.formContainer.findViewById(inputViewId);
        TextView emailError = (TextView)this.formContainer.findViewById(textViewId);
        String emailValue = emailInput.getText().toString();
        // An empty string does not match, so an email field left blank is flagged. onClick does
        // not call this for a blank optional field.
        boolean isValid = Patterns.EMAIL_ADDRESS.matcher(emailValue).matches();

        if(!isValid) {
            this.hasErrors = true;
            emailError.setVisibility(View.VISIBLE);
            emailInput.setBackground(this.activityContext.getDrawable(R.drawable.border_view_error));
            // Padding is set again after the background change, matching the 8dp left padding from
            // addTextField.
            emailInput.setPadding(dpToPx(8), 0, 0, 0);

            if(!scrolled) {
                this.scrollView.postDelayed(new WriteReviewCommentActivity$18(this, emailInput), 100L);
            }
        }

        // A new EmailValidationWatcher is added on every call, whether or not the value passed.
        emailInput.addTextChangedListener(new EmailValidationWatcher(this, emailInput, emailError));
    }

    /**
     * Picks placeholder text by substring of the key, and the first match in this order wins. For
     * example, a key commenttitle matches title before commenttext. Keys that match nothing get an
     * empty hint.
     */
    public final String hintFor(String key) {
        if (key.contains("useremail")) {
            return getString(R.string.example_your_email_com);
        }
        if (key.contains("userlocation")) {
            return getString(R.string.example_birmingham);
        }
        if (key.contains("usernickname")) {
            return getString(R.string.example_bob27);
        }
        if (key.contains("title")) {
            return getString(R.string.example_great_feaures);
        }
        if (key.contains("reviewtext")) {
            return getString(R.string.example_i_bought_this_a_month_a);
        }
        return key.contains("commenttext") ? getString(R.string.write_a_comment) : "";
    }

    /**
     * Uses the same substring order as hintFor, plus the terms keys, and rating only when the key
     * is exactly rating. An empty return makes callers fall back to the server label, then to the
     * key.
     */
    public final String labelFor(String key) {
        if (key.contains("useremail")) {
            return getString(R.string.email_address);
        }
        if (key.contains("userlocation")) {
            return getString(R.string.location);
        }
        if (key.contains("usernickname")) {
            return getString(R.string.screen_name);
        }
        if (key.contains("title")) {
            return getString(R.string.review_title);
        }
        if (key.contains("reviewtext")) {
            return getString(R.string.review);
        }
        if (key.contains("commenttext")) {
            return getString(R.string.comment);
        }
        return (key.contains("terms&condition") || key.contains("termsandcondition")) ? getString(R.string.i_agree_to_the_terms_conditions) : key.equals("rating") ? getString(R.string.overall_rating) : "";
    }

    /**
     * Dismisses the shared loading dialog only when the dialog exists and is showing, so a second
     * call, or a call before any dialog exists, does nothing.
     */
    public final void hideProgress() {
        CallbackDispatcher dispatcher = this.progressDialog;
        if (dispatcher != null) {
            Dialog dialog = (Dialog) dispatcher.target;
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.dismissDialog();
            }
        }

    }

    /**
     * Without a network connection, it shows a try-again/close alert and sends nothing. Otherwise
     * it collects each field's value by id 100 + i, in field order, and submits. Review and
     * comment bodies encode ratings, selects and checkboxes differently.
     */
    public final void submitForm() {
        if (!AppHelper.isNetworkConnected(this)) {
            CustomDialog.showAlert(this, "", this.getString(R.string.common_ui_alert_InternetConnection), this.getString(R.string.alert_button_try_again), new DialogButtonClickListener(this, 1), this.getString(R.string.alert_button_close), new DismissDialogClickListener(20));
        } else {
            if (this.action.equals(this.getString(R.string.review))) {
                // Review tracking is logged before the body is built, while the comment branch
                // logs after its request.
                CheckoutHelper.trackProductAction(this, "bootsapp.submitreview", this.productId, this.pageName);
                // The dots are replaced, so bootsapp.submitreview becomes the event name
                // bootsapp_submitreview.
                String eventName = "bootsapp.submitreview".replace(".", "_");
                String productID = this.productId;
                StoreUtils.logAnalyticsEvent(this, StoreUtils.createBundle(this.pageName, "userstate", CheckoutHelper.getUserState(), "productid", productID), eventName);

                try {
                    HashMap requestBody = new HashMap<>();
                    for (int i = 0; i < this.fieldOrder.length(); i++) {
                        String key = (String) this.fieldOrder.get(i);
                        if (this.fieldsByName.containsKey(key)) {
                            GetSubmitReviewResponse.FieldsData field = (GetSubmitReviewResponse.FieldsData) this.fieldsByName.get(key);
                            int viewId = i + 100;
                            if (field.getType().equals(this.getString(R.string.text_input))) {
                                requestBody.put(key, ((EditText) this.formContainer.findViewById(viewId)).getText().toString());
                            } else if (field.getType().equals(this.getString(R.string.integer_input))) {
                                // Review bodies hold the rating as an int, so 4.0 stars becomes 4.
                                requestBody.put(key, (int) ((AppCompatRatingBar) this.formContainer.findViewById(viewId)).getRating());
                            } else if (field.getType().equals(this.getString(R.string.select_input))) {
                                // If no option label matches, the shown text is sent as it is,
                                // which is empty when nothing was picked.
                                String selectedValue = ((TextView) this.formContainer.findViewById(viewId)).getText().toString();
                                // Send the option value that belongs to the shown label.
                                for (int index = 0; index < field.getOptions().size(); index++) {
                                    if (field.getOptions().get(index).getLabel().equals(selectedValue)) {
                                        selectedValue = field.getOptions().get(index).getValue();
                                        break;
                                    }
                                }
                                requestBody.put(key, selectedValue);
                            } else if (field.getType().equals(this.getString(R.string.boolean_input))) {
                                // For reviews, the checkbox state goes into the body as a boolean.
                                requestBody.put(key, ((CheckBox) this.formContainer.findViewById(viewId)).isChecked());
                            } else if (field.getType().equals(this.getString(R.string.text_area_input))) {
                                requestBody.put(key, ((EditText) this.formContainer.findViewById(viewId)).getText().toString());
                            }
                        }
                    }
                    this.submitReview(requestBody);
                } catch (JSONException ex) {
                    ex.getMessage();
                }
            } else {
                try {
                    HashMap requestBody = new HashMap<>();
                    for (int i = 0; i < this.fieldOrder.length(); i++) {
                        String key = (String) this.fieldOrder.get(i);
                        if (this.fieldsByName.containsKey(key)) {
                            GetSubmitReviewResponse.FieldsData field = (GetSubmitReviewResponse.FieldsData) this.fieldsByName.get(key);
                            int viewId = i + 100;
                            if (field.getType().equals(this.getString(R.string.text_input))) {
                                requestBody.put(key, ((EditText) this.formContainer.findViewById(viewId)).getText().toString());
                            } else if (field.getType().equals(this.getString(R.string.integer_input))) {
                                // Comment bodies send the rating as text, so 4.0 stars becomes
                                // "4".
                                requestBody.put(key, String.valueOf((int) ((AppCompatRatingBar) this.formContainer.findViewById(viewId)).getRating()));
                            } else if (field.getType().equals(this.getString(R.string.select_input))) {
                                // Unlike the review branch, the shown label itself is sent here,
                                // not its option value.
                                requestBody.put(key, ((TextView) this.formContainer.findViewById(viewId)).getText().toString());
                            } else if (field.getType().equals(this.getString(R.string.boolean_input))) {
                                CheckBox checkBox = (CheckBox) this.formContainer.findViewById(viewId);
                                String checkedValue;
                                // Comment checkboxes are sent as the yes or no resource string
                                // rather than a boolean.
                                if (checkBox.isChecked()) {
                                    checkedValue = this.getString(R.string.yes);
                                } else {
                                    checkedValue = this.getString(R.string.no);
                                }

                                requestBody.put(key, checkedValue);
                            } else if (field.getType().equals(this.getString(R.string.text_area_input))) {
                                requestBody.put(key, ((EditText) this.formContainer.findViewById(viewId)).getText().toString());
                            }
                        }
                    }
                    this.submitComment(requestBody);
                } catch (JSONException ex) {
                    ex.getMessage();
                }
                // Comment analytics run after the submit attempt, and they run even when building
                // the body threw.
                CheckoutHelper.trackProductAction(this, "bootsapp.submitcomment", this.productId, this.pageName);
                String eventName = "bootsapp.submitcomment".replace(".", "_");

                String pageName = this.pageName;
                String productId = this.productId;
                String userState = CheckoutHelper.getUserState();
                StoreUtils.logAnalyticsEvent (this,
                        StoreUtils.createBundle(pageName, "userstate",
                                userState,
                                "productid", productId), eventName);

            }
        }

    }

    /**
     * For requestCode 1, a true result extra ticks the checkbox at termsCheckboxId, but only the
     * first time. A false result never unticks it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            boolean isTermsAccepted = data.getBooleanExtra("result", false);
            CheckBox termsCheckBox = (CheckBox)this.formContainer.findViewById(this.termsCheckboxId);
            if (isTermsAccepted && !this.termsAccepted) {
                this.termsAccepted = true;
                termsCheckBox.setChecked(true);
            }
        }

    }

    /**
     * Only taps on the submit button are handled. It walks the fields in order, checks each
     * required one by its type, shows the error label and border for failures, and posts a scroll
     * to the first failing field. Optional emails are checked only when filled in, and the form is
     * submitted only if hasErrors is false afterwards.
     */
    @Override
    public void onClick(View view) {
        if (view == this.submitButton) {
            try {
                // Becomes true at the first failing field, so only one scroll is posted, to the
                // earliest error in field order.
                boolean scrollingStarted = false;
                for (int i = 0; i < this.fieldOrder.length(); i++) {
                    String key = (String) this.fieldOrder.get(i);
                    if (this.fieldsByName.containsKey(key)) {
                        GetSubmitReviewResponse.FieldsData field = (GetSubmitReviewResponse.FieldsData) this.fieldsByName.get(key);
                        int viewId = i + 100;
                        int textViewId = i + 200;
                        int linearLayoutViewId = i + 300;

                        if (field.getRequired()) {
                            if (key.contains("useremail") && field.getType().equals(this.getString(R.string.text_input))) {
                                this.validateEmail(viewId, textViewId, scrollingStarted);
                                // validateEmail returns nothing, so the pattern is matched again
                                // here to update scrollingStarted.
                                if (!Patterns.EMAIL_ADDRESS.matcher(((EditText) this.formContainer.findViewById(viewId)).getText().toString()).matches()) {
                                    scrollingStarted = true;
                                }
                            } else if (field.getType().equals(this.getString(R.string.text_input))) {
                                EditText viewField = (EditText) this.formContainer.findViewById(viewId);
                                TextView errorTextView = (TextView) this.formContainer.findViewById(textViewId);
                                if (viewField.getText().toString().equals("")) {
                                    this.hasErrors = true;
                                    errorTextView.setVisibility(View.VISIBLE);
                                    viewField.setBackground(this.activityContext.getDrawable(R.drawable.border_view_error));
                                    viewField.setPadding(dpToPx(8), 0, 0, 0);
                                    if (!scrollingStarted) {
                                        this.scrollView.postDelayed(new WriteReviewCommentActivity$8(this, viewField), 100L);
                                        scrollingStarted = true;
                                    }
                                }

                                // A watcher is attached on every submit tap, whether the field
                                // failed or not.
                                viewField.addTextChangedListener(new OfferCodeTextWatcher(this, viewField, errorTextView, 1));
                            } else if (field.getType().equals(this.getString(R.string.integer_input))) {
                                AppCompatRatingBar viewField = (AppCompatRatingBar) this.formContainer.findViewById(viewId);

                                // The rating is cut to an int, so 0 stars counts as missing.
                                if ((int) viewField.getRating() == 0) {
                                    this.hasErrors = true;
                                    ((TextView) this.formContainer.findViewById(textViewId)).setVisibility(View.VISIBLE);
                                    if (!scrollingStarted) {
                                        this.scrollView.postDelayed(new WriteReviewCommentActivity$10(this, viewField), 100L);
                                        scrollingStarted = true;
                                    }
                                }

                                viewField.setOnRatingBarChangeListener(new WriteReviewRatingChangeListener(this, textViewId));
                            } else if (field.getType().equals(this.getString(R.string.select_input))) {
                                TextView viewField = (TextView) this.formContainer.findViewById(viewId);
                                TextView errorTextView = (TextView) this.formContainer.findViewById(textViewId);
                                LinearLayout containerLayout = (LinearLayout) this.formContainer.findViewById(linearLayoutViewId);
                                String selectedText = viewField.getText().toString();

                                // The text stays empty until an option is picked, so a select the
                                // user never touched fails here.
                                if (selectedText.equals(this.getString(R.string.please_select)) || selectedText.equals("")) {
                                    this.hasErrors = true;
                                    errorTextView.setVisibility(View.VISIBLE);
                                    containerLayout.setBackground(this.activityContext.getDrawable(R.drawable.border_view_error));
                                    if (!scrollingStarted) {
                                        this.scrollView.postDelayed(new WriteReviewCommentActivity$12(this, containerLayout), 100L);
                                        scrollingStarted = true;
                                    }
                                }

                                viewField.addTextChangedListener(new PriceTextWatcher(this, viewField, errorTextView, containerLayout, 0));
                            } else if (field.getType().equals(this.getString(R.string.boolean_input))) {
                                CheckBox viewField = (CheckBox) this.formContainer.findViewById(viewId);
                                TextView errorTextView = (TextView) this.formContainer.findViewById(textViewId);

                                // A required checkbox has to be ticked, as with the terms box.
                                if (!viewField.isChecked()) {
                                    this.hasErrors = true;
                                    errorTextView.setVisibility(View.VISIBLE);
                                    if (!scrollingStarted) {
                                        // The box sits inside its own row rather than directly in
                                        // the form, so this runnable sums the offsets of every
                                        // parent up to the scroll view.
                                        this.scrollView.postDelayed(new WriteReviewCommentActivity$14(this, viewField), 100L);
                                        scrollingStarted = true;
                                    }
                                }

                                viewField.setOnCheckedChangeListener(new ReviewCommentCheckListener(this, viewField, errorTextView));
                            } else if (field.getType().equals(this.getString(R.string.text_area_input))) {
                                EditText viewField = (EditText) this.formContainer.findViewById(viewId);
                                TextView errorTextView = (TextView) this.formContainer.findViewById(textViewId);
                                String enteredText = viewField.getText().toString();
                                String fieldLabel = this.labelFor(key);

                                boolean invalid = false;
                                if (enteredText.equals("")) {
                                    this.hasErrors = true;
                                    errorTextView.setVisibility(View.VISIBLE);
                                    // The error text is rewritten here because the minimum-length
                                    // case below replaces it with a different message.
                                    errorTextView.setText(fieldLabel + " " + this.getString(R.string.not_valid));
                                    viewField.setBackground(this.activityContext.getDrawable(R.drawable.border_view_error));
                                    viewField.setPadding(dpToPx(8), 0, 0, 0);
                                    invalid = true;
                                } else if (enteredText.length() < Integer.parseInt(field.getMinLength())) {
                                    this.hasErrors = true;
                                    errorTextView.setVisibility(View.VISIBLE);
                                    errorTextView.setText(this.getString(R.string.please_enter_minimum) + " " + field.getMinLength() + " " + this.getString(R.string.character_for) + " " + fieldLabel);
                                    viewField.setBackground(this.activityContext.getDrawable(R.drawable.border_view_error));
                                    viewField.setPadding(dpToPx(8), 0, 0, 0);
                                    invalid = true;
                                }

                                if (invalid && !scrollingStarted) {
                                    this.scrollView.postDelayed(new WriteReviewCommentActivity$16(this, viewField), 100L);
                                    scrollingStarted = true;
                                }

                                viewField.addTextChangedListener(new OfferCodeTextWatcher(this, viewField, errorTextView, 0));
                            }
                        } else if (key.contains("useremail") && field.getType().equals(this.getString(R.string.text_input))
                                && !((EditText) this.formContainer.findViewById(viewId)).getText().toString().equals("")) {
                            this.validateEmail(viewId, textViewId, scrollingStarted);
                            if (!Patterns.EMAIL_ADDRESS.matcher(((EditText) this.formContainer.findViewById(viewId)).getText().toString()).matches()) {
                                scrollingStarted = true;
                            }
                        }
                    }
                }
                if (!this.hasErrors) {
                    this.submitForm();
                }
            } catch (JSONException e) {
                e.getMessage();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityContext = this;
        this.setContentView(R.layout.activity_write_review);
        // The extras bundle is read directly, and the key for the action is itself a resource
        // string.
        this.action = this.getIntent().getExtras().getString(getString(R.string.action));
        this.reviewId = this.getIntent().getExtras().getString("ReviewID");
        this.fpKey = this.getIntent().getStringExtra("FPKey");
        this.productReviewed = this.getIntent().getBooleanExtra("isProductReviewed", false);
        this.productId = this.getIntent().getStringExtra("product_detail");
        this.productTitle = this.getIntent().getStringExtra("product_title");
        this.productThumbnailUrl = this.getIntent().getStringExtra("product_thumbnail_url");

        if(this.action.equals(this.getString(R.string.review))) {
            this.setTitle(this.getString(R.string.write_a_review));
            this.pageName = "appPDP_writereview";
        } else {
            this.setTitle(this.getString(R.string.write_a_comment_));
            this.pageName = "appPDP_writecomment";
        }

        this.formContainer = (LinearLayout)this.findViewById(R.id.llLinearLayout);
        this.scrollView = (NestedScrollView)this.findViewById(R.id.scroll_view);
        this.bottomLayout = (LinearLayout)this.findViewById(R.id.linear_bottom_layout);
        this.successLayout = (ConstraintLayout)this.findViewById(R.id.write_review_success_attempt);
        this.submitButton = (TextView)this.findViewById(R.id.tvSubmit);
        this.fieldsByName = new HashMap();
        this.fieldOrder = new JSONArray();
        // CallbackDispatcher.instance is created only once and then reused by every later reader
        // of that static field.
        if (CallbackDispatcher.instance == null) {
            CallbackDispatcher.instance = new CallbackDispatcher(17, false);
        }
        this.progressDialog = CallbackDispatcher.instance;
        // Starts true, so the first tap on the disclaimer arrow takes the show branch.
        this.disclaimerExpanded = true;

        this.submitButton.setOnClickListener(this);
        if(this.action.equals(this.getString(R.string.review))) {
            // An already-reviewed product skips the fetch and goes straight to the result screen.
            // Comment mode never takes this shortcut.
            if(this.productReviewed) {
                this.showResultScreen(false, this.productReviewed);
            } else {
                this.progressDialog.showLoadingDialog(this);
                WriteReviewCommentActivity context = this.activityContext;
                Object[] args = {this.productId};
                ReviewFormFieldsCallback callback = this.reviewFormCallback;
                try {
                    String baseUrl = app.session3.SessionCookieHelper.resolveUrl(ShopUtils.getValue("Shop", "Shop_domain_url"));
                    String path = ShopUtils.getValue("Shop", "pdpGetSubmitReview");
                    // The product id fills the GET path here, while the comment branch formats the
                    // review id into its path instead.
                    String url = baseUrl + String.format(path, args);
                    String holdingBypass = ShopUtils.getValue("Shop", "HoldingBypass_Adaptive_Value");
                    ProductServiceManager.showLoading(context);
                    ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
                    builder.verb = HttpVerb.GET;
                    builder.cachePolicy = CachePolicy.NEVER;
                    builder.timeout = Integer.parseInt(ShopUtils.getValue("Shop", "pdpMxServiceTimeout"));
                    builder.contentType = ContentType.JSON.value();
                    builder.addHeader("HoldingBypass", holdingBypass);
                    builder.addHeader("x-client-id", ShopUtils.getValue("Login", "x-client-id"));
                    NetworkManager2.execute(context, builder.build(), new MultiTaskHandler(12, context, callback));
                } catch (Exception e) {
                    AppHelper.restoreCookies(context);
                    // A failure while building or sending the request reaches the form callback as
                    // code 1234, Service Unavailable.
                    callback.onError(1234, "Service Unavailable");
                    AppHelper.log("d", "native_pdp_review_form", "Exception: ", e.getMessage());
                }
            }
        } else {
            this.progressDialog.showLoadingDialog(this);
            WriteReviewCommentActivity context = this.activityContext;
            Object[] args = {this.reviewId};
            ReviewCommentFieldsCallback callback = this.commentFormCallback;
            try {
                String baseUrl = app.session3.SessionCookieHelper.resolveUrl(ShopUtils.getValue("Shop", "Shop_domain_url"));
                String path = ShopUtils.getValue("Shop", "pdpGetCommentReview");
                String url = baseUrl + String.format(path, args);
                String holdingBypass = ShopUtils.getValue("Shop", "HoldingBypass_Adaptive_Value");
                ProductServiceManager.showLoading(context);
                ServiceRequestBuilder builder = new ServiceRequestBuilder(url);
                builder.verb = HttpVerb.GET;
                builder.cachePolicy = CachePolicy.NEVER;
                builder.timeout = Integer.parseInt(ShopUtils.getValue("Shop", "pdpMxServiceTimeout"));
                builder.contentType = ContentType.JSON.value();
                builder.addHeader("HoldingBypass", holdingBypass);
                builder.addHeader("x-client-id", ShopUtils.getValue("Login", "x-client-id"));
                NetworkManager2.execute(context, builder.build(), new MultiTaskHandler(12, context, callback));
            } catch (Exception e) {
                AppHelper.restoreCookies(context);
                callback.onError(1234, "Service Unavailable");
                AppHelper.log("d", "native_pdp_comment_form", "Exception: ", e.getMessage());
            }
        }

        // aiAssistantView is an inherited field and may be null.
        BootsAIAssistantView aiLauncher = this.aiAssistantView;
        if (aiLauncher != null) {
            aiLauncher.updatePageVisibility("PDPWriteCommentPage");
        }

        HashMap<String, String> eventData = new HashMap();
        eventData.put("productname", this.productTitle);
        eventData.put("productid", this.productId);
        String category = PreferenceStore.getPreference(this, "PLP_CATEGORY_NAME");
        if (!TextUtils.isEmpty(category)) {
            // Pipe separators become hyphens, so Beauty|Skincare is sent as Beauty-Skincare.
            eventData.put("category", category.replace("|", "-"));
        }

        String eventName = this.pageName;
        getApplication();
        String logTag = AppHelper.logTag;
        // The page event is named after pageName, so reviews and comments log under different
        // names.
        TrackingUtils.trackEvent(eventName, null, eventData, null);
    }

    /**
     * Cancels the timer of the tracker created in onResume. The null check covers the case where
     * no tracker exists yet.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (this.pageTracker != null) {
            this.pageTracker.cancelActiveTimer();
        }

    }

    /**
     * Builds a new pageTracker on every resume, replacing the old one, and reports the
     * PDPWriteCommentPage screen to it. Review and comment modes use the same screen name.
     */
    @Override
    public final void onResume() {
        super.onResume();
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 formBuilder = FeedbackController.buildPassiveForm(this);
        formBuilder.b_2 = "PDPWriteCommentPage";
        this.pageTracker = formBuilder.p();
        this.pageTracker.onScreenChanged("PDPWriteCommentPage");
    }
}
