/*
 * Routes one click handler to many screens. The constructor takes a host object and an Int kind,
 * and onClick casts the host to the type that kind expects and calls back into it. A host that
 * does not match its kind fails with a ClassCastException at click time, not at construction.
 * Branches launch activities through LaunchIntentManager or plain Intents, record analytics, write
 * PreferenceStore flags or change views. The listener keeps no state of its own between clicks.
 */
package app.home2

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.deviceregistration.ui.BootsGarteRenActivity
import com.nornenix.flagship.android.app.ui.home.activity.VaccinationServiceViewAllAdviceLandingActivity
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot
import com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccountFailureActivity
import com.nornenix.flagship.android.app.ui.login.activity.DeactivateAccountSuccessActivity
import com.nornenix.flagship.android.app.ui.shop.activity.a2z_brands.AtoZBrandActivity
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutAnalyticsUtils
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.EditableCardView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ExpandedCardsView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.TextCardView
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.cui.navigation.LaunchIntentManager
import com.calberel.android.cui.util.PermissionNotificationUtils
import com.calberel.android.framework.ui.widget.BootsAIAssistantView
import app.helper.AppHelper
import app.util2.AppUtils
import app.config2.ShopUtils as ConfigUtils
import app.session3.SessionCookieHelper
import app.context.CookieHelper
import app.cookiebanner.callbacks.DialogActionClickListener
import app.checkout.adapters.AddressSearchAdapter
import app.checkout.adapters.SavedAddressAdapter
import carousel.CardData
import app.healthcare.HealthcareBannerFragment
import app.healthcare.HealthHubFragment
import app.healthcare.InspireMeFragment
import app.telreza.TelreZaLinkedFragment
import app.garteren.ContentTileViewHolder
import app.garteren.CompactContentTileViewHolder
import ui.home.aem.AemLinkFragment

/**
 * action is the host object whose members a branch uses, and numActions picks the branch. Any
 * value not matched from 0 to 17 falls to the else branch, which expects an AI assistant view.
 */
class ActionClickListener(
    val action: Any,
    val numActions: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Assigned only in branch 2, where both arms of the null check set it exactly once.
        val linkTypeValue: String
        when (numActions) {
            0 -> {
                // Branch 0 handles a tap on the in-store search bar. It tracks the tap, adds a
                // notification tag and then shows the connection alert.
                val instoreFrag: InStoreCardFragment = this.action as InStoreCardFragment
                AppHelper.trackAction(
                    instoreFrag.activity,
                    instoreFrag.getString(R.string.omnitureInstoreModeSearchBarClicked)
                )
                // activity!! throws when the fragment is no longer attached, and by then
                // trackAction has already been called.
                PermissionNotificationUtils.addTag(instoreFrag.activity!!.getString(R.string.urbanairship_instoremode_searchfield))
                instoreFrag.showConnectionAlert()
            }

            // PayPal checkout runs this itself; nothing in the app creates this kind.
            1 -> throw UnsupportedOperationException("PayPal checkout's own step")
            2 -> {
                val HealthcareBannerFragment: HealthcareBannerFragment =
                    this.action as HealthcareBannerFragment
                // Stores the banner id and content on the clicked view, because openBanner reads
                // view.tag and handleCtaClick receives the view. Reading the content straight back
                // means it must be an AEMElementRoot, or the cast throws.
                view.tag = HealthcareBannerFragment.bannerId
                view.setTag(R.id.aem_element, HealthcareBannerFragment.content)
                val aemElementRoot: AEMElementRoot =
                    view.getTag(R.id.aem_element) as AEMElementRoot
                // A missing level in the chain elements → linkType → value, or an empty value,
                // makes the link type internal. For example, a banner with no linkType becomes
                // internal and so can never take the reminder path, which needs native.
                if (aemElementRoot.elements == null || aemElementRoot.elements.linkType == null || aemElementRoot.elements
                        .linkType
                        .value == null || TextUtils.isEmpty(
                        aemElementRoot.elements.linkType.value
                    )
                ) {
                    linkTypeValue = "internal"
                } else {
                    linkTypeValue = aemElementRoot.elements.linkType.value
                }
                var linkUrl: String? = null
                if (linkTypeValue == "native") {
                    // Only native links look up a URL, so for any other link type linkUrl stays
                    // null.
                    linkUrl = AemLinkFragment.getLinkUrl(aemElementRoot)
                }
                // True only when the native URL ends with the vitamin-reminder deep-link suffix
                // from resources. A null or empty URL gives false.
                val shouldLaunchReminderFlow: Boolean = linkUrl != null && !TextUtils.isEmpty(
                    linkUrl
                ) && linkUrl.endsWith(
                    HealthcareBannerFragment.getString(R.string.deepLinkVitaminReminder)
                )
                if (shouldLaunchReminderFlow) {
                    // The flag is stored before the navigation check, so it is set even when
                    // isNetworkAvailable refuses.
                    PreferenceStore.putBoolean(
                        CookieHelper.application,
                        "HOME_PAGE_CTA_NAVIGATION", true
                    )
                    // openBanner runs only when the network check passes, but the alarm check
                    // below runs either way.
                    if (HealthcareBannerFragment.isNetworkAvailable(null)) {
                        HealthcareBannerFragment.openBanner(view.tag as String?)
                    }
                    val alarmManager: AlarmManager? = ContextCompat.getSystemService(
                        HealthcareBannerFragment.context!!,
                        AlarmManager::class.java
                    )
                    // From API 31 (S) onward, exact alarms need the user's permission. When it is
                    // missing, a non-cancelable dialog asks for it and the link is not followed on
                    // this click. The link is handled only when alarms can already be scheduled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!alarmManager!!.canScheduleExactAlarms()) {
                            val alarmAlertDialogBuilder: AlertDialog.Builder =
                                AlertDialog.Builder(HealthcareBannerFragment.requireContext())
                            // Allow is passed to DialogActionClickListener with the fragment and
                            // code 11, and Don't allow to DialogDismissClickListener with code 27.
                            // Those listeners decide what each code does.
                            alarmAlertDialogBuilder.setMessage(
                                HealthcareBannerFragment.getResources().getString(
                                    R.string.alarm_permission_message
                                )
                            )
                                .setCancelable(false).setPositiveButton(
                                    HealthcareBannerFragment.getResources()
                                        .getString(R.string.allow),
                                    DialogActionClickListener(
                                        HealthcareBannerFragment,
                                        11
                                    )
                                )
                                .setNegativeButton(
                                    HealthcareBannerFragment.getResources().getString(
                                        R.string.dont_allow
                                    ), DialogDismissClickListener(27)
                                )
                            val alert: AlertDialog = alarmAlertDialogBuilder.create()
                            alert.show()
                        } else {
                            HealthcareBannerFragment.handleLinkClick(
                                aemElementRoot,
                                HealthcareBannerFragment.context, false,
                                HealthcareBannerFragment.bannerId
                            )
                        }
                    } else {
                        // Below API 31 there is no exact-alarm permission to check, so the link is
                        // handled at once.
                        HealthcareBannerFragment.handleLinkClick(
                            aemElementRoot,
                            HealthcareBannerFragment.context, false,
                            HealthcareBannerFragment.bannerId
                        )
                    }
                } else {
                    // This test uses the raw link type value, not the internal default. So a
                    // banner with no link type does nothing here, while one whose value
                    // handleCtaClick accepts under SHOP opens the banner and handles its link.
                    if (aemElementRoot.elements != null && aemElementRoot.elements
                            .linkType != null && aemElementRoot.elements.linkType
                            .value != null && HealthcareBannerFragment.handleCtaClick(
                            "SHOP",
                            view, aemElementRoot.elements.linkType.value
                        )
                    ) {
                        HealthcareBannerFragment.openBanner(view.tag as String?)
                        HealthcareBannerFragment.handleLinkClick(
                            aemElementRoot,
                            HealthcareBannerFragment.context, false,
                            HealthcareBannerFragment.bannerId
                        )
                    }
                }
            }

            3 -> {
                // Branch 3 goes to the health hub web page. The page opens only when
                // handleCtaClick accepts an internal SHOP click.
                val HealthHubFragment: HealthHubFragment = this.action as HealthHubFragment
                if (HealthHubFragment.handleCtaClick(
                        "SHOP", view,
                        "internal"
                    )
                ) {
                    // landscape chooses the healthcare-services endpoint, and otherwise the
                    // health-hub endpoint. Both are read from the AppHome config and passed
                    // through SessionCookieHelper.buildUrl.
                    var url: String?
                    if (HealthHubFragment.landscape) {
                        url = SessionCookieHelper.buildUrl(
                            ConfigUtils.lookupString(
                                "AppHome",
                                "HEALTHCARE_SERVICES_END_POINT"
                            )
                        )
                    } else {
                        url = SessionCookieHelper.buildUrl(
                            ConfigUtils.lookupString(
                                "AppHome",
                                "HEALTH_HUB_END_POINT"
                            )
                        )
                    }
                    val context: Context = view.context
                    // Any exception while the web intent is built or started is caught and shown
                    // as a short toast, so a failed launch does not end the click with a crash.
                    try {
                        // The URL travels as COOKIE_DOMAIN, and the cart, favourite and home icons
                        // are hidden. The intent is wrapped by commonNativeWebIntent rather than
                        // started as it is.
                        val `in`: Intent = Intent()
                        `in`.putExtra("COOKIE_DOMAIN", url)
                        `in`.putExtra("IS_CART_ICON_VISIBLE", false)
                        `in`.putExtra("IS_FAVOURITE_VISIBLE", false)
                        `in`.putExtra("IS_HOME_ICON_VISIBLE", false)
                        HealthHubFragment.startActivity(
                            LaunchIntentManager.commonNativeWebIntent(
                                HealthHubFragment.context,
                                `in`
                            )
                        )
                    } catch (e: Exception) {
                        Toast.makeText(context, "Error in loading web page", Toast.LENGTH_SHORT).show()
                    }
                }
                // Tracking runs whether or not handleCtaClick allowed the navigation. The current
                // AppUtils.section is sent with the page view first, and only then is section set
                // to healthcare, so the order of these lines matters.
                if (HealthHubFragment.getActivity() != null) {
                    if (HealthHubFragment.landscape) {
                        AppUtils.trackPageView(
                            HealthHubFragment.getActivity()!!,
                            "bootsapp.findoutmore",
                            AppUtils.section
                        )
                        AppUtils.section = "healthcare"
                    } else {
                        AppUtils.trackPageView(
                            HealthHubFragment.getActivity()!!,
                            "bootsapp.visithealthhub",
                            AppUtils.section
                        )
                        AppUtils.section = "healthcare"
                    }
                }
            }

            4 -> {
                // Branch 4 opens the vaccination view-all advice screen, titled with the
                // vaccination services string. It is tracked and launched only when handleCtaClick
                // accepts an internal SHOP click.
                val inspireMe: InspireMeFragment = this.action as InspireMeFragment
                if (inspireMe.handleCtaClick("SHOP", view, "internal")) {
                    AppUtils.trackPageView(
                        inspireMe.getActivity()!!,
                        "bootsapp.vaccsviewall",
                        "healthcare"
                    )
                    val intent = Intent(
                        inspireMe.context!!,
                        VaccinationServiceViewAllAdviceLandingActivity::class.java
                    )
                    intent.putExtra("title", "" + inspireMe.getString(R.string.vaccination_services))
                    inspireMe.startActivity(intent)
                }
            }

            // Branch 5 expects the host to be a View and hides its app-home container.
            5 -> (this.action as View).findViewById<View>(R.id.apphome_container).setVisibility(View.GONE)
            // Branch 6 hands the click to the address search adapter's manual-address handler.
            6 -> (this.action as AddressSearchAdapter).clickListener.onManualAddressClick(view)
            7 -> {
                val savedAddressAdapter: SavedAddressAdapter = this.action as SavedAddressAdapter
                // With no selection listener the click is ignored. A BILLING address type opens
                // the address form directly with isSavedAddress false. Every other type logs
                // click_add_new_address under Home delivery and opens the delivery screen with
                // add_address and isAddNewAddress set.
                val selectionListener = savedAddressAdapter.selectionListener
                if (selectionListener != null) {
                    val newIntent: Intent = Intent()
                    newIntent.putExtra("isSavedAddress", false)
                    if (selectionListener.addressType == "BILLING") {
                        selectionListener.launchAddressForm(newIntent, true)
                    } else {
                        CheckoutAnalyticsUtils.getInstance()
                        CheckoutAnalyticsUtils.trackFulfilmentEvent(
                            selectionListener,
                            null,
                            "click_add_new_address",
                            "Home delivery"
                        )
                        newIntent.putExtra("add_address", true)
                        newIntent.putExtra("isAddNewAddress", true)
                        LaunchIntentManager.launchDeliveryTo(
                            selectionListener,
                            newIntent
                        )
                    }
                }
            }

            8 -> {
                val atoZBrandActivity = this.action as AtoZBrandActivity
                // Branch 8 resets the brand search. It empties the query field when there is one,
                // clears the results and hides the failure message. It then scrolls to the item
                // two from the end: with 30 items, position 28.
                val searchTextView = atoZBrandActivity.searchView
                if (searchTextView != null) {
                    searchTextView.setText("")
                }
                atoZBrandActivity.clearSearchResults()
                atoZBrandActivity.showSearchFailure(View.GONE, "")
                atoZBrandActivity.brandListView?.scrollToPosition(atoZBrandActivity.allItems.size - 2)
            }

            9 -> {
                val telreZaLinkedFragment: TelreZaLinkedFragment =
                    this.action as TelreZaLinkedFragment
                // Branch 9 opens offers only when handleCtaClick accepts an internal OFFERS click.
                if (telreZaLinkedFragment.handleCtaClick(
                        "OFFERS", view, "internal"
                    )
                ) {
                    telreZaLinkedFragment.openOffers()
                }
            }

            10 -> {
                val contentCell: ContentTileViewHolder = this.action as ContentTileViewHolder
                // Branches 10 and 11 differ only in holder type. A tile opens only while the
                // holder's adapter still has a host activity, and otherwise the click does
                // nothing.
                val tileListener: BootsGarteRenActivity? = contentCell.adapter.hostActivity
                if (tileListener != null) {
                    tileListener.openTile(contentCell.tile)
                }
            }

            11 -> {
                val compactContentCell: CompactContentTileViewHolder =
                    this.action as CompactContentTileViewHolder
                val compactTileListener: BootsGarteRenActivity? =
                    compactContentCell.adapter.hostActivity
                if (compactTileListener != null) {
                    compactTileListener.openTile(compactContentCell.tile)
                }
            }

            12 -> {
                val deactivateAccountFailureActivity: DeactivateAccountFailureActivity =
                    this.action as DeactivateAccountFailureActivity
                val intent: Intent = Intent()
                // Both deactivate-account outcomes, failure here and success in branch 13, return
                // to bottom navigation with FLAG_ACTIVITY_CLEAR_TOP. An existing instance of that
                // screen is then brought forward and the activities above it are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                LaunchIntentManager.launchBottomNavigation(deactivateAccountFailureActivity, intent)
            }

            13 -> {
                val deactivateAccountSuccessActivity: DeactivateAccountSuccessActivity =
                    this.action as DeactivateAccountSuccessActivity
                val intent: Intent = Intent()
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                LaunchIntentManager.launchBottomNavigation(deactivateAccountSuccessActivity, intent)
            }

            14 -> {
                val bootsGarteRenActivity: BootsGarteRenActivity =
                    this.action as BootsGarteRenActivity
                // Branch 14 first saves the home-icon-tapped flag. It then navigates with the go
                // route from the common resources and clears the stack above the target.
                PreferenceStore.putBoolean(
                    bootsGarteRenActivity,
                    "IS_HOME_ICON_TAPPED", true
                )
                val intent: Intent = Intent()
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                LaunchIntentManager.navigateWithConfig(
                    bootsGarteRenActivity,
                    bootsGarteRenActivity.getString(com.calberel.mobile.android.bootscommon.R.string.route_go),
                    intent
                )
            }

            // These card views take no action on click.
            15 -> this.action as EditableCardView
            16 -> this.action as TextCardView
            17 -> {
                val expandedCardsView = this.action as ExpandedCardsView
                // Without a card event listener the click is dropped before any position lookup.
                val cardEventListener = expandedCardsView.cardEventListener
                if (cardEventListener != null) {
                    val positionForView = expandedCardsView.getPositionForView(view)
                    // -1 marks a view with no position. Such clicks are ignored, and any other
                    // position's item must be a CardData.
                    if (positionForView != -1) {
                        cardEventListener.onCardClicked(expandedCardsView.c.get(positionForView) as CardData)
                    }
                }
            }
            else -> {
                // Every numActions value not matched above lands here, so the host must be a
                // BootsAIAssistantView or the cast throws.
                val boostsAIAssistantView: BootsAIAssistantView =
                    this.action as BootsAIAssistantView
                // Marks the assistant as clicked before launching, so the flag is already set
                // whether or not the launch succeeds.
                boostsAIAssistantView.isAssistantClicked = true
                val intent2: Intent = Intent()
                intent2.putExtra("pageName", boostsAIAssistantView.currentPageName)
                val context: Context = boostsAIAssistantView.context
                var bootsAiGenAIIntent: Intent?
                bootsAiGenAIIntent = Intent(intent2)
                bootsAiGenAIIntent.setComponent(
                    ComponentName(
                        context,
                        boostsAIAssistantView.productGptHomeClass
                    )
                )
                context.startActivity(bootsAiGenAIIntent)
            }
        }
    }
}
