/*
 * Holds one row of the prescription search results and handles its tap. A tap copies the tapped
 * ReminderSearchResult into a PrescriptionInfo (manual entries keep only the name), then works
 * through the adapter's SearchLoadListener activity. With ConfigFlags.hasContent set, it goes
 * straight to strength selection. Otherwise a drug id that does not start with "prod" triggers a
 * POST drug-info request under a progress dialog, and DrugInfoResultHandler takes over. Every
 * remaining case launches type selection.
 */
package com.calberel.android.application.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ServiceCallbackImpl;
import com.solretix.util.ae_2;
import com.veltatia.custom.widget.RobotoRegularTextView;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.pharmacy.platform.network.request.ReminderDrugInfoRequest;
import com.calberel.android.application.pharmacy.platform.network.response.ReminderSearchResult;
import com.calberel.android.application.transferrx.model.PrescriptionInfo;
import com.calberel.android.application.ui.impl.PrescriptionSearchByNameActivity;
import com.calberel.android.application.ui.impl.SearchLoadListener;
import com.calberel.android.cui.model.WalgreenProgressDialog;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.component.network.beans.ServiceRequest;
import com.calberel.android.framework.component.network.exception.NetworkException;
import com.calberel.mobile.android.pillreminderui.R;

import app.shared.util.AppUtils;
import app.config.ConfigFlags;
import app.common2.AppHelper;
import requests.ServiceRequestBuilder;
import app.session3.SessionCookieHelper;
import app.config2.ShopUtils;
import text.TextCapitalizer;

public final class SearchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * Source of the results list and the click callback.
   */
  public final SearchResultsAdapter adapter;
  
  public final View divider;
  
  public final ImageView image;
  
  public final RelativeLayout imageContainer;
  
  public final RobotoRegularTextView nameText;
  
  public final RobotoRegularTextView subtitleText;
  
  public SearchItemViewHolder(SearchResultsAdapter paramSearchResultsAdapter, View paramView) {
    super(paramView);
    adapter = paramSearchResultsAdapter;
    nameText = (RobotoRegularTextView)paramView.findViewById(R.id.search_pill_name);
    image = (ImageView)paramView.findViewById(R.id.search_pill_image);
    subtitleText = (RobotoRegularTextView)paramView.findViewById(R.id.search_pill_txt);
    View itemContainer = (RelativeLayout)paramView.findViewById(R.id.reminder_search_item_container);
    imageContainer = (RelativeLayout)paramView.findViewById(R.id.search_image_container);
    divider = paramView.findViewById(R.id.pharmacy_search_by_name_top_divider);
    // Only the item container is clickable, so taps elsewhere in the row are not handled.
    itemContainer.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View paramView) {
    int i = getAdapterPosition();
    // Ignores taps on holders with no position (-1) or whose position is past the current results.
    if (i == -1 || i >= adapter.results.size())
      return; 
    ReminderSearchResult reminderSearchResult = (ReminderSearchResult)adapter.results.get(i);
    PrescriptionInfo prescriptionInfo = new PrescriptionInfo();
    prescriptionInfo.setDrugName(TextCapitalizer.capitalize(reminderSearchResult.getDrugName()));
    // Manual entries carry only the typed name; image, id and detail URL come only from real
    // search results.
    if (!reminderSearchResult.isManualItem()) {
      prescriptionInfo.setImageUrl(reminderSearchResult.getDrugImageURL());
      prescriptionInfo.setDrugId(reminderSearchResult.getDrugItemID());
      prescriptionInfo.setDetailUrl(reminderSearchResult.getDrugDeatailURL());
    } 
    SearchLoadListener searchLoadListener = adapter.callback;
    // Without a callback the tap does nothing.
    if (searchLoadListener != null) {
      PrescriptionSearchByNameActivity prescriptionSearchByNameActivity = searchLoadListener.activity;
      AppHelper.hideKeyboard(prescriptionSearchByNameActivity, prescriptionSearchByNameActivity.searchEditText.getWindowToken());
      Bundle bundle = new Bundle();
      // reminderType is 0 without a drug id and 2 with one; the dosage form is always set to
      // "TABA" before the info is serialized into the bundle.
      if (ConfigFlags.hasContent) {
        if (TextUtils.isEmpty(prescriptionInfo.getDrugId())) {
          bundle.putInt("reminderType", 0);
        } else {
          bundle.putInt("reminderType", 2);
        } 
        prescriptionInfo.setDrugDosageFormCd("TABA");
        bundle.putString("prescriptionInfoResult", prescriptionInfo.toJson());
        com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(prescriptionSearchByNameActivity, bundle, "com.calberel.android.application.ui.impl.ReminderStrengthSelectionActivity");
      } else {
        boolean bool = TextUtils.isEmpty(prescriptionInfo.getDrugId());
        if (!bool) {
          String str = prescriptionInfo.getDrugId();
          boolean bool1;
          // Ids shorter than 4 characters, or not starting with "prod", take the network path;
          // e.g. "12345" fetches drug info while "prod12" goes to type selection directly.
          if (str.length() >= 4) {
            bool1 = !str.substring(0, 4).equals("prod");
          } else {
            bool1 = true;
          } 
          if (bool1) {
            bundle.putInt("reminderType", 1);
            // The dialog is kept in a static field on AppUtils rather than locally.
            AppUtils.progressDialog = new WalgreenProgressDialog(prescriptionSearchByNameActivity, prescriptionSearchByNameActivity.getString(R.string.loading), prescriptionSearchByNameActivity.getString(R.string.common_ui_alert_message_pleasewait), false, false);
            AppUtils.progressDialog.show();
            String str1 = prescriptionInfo.getDrugId();
            DrugInfoResultHandler drugInfoHandler = new DrugInfoResultHandler(prescriptionInfo, prescriptionSearchByNameActivity, bundle);
            ae_2 preferenceHandler = new ae_2(drugInfoHandler, 29);
            ReminderDrugInfoRequest reminderDrugInfoRequest = new ReminderDrugInfoRequest();
            // TextUtils.isEmpty(null) returns true, so this sets the drug id on the request.
            if (!TextUtils.isEmpty(null)) {
              reminderDrugInfoRequest.setRxStoreNum(null);
            } else {
              reminderDrugInfoRequest.setDrugId(str1);
            } 
            // The endpoint URL is built from two configuration lookups.
            ServiceRequestBuilder serviceRequestBuilder = new ServiceRequestBuilder(SessionCookieHelper.buildUrl(ShopUtils.lookupString("QuasaTra", "Pill_reminder_drug_info_base_url"), ShopUtils.lookupString("QuasaTra", "Pill_reminder_drug_info_url")));
            // Sent as an uncached POST whose body is the request JSON.
            serviceRequestBuilder.cachePolicy = CachePolicy.NEVER;
            serviceRequestBuilder.verb = HttpVerb.POST;
            serviceRequestBuilder.body = reminderDrugInfoRequest.toJson();
            ServiceRequest serviceRequest = serviceRequestBuilder.build();
            try {
              // The response goes through ServiceCallbackImpl to the ae_2 wrapper around
              // DrugInfoResultHandler, which holds the info and bundle.
              NetworkManager2.enqueueRequest(prescriptionSearchByNameActivity, serviceRequest, new ServiceCallbackImpl(preferenceHandler, 3));
            } catch (NetworkException networkException) {
              String str2 = AppHelper.defaultText;
              StoreUtils.logErrorMessage(networkException, "ReminderServiceManager");
              // A failure to enqueue is logged and then reported as code 1000 to the same handler,
              // so the error takes the same route as a failed response.
              preferenceHandler.a(1000, "Service Error");
            } 
            // Returns so the type-selection launch below does not also run; the drug-info handler
            // continues from here.
            return;
          } 
        } 
        // Reached when there is no drug id or when the id starts with "prod"; the reminderType
        // choice matches the flag-on branch.
        if (TextUtils.isEmpty(prescriptionInfo.getDrugId())) {
          bundle.putInt("reminderType", 0);
        } else {
          bundle.putInt("reminderType", 2);
        } 
        prescriptionInfo.setDrugDosageFormCd("TABA");
        bundle.putString("prescriptionInfoResult", prescriptionInfo.toJson());
        com.veltatia.mobile.walgreen.app.util.ReminderUtils.launchActivity(prescriptionSearchByNameActivity, bundle, "com.calberel.android.application.ui.impl.ReminderTypeSelectionActivity");
      } 
    } 
  }
}
