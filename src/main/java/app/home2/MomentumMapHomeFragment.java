package app.home2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ProgressBar;

import com.nornenix.flagship.android.R;
import com.google.android.exoplayer2.RunnableTask;
import com.calberel.android.application.momentummap.platform.network.response.MomentumMapHomeServiceResponse;

import app.callbacks5.CallbackDispatcher;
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
    public ProgressBar progressBar3;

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
        progressBar3 = (ProgressBar) view.findViewById(R.id.progressBar);
    }
}
