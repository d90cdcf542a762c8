/*
 * Forwards OneTrust SDK UI events to ConsentHelper. Every accept-all, reject-all and
 * confirm-choices callback from the banner or preference center re-runs applyConsent, which
 * re-reads each group's status from the SDK instead of using data from the callback. Showing the
 * banner or preference center records a page visit under the matching string resource id. The
 * remaining callbacks, including per-purpose and per-vendor changes, do nothing, so stored flags
 * change only when a choice is confirmed.
 */
package app.consent

import android.app.Activity
import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.calberel.mobile.android.bootscommon.R

/**
 * activity may be null: the show callbacks then skip recording, but the consent callbacks pass it
 * to applyConsent, which needs a FragmentActivity.
 */
class ConsentListener(
    @JvmField val activity: Activity?,
    @JvmField val sdk: OTPublishersHeadlessSDK,
    @JvmField val helper: ConsentHelper
) : OTEventListener() {

    override fun onVendorListVendorConsentChanged(vendorId: String, consentStatus: Int) {}

    override fun onVendorListVendorConsentChanged(vendorListMode: String, vendorId: String, consentStatus: Int) {}

    override fun allSDKViewsDismissed(interactionType: String) {}

    override fun onBannerClickedAcceptAll() {
        ConsentHelper.applyConsent(activity, sdk, helper)
    }

    override fun onBannerClickedRejectAll() {
        ConsentHelper.applyConsent(activity, sdk, helper)
    }

    override fun onHideBanner() {}

    override fun onHidePreferenceCenter() {}

    override fun onHideVendorList() {}

    override fun onPreferenceCenterAcceptAll() {
        ConsentHelper.applyConsent(activity, sdk, helper)
    }

    override fun onPreferenceCenterConfirmChoices() {
        ConsentHelper.applyConsent(activity, sdk, helper)
    }

    /**
     * Individual toggles are ignored here; final statuses are read from the SDK once the user
     * confirms or accepts or rejects all.
     */
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String, i: Int) {}

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(
        purposeId: String,
        consentStatus: Int
    ) {
    }

    override fun onPreferenceCenterRejectAll() {
        ConsentHelper.applyConsent(activity, sdk, helper)
    }

    override fun onSDKNoAction(interactionType: String) {}

    /**
     * This page id must match the resource recordPageVisit compares against, or the banner visit
     * flag is never set without performance consent.
     */
    override fun onShowBanner(otuiDisplayReason: OTUIDisplayReason) {
        activity?.let {
            ConsentHelper.recordPageVisit(
                it,
                it.getString(R.string.cookies_and_privacy_settings)
            )
        }
    }

    override fun onShowPreferenceCenter(otuiDisplayReason: OTUIDisplayReason) {
        activity?.let {
            ConsentHelper.recordPageVisit(
                it,
                it.getString(R.string.cookies_and_privacy_customise_settings)
            )
        }
    }

    override fun onShowVendorList() {}

    override fun onVendorConfirmChoices() {}

    override fun onVendorListVendorLegitimateInterestChanged(
        vendorId: String,
        consentStatus: Int
    ) {
    }
}
