/*
 * Shows a Street View panorama for a store whose coordinates arrive as "lat" and "lng" string
 * extras. onCreate sets the title and an opaque toolbar background, tracks a view event, stores
 * the position in the static storeLatLng, shows a loading dialog and requests the panorama
 * asynchronously. onStreetViewPanoramaReady then enables street names, zoom and navigation and
 * moves to the position within a 100 metre radius. StreetViewChangeListener dismisses the dialog
 * when a location result arrives, and onDestroy dismisses it if it is still open.
 */
package com.calberel.android.application.storelocator.ui.activity.impl;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import android.appcompat.base.OfferCodeActivity;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.mobile.android.storelocator.R;
import app.common2.AppHelper;

public class StreetViewActivity extends OfferCodeActivity implements OnStreetViewPanoramaReadyCallback {

    public ProgressDialog progressDialog;
    public View dummyView;

    /**
     * Static, so it is shared across instances and holds the last store opened; it is set before
     * the panorama is requested and read when the panorama is ready.
     */
    public static LatLng storeLatLng;

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if(DeviceUtils.isActivityFinishing(this))
            return;

        setTitle(getString(R.string.street_view_title));
        setContentView(R.layout.street_view);
        dummyView = findViewById(R.id.dummyView);
        Drawable drawable = getResources().getDrawable(R.drawable.app_toolbar_background_color);
        if (drawable != null) {
            // 255 is full opacity for Drawable.setAlpha.
            int alphaValue = 255;
            drawable.setAlpha(alphaValue);
        }
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setBackgroundDrawable(drawable);
        }

        Bundle b = getIntent().getExtras();
        int redirectedFrom=R.string.omnitureCodeStreetView;
        AppHelper.trackEventWithKey(redirectedFrom,null);

        // Without both extras nothing loads: no dialog is shown and the panorama is never
        // requested.
        if (b != null && b.containsKey("lat") && b.containsKey("lng")) {

            // Both extras must be numeric strings, since Double.parseDouble throws on null or
            // non-numeric text.
            final double lat = Double.parseDouble(b.getString("lat"));
            final double lng = Double.parseDouble(b.getString("lng"));

            storeLatLng = new LatLng(lat, lng);

            progressDialog = ProgressDialog.show(StreetViewActivity.this, "Loading", "Please wait...");
            // The street_view layout must contain this fragment, since it is used without a null
            // check.
            SupportStreetViewPanoramaFragment streetViewFragment = (SupportStreetViewPanoramaFragment)getSupportFragmentManager().findFragmentById(R.id.streetviewpanorama);
            streetViewFragment.getStreetViewPanoramaAsync(this);
        }
    }




    @Override public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so other menu items are consumed with no action.
        return true;
    }




    @Override protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override public final void onStart() {
        super.onStart();
        AppHelper.isNetworkConnected(StreetViewActivity.this);

    }





    /**
     * Called when {@link StreetViewPanorama} instance has been obtained and is ready to be used.
     */
	@Override
	public final void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
		if (panorama != null)
		{
			panorama.setStreetNamesEnabled(true);
			panorama.setZoomGesturesEnabled(true);
			panorama.setUserNavigationEnabled(true);
			panorama.setOnStreetViewPanoramaChangeListener(new StreetViewChangeListener(this));

			// The radius is in metres, so the panorama nearest the store within 100 m is chosen.
			panorama.setPosition(storeLatLng, 100);
		}
		else
		{
			// With no panorama, the dialog is dismissed and the placeholder view hidden, but only
			// when a dialog exists.
			if (progressDialog != null)
			{
				progressDialog.dismiss();
				dummyView.setVisibility(View.GONE);
			}
			
		}

		
	}
}
