/*
 * Runs one of several screen actions chosen by an integer index, using three untyped values
 * captured at construction. The invoke method switches on the index and casts primary, secondary
 * and tertiary to the types that case expects. It then updates Compose state, calls view models,
 * records analytics or starts activities. The role of each captured value differs by case, so the
 * creator must put values in the positions the chosen case reads, or the casts throw. Index zero
 * always throws, and any index outside zero to ten falls through to the final branch.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.helper.AppHelper
import app.chatbot.ShopConfig
import app.config2.ShopUtils
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.NullSafeUtils.orEmpty
import app.login3.LoginUtils
import app.util2.AppUtils
import app.navigation2.AppUtils as CtaActionHandler
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.modernization.ui.screen.ShopSearchViewModel
import com.nornenix.flagship.android.app.modernization.ui.screens.home.HomeViewModel
import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.nornenix.flagship.android.app.prodermskinscan.ui.ProDermSkinScanViewModel
import com.nornenix.flagship.android.app.ui.home.activity.OrderPrescriptionActivity
import com.nornenix.flagship.android.app.ui.login.activity.LoginActivity
import com.calberel.android.modernization.data.model.CustomerOffer
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import com.calberel.android.modernization.data.model.HealthCareStaticBanner
import com.calberel.android.modernization.data.model.HealthHubDataModel
import com.calberel.android.modernization.data.model.OtherLinkDataModel
import com.calberel.android.modernization.data.model.ProductModel
import holding.HoldingPageLookup

// Shared action handler; [caseIndex] selects which action runs on the three captured values.
class NavigationActionFunction(
    val primary: Any?,
    val caseIndex: Int,
    val secondary: Any?,
    val tertiary: Any?
) : Function0<Any?> {
    /**
     * Every branch ends in return Unit except index zero, which throws, so callers can treat the
     * function as a Unit action.
     */
    override fun invoke(): Any? {
        // Indices zero to ten have their own branches. Every other value, negative ones included,
        // lands in the else branch, which resets the primary flag and then runs the secondary
        // callback before the tertiary one.
        when (caseIndex) {
            // Room's own lambda: its connection manager opens and configures a connection under
            // its lock, and only Room itself runs it.
            0 -> throw UnsupportedOperationException("Room opens its connections itself")

            // Sets the boolean state to true before handing the offer id to the callback. If the
            // offer or its id is null, the callback is skipped but the flag is still set.
            1 -> {
                (secondary as MutableState<Boolean>).value = true
                (primary as CustomerOffer)?.id?.let {
                    (tertiary as Function1<String, Unit>).invoke(
                        it
                    )
                }
                return Unit
            }

            2 -> {
                // The state's value is cast to a non-null ProductModel, so running this case while
                // the state holds null throws instead of clearing the view model's product.
                val productModel: ProductModel =
                    (secondary as MutableState<ProductModel?>).value as ProductModel
                (primary as ProductActionViewModel).productModelState.value = productModel
                // The product is stored in the shared view model before the optional callback
                // runs, so the callback can read the new product. A null tertiary only skips the
                // call.
                val function0: Function0<Unit>? = tertiary as Function0<Unit>?
                if (function0 != null) function0.invoke()
                return Unit
            }

            // Focus is requested before the keyboard is shown, and a null keyboard controller
            // skips only the keyboard step. The text callback then receives an empty string, and
            // its String result is dropped.
            3 -> {
                (primary as FocusRequester).requestFocus()
                val softwareKeyboardController: SoftwareKeyboardController? =
                    secondary as SoftwareKeyboardController?
                if (softwareKeyboardController != null) softwareKeyboardController.show()
                (tertiary as Function1<String, String>).invoke("")
                return Unit
            }

            4 -> {
                val model: HealthCareOnlineContentTypeDataModel =
                    secondary as HealthCareOnlineContentTypeDataModel
                val contentType: String = model.contentType
                // Switching on hashCode and then comparing with equals fires each tag only on an
                // exact, case-sensitive match, and other content types record nothing. For
                // example, "Online_Doctor" records no tag here but still counts as online_doctor
                // in the case-insensitive routing below.
                when (contentType.hashCode()) {
                    -2031847802 -> if (contentType.equals("online_prescription")) AppUtils.trackHealthcareSection(
                        primary as Context as Activity,
                        "bootsapp.findoutmore",
                        "online_prescription"
                    )
                    -1460017538 -> if (contentType.equals("online_opticians")) AppUtils.trackHealthcareSection(
                        primary as Context as Activity,
                        "bootsapp.findoutmore",
                        "online_opticians"
                    )
                    -1084382069 -> if (contentType.equals("online_doctor")) AppUtils.trackHealthcareSection(
                        primary as Context as Activity,
                        "bootsapp.findoutmore",
                        "online_doctor"
                    )
                }

                // Login is forced only when the content is doctor or prescription, the ROI build
                // check is true and no valid session exists. Otherwise one of the two later
                // branches runs.
                if ((model.contentType.equals("online_doctor", true)
                            || model.contentType.equals(
                        "online_prescription",
                        true
                    )) && ShopConfig.isRoiBuild()
                        && !LoginUtils.isSessionValid()
                ) {
                    val intent: Intent = Intent(
                        primary as Context,
                        LoginActivity::class.java
                    )
                    intent.putExtra("HEADER_TEXT", "Appointment booking")
                    intent.putExtra("COOKIE_DOMAIN", model.ctaLink)
                    // Guest continuation is allowed only for doctor content. Prescription content
                    // gets false, so that user must sign in.
                    intent.putExtra(LoginUtils.loginContinueAsGuestKey, model.contentType.equals("online_doctor", true)
                    )
                    (primary as Context).startActivity(intent)
                } else if (ShopConfig.isRoiBuild() && model.contentType.equals("online_prescription", true)) {
                    (primary as Context).startActivity(
                        Intent(
                            primary as Context,
                            OrderPrescriptionActivity::class.java
                        )
                    )
                } else {
                    // Reached for any other content type, or for any content when the ROI check is
                    // false. The title is passed as an empty string, and the tertiary view model
                    // must be non-null or the !! throws.
                    val context: Context = primary as Context
                    val ctaType: String = model.ctaType
                    val ctaLink: String? = model.ctaLink
                    val viewModel: HomeViewModel? =
                        tertiary as HomeViewModel?
                    CtaActionHandler.handleCarouselAction(
                        viewModel!!,
                        context,
                        "",
                        ctaType,
                        ctaLink,
                        null
                    )
                }
                return Unit
            }

            // The page view is recorded before navigation. Unlike the cases that pass an empty
            // title, this one forwards the hub model's title to the carousel handler.
            5 -> {
                AppUtils.trackPageView(
                    primary as Context as Activity,
                    "bootsapp.visithealthhub",
                    "healthcare"
                )
                val model: HealthHubDataModel = tertiary as HealthHubDataModel
                val context: Context = primary as Context
                val title: String? = model.title
                val ctaType: String = model.ctaType
                val ctaLink: String = model.ctaLink
                // Here the view model comes from secondary and the model from tertiary, the
                // reverse of the neighbouring cases. A null view model throws at the !! below.
                val viewModel: HomeViewModel? = secondary as HomeViewModel?
                CtaActionHandler.handleCarouselAction(
                    viewModel!!,
                    context,
                    title,
                    ctaType,
                    ctaLink,
                    null
                )
                return Unit
            }

            6 -> {
                val model: HealthCareStaticBanner = primary as HealthCareStaticBanner
                // TextUtils.isEmpty treats null and empty titles alike, so such a banner records
                // no page view but still navigates below. A title containing covid in any letter
                // case gets the second mid-banner tag, and any other non-empty title gets the
                // first.
                if (!TextUtils.isEmpty(model.title)) {
                    if (model.title.contains("covid", true)
                    ) {
                        AppUtils.trackPageView(
                            secondary as Context as Activity,
                            "bootsapp.midbanner2", "healthcare"
                        )
                    } else {
                        AppUtils.trackPageView(
                            secondary as Context as Activity,
                            "bootsapp.midbanner1", "healthcare"
                        )
                    }
                }
                // In this case the context is secondary and the banner is primary.
                val context: Context = secondary as Context
                val ctaType: String? = model.ctaType
                val ctaLink: String? = model.ctaLink
                val viewModel: HomeViewModel? =
                    tertiary as HomeViewModel?
                CtaActionHandler.handleCarouselAction(
                    viewModel!!,
                    context,
                    "",
                    ctaType,
                    ctaLink,
                    null
                )
                return Unit
            }

            // The menu text is tracked first, with null replaced by orEmpty, so every tap records
            // analytics whichever branch follows.
            7 -> {
                AppUtils.trackHealthcareMenu(
                    primary as Context as Activity,
                    orEmpty((secondary as OtherLinkDataModel).text)
                )
                if ((secondary as OtherLinkDataModel).text?.contains(
                        "Appointment Booking",
                        true
                    ) == true
                ) {
                    // When the online flow flag is false, the view model is only asked to show a
                    // login prompt. The method then returns early, with no URL built and no
                    // activity started.
                    if (!(((tertiary as HomeViewModel).isOnlineFlow.value as Boolean))) {
                        val viewModel: HomeViewModel = tertiary as HomeViewModel
                        viewModel.loginPromptFlow.value = true
                        return Unit
                    }
                    // The target URL is the looked-up base web address followed by the looked-up
                    // appointment path, joined with no separator, so any separator has to be part
                    // of the looked-up values.
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(
                        ShopUtils.lookupString(
                            "Appointment",
                            "Web_URL"
                        )
                    )
                    stringBuilder.append(
                        ShopUtils.lookupString(
                            "Appointment",
                            "Appointment_CMC"
                        )
                    )
                    val stringBuilder2 = stringBuilder.toString()
                    val intent = Intent()
                    // With a valid session the user goes straight to the in-app web page. The
                    // preference flag and context tracking are written before the activity starts.
                    if (LoginUtils.isSessionValid()) {
                        AppHelper.trackAppointmentHomeContext(primary as Context, "")
                        PreferenceStore.putBoolean(primary as Context, "coming_back_to_appoinment", true)
                        intent.putExtra("HEADER_TEXT", "Appointment booking")
                        intent.putExtra("COOKIE_DOMAIN", stringBuilder2)
                        intent.putExtra("IS_CART_ICON_VISIBLE", true)
                        intent.putExtra("IS_FAVOURITE_VISIBLE", false)
                        intent.putExtra("IS_HOME_ICON_VISIBLE", true)
                        intent.putExtra("IS_FROM_APPOINTMENT", true)
                        (primary as Context).startActivity(
                            LaunchIntentManager.commonNativeWebIntent(
                                primary as Context,
                                intent
                            )
                        )
                    } else {
                        // Without a session, the stored holding-page responses are searched for a
                        // LOGIN entry, and an index of -1 means none was found.
                        val HOLDING_PAGE_RESPONCES: String? =
                            PreferenceStore.getString(primary as Context, "HOLDING_PAGE_RESPONCES")
                        val LOGIN_HOLDER_PAGE_INDEX: Int =
                            HoldingPageLookup.indexOf("LOGIN", HOLDING_PAGE_RESPONCES)
                        // A found entry opens the holding page at that index with the localized
                        // login header, and the appointment URL is not passed on.
                        if (LOGIN_HOLDER_PAGE_INDEX != -1) {
                            val intent2 = Intent()
                            intent2.putExtra(
                                "HEADER_TEXT",
                                (primary as Context).getString(R.string.hamburger_login)
                            )
                            LaunchIntentManager.launchGarteRen(
                                primary as Context,
                                intent2,
                                LOGIN_HOLDER_PAGE_INDEX
                            )
                        } else {
                            // With no holding page, the login screen is launched with guest
                            // continuation allowed and the appointment URL carried as an extra.
                            // This reuses the intent that the session branch would have filled.
                            intent.putExtra("HEADER_TEXT", "Appointment booking")
                            intent.putExtra("COOKIE_DOMAIN", stringBuilder2)
                            intent.putExtra(LoginUtils.loginContinueAsGuestKey, true)
                            LaunchIntentManager.launchLoginOnce(primary as Context, intent)
                        }
                    }
                } else {
                    // Menu items other than appointment booking go through the carousel handler
                    // with an empty title. The tertiary value must be a HomeViewModel or the cast
                    // throws.
                    val context: Context = primary as Context
                    val ctaType: String? = (secondary as OtherLinkDataModel).ctaType
                    val ctaLink: String? = (secondary as OtherLinkDataModel).ctaLink
                    val viewModel: HomeViewModel = tertiary as HomeViewModel
                    CtaActionHandler.handleCarouselAction(
                        viewModel!!,
                        context,
                        "",
                        ctaType,
                        ctaLink,
                        null
                    )
                }
                return Unit
            }

            // Clears the search text and stops the loading indicator before finishing the activity
            // passed as secondary.
            8 -> {
                (tertiary as MutableState<String?>).value = ""
                (primary as ShopSearchViewModel).setShowLoading(false)
                (secondary as AppCompatActivity).finish()
                return Unit
            }

            // Hides the flag, then fetches using the text held in the tertiary state. A null value
            // throws at the !! and the fetch does not run, though the flag has already been set
            // false. The false argument separates this path from case ten's.
            9 -> {
                (secondary as MutableState<Boolean?>).value = false
                val data: String? = (tertiary as MutableState<String?>).value
                (primary as ProDermSkinScanViewModel).fetchMagicUrl(data!!, false)
                return Unit
            }

            // Uses the stored unique id as the input for the same fetch with true. If the store
            // returns null, the !! throws after the flag was set false.
            10 -> {
                val authCode: String? = PreferenceStore.getUniqueId(primary as Context)
                (tertiary as MutableState<Boolean?>).value = false
                (secondary as ProDermSkinScanViewModel).fetchMagicUrl(authCode!!, true)
                return Unit
            }

            else -> {
                (primary as MutableState<Boolean?>).value = false
                (secondary as Function0<Unit>).invoke()
                (tertiary as Function0<Unit>).invoke()
                // Returning only after both callbacks means an exception in the secondary callback
                // stops the tertiary one from running.
                return Unit
            }
        }
    }
}
