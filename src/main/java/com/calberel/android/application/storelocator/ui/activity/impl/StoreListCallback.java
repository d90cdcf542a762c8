/*
 * Receives the result of a store list request and updates the locator screen in one of two modes
 * chosen by type. Type 0 reads a StoreList on the base StoreLocatorActivity; any other type casts
 * the activity to BootsStoreLocatorActivity, reads a BootsStoreList and uses that app's strings.
 * On success it hides the search action layout, adds the markers, selects the first store and
 * records the searched coordinates; on failure it restores the search controls and shows a toast.
 * The filters string is then saved to preferences, or cleared with the search history when null.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.content.Context;
import android.widget.Toast;

import storelocator.callbacks.StoreLocatorCallback;
import com.nornenix.flagship.android.app.ui.storelocator.activity.BootsStoreLocatorActivity;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.platform.network.response.BootsStoreList;
import com.calberel.android.application.storelocator.platform.network.response.StoreList;
import com.calberel.mobile.android.storelocator.R;
import app.callbacks5.CallbackDispatcher;
import app.shared.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

public final class StoreListCallback implements StoreLocatorCallback {
   /**
    * Coordinates of the search, copied onto the activity's selectedLatitude and selectedLongitude
    * only after a successful result.
    */
   public final double lat;
   public final double lng;
   /**
    * Filter codes used for this request; saved under the selectedStoreFilters preference once a
    * response is handled.
    */
   public final String filters;
   
   public final StoreLocatorActivity activity;
   /**
    * 0 selects the base locator flow; any other value requires activity to be a
    * BootsStoreLocatorActivity, since it is cast without a check.
    */
   public final int type;

   public StoreListCallback(StoreLocatorActivity activity, double lat, double lng, String filters, int type) {
      this.type = type;
      this.activity = activity;
      this.lat = lat;
      this.lng = lng;
      this.filters = filters;
   }

   @Override
   public final void onItemChecked(int code, String message) {
      StoreLocatorActivity activity = this.activity;
      activity.setProgressVisible(false);
      switch (type){
         default:
            BootsStoreLocatorActivity bootsActivity = (BootsStoreLocatorActivity)activity;
            CallbackDispatcher.getInstance().dismissProgressDialog(bootsActivity);
            bootsActivity.showSearchControls();
            Context bootsContext = bootsActivity;
            Toast.makeText(bootsContext, bootsActivity.getString(com.nornenix.flagship.android.R.string.unable_to_load_more_stores), Toast.LENGTH_SHORT).show();
         break;
         case 0:
            CallbackDispatcher.getInstance().dismissProgressDialog(activity);
            activity.showSearchControls();
            Context context = activity;
            Toast.makeText(context, activity.getString(R.string.unable_to_load_more_stores), Toast.LENGTH_SHORT).show();
            break;
      }
   }

   @Override
   public final void onDataReady(Serializable serializable) {
      StoreLocatorActivity activity = this.activity;
      // Progress is hidden before the type switch, so it is cleared for every response, successful
      // or not.
      activity.setProgressVisible(false);
      switch (type) {
         case 0:
            StoreList storeList = (StoreList)serializable;
            activity.searchEditText.setText("");
         
            CallbackDispatcher.getInstance().dismissProgressDialog(activity);
         
            // Success needs a non-null list with its success flag set and at least one store; a
            // null list or an empty one takes the else branch.
            if(storeList != null && storeList.isSuccess() && storeList.getStores() != null && !storeList.getStores().isEmpty()) {
               activity.hideSearchActionLayout();
               activity.addMarkersAndFocus(0, (ArrayList)storeList.getStoreInfoList());
               activity.selectStoreDetails(0);
               activity.selectedLatitude = this.lat;
               activity.selectedLongitude = this.lng;
            } else {
               activity.showSearchControls();
               Toast.makeText(activity, activity.getString(R.string.unable_to_load_more_stores), Toast.LENGTH_SHORT).show();
            }           
            // This runs after either outcome, so type 0 saves or clears the filters even when the
            // request failed.
            if(this.filters != null) {
               PreferenceStore.putString(activity, "selectedStoreFilters", this.filters);
            } else {
               PreferenceStore.putString(activity, "selectedStoreFilters", null);
               activity.searchHistory.clear();
            }       
            break;      
         default:    
            BootsStoreList bootsList = (BootsStoreList)serializable;
            BootsStoreLocatorActivity bootsActivity = (BootsStoreLocatorActivity)activity;
            bootsActivity.searchEditText.setText("");
            
            CallbackDispatcher.getInstance().dismissProgressDialog(bootsActivity);
            // Boots failures split two ways: when pressed is set and the service status code is
            // the string "200", a no-store alert is shown and control continues to the check
            // below, which then shows the toast too; any other failure goes to
            // AppUtils.handleStoreResponse and the method returns.
            if(!bootsList.isSuccess()) {
               if(bootsActivity.pressed && bootsList.getServiceStatus().getCode().equals("200")) {
                  bootsActivity.storeListFragment.showNoStoreAlert(bootsActivity.getString(com.nornenix.flagship.android.R.string.str_product_does_not_available));
               } else {
                  AppUtils.handleStoreResponse(bootsList, bootsActivity);
                  return;
               }
            }
            
            if(bootsList.isSuccess() && bootsList.getStores() != null && !bootsList.getStores().isEmpty()) {
               bootsActivity.hideSearchActionLayout();
               bootsActivity.addMarkersAndFocus(0, (ArrayList)bootsList.getStoreInfoList());
               bootsActivity.selectStoreDetails(0);
               bootsActivity.selectedLatitude = this.lat;
               bootsActivity.selectedLongitude = this.lng;
         
               // Unlike type 0, filters are saved or cleared here only when the response
               // succeeded.
               if(this.filters != null) {
                  PreferenceStore.putString(bootsActivity, "selectedStoreFilters", this.filters);
               } else {
                  PreferenceStore.putString(bootsActivity, "selectedStoreFilters", null);
                  bootsActivity.searchHistory.clear();
               }
            } else {
               bootsActivity.showSearchControls();
               Toast.makeText(bootsActivity, bootsActivity.getString(com.nornenix.flagship.android.R.string.unable_to_load_more_stores), Toast.LENGTH_SHORT).show();
            }
      }
   }
}
