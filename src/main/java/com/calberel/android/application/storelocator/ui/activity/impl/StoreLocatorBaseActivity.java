/*
 * Holds the search and filter state shared by store locator screens and builds store list requests
 * from it. onCreate registers a receiver for location provider changes, selects the first bottom
 * navigation item and overlays a centred progress bar that starts visible; onDestroy unregisters
 * that receiver. Subclasses supply refreshStores, and setProgressVisible needs progressView to
 * have been created in onCreate.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.MultiActionReceiver;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.google.android.gms.maps.model.Marker;
import com.calberel.android.application.storelocator.platform.network.request.StoreListRequest;
import com.calberel.android.cui.util.DeviceUtils;
import app.common2.AppHelper;
import app.helpers.AppHelpers;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class StoreLocatorBaseActivity extends BaseMapActivity {
   public boolean scrollDistance;
   public Marker currentMarker;
   /**
    * Only the values 2, 3, 4, 5, 7 and 8 make buildStoreListRequest produce a request.
    */
   public int searchType;
   public String pendingQuery;
   /**
    * A latitude of exactly 0.0 counts as no known position, so requests fall back to the text
    * search.
    */
   public double latitude;
   public double longitude;
   /**
    * Comma-separated service filter codes; null or empty means no service filter.
    */
   public String filterCodes;
   public boolean pressed;
   public ProductInfo productInfo;
   public String zipCode;
   /** The spinner over the screen while its stores load; the filter panel hides it while open. */
   public View progressView;
   public String searchTerm;
   public String lastFilter;
   /**
    * Registered in onCreate and unregistered in onDestroy.
    */
   public MultiActionReceiver locationReceiver;

   /**
    * Builds the store list request for the current search type, or returns null when the type has none
    * or the request cannot be built.
    */
   public final StoreListRequest buildStoreListRequest(String searchText, String locationQuery) {
      int type = this.searchType;
      if(type == 2 || type == 3 || type == 4 || type == 5 || type == 7 || type == 8) {
         try {
            ArrayList<String> services = new ArrayList<String>();
            Context context = this;
            String serviceCodes;
            // Example: "A,B" splits into the list [A, B], which formatStoreServices turns into
            // serviceCodes; with no codes serviceCodes stays empty.
            if(this.filterCodes != null && !TextUtils.isEmpty(this.filterCodes)) {
               String[] codes = this.filterCodes.split(",");
               List<String> codeList = Arrays.asList(codes);
               services = new ArrayList<String>(codeList);
            }
            
            serviceCodes = "";
            if(!services.isEmpty()) {
               serviceCodes = AppHelpers.formatStoreServices(services, context);
            }
            
            Application application = this.getApplication();
            String versionName = AppHelper.getAppVersionName(application);
            // Non-empty search text wins over coordinates, as does a latitude of 0.0; otherwise
            // the request carries latitude and longitude as strings.
            if(!TextUtils.isEmpty(searchText) || this.latitude == 0.0D) {
               return new StoreListRequest(searchText, serviceCodes, versionName, locationQuery);
            }

            String lat = String.valueOf(this.latitude);
            String lng = String.valueOf(this.longitude);
            return new StoreListRequest(lat, lng, serviceCodes, versionName, locationQuery);
         } catch (SignatureException e) {
            ShopUtils.showConnectionError(this);
            return null;
         }
      } else {
         return null;
      }
   }

   /**
    * Sets the progress bar visibility
    */
   public final void setProgressVisible(boolean visibility){
      if(visibility){
         progressView.setVisibility(View.VISIBLE);
      } else {
         progressView.setVisibility(View.GONE);
      }
   }

   public abstract void refreshStores();

   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // If the activity is already finishing, setup stops after super.onCreate, leaving
       // locationReceiver null and progressView uncreated.
       if (DeviceUtils.isActivityFinishing(this))
       {
           return;
       }

      locationReceiver = new MultiActionReceiver(this, 13);

      IntentFilter filter = new IntentFilter();
      filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
      registerReceiver(locationReceiver, filter);

      selectNavItem(0);
      progressView = new ProgressBar(this);
      // addContentView places the bar over the existing layout, and the FrameLayout gravity
      // centres it.
      addContentView(progressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
       setProgressVisible(true);
   }

   @Override
   public final void onDestroy() {
      // locationReceiver is null when onCreate returned early, so unregistering is skipped then.
      if(this.locationReceiver != null) {
         unregisterReceiver(this.locationReceiver);
      }

      if (DeviceUtils.isActivityFinishing(this) )
      {
          super.onDestroy();
          return;
      }

      super.onDestroy();
   }

}
