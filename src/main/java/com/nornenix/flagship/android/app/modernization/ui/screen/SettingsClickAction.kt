/*
 * Click handler whose state flags decide what a click does: the settings flag opens this app's
 * system details page, and the consent flag opens OneTrust consent UI. Both flags are checked in
 * turn and cleared before acting, so one click can serve both. Consent needs connectivity. With
 * the preference flag set, it shows the preference center of the SDK held in sdkRef. Otherwise it
 * creates a new SDK with fresh shared flags, shows a loading dialog and posts a
 * ConsentSetupRunnable to the main looper.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.fragment.app.FragmentActivity
import com.nornenix.flagship.android.app.ui.shop.R
import com.nornenix.flagship.android.app.utils.DialogManager
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import app.config2.ShopUtils as AppConfig
import consent.ConsentUiConfig
import kotlin.Unit
import kotlin.jvm.internal.Ref

class SettingsClickAction(
    private val context: Context,
    private val viewModel: ShopSearchViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val sdkRef: Ref.ObjectRef<*>,
    private val showSettingsState: MutableState<Boolean>,
    private val showConsentState: MutableState<Boolean>,
    private val showPreferenceState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (this.showSettingsState.value) {
            this.showSettingsState.value = false
            context.startActivity(
                Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null)
                )
            )
        }

        if (this.showConsentState.value) {
            this.showConsentState.value = false

            // When offline, the consent UI is not opened; only searchLoading is set to true.
            if (!this.viewModel.connectivityState.value) {
                this.viewModel.searchLoading.value = true
                return
            }

            if (this.showPreferenceState.value) {
                keyboardController?.hide()
                // sdkRef must already hold an OTPublishersHeadlessSDK here, or the cast fails.
                val sdk = this.sdkRef.element as OTPublishersHeadlessSDK
                sdk.showPreferenceCenterUI(
                    context as FragmentActivity,
                    ConsentUiConfig.create(context)
                )
                return
            }

            keyboardController?.hide()
            val dialogManager = DialogManager.getInstance()
            // New Ref objects are created on each click and shared by the timer and the init
            // callback that ConsentSetupRunnable creates.
            val timedOutFlag = Ref.BooleanRef()
            val completedFlag = Ref.BooleanRef()
            val timerHolder = Ref.ObjectRef<Any?>()
            val sdk = OTPublishersHeadlessSDK(context)
            val errorText = context.getString(R.string.str_error_technical_issues)
            val cdnLocation = AppConfig.get("AppConsent", "one_trust_cdn_location")
            val domainId = AppConfig.get("AppConsent", "one_trust_domain_id")
            val language = AppConfig.get("AppConsent", "one_trust_language")

            // The loading dialog appears now; the SDK start runs later, when the main looper
            // reaches the posted runnable.
            dialogManager.showLoading(context)

            Handler(Looper.getMainLooper()).post(
                ConsentSetupRunnable(
                    timerHolder, sdk, cdnLocation, domainId, language, timedOutFlag,
                    dialogManager, completedFlag, errorText, context, keyboardController
                )
            )
        }
    }
}
