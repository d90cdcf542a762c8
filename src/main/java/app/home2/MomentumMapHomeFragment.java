package app.home2;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;

import com.nornenix.flagship.android.R;
import com.google.android.exoplayer2.RunnableTask;
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse;

import app.callbacks5.CallbackDispatcher;
import app.common2.AppHelper;
import app.context.CookieHelper;
import app.dialog.InStoreHomeFragment;
import app.home.FeatureAdapter;
import app.login.listeners.OneTrustIabHelper;

/**
 * Home Fragment
 */
public class MomentumMapHomeFragment extends InStoreHomeFragment {

    public static final int REQUEST_CODE_UNUSED = 0;
    public lib.android.paypal.com.magnessdk.l_2 sdkHelper;
    public String imageUrl = "";

    public ImageSwitcher lifestyleImageSwitcher;
    public ProgressBar lifestyleProgressBar;

    public MomentumMapHomeServiceResponse response;

    /** Whether the promo service turned the prescription entry on (RunnableTask kind 28). */
    public boolean showPrescription;

    /** The home's feature list, which shows the prescription entry as showPrescription says. */
    public FeatureAdapter homeAdapter;

    public final OneTrustIabHelper imageLoadCallback = new OneTrustIabHelper(this, 21);
    public final CallbackDispatcher retryCallback = new CallbackDispatcher(this, 18);


    public final void showImage(Bitmap bitmap) {
        if (getActivity() != null) {
            // The view update runs on the UI thread. If the fragment has no activity, the bitmap
            // is dropped.
            getActivity().runOnUiThread(new RunnableTask(27, this, bitmap));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Loads only when data isn't already loaded, so re-creating the activity does not trigger
        // a second request.
        if (!this.isDataLoaded) {
            loadData("");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These views stay null until this runs, so code that uses them must run after view
        // creation.
        lifestyleImageSwitcher = (ImageSwitcher) view.findViewById(R.id.lifestyle_image);
        lifestyleProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    /** Set once loadData has sent the home requests, so that a re-created activity sends none. */
    public boolean isDataLoaded;

    /**
     * Sends the home's two requests through sdkHelper: the promo spot (the configured home
     * service, or the location that the caller names), whose answer imageLoadCallback shows
     * (RunnableTask kind 28), and the PDP fallback configuration, which retryCallback stores.
     * Offline nothing is sent and the data stays unloaded.
     */
    public final void loadData(String location) {
        Application application = CookieHelper.application;
        if (!AppHelper.isNetworkConnected(application)) {
            return;
        }
        if (sdkHelper == null) {
            sdkHelper = new lib.android.paypal.com.magnessdk.l_2(6);
        }
        String promoLocation = TextUtils.isEmpty(location) ? AppHelper.getServiceUrl(0) : location;
        sdkHelper.l(application, imageLoadCallback, promoLocation);
        sdkHelper.l(application, retryCallback, AppHelper.getServiceUrl(11));
        isDataLoaded = true;
    }
}
