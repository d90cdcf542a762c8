/*
 * Reacts to Street View position changes for StreetViewActivity. It first dismisses the loading
 * dialog, then hides the placeholder view when a panorama location was found, or shows it along
 * with an alert saying no street view is available. The alert's OK button is handled by
 * DialogActionClickListener with action 6.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.view.View;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.calberel.mobile.android.storelocator.R;
import com.calberel.android.cui.model.CustomDialog;
import app.cookiebanner.callbacks.DialogActionClickListener;

public final class StreetViewChangeListener implements StreetViewPanorama.OnStreetViewPanoramaChangeListener {
   public final StreetViewActivity activity;
   
   @Override
   public final void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) {
      if(this.activity.progressDialog != null) {
         this.activity.progressDialog.dismiss();
      }
      
      // A null location means no panorama was found near the requested position, so the
      // placeholder stays visible behind the alert.
      if(location != null) {
         this.activity.dummyView.setVisibility(View.GONE);
      } else {
         this.activity.dummyView.setVisibility(View.VISIBLE);
         StreetViewActivity streetViewActivity = this.activity;
         String okText = streetViewActivity.getString(R.string.OK);
         DialogActionClickListener okListener = new DialogActionClickListener(this, 6);
         CustomDialog.showAlert(this.activity, null, "No street view available for this store at this time", okText, okListener, null, null);
      }
   }
   
   public StreetViewChangeListener(StreetViewActivity activity) {
      this.activity = activity;
   }
}
