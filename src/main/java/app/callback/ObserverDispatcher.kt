/*
 * Routes each value from an observed LiveData to one fixed action on `target`, chosen by the
 * integer `kind` given at construction. Kinds 1, 2 and 26 read the value as an emission time in
 * milliseconds and act only if it is fresh: they route to the basket, show the abandoned-basket
 * dialog, or update the tutorial activity's external state. Kind 3 reports whether a finished
 * WorkInfo succeeded, kind 4 adds a lifecycle observer, kind 5 fills the consent banner views, and
 * kind 25 opens a URI or finishes its activity. Other kinds throw. `target` and `value` are cast
 * without checks, so a kind paired with the wrong target type throws ClassCastException on its
 * first emission.
 */
package app.callback

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import app.banner.TextProperty
import app.callbacks.CallbackDispatcher
import app.checkout.util.ViewUtils
import config.RemoteConfig
import app.helper.StringUtils2 as StringUtils
import app.helpers.AppHelpers
import app.login3.LoginUtils
import app.session3.SessionCookieHelper
import app.storelocator2.OperationsHandler
import app.util.AppUtils
import com.nornenix.flagship.android.app.BootsApp
import com.nornenix.flagship.android.app.ui.AbandonedBasketHandlerActivity
import com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.ClickHandler
import com.nornenix.flagship.android.app.ui.shop.fragment.AbandonedBasketDialogFragment
import com.nornenix.flagship.android.app.ui.shop.fragment.AccessibilityTextDelegate
import com.google.common.reflect.x_2
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.onetrust.otpublishers.headless.Public.DataModel.OTProxyType
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.DataModels.a_2
import com.onetrust.otpublishers.headless.UI.UIProperty.c_2
import com.zentero.mobile.connect.checkout.uicomponent.card.CardUiComponentContainer
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.actions.o_2
import com.calberel.android.application.model.PreferenceStore
import com.calberel.android.application.ui.impl.ReminderTutorialActivity
import java.net.URL
import java.util.regex.Pattern

/**
 * Observer that forwards LiveData updates to one of several targets, selected by [kind].
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * LiveData calls this for each value set on it. It also calls it with the current value when
     * this observer becomes active again, for example after a configuration change. The timestamp
     * kinds depend on that second case: a value replayed long after it was set fails their
     * freshness check and is ignored.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null value throws NullPointerException on the cast to the non-null Set type before
            // x0 is reached.
            0 -> CardUiComponentContainer.x0(target as CardUiComponentContainer, value as Set<*>)
            1 -> {
                // The Long cast throws on null. Worked example: if timestamp is 10_000 and the
                // clock reads 10_400, the check below passes. If the clock reads 10_600, the whole
                // branch is skipped.
                val timestamp = value as Long
                val app = target as BootsApp
                // Only react to timestamps emitted within the last half second.
                if (System.currentTimeMillis() <= timestamp + 500L) {
                    // The count is kept as a string under the badge key, so it must be parsed
                    // before routing.
                    val count = PreferenceStore.getString(app, "SHOP_CART_BADGE_COUNT")
                    // Unlike kind 2, this branch does not check that the string is digits only. A
                    // non-empty non-numeric string such as "3a" makes Integer.parseInt throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(count)) {
                        // An empty or absent stored count routes as an empty basket.
                        AbandonedBasketHandlerActivity.routeToBasket(Integer.parseInt(count), app)
                    } else {
                        // A zero count still routes, so an empty or missing preference never stops
                        // the routing call.
                        AbandonedBasketHandlerActivity.routeToBasket(0, app)
                    }
                }
            }
            // Kind 2 shows the dialog only if every gate passes, in this order: the value is
            // fresh, the stored count is numeric and positive, the remote flag reads "TRUE",
            // enough minutes have passed since the dialog was last shown, and no fragment with the
            // dialog tag exists yet.
            2 -> {
                val timestamp = value as Long
                val activity = target as AbandonedBasketHandlerActivity
                // Only react to timestamps emitted within the last half second.
                if (System.currentTimeMillis() <= timestamp + 500L) {
                    val count = PreferenceStore.getString(activity, "SHOP_CART_BADGE_COUNT")
                    // The checks short-circuit, so parseInt only sees digits-only strings. Strings
                    // such as "-1" or "2.5" fail isDigitsOnly and never reach the parse. A count
                    // of "0" parses but fails the positive test.
                    if (!TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count) && Integer.parseInt(count) > 0) {
                        val enabled = RemoteConfig.getValue("Basket", "isAbandonedBasketEnabled")
                        // The comparison ignores case, so "true" and "True" enable the feature as
                        // well. Any other string or an empty value disables it.
                        if (!TextUtils.isEmpty(enabled) && enabled.equals("TRUE", ignoreCase = true)) {
                            val currentTimeMillis = System.currentTimeMillis()
                            val shownTime = PreferenceStore.getLong(activity.applicationContext,
                                "ABANDONED_BASKET_SHOWN_TIME_IN_MILLISECONDS")
                            // A null interval skips the dialog. A non-numeric interval string
                            // makes toLong throw NumberFormatException.
                            val interval = RemoteConfig.getValue("Basket", "AbandonedBasketIntervalInMinutes")
                            // Integer division rounds elapsed time down to whole minutes. Example:
                            // 599_999 ms gives 9 minutes, so an interval of "10" is not yet met.
                            // 900_000 ms gives 15 and passes.
                            val minutesSinceShown = (currentTimeMillis - shownTime) / 60000L
                            if (interval != null && minutesSinceShown >= interval.toLong()) {
                                val fragment = AbandonedBasketDialogFragment()
                                val bundle = Bundle()
                                // The login-window key and the MFA flag are both set to true
                                // before the fragment-tag check, so every dialog created here
                                // carries them.
                                val overlayKey = LoginUtils.loginWindowFullSizeKey
                                bundle.putBoolean(overlayKey, true)
                                bundle.putBoolean("KEY_LOGIN_MFA_OTP_FLOW", true)
                                fragment.arguments = bundle
                                // The tag check stops a second dialog from being added while one
                                // with the same tag is already held by the fragment manager, for
                                // example after a repeated emission.
                                if (activity.supportFragmentManager.findFragmentByTag("AbandonedBasketFragment") == null) {
                                    // The timer is started whenever the dialog is about to be
                                    // shown. It is only put into the arguments when the activity's
                                    // intent has extras and the timer result is non-null.
                                    val timer = app.navigation2.AppUtils.startTimer("Ntv AbandonedBasketOverlay")
                                    val extras = activity.intent.extras
                                    if (extras != null && timer != null) {
                                        bundle.putParcelable("BTT_TIMER", timer)
                                        bundle.putBoolean(overlayKey, true)
                                    }
                                    fragment.arguments = bundle
                                    // commit throws IllegalStateException once the activity has
                                    // saved its state. The catch begins a new transaction, because
                                    // the failed one cannot be reused, and commits it with state
                                    // loss allowed. The dialog may then be missing after the
                                    // activity is restored.
                                    try {
                                        val transaction = activity.supportFragmentManager.beginTransaction()
                                        transaction.add(fragment, "AbandonedBasketFragment")
                                        transaction.commit()
                                    } catch (e: IllegalStateException) {
                                        val transaction = activity.supportFragmentManager.beginTransaction()
                                        transaction.add(fragment, "AbandonedBasketFragment")
                                        transaction.commitAllowingStateLoss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 3 ignores null values and unfinished states such as ENQUEUED, RUNNING and
            // BLOCKED.
            3 -> {
                val workInfo = value as WorkInfo?
                if (workInfo != null) {
                    val state = workInfo.state
                    // Finished states are SUCCEEDED, FAILED and CANCELLED. Only SUCCEEDED reports
                    // true, so a cancelled job reports the same as a failed one. Each finished
                    // value delivered here triggers another onCompletion call.
                    if (state.isFinished) {
                        val isSuccess = state == WorkInfo.State.SUCCEEDED
                        (target as CallbackDispatcher).onCompletion(isSuccess)
                    }
                }
            }
            4 -> {
                // A null owner is ignored. Each non-null value adds a new observer instance, so
                // the same owner emitted twice gets two observers.
                val owner = value as LifecycleOwner?
                val handler = target as x_2
                if (owner != null) {
                    owner.lifecycle.addObserver(com.onetrust.otpublishers.headless.UI.Helper.a_2(handler))
                }
            }
            5 -> {
                // Kind 5 treats the emitted value as the banner data and its `t` field as the UI
                // property. Most layout decisions below compare that property's b_2 with
                // "one_third". Some views instead read the value held by m0().o at the time of the
                // call, which may differ from the emitted value.
                val bannerData = value as a_2
                val bannerFragment = target as com.onetrust.otpublishers.headless.UI.fragment.c_2
                val bannerUIProperty = bannerData.t
                val binding = bannerFragment.j0()
                // Nine views get a listener of type b built from the fragment with a distinct
                // index from 0 to 8. View r alone gets a ClickHandler that also receives the UI
                // property.
                binding.l.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 3))
                binding.t.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 4))
                binding.s.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 5))
                binding.v.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 6))
                binding.m.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 7))
                binding.r.setOnClickListener(ClickHandler(11, bannerFragment, bannerUIProperty))
                binding.w.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 8))
                binding.o.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 0))
                binding.q.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 1))
                binding.p.setOnClickListener(com.onetrust.otpublishers.headless.UI.fragment.b(bannerFragment, 2))

                val layoutBinding = bannerFragment.j0()
                // In the "one_third" layout, view u is placed below y and above the button
                // container n, with width MATCH_PARENT and height WRAP_CONTENT.
                if ("one_third" == bannerUIProperty.b_2) {
                    // These rules only take effect inside a RelativeLayout parent. They pin u
                    // between y and the button container, so u takes the space left between them.
                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    layoutParams.addRule(RelativeLayout.BELOW, layoutBinding.y.id)
                    val buttonContainer = layoutBinding.n
                    layoutParams.addRule(RelativeLayout.ABOVE, buttonContainer.id)
                    layoutBinding.u.layoutParams = layoutParams
                    // Landscape gives the button row a larger bottom padding.
                    val bottomPadding = if (bannerFragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        bannerFragment.resources.getDimensionPixelSize(R.dimen.ot_button_layout_padding)
                    } else {
                        bannerFragment.resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)
                    }
                    // The same side padding is used in both orientations. Only the bottom value
                    // depends on orientation, and the top is always zero.
                    val sidePadding = bannerFragment.resources.getDimensionPixelSize(R.dimen.ot_margin_text)
                    buttonContainer.setPadding(sidePadding, 0, sidePadding, bottomPadding)
                }
                // y's visibility follows the value currently held by m0().o, not the emitted data.
                // A null held value hides y.
                val smallBannerData = bannerFragment.m0().o.value as a_2?
                bannerFragment.j0().y.visibility = if ("one_third" == smallBannerData?.t?.b_2) View.VISIBLE else View.GONE
                if ("one_third" == bannerUIProperty.b_2) {
                    val closeIcon = bannerFragment.j0().w
                    val closeIconProperty = bannerUIProperty.h
                    val closeIconViewModel = bannerFragment.m0()
                    // Each colour falls back to the banner's default when the UI property has none.
                    val closeIconColor = ((closeIconViewModel.o.value as a_2?)?.t?.h?.f as String?)
                        ?.takeUnless { it.isEmpty() }
                        ?: (closeIconViewModel.o.value as a_2?)?.h
                    closeIcon.setColorFilter(Color.parseColor(closeIconColor))
                    closeIcon.visibility = View.VISIBLE
                    closeIcon.contentDescription = closeIconProperty.c as String?
                    val smallTitle = bannerFragment.j0().x
                    val smallTitleProperty = bannerUIProperty.c
                    // An integer visibility of 0, which equals View.VISIBLE, shows the small
                    // title. Any other value, including INVISIBLE, hides it.
                    smallTitle.visibility = if (smallTitleProperty.visibility == 0) View.VISIBLE else View.GONE
                    val smallTitleViewModel = bannerFragment.m0()
                    val smallTitleColor = ((smallTitleViewModel.o.value as a_2?)?.t?.c?.textColor as String?)
                        ?.takeUnless { it.isEmpty() }
                        ?: (smallTitleViewModel.o.value as a_2?)?.h
                    // Styling is applied before the HTML text is rendered into the same view. In
                    // the one_third layout this small title takes the place of the summary title,
                    // which is hidden further down.
                    StringUtils.applyTitleText(smallTitle, smallTitleProperty, smallTitleColor, true, bannerFragment.H)
                    StringUtils.renderHtmlText(smallTitle, smallTitleProperty.text as String?)
                }

                val topBinding = bannerFragment.j0()
                val topLayoutData = bannerFragment.m0().o.value as a_2?
                topBinding.k.visibility = if ("one_third" != topLayoutData?.t?.b_2) View.VISIBLE else View.GONE
                val backgroundViewModel = bannerFragment.m0()
                // The background colour falls back from the UI property's `a` to the data's `k`.
                // When both are null or empty, the background is left unchanged instead of being
                // parsed.
                val backgroundColor = (backgroundViewModel.o.value as a_2?)?.t?.a
                    ?.takeUnless { it.isEmpty() }
                    ?: (backgroundViewModel.o.value as a_2?)?.k
                if (backgroundColor != null && backgroundColor.length != 0) {
                    topBinding.h.setBackgroundColor(Color.parseColor(backgroundColor))
                }
                val closeViewModel = bannerFragment.m0()
                val closeColor = ((closeViewModel.o.value as a_2?)?.t?.h?.f as String?)
                    ?.takeUnless { it.isEmpty() }
                    ?: (closeViewModel.o.value as a_2?)?.h
                // The close drawable is tinted only when this check on the colour returns false.
                // Otherwise the drawable keeps its current tint.
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(closeColor)) {
                    topBinding.o.drawable.setTint(Color.parseColor(closeColor))
                }
                val summaryDescription = bannerUIProperty.e
                val alertNoticeText = topBinding.b
                // When the summary description is visible and has text, it is rendered but its
                // view's visibility is not set here. It then keeps whatever visibility the layout
                // already gave it.
                if (summaryDescription.isVisible && !(summaryDescription.text as String?).isNullOrEmpty()) {
                    StringUtils.renderHtmlText(alertNoticeText, summaryDescription.text as String?)
                } else {
                    alertNoticeText.visibility = View.GONE
                }
                val policyLinkView = topBinding.r
                // Boolean.parseBoolean returns true only for "true" in any case. A null or any
                // other string hides the policy link.
                policyLinkView.visibility =
                    if (java.lang.Boolean.parseBoolean(bannerUIProperty.l.showLink as String?)) View.VISIBLE else View.GONE
                policyLinkView.text = (bannerUIProperty.l.linkTextProperty as TextProperty).text as String?

                val titleBinding = bannerFragment.j0()
                val summaryTitleView = titleBinding.j
                val summaryTitle = bannerUIProperty.c
                val summaryTitleViewModel = bannerFragment.m0()
                val summaryTitleColor = ((summaryTitleViewModel.o.value as a_2?)?.t?.c?.textColor as String?)
                    ?.takeUnless { it.isEmpty() }
                    ?: (summaryTitleViewModel.o.value as a_2?)?.h
                StringUtils.applyTitleText(summaryTitleView, summaryTitle, summaryTitleColor, true, bannerFragment.H)
                // The one_third layout hides this title because the small title above shows the
                // same text. In other layouts the integer visibility is copied straight from the
                // property.
                if ("one_third" == bannerUIProperty.b_2) {
                    summaryTitleView.visibility = View.GONE
                } else {
                    val titleText = bannerUIProperty.c.text as String?
                    summaryTitleView.visibility = bannerUIProperty.c.visibility
                    StringUtils.renderHtmlText(summaryTitleView, titleText)
                }
                val iabTitle = bannerUIProperty.d
                val iabTitleView = titleBinding.g
                val iabTitleViewModel = bannerFragment.m0()
                val iabTitleColor = ((iabTitleViewModel.o.value as a_2?)?.t?.d?.textColor as String?)
                    ?.takeUnless { it.isEmpty() }
                    ?: (iabTitleViewModel.o.value as a_2?)?.h
                // Title views are styled with the true flag here and in the one_third block.
                // Description views below use false.
                StringUtils.applyTitleText(iabTitleView, iabTitle, iabTitleColor, true, bannerFragment.H)
                val iabText = bannerData.r
                val dpdText = bannerData.q
                val showDpd = bannerData.p
                // All three conditions must hold. Example: showDpd true, dpdText "x" and iabText
                // "" gives GONE. The text is still rendered below whatever the visibility.
                iabTitleView.visibility =
                    if (showDpd && dpdText != null && dpdText.length != 0 && iabText.length > 0) View.VISIBLE else View.GONE
                StringUtils.renderHtmlText(iabTitleView, iabText)

                val descriptionBinding = bannerFragment.j0()
                val alertNoticeView = descriptionBinding.b
                val alertNoticeViewModel = bannerFragment.m0()
                val alertNoticeColor = ((alertNoticeViewModel.o.value as a_2?)?.t?.e?.textColor as String?)
                    ?.takeUnless { it.isEmpty() }
                    ?: (alertNoticeViewModel.o.value as a_2?)?.h
                // The alert notice colour falls back from the property's `e` text colour to the
                // data's `h`, the same default used for the titles.
                StringUtils.applyTitleText(alertNoticeView, bannerUIProperty.e, alertNoticeColor, false, bannerFragment.H)
                val iabTitleDescription = bannerUIProperty.f
                val iabTitleDescriptionView = descriptionBinding.f
                val iabDescriptionViewModel = bannerFragment.m0()
                val iabDescriptionColor = ((iabDescriptionViewModel.o.value as a_2?)?.t?.f?.textColor as String?)
                    ?.takeUnless { it.isEmpty() }
                    ?: (iabDescriptionViewModel.o.value as a_2?)?.h
                StringUtils.applyTitleText(iabTitleDescriptionView, iabTitleDescription, iabDescriptionColor, false,
                    bannerFragment.H)
                // This matches the IAB title condition without the non-empty iabText test. The
                // description can therefore show while its title is hidden.
                iabTitleDescriptionView.visibility = if (showDpd && dpdText != null && dpdText.length != 0) View.VISIBLE else View.GONE
                val dpdViewModel = bannerFragment.m0()
                // The description comes from the value held by m0().o, not from the emitted data.
                // A null description becomes an empty string, so the view is cleared rather than
                // keeping older text.
                var dpdDescription: String? = (dpdViewModel.o.value as a_2?)?.s
                if (dpdDescription != null) {
                    val liveData = dpdViewModel.o
                    val rawDescription = (liveData.value as a_2?)?.s
                    // Descriptions containing HTML tags only lose their JSON array wrapping.
                    if (Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(rawDescription ?: "").matches()) {
                        // Escaped slashes are restored first so closing tags survive. Example:
                        // [\"<b>Hi<\/b>\"] becomes ["<b>Hi</b>"], and then "<b>Hi</b>" after
                        // brackets, quotes and backslashes are stripped. Text with neither bracket
                        // at its ends keeps its quotes.
                        val unescaped = (liveData.value as a_2?)?.s!!.replace("\\/", "/")
                        dpdDescription = unescaped
                        if (unescaped.startsWith("[") || unescaped.endsWith("]")) {
                            dpdDescription = if (liveData.value == null) null else unescaped.replace("[", "")
                                .replace("]", "").replace("\"", "").replace("\\", "")
                        }
                    } else if (liveData.value == null) {
                        dpdDescription = null
                    } else {
                        // Plain text always loses every bracket, double quote and backslash.
                        // Example: ["a","b"] becomes a,b.
                        dpdDescription = dpdDescription.replace("[", "").replace("]", "").replace("\"", "")
                            .replace("\\", "")
                    }
                } else {
                    dpdDescription = ""
                }
                iabTitleDescriptionView.text = dpdDescription

                val linkBinding = bannerFragment.j0()
                val vendorListLinkView = linkBinding.v
                val vendorListLinkText = bannerUIProperty.m.linkTextProperty as TextProperty
                val vendorListLink = bannerUIProperty.m
                val otConfiguration = bannerFragment.H
                val linkConfig = bannerData.u
                // The link config from the emitted data is used for both links here, and again
                // later to decide whether to underline the close text.
                StringUtils.applyLinkStyle(vendorListLinkView, vendorListLink, linkConfig, bannerData, otConfiguration)
                vendorListLinkView.text = vendorListLinkText.text as String?
                vendorListLinkView.visibility = if (vendorListLinkText.visibility == 0) View.VISIBLE else View.GONE
                val policyLink = bannerUIProperty.l
                val policyLinkText = linkBinding.r
                StringUtils.applyLinkStyle(policyLinkText, policyLink, linkConfig, bannerData, bannerFragment.H)
                // The delegate receives the policy link's URL, so accessibility services get a
                // description that comes from that URL rather than from the visible text.
                ViewCompat.setAccessibilityDelegate(policyLinkText, AccessibilityTextDelegate(policyLink.url, 1))
                val closeButtonProperty = bannerUIProperty.h
                // There are three outcomes. The close flag false hides icon o. Flag d true with
                // non-empty button text uses a button, either p or q. Otherwise icon o is shown
                // with its description.
                val showCloseButton = java.lang.Boolean.parseBoolean(closeButtonProperty.e as String?)
                val closeBanner = linkBinding.o
                if (!showCloseButton) {
                    closeBanner.visibility = View.GONE
                } else if (java.lang.Boolean.parseBoolean(closeButtonProperty.d as String?)
                    && !(closeButtonProperty.g as c_2).g.isNullOrEmpty()
                ) {
                    val rejectButton = bannerFragment.j0().p
                    val buttonProperty = closeButtonProperty.g as c_2
                    // The same flag `h` chooses between the two close styles. "true" fills and
                    // shows button p, and any other value fills and shows text button q. Only one
                    // of the two is set up per call.
                    if (java.lang.Boolean.parseBoolean(buttonProperty.h)) {
                        rejectButton.text = (closeButtonProperty.g as c_2).g
                        rejectButton.visibility = View.VISIBLE
                        val buttonColorViewModel = bannerFragment.m0()
                        // The button background falls back from the button property's `b` to the
                        // data's `i`.
                        val buttonColor = ((buttonColorViewModel.o.value as a_2?)?.t?.h?.g as c_2?)?.b
                            ?.takeUnless { it.isEmpty() }
                            ?: (buttonColorViewModel.o.value as a_2?)?.i
                        val buttonTextViewModel = bannerFragment.m0()
                        // The text colour is tried in three steps: the button's `c`, then the
                        // close property's `b_2`, then the data's `j`. Empty strings count as
                        // missing at each step.
                        var buttonTextColor = ((buttonTextViewModel.o.value as a_2?)?.t?.h?.g as c_2?)?.c
                            ?.takeUnless { it.isEmpty() }
                        if (buttonTextColor == null) {
                            val liveData = buttonTextViewModel.o
                            buttonTextColor = ((liveData.value as a_2?)?.t?.h?.b_2 as String?)
                                ?.takeUnless { it.isEmpty() }
                                ?: (liveData.value as a_2?)?.j
                        }
                        with(ViewUtils) {
                            rejectButton.styleButton(buttonProperty, buttonColor, buttonTextColor, buttonProperty.d,
                                bannerFragment.H)
                        }
                    }
                    val textCloseButton = bannerFragment.j0().q
                    val textButtonProperty = closeButtonProperty.g as c_2
                    if (!java.lang.Boolean.parseBoolean(textButtonProperty.h)) {
                        textCloseButton.text = (closeButtonProperty.g as c_2).g
                        val closeTextViewModel = bannerFragment.m0()
                        // The text button colour first uses the `u` text colour of the value held
                        // by m0().o, then the close property's `b_2`, then the data's `h`. It is
                        // applied only when the result is non-empty, so parseColor is never given
                        // an empty string.
                        var closeTextColor = ((closeTextViewModel.o.value as a_2?)?.u?.textColor as String?)
                            ?.takeUnless { it.isEmpty() }
                        if (closeTextColor == null) {
                            val liveData = closeTextViewModel.o
                            closeTextColor = ((liveData.value as a_2?)?.t?.h?.b_2 as String?)
                                ?.takeUnless { it.isEmpty() }
                                ?: (liveData.value as a_2?)?.h
                        }
                        if (closeTextColor != null && closeTextColor.length != 0) {
                            textCloseButton.setTextColor(Color.parseColor(closeTextColor))
                        }
                        textCloseButton.visibility = View.VISIBLE
                        // The text is underlined when no link config exists or when the config asks
                        // for underline.
                        if (linkConfig == null || linkConfig.showUnderline) {
                            textCloseButton.paintFlags = textCloseButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        }
                    }
                } else {
                    closeBanner.visibility = View.VISIBLE
                    closeBanner.contentDescription = closeButtonProperty.c as String?
                }

                val additionalBinding = bannerFragment.j0()
                val additionalDescription = bannerUIProperty.g
                val afterTitleView = additionalBinding.e
                // All three placement views get the same style and colour from m0().a(). Only the
                // view chosen below by bannerData.o is made visible and given text.
                StringUtils.applyTitleText(afterTitleView, additionalDescription, bannerFragment.m0().a(), false,
                    bannerFragment.H)
                val afterDescView = additionalBinding.c
                StringUtils.applyTitleText(afterDescView, additionalDescription, bannerFragment.m0().a(), false,
                    bannerFragment.H)
                val afterDpdView = additionalBinding.d
                StringUtils.applyTitleText(afterDpdView, additionalDescription, bannerFragment.m0().a(), false,
                    bannerFragment.H)
                val additionalText = additionalDescription.text as String?
                if (additionalDescription.isVisible) {
                    val label = additionalDescription.text as String?
                    if (label != null && label.length != 0) {
                        // Example: o is "AfterDPD" and the text is "More", so d becomes visible
                        // and shows "More". Any unknown placement leaves all three views
                        // unchanged. Views that are not chosen keep their current visibility.
                        val textView = when (bannerData.o) {
                            "AfterTitle" -> additionalBinding.e
                            "AfterDescription" -> afterDescView
                            "AfterDPD" -> afterDpdView
                            else -> null
                        }
                        if (textView != null) {
                            textView.visibility = View.VISIBLE
                            StringUtils.renderHtmlText(textView, additionalText)
                        }
                    }
                }

                val logoView = bannerFragment.j0().i
                val logoData = bannerFragment.m0().o.value as a_2?
                logoView.visibility = if ("one_third" != logoData?.t?.b_2) View.VISIBLE else View.GONE
                // A null content description becomes an empty string, so the logo view never keeps
                // an earlier description.
                val contentDescription = bannerUIProperty.n.contentDescription as String?
                logoView.contentDescription = contentDescription ?: ""
                if ("one_third" != bannerUIProperty.b_2) {
                    val logo = bannerUIProperty.n
                    if (logo.isLogoEnabled) {
                        // The size is derived from the two dimension calls. Example: if the true
                        // call returns 2340 and the false call returns 1080, the logo is 540 by
                        // 260, using integer division for both.
                        val windowDimension = OperationsHandler.getWindowDimension(bannerFragment.requireActivity(), true)
                        val logoWidth = OperationsHandler.getWindowDimension(bannerFragment.requireActivity(), false) / 2
                        val logoHeight = windowDimension / 9
                        val dimensionPixelSize = logoView.resources.getDimensionPixelSize(R.dimen.ot_margin_very_small)
                        val layoutParams = LinearLayout.LayoutParams(logoWidth, logoHeight)
                        // The logo is centred. For right-to-left layouts it is replaced
                        // with gravity START and an end margin.
                        layoutParams.gravity = Gravity.CENTER
                        // The very-small margin is applied on top. The RTL branch keeps that
                        // margin and adds an end margin.
                        layoutParams.setMargins(0, dimensionPixelSize, 0, 0)
                        logoView.layoutParams = layoutParams
                        if (AppHelpers.isUseRtl(logoView.context)) {
                            val rtlLayoutParams = LinearLayout.LayoutParams(logoWidth, logoHeight)
                            rtlLayoutParams.gravity = Gravity.START
                            rtlLayoutParams.setMargins(0, dimensionPixelSize,
                                logoView.resources.getDimensionPixelSize(R.dimen.ot_logo_margin), 0)
                            logoView.layoutParams = rtlLayoutParams
                        }
                        val context = logoView.context
                        // When the multi-profile check passes, settings come from the preferences
                        // tied to the stored active profile id. Otherwise the default user file is
                        // used.
                        val sharedPreferences = context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        val multiProfilePreferences = context.getSharedPreferences(
                            "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        // With multiple profiles enabled, settings are read from the active profile.
                        val preferences: SharedPreferences = if (com.google.android.exoplayer2.audio.a_2.s(false,
                                multiProfilePreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            com.onetrust.otpublishers.headless.Internal.Preferences.b(context, sharedPreferences, profileId)
                        } else {
                            sharedPreferences
                        }
                        // With offline data loading on, only the configured banner logo is used.
                        // If none is configured, the view keeps whatever drawable it already has.
                        if (preferences.getBoolean("OTT_LOAD_OFFLINE_DATA", false)) {
                            val configuration = bannerFragment.H
                            if (configuration != null && configuration.bannerLogo != null) {
                                logoView.setImageDrawable(bannerFragment.H!!.bannerLogo)
                            }
                        } else {
                            val offlineContext = logoView.context
                            val offlinePreferences = offlineContext.getSharedPreferences(
                                "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
                            val activePreferences: SharedPreferences = if (com.google.android.exoplayer2.audio.a_2.s(false,
                                    offlineContext.getSharedPreferences(
                                        "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE),
                                    "OT_ENABLE_MULTI_PROFILE")) {
                                val profileId = offlinePreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                com.onetrust.otpublishers.headless.Internal.Preferences.b(offlineContext,
                                    offlinePreferences, profileId)
                            } else {
                                offlinePreferences
                            }
                            // The offline logo is used only when the offline-data flag is set and
                            // the device reports no network. In every other case the logo is
                            // loaded from its URL.
                            if (activePreferences.getBoolean("OTT_OFFLINE_DATA_SET_FLAG", false)
                                && !app.common2.AppHelper.isNetworkConnected(logoView.context)
                            ) {
                                val configuration = bannerFragment.H
                                if (configuration != null && configuration.bannerLogo != null) {
                                    OTLogger.c("OTSDKBanner", 3, "Loading offline set logo for Banner.")
                                    logoView.setImageDrawable(bannerFragment.H!!.bannerLogo)
                                }
                            } else {
                                var proxyDomainURLString = ""
                                // A malformed or null logo URL, or a failure in the proxy lookup,
                                // is logged and the proxy string stays empty. Loading then
                                // continues with the original URL.
                                try {
                                    val url = URL(logo.logoUrl)
                                    val bannerLogo = OTProxyType.BannerLogo(url)
                                    proxyDomainURLString = OTCustomConfigurator.Companion.getProxyDomainURLString(bannerLogo)
                                } catch (e: Exception) {
                                    com.google.android.exoplayer2.audio.a_2.n(6,
                                        "error while populating banner logo using proxy", "OTSDKBanner", e)
                                }
                                val logoUrl = logo.logoUrl
                                // ic_ot is passed along with both URL strings, whether or not the
                                // proxy lookup succeeded.
                                SessionCookieHelper.loadLogo(R.drawable.ic_ot, logoView, proxyDomainURLString, logoUrl,
                                    "Banner")
                            }
                        }
                    } else {
                        // With the logo disabled, the height becomes WRAP_CONTENT and the view is
                        // hidden, so it takes no space.
                        logoView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        logoView.visibility = View.GONE
                    }
                }
                // This call comes last, after every view above has been set up, and receives the
                // emitted data, its UI property and the link config.
                bannerFragment.k0(bannerData, bannerUIProperty, linkConfig)
            }
            // PayPal auth runs this itself from its own observer; nothing in the app creates this kind.
            6 -> throw UnsupportedOperationException("PayPal auth's own step")
            // PayPal auth runs this itself from its own observer; nothing in the app creates this kind.
            7 -> throw UnsupportedOperationException("PayPal auth's own step")
            // PayPal auth runs this itself from its own observer; nothing in the app creates this kind.
            8 -> throw UnsupportedOperationException("PayPal auth's own step")
            // PayPal auth runs this itself from its own observer; nothing in the app creates this kind.
            9 -> throw UnsupportedOperationException("PayPal auth's own step")
            // PayPal auth runs this itself from its own observer; nothing in the app creates this kind.
            10 -> throw UnsupportedOperationException("PayPal auth's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            11 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            12 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            13 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            14 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            15 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            16 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            17 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            18 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            19 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            20 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            21 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            22 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            23 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            24 -> throw UnsupportedOperationException("PayPal checkout's own step")
            25 -> {
                // Kind 25 opens the URI only when `b` is null and `a` is present. It returns at
                // once so the activity stays open. Example: a non-null `b` finishes the activity
                // even when a URI is set.
                val actionResult = value as o_2
                val activity = target as WalletLoadingActivity
                if (actionResult.b == null) {
                    val uri = actionResult.a
                    if (uri != null) {
                        // If no installed app handles the URI, startActivity throws
                        // ActivityNotFoundException. Nothing here catches it.
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                        return
                    }
                }
                activity.finish()
            }
            26 -> {
                // The Long cast throws on null, and stale values replayed on re-activation are
                // skipped by the freshness check.
                val timestamp = value as Long
                val activity = target as ReminderTutorialActivity
                // Only react to timestamps emitted within the last half second.
                if (System.currentTimeMillis() <= timestamp + 500L) {
                    // The stored external-state integer is read fresh on each accepted emission
                    // and passed on with the flag true.
                    activity.updateExternalState(PreferenceStore.getInt(activity, 0, "mig_external_state"), true)
                }
            }
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            27 -> throw UnsupportedOperationException("PayPal checkout's own step")
            // PayPal checkout runs this itself from its own observer; nothing in the app creates this kind.
            else -> throw UnsupportedOperationException("PayPal checkout's own step")
        }
    }
}
