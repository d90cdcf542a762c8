/*
 * Routes clicks on the two call-to-action buttons of TelreZaNotLinkedFragment. Each branch first
 * passes the view to the fragment's handleCtaClick, with "OFFERS" or "SHOP", and continues only
 * when that call returns true.
 */
package app.telreza;

import android.view.View;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.utils.TrackingUtils;

import app.common2.AppHelper;
import app.util2.AppUtils;

/**
 * Click handler for TelreZaNotLinkedFragment's buttons. As wired there, 0 is the add-card
 * button and any other value is join now.
 */
public final class TelreZaClickListener implements View.OnClickListener {
    public final int actionType;
    public final TelreZaNotLinkedFragment fragment;

    public TelreZaClickListener(TelreZaNotLinkedFragment fragment, int i) {
        this.actionType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TelreZaNotLinkedFragment b = this.fragment;
        switch (this.actionType) {
            case 0:
                // A false result from handleCtaClick ends the click with no further action.
                boolean isNetworkOk = b.handleCtaClick("OFFERS", view, "internal");
                if (isNetworkOk) {
                    b.onJoinOrAddCardClick(view);
                }
                return;
            default:
                boolean z2 = b.handleCtaClick("SHOP", view, "internal");
                if (z2) {
                    // Join now records a tracking event named by a string resource, then opens via
                    // AppUtils.openTelreZa with false. getActivity() must be non-null here because
                    // both calls use it.
                    String adobeTagsForRegisterFromHome = b.getString(R.string.adobeTagsForRegisterFromHome);
                    b.getActivity().getApplication();
                    String unused = AppHelper.defaultText;
                    TrackingUtils.trackEvent(adobeTagsForRegisterFromHome, null, null, null);
                    AppUtils.openTelreZa(b.getActivity(), false);
                }
                return;
        }
    }
}
