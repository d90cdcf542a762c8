/*
 * Reacts to OneTrust consent UI events for one activity and SDK instance. Every accept-all,
 * reject-all or confirm-choices action, from the banner or the preference center, calls
 * ConsentHelper.applyConsent with a new ConsentHelper. Consent is therefore applied once per final
 * decision, while per-purpose and per-vendor toggle callbacks stay empty. Showing the banner or
 * the preference center records a page visit titled with a localized string.
 */
package com.nornenix.flagship.android.app.utils

import android.app.Activity
import com.nornenix.flagship.android.R
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import app.consent.ConsentHelper

class OneTrustEventListener(@JvmField val activity: Activity, @JvmField val sdk: OTPublishersHeadlessSDK) :
    OTEventListener() {

    override fun onHideBanner() {
    }

    override fun onHidePreferenceCenter() {
    }

    override fun onHideVendorList() {
    }

    override fun onPreferenceCenterAcceptAll() {
        ConsentHelper.applyConsent(activity, sdk, ConsentHelper())
    }

    override fun onPreferenceCenterConfirmChoices() {
        ConsentHelper.applyConsent(activity, sdk, ConsentHelper())
    }

    /**
     * Single purpose toggles are ignored until the user confirms, accepts all or rejects all.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, status: Int) {
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String,
        status: Int
    ) {
    }

    override fun onPreferenceCenterRejectAll() {
        ConsentHelper.applyConsent(activity, sdk, ConsentHelper())
    }

    override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason) {
        // The visit is recorded under the title resolved for the current locale.
        activity.getString(R.string.cookies_and_privacy_settings)?.let { title ->
            ConsentHelper.recordPageVisit(activity, title)
        }
    }

    override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason) {
        // This uses a different title from the banner, so the two screens are recorded as separate
        // visits.
        activity.getString(R.string.cookies_and_privacy_customise_settings)?.let { title ->
            ConsentHelper.recordPageVisit(activity, title)
        }
    }

    override fun onShowVendorList() {
    }

    override fun onVendorConfirmChoices() {
    }

    override fun allSDKViewsDismissed(interactionType: String) {
    }

    override fun onSDKNoAction(interactionType: String) {
    }

    override fun onVendorListVendorConsentChanged(vendorListMode: String, vendorId: String, status: Int) {
    }

    override fun onVendorListVendorConsentChanged(vendorId: String, status: Int) {
    }

    override fun onBannerClickedAcceptAll() {
        ConsentHelper.applyConsent(activity, sdk, ConsentHelper())
    }

    override fun onBannerClickedRejectAll() {
        ConsentHelper.applyConsent(activity, sdk, ConsentHelper())
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String, status: Int) {
    }
}
