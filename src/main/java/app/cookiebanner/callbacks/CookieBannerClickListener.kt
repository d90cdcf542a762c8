/*
 * Handles the cookie banner's buttons, with kind choosing the action. Kind 0 saves an allow-all
 * consent, kind 1 turns on purposes "2" and "3" before saving, and any other kind opens the
 * consent SDK's preference centre.
 */
package app.cookiebanner.callbacks

import android.view.View
import com.nornenix.flagship.android.app.ui.onboarding.activity.CookieBannerUi
import com.nornenix.flagship.android.app.utils.OneTrustHelper
import dialog.DialogUtils

class CookieBannerClickListener(@JvmField val banner: CookieBannerUi, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                banner.consentSdk?.saveConsent("Banner - Allow All")
                // Dismissal runs even when consentSdk is null, in which case nothing was saved.
                DialogUtils.dismiss(banner, banner.consentSdk)
            }
            1 -> {
                banner.consentSdk?.updatePurposeConsent("2", true)
                banner.consentSdk?.updatePurposeConsent("3", true)
                banner.consentSdk?.saveConsent("Preference Center - Confirm")
                DialogUtils.dismiss(banner, banner.consentSdk)
            }
            else -> {
                val sdk = banner.consentSdk
                if (sdk != null) {
                    val cfg = OneTrustHelper.buildOTConfiguration(banner.applicationContext)
                    sdk.showPreferenceCenterUI(banner, cfg)
                }
            }
        }
    }
}
