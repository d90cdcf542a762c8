/*
 * Routes clicks from the healthcare fragment's buttons using an action code fixed at construction.
 * Action 0 reads the SearchTerm tagged on the clicked view and branches on its term, and every
 * other action opens the video player. For a prescription click in an IS_ROI_BUILD build, it picks
 * a link, sets a preference flag and then chooses one of three paths: launch a holding page,
 * navigate, or ask for login. Opticians clicks, and clicks in builds without that flag, go to the
 * fragment's onShopClick.
 */
package app.healthcare;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.navigation.LaunchIntentManager;

import app.context.CookieHelper;
import app.config2.ShopUtils;
import app.login3.LoginUtils;

import holding.HoldingPageLookup;

import search.SearchTerm;

/**
 * Click handler for the buttons of {@link HealthCareOnlineFragment}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 routes by search term, and any other value opens the video
     * player.
     */
    public final int action;
    public final HealthCareOnlineFragment target;

    public ClickRouter(final HealthCareOnlineFragment target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final HealthCareOnlineFragment target = this.target;
        switch (action) {
            case 0: {
                // This runs for every term, including terms that match no case below.
                target.ctaButton.setTag(target.model);
                // The clicked view must carry a SearchTerm tag, or the cast throws
                // ClassCastException. A null term makes the string switch throw
                // NullPointerException.
                final String term = ((SearchTerm) view.getTag()).term;
                // A term other than the three cases below does nothing after the tag is set.
                switch (term) {
                    case "online_prescription":
                        if (target.contentViewModel.getApplication().getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                            // Called first, whichever launch path follows.
                            target.openExternalLink();
                            String covidLink = null;
                            // ctaLink takes precedence over link, and each is used only when its
                            // value is non-empty. Appending "" yields the value as a String.
                            if (target.content.elements.ctaLink != null && target.content.elements.ctaLink.value != null && !TextUtils.isEmpty(target.content.elements.ctaLink.value)) {
                                covidLink = target.content.elements.ctaLink.value + "";
                            } else if (target.content.elements.link != null && target.content.elements.link.value != null && !TextUtils.isEmpty(target.content.elements.link.value)) {
                                covidLink = target.content.elements.link.value + "";
                            }
                            // The looked-up Order_Prescription string is the fallback when the
                            // content gives no link, so prescriptionLink stays null only when both
                            // are empty.
                            final String orderPrescription = ShopUtils.lookupString("HealthAndPharmacy", "Order_Prescription");
                            String prescriptionLink = null;
                            if (!TextUtils.isEmpty(covidLink)) {
                                prescriptionLink = covidLink;
                            } else if (!TextUtils.isEmpty(orderPrescription)) {
                                prescriptionLink = orderPrescription;
                            }
                            PreferenceStore.putBoolean(CookieHelper.application, "HOME_PAGE_CTA_NAVIGATION", true);
                            // The stored HOLDING_PAGE_RESPONCES are searched for
                            // ROI_PRESCRIPTIONS. A match launches the holding page at that index
                            // before the session is checked at all.
                            final int index = HoldingPageLookup.indexOf("ROI_PRESCRIPTIONS", PreferenceStore.getString(target.getContext(), "HOLDING_PAGE_RESPONCES"));
                            if (index != -1) {
                                final Intent data = new Intent();
                                LaunchIntentManager.launchGarteRen(target.getContext(), data, index);
                            } else if (LoginUtils.isSessionValid()) {
                                // With a valid session but no link, the click has no further
                                // effect. The link itself is not passed on.
                                if (prescriptionLink != null && !prescriptionLink.equalsIgnoreCase("")) {
                                    target.navigateOrShowError(target.getContext());
                                }
                            } else {
                                final Intent data = new Intent();
                                // Without a valid session, login is launched as a non-full-size
                                // window with a header and a prescription marker, so the login
                                // flow can tell where it came from.
                                data.putExtra(LoginUtils.loginWindowFullSizeKey, false);
                                data.putExtra("HEADER", true);
                                data.putExtra("HEADER_TEXT", "Appointment booking");
                                data.putExtra("IS_FROM_PRESCRIPTION", true);
                                LaunchIntentManager.launchLoginOnce(target.getContext(), data);
                            }
                        } else {
                            target.onShopClick(view);
                        }
                        break;
                    case "online_opticians":
                        target.onShopClick(view);
                        break;
                    case "online_doctor":
                        if (target.contentViewModel.getApplication().getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                            // The external link is opened and an appointment booked only when
                            // handleCtaClick accepts the click.
                            if (target.handleCtaClick("SHOP_APPMNT", view, "internal")) {
                                target.openExternalLink();
                                target.bookAppointment(view.getContext());
                            }
                        } else {
                            target.onShopClick(view);
                        }
                        break;
                }
                return;
            }

            // Every action value other than 0 lands here.
            default: {
                target.openVideoPlayer();
            }
        }
    }
}
