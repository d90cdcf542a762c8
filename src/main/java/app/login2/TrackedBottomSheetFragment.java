/*
 * Base bottom sheet extended by MfaEnrolmentFragment. onResume installs a KeyFilterListener on the
 * dialog each time the sheet resumes, and trackPage logs an analytics event whose bundle names the
 * page type with the user state "guest".
 */
package app.login2;

import com.nornenix.flagship.android.app.ui.shop.activity.KeyFilterListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.veltatia.mobile.walgreen.StoreUtils;

public class TrackedBottomSheetFragment
        extends BottomSheetDialogFragment {
    public TrackedBottomSheetFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getDialog().setOnKeyListener(new KeyFilterListener(4));
    }

    public final void trackPage(String event, String pageType) {
        StoreUtils.logAnalyticsEvent(
                this.getActivity(),
                StoreUtils.createTrackingBundle("nativepagename", pageType, "userstate", "guest"),
                event
        );
    }
}
